package com.sytera.wow.domain.model.response.stat;

import java.util.List;

public class VegetableProfitStatModel {
    public String xs_guid;//交易编号
    public String xs_name;//销售客户内部名称
    /**
     * The field is named veg_name here but vegname in ProfitStatModel; keep each name as it is.
     */
    public String veg_name;//蔬菜名称
    public String date;//交易日期
    public String lk_guid;//联库ID
    public String lk_name;//联库内部名称
    public double xs_unitprice;//销售单位金额
    public double xs_kiloprice;//销售公斤价格
    public double ch_unitcost;//成本单位金额
    public double ch_kilocost;//成本公斤价格
    public double unitprofit;//单位盈亏金额
    public double profit;//盈亏金额
    public double ch_kilo;//成本公斤数
    public double ch_amount;//成本件数
    /**
     * detailModels may be null; an empty list means the row has no detail entries.
     */
    public List<ProfitStatDetailModel> detailModels;
}
