/*
 * Corporation detail contract that feeds three independent loads: the detail itself, a market
 * supply list and a market sales-supply list. Each load has its own request or condition getter,
 * so the implementer owns all three query inputs.
 */
package com.sytera.wow.view.org;

import com.sytera.wow.domain.model.request.market.GetMarketSalesSupplyListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketSupplyListCondition;
import com.sytera.wow.domain.model.request.org.GetOrganizationDetailRequest;
import com.sytera.wow.domain.model.response.market.MarketSalesSupplyItem;
import com.sytera.wow.domain.model.response.market.MarketSupplyItem;
import com.sytera.wow.domain.model.response.org.CorpDetailModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface CorpDetailView extends DataLoadView {
    void load(CorpDetailModel detail);

    GetMarketSupplyListCondition getMarketSupplyListCondition();

    /**
     * Request for the corp detail that is received through load.
     */
    GetOrganizationDetailRequest getRequest();

    void loadMarketSupplyList(List<MarketSupplyItem> data);

    /**
     * The sales list has its own condition type, separate from the supply list condition above.
     */
    GetMarketSalesSupplyListCondition getMarketSalesListCondition();

    void loadMarketSalesSupplyList(List<MarketSalesSupplyItem> data);
}
