/*
 * Serializable entry keyed by xs_guid, holding name, gs_name, address and ctr contact fields;
 * MarketSalesSupplyItem embeds it as xsinfo.
 */
package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;

public class MarketSalesItem implements Serializable {
    public String xs_guid;
    public String xs_name;
    public String gs_name;
    public String address;
    public String ctr_name;
    public String ctr_tel;
}
