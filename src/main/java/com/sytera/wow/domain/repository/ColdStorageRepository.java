/*
 * Contract for cold-storage intake queries and transport bill lookups. Each method takes its own
 * condition object and returns an rx.Observable that the caller subscribes to. Results are lists,
 * except getTransportingDetail, which yields a single TransportingBillDetailModel.
 */
package com.sytera.wow.domain.repository;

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

import java.util.List;

import rx.Observable;

public interface ColdStorageRepository {

    //###################################################################################
    //region 精准监管-冷库入库接口

    Observable<List<PlateInfoModel>> getPlateNumResults(GetResultCondition getResultCondition);

    /**
     * The bill list and the single bill detail below take different condition types, so a list
     * condition cannot be passed on unchanged.
     */
    Observable<List<TransportingBillModel>> getTransportingBills(GetTransportingBillsCondition getTransportingBillsCondition);

    /**
     * One detail model per condition; the plate-based lookup further down returns a list of bills
     * instead.
     */
    Observable<TransportingBillDetailModel> getTransportingDetail(GetTransportingDetailResultCondition transportingDetailResultCondition);

    /**
     * Takes GetColdStorageResultCondition, a separate type from the GetResultCondition used for
     * plate results.
     */
    Observable<List<DeliverColdStorageModel>> getColdStorageResults(GetColdStorageResultCondition getColdStorageResultCondition);

    //endregion

    //###################################################################################
    //region 按车牌查询运送单信息

    Observable<List<TransportingBillByPlateModel>> getTransportingDetailByPlate(GetTransportingDetailByPlateCondition getTransportingDetailByPlateCondition);

    //endregion

}
