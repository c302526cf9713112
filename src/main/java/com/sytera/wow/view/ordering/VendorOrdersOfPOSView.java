/*
 * Binds the lazy-loading list view to vendor orders fetched with GetVendorOrdersRequest, and
 * declares nothing more.
 */
package com.sytera.wow.view.ordering;

import com.sytera.wow.domain.model.request.ordering.GetVendorOrdersRequest;
import com.sytera.wow.domain.model.response.ordering.VendorOrderModel;
import com.sytera.wow.view.LazyLoadDataListView;

public interface VendorOrdersOfPOSView extends LazyLoadDataListView<VendorOrderModel, GetVendorOrdersRequest> {
}
