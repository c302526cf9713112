/*
 * Price of one vegetable at one market on a date, with range, availability, average and delta. The
 * marketPricesModels list nests further entries of the same type.
 */
package com.sytera.wow.domain.model.response.market;

import java.util.Date;
import java.util.List;

public class MarketOneDayPriceModel {
    public String vegetableName;
    public int marketId;
    public Date date;
    public String marketName;
    public String note; //备注
    public String range;
    public String available; //是否有货
    public double avgPrice;
    public double delta;

    public List<MarketOneDayPriceModel> marketPricesModels;
}
