/*
 * Market detail-statistics contract: it supplies a GetMarketDetailStatCondition and accepts two
 * result lists, receive details and stat details, through separate load methods.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.GetMarketDetailStatCondition;
import com.sytera.wow.domain.model.response.market.ReceiveDetailModel;
import com.sytera.wow.domain.model.response.market.StatDetailModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface StatDetailView  extends DataLoadView {
    void loadReceiveDetailResults(List<ReceiveDetailModel> dataList);

    /**
     * One condition object serves both result kinds; no second query getter is declared.
     */
    GetMarketDetailStatCondition  getStatDetailCondition();

    void loadStatResults(List<StatDetailModel> results);

}
