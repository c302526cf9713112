/*
 * Order history list: it loads order models by request and is told whether a removal or an update
 * succeeded. It also supplies a detail request and receives the resulting detail model.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.GetOrderGoodsDetailRequest;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsResultRequest;
import com.sytera.wow.domain.model.response.market.OrderGoodsDetailModel;
import com.sytera.wow.domain.model.response.market.OrderGoodsModel;
import com.sytera.wow.view.LoadListView;

public interface OrderGoodsHistoryView extends LoadListView<OrderGoodsModel, GetOrderGoodsResultRequest> {
    void removeOrderGoodsNote(boolean success);

    GetOrderGoodsDetailRequest getDetailRequest();

    void loadDetail(OrderGoodsDetailModel detail);

    void UpdateOrderGoodsNote(boolean success);
}
