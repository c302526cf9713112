/*
 * Market price screen: it supplies requests for one day's prices, for markets and for a market's
 * vegetables. It receives each result through its own load method, along with the loading and
 * retry controls of DataLoadView.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.GetMarketOneDayPricesRequest;
import com.sytera.wow.domain.model.request.market.GetMarketVegetableListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketsRequest;
import com.sytera.wow.domain.model.response.market.MarketModel;
import com.sytera.wow.domain.model.response.market.MarketOneDayPriceModel;
import com.sytera.wow.domain.model.response.market.MarketVegetableItem;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface MarketPricesView extends DataLoadView {

    GetMarketOneDayPricesRequest pricesRequest();

    GetMarketsRequest marketRequest();

    GetMarketVegetableListCondition marketVegetableRequest();

    /**
     * Also receives an int type alongside the models, passed as given by the caller.
     */
    void loadMarkets(List<MarketModel> models, int type);

    void loadMarketVegetables(List<MarketVegetableItem> items);

    void loadPrices(List<MarketOneDayPriceModel> models);
}
