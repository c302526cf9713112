package com.sytera.wow.domain.model.response.stat;

public class ProfitStatDetailModel {
    public String date;//交易日期
    public double xs_unitprice;//销售单位金额
    public double xs_kiloprice;//销售公斤价格
    public double ch_unitcost;//成本单位金额
    public double ch_kilocost;//成本公斤价格
    /**
     * Figures come both per unit and per kilo; ch_amount and ch_kilo give the matching quantities.
     */
    public double unitprofit;//单位盈亏金额
    public double profit;//盈亏金额
    public double ch_kilo;//成本公斤数
    public double ch_amount;//成本件数
}
