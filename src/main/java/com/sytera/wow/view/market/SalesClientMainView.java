/*
 * Binds the list-loading view to sales-client models queried with a GetSalesClientCondition, and
 * adds nothing beyond the inherited contract.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.GetSalesClientCondition;
import com.sytera.wow.domain.model.response.market.SalesClientModel;
import com.sytera.wow.view.LoadListView;

public interface SalesClientMainView extends LoadListView<SalesClientModel,GetSalesClientCondition> {
}
