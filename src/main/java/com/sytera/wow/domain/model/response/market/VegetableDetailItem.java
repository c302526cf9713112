/*
 * BaseVegetableItem extended with unitcost, totalcost, unitprice and totalprice, all stored as
 * given and none derived here.
 */
package com.sytera.wow.domain.model.response.market;

import com.sytera.wow.domain.model.response.basic.BaseVegetableItem;

// 入库明细
public class VegetableDetailItem extends BaseVegetableItem {
    public double unitcost;
    public double totalcost;
    public double unitprice;
    public double totalprice;
}
