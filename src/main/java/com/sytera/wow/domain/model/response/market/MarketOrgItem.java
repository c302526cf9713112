package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;

/**
 * Serializable organisation entry listed in MarketItem.market_orgs, carrying avatar, zone, address
 * and contact fields. Its toString returns org_name, so string conversion shows that name.
 */
public class MarketOrgItem implements Serializable {
    public String org_guid;
    public String org_name;
    public String avatar;
    public String zonestr;
    public String address;
    public String gs_name;
    public String ctr_tel;
    public String market_name;

    @Override
    public String toString() {
        return org_name;
    }
}
