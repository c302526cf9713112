/*
 * Turns the vendor ordering calls of the Api into domain models for the OrderingRepository
 * interface. Each method hands its request to the Api and maps the single emitted entity. All
 * methods except order creation go through one shared OrderingMapper, whose mapTo overload is
 * picked by the entity type. Order creation builds its model directly from the response and
 * applies its own success check. The only state is the Api and the mapper, both set in the
 * constructor, so calls are independent of one another.
 */
package com.sytera.wow.data.repository;

import com.sytera.wow.data.entity.mapper.OrderingMapper;
import com.sytera.wow.data.entity.ordering.OrderingVegetableEntity;
import com.sytera.wow.data.entity.ordering.PointOfSaleEntity;
import com.sytera.wow.data.entity.ordering.VendorInfoAtPOSEntity;
import com.sytera.wow.data.entity.ordering.VendorOrderCreatedEntity;
import com.sytera.wow.data.entity.ordering.VendorOrdersEntity;
import com.sytera.wow.data.entity.ordering.VendorSettlementEntity;
import com.sytera.wow.data.entity.ordering.VendorShipmentEntity;
import com.sytera.wow.data.net.Api;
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
import com.sytera.wow.domain.repository.OrderingRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class OrderingDataRepository implements OrderingRepository {

    /**
     * The source of every call in this class; it is stored once and never replaced.
     */
    private Api api;

    /**
     * Created once per repository and reused by every mapping method below; which mapTo runs
     * depends only on the static type of the entity passed in.
     */
    private OrderingMapper mapper;

    /**
     * The mapper is built here rather than injected, so each repository instance owns its own.
     */
    public OrderingDataRepository(Api api) {
        this.api = api;
        this.mapper = new OrderingMapper();
    }

    /**
     * Creates an order and emits its new record id and date, or null when the response is missing
     * or reports failure.
     */
    @Override
    public Observable<VendorOrderCreatedModel> createVendorOrder(CreateVendorOrderRequest request) {
        return api.createVendorOrder(request)
                .map(new Func1<VendorOrderCreatedEntity, VendorOrderCreatedModel>() {
                    @Override
                    public VendorOrderCreatedModel call(VendorOrderCreatedEntity entity) {
                        // Success here is respnum zero or above, looser than the positive check
                        // used by the boolean operations elsewhere. A null entity or a negative
                        // respnum makes map emit null, so subscribers must handle a null model.
                        return (entity != null && entity.respnum >= 0) ?
                                new VendorOrderCreatedModel(entity.recid, entity.recdate) : null;
                    }
                });
    }

    /**
     * Emits the vendor's orders as the list produced by the mapper for the orders entity.
     */
    @Override
    public Observable<List<VendorOrderModel>> getVendorOrders(GetVendorOrdersRequest request) {
        return api.getVendorOrders(request)
                .map(new Func1<VendorOrdersEntity, List<VendorOrderModel>>() {
                    @Override
                    public List<VendorOrderModel> call(VendorOrdersEntity entity) {
                        return mapper.mapTo(entity);
                    }
                });
    }

    /**
     * Emits the vegetables that can be ordered for the user and point of sale given in the
     * request.
     */
    @Override
    public Observable<List<OrderingVegetableModel>> getOrderingVegetables(UserPOSRequest request) {
        return api.getOrderingVegetables(request)
                .map(new Func1<OrderingVegetableEntity, List<OrderingVegetableModel>>() {
                    @Override
                    public List<OrderingVegetableModel> call(OrderingVegetableEntity entity) {
                        return mapper.mapTo(entity);
                    }
                });
    }

    /**
     * Emits the points of sale tied to the requesting user, converted from the point-of-sale
     * entity.
     */
    @Override
    public Observable<List<POSModel>> getVendorBizPointOfSale(ByUserRequest request) {
        return api.getVendorBizPointOfSale(request)
                .map(new Func1<PointOfSaleEntity, List<POSModel>>() {
                    @Override
                    public List<POSModel> call(PointOfSaleEntity entity) {
                        return mapper.mapTo(entity);
                    }
                });
    }

    /**
     * Calls getVendorInPointOfSale on the Api; the method name here and the Api name differ, but
     * they carry the same request and response.
     */
    @Override
    public Observable<VendorBizAtPOSModel> getVendorBizAtPOS(UserPOSRequest request) {
        return api.getVendorInPointOfSale(request)
                .map(new Func1<VendorInfoAtPOSEntity, VendorBizAtPOSModel>() {
                    @Override
                    public VendorBizAtPOSModel call(VendorInfoAtPOSEntity entity) {
                        return mapper.mapTo(entity);
                    }
                });
    }

    /**
     * Emits shipment records for the request's filters, converted by the shipment overload of
     * mapTo.
     */
    @Override
    public Observable<List<VendorShipmentRecordModel>> getVendorShipmentRecords(GetVendorShipmentRecordsRequest request) {
        return api.getVendorShipmentRecords(request)
                .map(new Func1<VendorShipmentEntity, List<VendorShipmentRecordModel>>() {
                    @Override
                    public List<VendorShipmentRecordModel> call(VendorShipmentEntity entity) {
                        return mapper.mapTo(entity);
                    }
                });
    }

    /**
     * Emits settlement records; like the other list methods, it has no null or respnum check, so
     * whatever the mapper returns is passed on.
     */
    @Override
    public Observable<List<VendorSettlementRecordModel>> getVendorSettlementRecords(GetVendorSettlementRecordsRequest request) {
        return api.getVendorSettlementRecords(request)
                .map(new Func1<VendorSettlementEntity, List<VendorSettlementRecordModel>>() {
                    @Override
                    public List<VendorSettlementRecordModel> call(VendorSettlementEntity entity) {
                        return mapper.mapTo(entity);
                    }
                });
    }


}
