/*
 * Binds the list-loading view to sales-client confirm models queried with a
 * GetSalesClientConfirmResultRequest, and adds no methods of its own.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.GetSalesClientConfirmResultRequest;
import com.sytera.wow.domain.model.response.market.SalesClientConfirmModel;
import com.sytera.wow.view.LoadListView;

public interface SalesClientConfirmView extends LoadListView<SalesClientConfirmModel,GetSalesClientConfirmResultRequest> {

}
