/*
 * Specialises the list-loading view to order-goods config models, queried with a
 * GetOrderGoodsConfigRequest, and adds one add-note outcome method.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.AddOrderGoodsCondition;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsConfigRequest;
import com.sytera.wow.domain.model.response.market.OrderGoodsConfigModel;
import com.sytera.wow.view.LoadListView;

public  interface OrderGoodsView extends LoadListView<OrderGoodsConfigModel,GetOrderGoodsConfigRequest>{
     /**
      * Passes the submitted condition along with the flag, so the implementer has both at hand.
      */
     void addOrderGoodsNote(boolean isSuccess, AddOrderGoodsCondition condition);

}
