/*
 * Maps each cold-storage and transport Api response to domain model lists by handing back the
 * entity's data field, which is already typed as the model class. Every call goes to the Api, and
 * each returned Observable adds a single map step. The one exception to the list pattern is
 * getTransportingDetail, which reduces the list to its first element.
 */
package com.sytera.wow.data.repository;

import com.sytera.wow.data.cache.DataCache;
import com.sytera.wow.data.entity.market.DeliverColdStorageEntity;
import com.sytera.wow.data.entity.market.DeliveryPlateEntity;
import com.sytera.wow.data.entity.market.TransportingBillByPlateEntity;
import com.sytera.wow.data.entity.market.TransportingBillDetailEntity;
import com.sytera.wow.data.entity.market.TransportingBillEntity;
import com.sytera.wow.data.net.Api;
import com.sytera.wow.domain.model.request.market.GetColdStorageResultCondition;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.model.request.market.GetTransportingBillsCondition;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailByPlateCondition;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailResultCondition;
import com.sytera.wow.domain.model.response.market.DeliverColdStorageModel;
import com.sytera.wow.domain.model.response.market.PlateInfoModel;
import com.sytera.wow.domain.model.response.market.TransportingBillByPlateModel;
import com.sytera.wow.domain.model.response.market.TransportingBillDetailModel;
import com.sytera.wow.domain.model.response.market.TransportingBillModel;
import com.sytera.wow.domain.repository.ColdStorageRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ColdStorageDataRepository implements ColdStorageRepository {

    private static final String CACHE_KEY_PREFIX = "ColdStorageDataRepository";
    private DataCache dataCache;
    private Api api;

    public ColdStorageDataRepository(DataCache dataCache, Api api) {
        this.dataCache = dataCache;
        this.api = api;
    }

    @Override
    public Observable<List<PlateInfoModel>> getPlateNumResults(GetResultCondition condition) {

        // Returns entity.data as is: a null data field is emitted as null, and subscribers receive
        // the entity's own list instance.
        return api.getPlateResults(condition).map(new Func1<DeliveryPlateEntity, List<PlateInfoModel>>() {
            @Override
            public List<PlateInfoModel> call(DeliveryPlateEntity entity) {

                // No copy is made, so any change a subscriber makes to this list also changes the
                // entity's list.
                List<PlateInfoModel> models = entity.data;

                return models;
            }
        });
    }

    @Override
    public Observable<List<TransportingBillByPlateModel>> getTransportingDetailByPlate(GetTransportingDetailByPlateCondition condition) {
        // Same pass-through as the plate query: the entity's data list is emitted unchanged.
        return api.getTransportingDetailByPlateResults(condition).map(new Func1<TransportingBillByPlateEntity, List<TransportingBillByPlateModel>>() {
            @Override
            public List<TransportingBillByPlateModel> call(TransportingBillByPlateEntity entity) {
                List<TransportingBillByPlateModel> models = entity.data;

                return models;
            }
        });
    }

    @Override
    public Observable<List<DeliverColdStorageModel>> getColdStorageResults(GetColdStorageResultCondition condition) {
        // Same pass-through for cold-storage results.
        return api.getColdStorageResults(condition).map(new Func1<DeliverColdStorageEntity, List<DeliverColdStorageModel>>() {
            @Override
            public List<DeliverColdStorageModel> call(DeliverColdStorageEntity entity) {

                List<DeliverColdStorageModel> models = entity.data;

                return models;
            }
        });
    }

    @Override
    public Observable<List<TransportingBillModel>> getTransportingBills(GetTransportingBillsCondition condition) {
        // Same pass-through for transporting bills.
        return api.getTransportingBills(condition).map(new Func1<TransportingBillEntity, List<TransportingBillModel>>() {
            @Override
            public List<TransportingBillModel> call(TransportingBillEntity entity) {

                List<TransportingBillModel> models = entity.data;

                return models;
            }
        });
    }


    @Override
    public Observable<TransportingBillDetailModel> getTransportingDetail(GetTransportingDetailResultCondition condition) {
        return api.getTransportingDetail(condition).map(new Func1<TransportingBillDetailEntity, TransportingBillDetailModel>() {
            @Override
            public TransportingBillDetailModel call(TransportingBillDetailEntity entity) {

                // Emits the first detail entry, or null when data is null or empty. RxJava 1 lets
                // a map step emit null, so subscribers must check for it.
                if (entity.data != null && entity.data.size() > 0) {
                    return entity.data.get(0);
                } else {
                    return null;
                }
            }
        });
    }
}
