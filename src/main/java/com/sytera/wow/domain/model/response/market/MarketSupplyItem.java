/*
 * Same shape as MarketSalesSupplyItem, except that the supply is tied to a MarketColdStorageItem
 * through lkinfo.
 */
package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;

public class MarketSupplyItem implements Serializable {
    public String vegname;
    public double min;
    public double max;
    public double kilo;

    public MarketColdStorageItem lkinfo;
}
