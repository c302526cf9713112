/*
 * Sales-client screen contract built on DataLoadView: it hands out a query condition, takes the
 * loaded client list, and receives success flags for add, update and debt confirmation.
 */
package com.sytera.wow.view.market;

import com.sytera.wow.domain.model.request.market.AddSalesClientCondition;
import com.sytera.wow.domain.model.request.market.GetSalesClientCondition;
import com.sytera.wow.domain.model.response.market.SalesClientModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface SalesClientView  extends DataLoadView {
    void loadSaleClients(List<SalesClientModel> srcList);

    /**
     * Query condition for client lookups, the same type SalesClientMainView uses as its list
     * request.
     */
    GetSalesClientCondition getSalesClientCondition();

    void addSalesClient(boolean isSuccess,AddSalesClientCondition condition);

    void ConfirmSalesClientDebt(boolean isSuccess);

    /**
     * Takes the same AddSalesClientCondition as addSalesClient, so one condition type serves both
     * the create and the edit outcome.
     */
    void updateSalesClient(boolean isSuccess,AddSalesClientCondition condition);
}
