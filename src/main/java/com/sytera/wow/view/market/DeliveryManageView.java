/*
 * List view of delivery models queried by a sales-result condition, with calls that remove a
 * delivery note or change its date by id.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.GetSalesResultCondition;
import com.sytera.wow.domain.model.response.market.DeliveryModel;
import com.sytera.wow.view.LoadListView;

import java.util.Date;

public interface DeliveryManageView extends LoadListView<DeliveryModel, GetSalesResultCondition> {
    void removeDeliveryNote(int id);

    void updateDeliveryDate(int id, Date date);
}
