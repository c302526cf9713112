/*
 * Vendor-orders contract with two parallel lists, default and accepted, each with its own load
 * method and request getter.
 */
package com.sytera.wow.view.ordering;

import com.sytera.wow.domain.model.request.ordering.GetVendorOrdersRequest;
import com.sytera.wow.domain.model.response.ordering.VendorOrderModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface VendorOrdersView extends DataLoadView {
    void loadDefaultVendorOrders(List<VendorOrderModel> data);

    void loadAcceptedVendorOrders(List<VendorOrderModel> data);

    /**
     * The same GetVendorOrdersRequest type serves both the default and the accepted list.
     */
    GetVendorOrdersRequest getDefaultVendorOrdersRequest();

    GetVendorOrdersRequest getAcceptedVendorOrdersRequest();
}
