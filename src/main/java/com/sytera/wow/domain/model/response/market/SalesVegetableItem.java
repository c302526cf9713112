/*
 * BaseVegetableItem extended with unitprice and totalprice; nothing in this class derives one from
 * the other.
 */
package com.sytera.wow.domain.model.response.market;

import com.sytera.wow.domain.model.response.basic.BaseVegetableItem;

public class SalesVegetableItem extends BaseVegetableItem {
    public double unitprice;
    public double totalprice;
}
