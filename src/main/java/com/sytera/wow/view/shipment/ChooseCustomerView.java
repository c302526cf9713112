/*
 * Extends View, not DataLoadView; it takes the full customer list and the recent-trade list, and
 * supplies one sales-client condition.
 */
package com.sytera.wow.view.shipment;

import com.sytera.wow.domain.model.request.market.GetSalesClientCondition;
import com.sytera.wow.shipment.entity.Customer;
import com.sytera.wow.view.View;

import java.util.List;

public interface ChooseCustomerView extends View {
    void loadAllCustomer(List<Customer> customerList);
    void loadRecentTradeCustomer(List<Customer> list);
    GetSalesClientCondition request();
}
