/*
 * Contract for vendor trading. Points of sale come from a ByUserRequest, and the vendor's business
 * and orderable vegetables at one point of sale come from a UserPOSRequest. Orders are then
 * created, and order, shipment and settlement lists are read. Every call returns an rx.Observable,
 * and the interface itself enforces no call order.
 */
package com.sytera.wow.domain.repository;

import com.sytera.wow.domain.model.request.common.ByUserRequest;
import com.sytera.wow.domain.model.request.ordering.CreateVendorOrderRequest;
import com.sytera.wow.domain.model.request.ordering.GetVendorOrdersRequest;
import com.sytera.wow.domain.model.request.ordering.GetVendorSettlementRecordsRequest;
import com.sytera.wow.domain.model.request.ordering.GetVendorShipmentRecordsRequest;
import com.sytera.wow.domain.model.request.ordering.UserPOSRequest;
import com.sytera.wow.domain.model.response.ordering.OrderingVegetableModel;
import com.sytera.wow.domain.model.response.ordering.POSModel;
import com.sytera.wow.domain.model.response.ordering.VendorBizAtPOSModel;
import com.sytera.wow.domain.model.response.ordering.VendorOrderCreatedModel;
import com.sytera.wow.domain.model.response.ordering.VendorOrderModel;
import com.sytera.wow.domain.model.response.ordering.VendorSettlementRecordModel;
import com.sytera.wow.domain.model.response.ordering.VendorShipmentRecordModel;

import java.util.List;

import rx.Observable;

public interface OrderingRepository {

    //###################################################################################
    //region 客户端向 服务器 获取货品信息接口

    Observable<List<POSModel>> getVendorBizPointOfSale(ByUserRequest byUserRequest);

    /**
     * Takes a UserPOSRequest, the same type getOrderingVegetables uses, so one request object can
     * drive both calls.
     */
    Observable<VendorBizAtPOSModel> getVendorBizAtPOS(UserPOSRequest userPOSRequest);

    Observable<List<OrderingVegetableModel>> getOrderingVegetables(UserPOSRequest userPOSRequest);

    //endregion

    //###################################################################################
    //region 客户端向 服务器 交易信息接口

    Observable<VendorOrderCreatedModel> createVendorOrder(CreateVendorOrderRequest createVendorOrderRequest);

    /**
     * Each record query from here on takes its own request type and returns a list.
     */
    Observable<List<VendorOrderModel>> getVendorOrders(GetVendorOrdersRequest getVendorOrdersRequest);

    Observable<List<VendorShipmentRecordModel>> getVendorShipmentRecords(GetVendorShipmentRecordsRequest getVendorShipmentRecordsRequest);

    Observable<List<VendorSettlementRecordModel>> getVendorSettlementRecords(GetVendorSettlementRecordsRequest getVendorSettlementRecordsRequest);

    //endregion


}
