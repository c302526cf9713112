/*
 * Binds the lazy-loading list view to vendor settlement records queried with
 * GetVendorSettlementRecordsRequest, and adds no methods of its own.
 */
package com.sytera.wow.view.ordering;

import com.sytera.wow.domain.model.request.ordering.GetVendorSettlementRecordsRequest;
import com.sytera.wow.domain.model.response.ordering.VendorSettlementRecordModel;
import com.sytera.wow.view.LazyLoadDataListView;

public interface VendorSettlementRecordsView extends LazyLoadDataListView<VendorSettlementRecordModel, GetVendorSettlementRecordsRequest> {
}
