/*
 * Price of one vegetable at one market on a date, with min, max, average, delta, the hist value, a
 * note and availability.
 */
package com.sytera.wow.domain.model.response.market;

import java.util.Date;

public class MarketPricesModel {
    public String vegetableName;
    public int marketId;
    public String marketName;
    public int hist;
    public String note; //备注
    public Date date;
    public String available; //是否有货

    public double minPrice;
    public double maxPrice;
    public double avgPrice;
    public double delta;
}
