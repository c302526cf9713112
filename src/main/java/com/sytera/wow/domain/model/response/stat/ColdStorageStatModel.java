package com.sytera.wow.domain.model.response.stat;

import java.util.List;

public class ColdStorageStatModel {
    /*
    * 冷库的土豆统计
    * */
    public String vegetable;

    /**
     * SalesList may be null; each entry covers one customer for the period named in its area
     * field.
     */
    public List<Sales> SalesList;//出货情况

    public double avgPrice;//平均入库单价
    public double total;//总入库
    public double stock;//库存
    public double purchase;//购入

    public static class Sales{
        /*
        * 单一客户出货信息
        * */
        public String innerName;//客户内部名称
        public String area;//统计区间，今日/本月
        public double costPrice;//加权平均成本
        public double shipAmount;//出货
        public double shipTotal;//出货总值
    }
}
