/*
 * Order distribution screen: it supplies the cold-storage organisation request and receives the
 * matching corps. It also supplies the distribution request and is notified by distributed().
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.OrderGoodsDistributeRequest;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.view.View;

import java.util.List;

public interface OrderGoodsDistributeView extends View {
    GetOrganizationListRequest getColdStorageRequest();

    void loadColdStorage(List<CorpModel> models);

    OrderGoodsDistributeRequest orderGoodsDistributeRequest();

    void distributed();
}
