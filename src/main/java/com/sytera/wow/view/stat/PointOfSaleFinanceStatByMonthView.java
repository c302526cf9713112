/*
 * Receives a single monthly finance model and supplies a by-month request, the same request type
 * the point-of-sale by-month view uses.
 */
package com.sytera.wow.view.stat;

import com.sytera.wow.domain.model.request.stat.PointOfSaleStatByMonthRequest;
import com.sytera.wow.domain.model.response.stat.PointOfSaleFinanceStatByMonthModel;
import com.sytera.wow.view.DataLoadView;

public interface PointOfSaleFinanceStatByMonthView extends DataLoadView {
    void load(PointOfSaleFinanceStatByMonthModel saleFinanceStatByMonthModel);
    PointOfSaleStatByMonthRequest request();
}
