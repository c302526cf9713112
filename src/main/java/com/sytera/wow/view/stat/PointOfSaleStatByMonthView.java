/*
 * Same shape as the finance by-month view: one model comes in through load, and the shared
 * by-month request goes out through request.
 */
package com.sytera.wow.view.stat;

import com.sytera.wow.domain.model.request.stat.PointOfSaleStatByMonthRequest;
import com.sytera.wow.domain.model.response.stat.PointOfSaleStatByMonthModel;
import com.sytera.wow.view.DataLoadView;

public interface PointOfSaleStatByMonthView extends DataLoadView {
    void load(PointOfSaleStatByMonthModel pointOfSaleStatByMonthModel);
    PointOfSaleStatByMonthRequest request();
}
