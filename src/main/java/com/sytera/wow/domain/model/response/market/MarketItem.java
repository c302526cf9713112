/*
 * Serializable market node carrying market_sn, market_level and super_sn, its organisations and
 * its vegetable categories. Its toString returns market, so string conversion shows the market
 * name.
 */
package com.sytera.wow.domain.model.response.market;

import java.io.Serializable;
import java.util.List;

public class MarketItem implements Serializable {
    public String market;
    public int market_sn;

    public int market_level;

    public int super_sn;

    public List<MarketOrgItem> market_orgs;
    public List<MarketVegCateItem> veg_cate;
    public String veg_hidden;

    @Override
    public String toString() {
        return market;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing MarketItem; it holds cate
     * and its vegs as one string.
     */
    public class MarketVegCateItem implements Serializable {
        public String cate;
        public String vegs;
    }
}
