/*
 * Price trend held as two arrays, values and dates. The constructor stores both references as
 * given and does not check that their lengths match.
 */
package com.sytera.wow.domain.model.response.market;

public class MarketPriceTrendModel {
    public float[] values;
    public String[] dates;

    public MarketPriceTrendModel(float[] values, String[] dates) {
        this.values = values;
        this.dates = dates;
    }
}
