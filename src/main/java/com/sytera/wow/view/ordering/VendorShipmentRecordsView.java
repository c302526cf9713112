/*
 * Binds the lazy-loading list view to vendor shipment records queried with
 * GetVendorShipmentRecordsRequest, and adds no methods of its own.
 */
package com.sytera.wow.view.ordering;

import com.sytera.wow.domain.model.request.ordering.GetVendorShipmentRecordsRequest;
import com.sytera.wow.domain.model.response.ordering.VendorShipmentRecordModel;
import com.sytera.wow.view.LazyLoadDataListView;

public interface VendorShipmentRecordsView extends LazyLoadDataListView<VendorShipmentRecordModel, GetVendorShipmentRecordsRequest> {
}
