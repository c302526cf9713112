package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;

/**
 * Serializable entry keyed by lk_guid, holding name, gs_name, address and ctr contact fields;
 * MarketSupplyItem embeds it as lkinfo.
 */
public class MarketColdStorageItem implements Serializable {
    public String lk_guid;
    public String lk_name;
    public String gs_name;
    public String address;
    public String ctr_name;
    public String ctr_tel;
}
