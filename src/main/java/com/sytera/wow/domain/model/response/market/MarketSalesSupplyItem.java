/*
 * Vegetable supply with min, max and kilo figures, tied to the MarketSalesItem held in xsinfo.
 */
package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;

public class MarketSalesSupplyItem implements Serializable {
    public String vegname;
    public double min;
    public double max;
    public double kilo;

    public MarketSalesItem xsinfo;
}
