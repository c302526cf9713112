/*
 * Receives a single VendorOrderModel; unlike its siblings, it extends no base view.
 */
package com.sytera.wow.view.ordering;

import com.sytera.wow.domain.model.response.ordering.VendorOrderModel;

public interface VendorOrderDetailView {
    void loadVendorOrder(VendorOrderModel vendorOrder);
}
