/*
 * Vendor-order creation contract. It supplies three requests, for the organization list, the
 * ordering vegetables and order creation, and receives corp and vegetable lists plus creating,
 * created and failed notices for the order itself.
 */
package com.sytera.wow.view.ordering;

import com.sytera.wow.domain.model.request.ordering.CreateVendorOrderRequest;
import com.sytera.wow.domain.model.request.ordering.UserPOSRequest;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.response.ordering.OrderingVegetableModel;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.view.DataLoadView;

import java.util.List;

public interface VendorOrderCreateView extends DataLoadView {
    void loadPointOfSale(List<CorpModel> corps);

    UserPOSRequest getOrderingVegetableRequest();

    void loadVegetables(List<OrderingVegetableModel> vegetables);

    GetOrganizationListRequest getOrganizationListRequest();

    /**
     * Progress and result of creation are three argument-free calls, with no error detail passed
     * on failure.
     */
    void vendorOrderCreating();

    void vendorOrderCreated();

    void vendorOrderCreateFailed();

    CreateVendorOrderRequest createVendorOrderRequest();

    /**
     * Vegetable loading has its own failure hook, separate from order-creation failure.
     */
    void loadVegetablesFailed();
}
