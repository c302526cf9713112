/*
 * Lazily loaded list contract whose row type is nested here; each row groups vendor orderings
 * under one name. It supplies an AddOrderGoodsCondition for amalgamating and receives
 * argument-free progress, done and failed calls.
 */
package com.sytera.wow.view.ordering;

import com.sytera.wow.domain.model.request.market.AddOrderGoodsCondition;
import com.sytera.wow.domain.model.request.ordering.GetVendorOrdersRequest;
import com.sytera.wow.view.LazyLoadDataListView;

import java.util.Date;
import java.util.List;

public interface VendorOrdersAmalgamationView extends LazyLoadDataListView<VendorOrdersAmalgamationView.VegetableVendorOrderingModel, GetVendorOrdersRequest> {
    AddOrderGoodsCondition createOrderRequest();

    void amalgamating();

    void amalgamated();

    void amalgamateFailed();

    /**
     * Row model: a name with its list of per-vendor orderings, held in plain public fields with no
     * validation.
     */
    class VegetableVendorOrderingModel {
        public String name;
        public List<VendorOrderingModel> details;

        public static class VendorOrderingModel {
            /**
             * Ordering time held as a mutable java.util.Date.
             */
            public Date orderAt;
            public String vendorName;
            /**
             * Weights and amount are primitive doubles, so they default to 0.0 when unset.
             */
            public double packWeight;
            public double totalWeight;
            public double totalAmount;
        }

    }
}
