/*
 * Declares the statistics contract: general, profit, point-of-sale and cold-storage figures, plus
 * company vegetables and purchase notes, each fetched with a request object and delivered through
 * an RxJava 1 Observable. Every method is named get and none emits a Boolean. Some results are
 * lists, some a single model or a boxed number. Request types are reused across methods, so the
 * method chosen decides which figure comes back.
 */
package com.sytera.wow.domain.repository;

import com.sytera.wow.data.entity.stat.ColdStorageIncidentalsEntity;
import com.sytera.wow.domain.model.request.stat.GetColdStorageInventoryRequest;
import com.sytera.wow.domain.model.request.stat.GetColdStorageStatRequest;
import com.sytera.wow.domain.model.request.stat.GetCompanyVegetablesRequest;
import com.sytera.wow.domain.model.request.stat.GetGeneralStatRequest;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest1;
import com.sytera.wow.domain.model.request.stat.GetProfitStatRequest;
import com.sytera.wow.domain.model.request.stat.GetPurchaseNotesRequest;
import com.sytera.wow.domain.model.request.stat.GetVegetableProfitStatRequest;
import com.sytera.wow.domain.model.request.stat.PointOfSaleStatByMonthRequest;
import com.sytera.wow.domain.model.response.stat.ColdStorageCashFlowModel;
import com.sytera.wow.domain.model.response.stat.ColdStorageInventoryModel;
import com.sytera.wow.domain.model.response.stat.ColdStoragePurchaseNoteModel;
import com.sytera.wow.domain.model.response.stat.ColdStorageStatModel;
import com.sytera.wow.domain.model.response.stat.CompanyVegetableModel;
import com.sytera.wow.domain.model.response.stat.ExtrasModel;
import com.sytera.wow.domain.model.response.stat.GeneralStatModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleCashFlowModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleFinanceStatByMonthModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleGeneralStatModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleStatByMonthModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleStatModel;
import com.sytera.wow.domain.model.response.stat.ProfitStatModel;
import com.sytera.wow.domain.model.response.stat.VegetableProfitStatModel;

import java.util.List;

import rx.Observable;

public interface StatRepository {
    Observable<List<GeneralStatModel>> getGeneralStat(GetGeneralStatRequest request);

    Observable<List<ProfitStatModel>> getProfitStatList(GetProfitStatRequest request);

    Observable<List<CompanyVegetableModel>> getCompanyVegetables(GetCompanyVegetablesRequest request);

    /**
     * getPointOfSaleStat and getPointOfSaleGeneralStat take the same GetPointOfSaleStatRequest.
     * The first emits a list of PointOfSaleStatModel and the second a single
     * PointOfSaleGeneralStatModel, so one request object can fetch both.
     */
    Observable<List<PointOfSaleStatModel>> getPointOfSaleStat(GetPointOfSaleStatRequest request);

    Observable<PointOfSaleGeneralStatModel> getPointOfSaleGeneralStat(GetPointOfSaleStatRequest request);

    /**
     * GetColdStorageStatRequest is shared by five methods: this list, the vehicle trip count,
     * extras, incidentals and cash flow.
     */
    Observable<List<ColdStorageStatModel>> getColdStorageStat(GetColdStorageStatRequest request);

    Observable<List<ColdStoragePurchaseNoteModel>> getPurchaseNoteList(GetPurchaseNotesRequest request);

    /**
     * Emits a single boxed Integer rather than a model, so callers must unbox it with care.
     */
    Observable<Integer> getColdStorageVehicleTripStat(GetColdStorageStatRequest request);

    Observable<ExtrasModel> getColdStorageExtras(GetColdStorageStatRequest request);

    /**
     * Emits ColdStorageIncidentalsEntity from the data.entity package rather than a domain model,
     * unlike the other cold-storage reads here.
     */
    Observable<ColdStorageIncidentalsEntity> getColdStroageIncidentals(GetColdStorageStatRequest request);

    Observable<ColdStorageCashFlowModel> getColdStorageCashFlow(GetColdStorageStatRequest request);

    Observable<List<ColdStorageInventoryModel>> getColdStorageInventoryList(GetColdStorageInventoryRequest request);

    /**
     * Takes GetPointOfSaleStatRequest1, a type distinct from GetPointOfSaleStatRequest, so a
     * request built for the other point-of-sale reads cannot be passed here.
     */
    Observable<PointOfSaleCashFlowModel> getPointOfSaleCashFlow(GetPointOfSaleStatRequest1 request);

    Observable<List<VegetableProfitStatModel>> getProfitStat(GetVegetableProfitStatRequest request);

    /**
     * Shares PointOfSaleStatByMonthRequest with getPointOfSaleFinanceStatByMonth; each emits one
     * model rather than a list.
     */
    Observable<PointOfSaleStatByMonthModel> getPointOfSaleStatByMonth(PointOfSaleStatByMonthRequest request);

    Observable<PointOfSaleFinanceStatByMonthModel> getPointOfSaleFinanceStatByMonth(PointOfSaleStatByMonthRequest request);
}
