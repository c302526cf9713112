/*
 * List view of local-purchase models queried by a sales-result condition, with removal of a
 * local-purchase note by id.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.GetSalesResultCondition;
import com.sytera.wow.domain.model.response.market.LocalPurchaseModel;
import com.sytera.wow.view.LoadListView;

public interface LocalPurchaseManageView extends LoadListView<LocalPurchaseModel, GetSalesResultCondition> {
    void removeLocalPurchaseNote(int id);
}
