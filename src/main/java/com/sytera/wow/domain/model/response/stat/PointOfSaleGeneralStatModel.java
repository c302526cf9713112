package com.sytera.wow.domain.model.response.stat;

public class PointOfSaleGeneralStatModel {
    public double sales;//已售，KG
    public double purchase;//采购，KG
    public double stock;//库存，KG
    public double received;//实收，RMB
    /**
     * jd is a decimal rate such as 0.2, the same jd used in cost = ch/(1+jd).
     */
    public double jd;//毛利率
    public double loss;//损耗
}
