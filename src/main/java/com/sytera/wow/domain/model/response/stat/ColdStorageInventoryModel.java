/*
 * One stock line: the goods name, the quantity and its unit, with a weighted average unit price
 * and total.
 */
package com.sytera.wow.domain.model.response.stat;

public class ColdStorageInventoryModel {
    /*
    * 库存明细
    * */
    public String MerchandiseName;
    public double Amount;
    public double AveragePrice;//加权平均单价
    public double TotalPrices;//加权平均总价
    public String UnitName;
}
