/*
 * Market price-trend screen built on plain View, so it has no loading or retry controls. It
 * supplies the price and market requests and receives the trend model, the markets and the market
 * organisations.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.GetMarketPricesRequest;
import com.sytera.wow.domain.model.request.market.GetMarketsRequest;
import com.sytera.wow.domain.model.response.market.MarketModel;
import com.sytera.wow.domain.model.response.market.MarketOrgItem;
import com.sytera.wow.domain.model.response.market.MarketPriceTrendModel;
import com.sytera.wow.view.View;

import java.util.List;

public interface MarketPriceTrendView extends View {

    GetMarketPricesRequest request();

    /**
     * Supplies the request whose results come back through loadMarkets.
     */
    GetMarketsRequest marketRequest();

    void load(MarketPriceTrendModel model);

    void loadMarkets(List<MarketModel> models, int type);

    void loadMarketOrgs(List<MarketOrgItem> models);

}
