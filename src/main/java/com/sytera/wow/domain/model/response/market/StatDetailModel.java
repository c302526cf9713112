/*
 * Record for a date and a driver's plate that pairs VegetableDetailItem lines with InventoryItem
 * lines.
 */
package com.sytera.wow.domain.model.response.market;

import java.util.List;

public class StatDetailModel {
    public String date;

    public String driverName;

    public String driverTel;

    public String plate;

    public List<VegetableDetailItem> vegdata;

    public List<InventoryItem> inventoryItems;
}
