/*
 * Vegetable price summary holding min, max and average prices, the issue time and a unit.
 */
package com.sytera.wow.domain.model.response.market;

import java.util.Date;

public class MarketPriceModel {
    public String vegetableName;
    public double avgPrice;
    public double minPrice;
    public double maxPrice;
    public Date issuesTime;
    public String priceUnit = "元";

    //价格区间
    public String getPriceRange() {
        return String.format("%.2f~%.2f %s", minPrice, maxPrice, priceUnit);
    }
}
