/*
 * Inventory line that extends VegetableItem with lastprice, editable amount and cost values, and
 * remarks.
 */
package com.sytera.wow.domain.model.response.market;

import com.sytera.wow.domain.model.response.basic.VegetableItem;

public class InventoryItem extends VegetableItem {
    public double lastprice;

    public double editAmount;

    public double editCost;

    public String remarks;
}
