/*
 * Declares, in one RxJava 1 interface, every data operation the rest of the program calls: file
 * uploads, districts and versions, login and registration, vendor ordering, transport notes and
 * tracks, sales and market records, statistics, planting records, organizations and information
 * posts. Almost every method takes a single request or condition object and returns an Observable
 * typed to an entity class, so callers get the outcome, or an error, by subscribing rather than
 * from the return value. Methods that change data mostly return the shared EntityBase type, while
 * queries return a dedicated entity. The interface has no fields, so it holds no state between
 * calls.
 */
package com.sytera.wow.data.net;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.data.entity.VegetableEntity;
import com.sytera.wow.data.entity.basic.DistrictEntity;
import com.sytera.wow.data.entity.basic.SmsValidateCodeVerifyEntity;
import com.sytera.wow.data.entity.basic.UploadFileEntity;
import com.sytera.wow.data.entity.basic.VersionEntity;
import com.sytera.wow.data.entity.info.AddInformationToFavEntity;
import com.sytera.wow.data.entity.info.CreateInformationEntity;
import com.sytera.wow.data.entity.info.FavInformationLiteEntity;
import com.sytera.wow.data.entity.info.InformationLiteEntity;
import com.sytera.wow.data.entity.info.MarqueeImagesEntity;
import com.sytera.wow.data.entity.info.detail.InformationDetailEntity;
import com.sytera.wow.data.entity.market.BatchConfirmForwardingNoteResultEntity;
import com.sytera.wow.data.entity.market.CompanyVegetableEntity;
import com.sytera.wow.data.entity.market.DayJournalDetailEntity;
import com.sytera.wow.data.entity.market.DayJournalEntity;
import com.sytera.wow.data.entity.market.DeliverColdStorageEntity;
import com.sytera.wow.data.entity.market.DeliveryNoteEntity;
import com.sytera.wow.data.entity.market.DeliveryPlateEntity;
import com.sytera.wow.data.entity.market.DistributeNoteEntity;
import com.sytera.wow.data.entity.market.ExchangeNoteEntity;
import com.sytera.wow.data.entity.market.ForwardingClientEntity;
import com.sytera.wow.data.entity.market.ForwardingInfoEntity;
import com.sytera.wow.data.entity.market.IncidentalNoteEntity;
import com.sytera.wow.data.entity.market.IncidentalStatEntity;
import com.sytera.wow.data.entity.market.LocalPurchaseNoteEntity;
import com.sytera.wow.data.entity.market.LossNoteEntity;
import com.sytera.wow.data.entity.market.MarketEntity;
import com.sytera.wow.data.entity.market.MarketInfoEntity;
import com.sytera.wow.data.entity.market.MarketOneDayPricesEntity;
import com.sytera.wow.data.entity.market.MarketOrgEntity;
import com.sytera.wow.data.entity.market.MarketPriceEntity;
import com.sytera.wow.data.entity.market.MarketPriceTrendEntity;
import com.sytera.wow.data.entity.market.MarketPricesEntity;
import com.sytera.wow.data.entity.market.MarketSalesSupplyEntity;
import com.sytera.wow.data.entity.market.MarketSupplyEntity;
import com.sytera.wow.data.entity.market.MarketVegetableEntity;
import com.sytera.wow.data.entity.market.OrderGoodsConfigEntity;
import com.sytera.wow.data.entity.market.OrderGoodsDetailEntity;
import com.sytera.wow.data.entity.market.OrderGoodsNoteEntity;
import com.sytera.wow.data.entity.market.PurplusNoteEntity;
import com.sytera.wow.data.entity.market.ReceiveDetailEntity;
import com.sytera.wow.data.entity.market.SalesClientConfirmEntity;
import com.sytera.wow.data.entity.market.SalesClientEntity;
import com.sytera.wow.data.entity.market.SalesInventoryEntity;
import com.sytera.wow.data.entity.market.SalesNoteEntity;
import com.sytera.wow.data.entity.market.SpendingNoteEntity;
import com.sytera.wow.data.entity.market.StatDetailEntity;
import com.sytera.wow.data.entity.market.TransferStatEntity;
import com.sytera.wow.data.entity.market.TransportingBillByPlateEntity;
import com.sytera.wow.data.entity.market.TransportingBillDetailEntity;
import com.sytera.wow.data.entity.market.TransportingBillEntity;
import com.sytera.wow.data.entity.ordering.OrderingVegetableEntity;
import com.sytera.wow.data.entity.ordering.PointOfSaleEntity;
import com.sytera.wow.data.entity.ordering.VendorInfoAtPOSEntity;
import com.sytera.wow.data.entity.ordering.VendorOrderCreatedEntity;
import com.sytera.wow.data.entity.ordering.VendorOrdersEntity;
import com.sytera.wow.data.entity.ordering.VendorSettlementEntity;
import com.sytera.wow.data.entity.ordering.VendorShipmentEntity;
import com.sytera.wow.data.entity.org.CorpDetailEntity;
import com.sytera.wow.data.entity.org.CorpEntity;
import com.sytera.wow.data.entity.org.OrganizationDetailEntity;
import com.sytera.wow.data.entity.org.OrganizationEntity;
import com.sytera.wow.data.entity.org.OrganizationRegistResultEntity;
import com.sytera.wow.data.entity.org.ResourceEntity;
import com.sytera.wow.data.entity.plant.GrowingInfoEntity;
import com.sytera.wow.data.entity.plant.LandInfoEntity;
import com.sytera.wow.data.entity.plant.VegetableInfoEntity;
import com.sytera.wow.data.entity.shipment.CustomerVegetableEntity;
import com.sytera.wow.data.entity.stat.ColdStorageCashFlowEntity;
import com.sytera.wow.data.entity.stat.ColdStorageExtrasExpensesEntity;
import com.sytera.wow.data.entity.stat.ColdStorageIncidentalsEntity;
import com.sytera.wow.data.entity.stat.ColdStorageInventoryEntity;
import com.sytera.wow.data.entity.stat.ColdStoragePurchaseNotesStatEntity;
import com.sytera.wow.data.entity.stat.ColdStorageStatEntity;
import com.sytera.wow.data.entity.stat.ColdStorageVehicleTripEntity;
import com.sytera.wow.data.entity.stat.GeneralStatEntity;
import com.sytera.wow.data.entity.stat.PointOfSaleCashFlowEntity;
import com.sytera.wow.data.entity.stat.PointOfSaleFinanceStatByMonthEntity;
import com.sytera.wow.data.entity.stat.PointOfSaleGeneralStatEntity;
import com.sytera.wow.data.entity.stat.PointOfSaleStatByMonthEntity;
import com.sytera.wow.data.entity.stat.PointOfSaleStatEntity;
import com.sytera.wow.data.entity.stat.ProfitInfoEntity;
import com.sytera.wow.data.entity.stat.VegetableProfitStatEntity;
import com.sytera.wow.data.entity.transporting.NewTransportingResultEntity;
import com.sytera.wow.data.entity.transporting.TrackEntity;
import com.sytera.wow.data.entity.transporting.TransportingDetailEntity;
import com.sytera.wow.data.entity.transporting.TransportingNoteEntity;
import com.sytera.wow.data.entity.user.FuncOperEntity;
import com.sytera.wow.data.entity.user.LoginedEntity;
import com.sytera.wow.data.entity.user.RegisterEntity;
import com.sytera.wow.data.entity.user.ResFuncEntity;
import com.sytera.wow.data.entity.user.SetAvatarEntity;
import com.sytera.wow.data.entity.user.UserEntity;
import com.sytera.wow.data.entity.user.UserFuncEntity;
import com.sytera.wow.data.entity.vegetable.VegetableCategoryEntity;
import com.sytera.wow.data.entity.vegetable.VegetableFeatureEntity;
import com.sytera.wow.domain.model.request.basic.GetHigherDistrictRequest;
import com.sytera.wow.domain.model.request.basic.GetLowerLevelDistrictRequest;
import com.sytera.wow.domain.model.request.basic.GetVersionRequest;
import com.sytera.wow.domain.model.request.basic.SmsValidateCodeAcquireRequest;
import com.sytera.wow.domain.model.request.basic.SmsValidateCodeVerifyRequest;
import com.sytera.wow.domain.model.request.basic.UploadFileRequest;
import com.sytera.wow.domain.model.request.common.ByUserRequest;
import com.sytera.wow.domain.model.request.common.GetDicDataCondition;
import com.sytera.wow.domain.model.request.info.AddInformationToFavRequest;
import com.sytera.wow.domain.model.request.info.GetFavInformationListRequest;
import com.sytera.wow.domain.model.request.info.GetInformationListRequest;
import com.sytera.wow.domain.model.request.info.GetMyInformationListRequest;
import com.sytera.wow.domain.model.request.info.InformationDetailRequest;
import com.sytera.wow.domain.model.request.info.RemoveInformationFromFavRequest;
import com.sytera.wow.domain.model.request.info.detail.CommonInformationRequest;
import com.sytera.wow.domain.model.request.market.AddDeliveryCondition;
import com.sytera.wow.domain.model.request.market.AddExchangeCondition;
import com.sytera.wow.domain.model.request.market.AddIncidentalCondition;
import com.sytera.wow.domain.model.request.market.AddLocalPurchaseCondition;
import com.sytera.wow.domain.model.request.market.AddLossCondition;
import com.sytera.wow.domain.model.request.market.AddOrderGoodsCondition;
import com.sytera.wow.domain.model.request.market.AddSalesClientCondition;
import com.sytera.wow.domain.model.request.market.AddSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.AddSpendingNoteCondition;
import com.sytera.wow.domain.model.request.market.BatchConfirmForwardingNoteCondition;
import com.sytera.wow.domain.model.request.market.ConfirmForwardingNoteCondition;
import com.sytera.wow.domain.model.request.market.ConfirmSalesClientDedtCondition;
import com.sytera.wow.domain.model.request.market.ConfirmSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.DeleteIncidentalCondition;
import com.sytera.wow.domain.model.request.market.DeleteSpendingNoteCondition;
import com.sytera.wow.domain.model.request.market.GetColdStorageResultCondition;
import com.sytera.wow.domain.model.request.market.GetDistributeNotesRequest;
import com.sytera.wow.domain.model.request.market.GetExchangeResultCondition;
import com.sytera.wow.domain.model.request.market.GetForwardingClientCondition;
import com.sytera.wow.domain.model.request.market.GetForwardingInfoListRequest;
import com.sytera.wow.domain.model.request.market.GetForwardingNotesRequest;
import com.sytera.wow.domain.model.request.market.GetIncidentalStatListRequest;
import com.sytera.wow.domain.model.request.market.GetIncidetalNotesRequest;
import com.sytera.wow.domain.model.request.market.GetMarketDetailStatCondition;
import com.sytera.wow.domain.model.request.market.GetMarketListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketOneDayPricesRequest;
import com.sytera.wow.domain.model.request.market.GetMarketOrgListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketPriceRequest;
import com.sytera.wow.domain.model.request.market.GetMarketPriceTrendRequest;
import com.sytera.wow.domain.model.request.market.GetMarketPricesRequest;
import com.sytera.wow.domain.model.request.market.GetMarketSalesSupplyListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketSupplyListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketVegetableListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketsRequest;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsConfigRequest;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsDetailRequest;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsResultRequest;
import com.sytera.wow.domain.model.request.market.GetPurchaseNoteCondition;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.model.request.market.GetSalesClientCondition;
import com.sytera.wow.domain.model.request.market.GetSalesClientConfirmResultRequest;
import com.sytera.wow.domain.model.request.market.GetSalesResultCondition;
import com.sytera.wow.domain.model.request.market.GetSpendingNotesRequest;
import com.sytera.wow.domain.model.request.market.GetTransferStatListRequest;
import com.sytera.wow.domain.model.request.market.GetTransportingBillsCondition;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailByPlateCondition;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailResultCondition;
import com.sytera.wow.domain.model.request.market.ModifySpendingNoteCondition;
import com.sytera.wow.domain.model.request.market.OrderGoodsDistributeRequest;
import com.sytera.wow.domain.model.request.market.RemoveForwardingNoteCondition;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.model.request.market.ReturnSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.UpdateForwardingInfoCondition;
import com.sytera.wow.domain.model.request.market.UpdateIncidentalCondition;
import com.sytera.wow.domain.model.request.market.UpdateInventoryCondition;
import com.sytera.wow.domain.model.request.market.UpdateOrderGoodsCondition;
import com.sytera.wow.domain.model.request.market.UpdatePurplusCondition;
import com.sytera.wow.domain.model.request.market.UpdateSalesDateCondition;
import com.sytera.wow.domain.model.request.market.UpdateSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.UpdateSalesVegetableListCondition;
import com.sytera.wow.domain.model.request.ordering.CreateVendorOrderRequest;
import com.sytera.wow.domain.model.request.ordering.GetVendorOrdersRequest;
import com.sytera.wow.domain.model.request.ordering.GetVendorSettlementRecordsRequest;
import com.sytera.wow.domain.model.request.ordering.GetVendorShipmentRecordsRequest;
import com.sytera.wow.domain.model.request.ordering.UserPOSRequest;
import com.sytera.wow.domain.model.request.org.GetOrganizationDetailRequest;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.request.org.GetResourceListRequest;
import com.sytera.wow.domain.model.request.org.RegisterOrganizationCondition;
import com.sytera.wow.domain.model.request.org.RemoveOrganizationCondition;
import com.sytera.wow.domain.model.request.plant.AddGrowingInfoRequest;
import com.sytera.wow.domain.model.request.plant.AddTrackNoteRequest;
import com.sytera.wow.domain.model.request.plant.DeleteGrowingInfoRequest;
import com.sytera.wow.domain.model.request.plant.GetGrowingInfoListRequest;
import com.sytera.wow.domain.model.request.plant.GetLandListRequest;
import com.sytera.wow.domain.model.request.plant.GetPlantVegetableListRequest;
import com.sytera.wow.domain.model.request.plant.HarvestGrowingInfoRequest;
import com.sytera.wow.domain.model.request.plant.ModifyGrowingInfoRequest;
import com.sytera.wow.domain.model.request.shipment.GetCustomerVegetablesRequest;
import com.sytera.wow.domain.model.request.shipment.SaveCustomerVegetablesRequest;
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
import com.sytera.wow.domain.model.request.transporting.AddTransportingNoteCondition;
import com.sytera.wow.domain.model.request.transporting.GetRecentRequest;
import com.sytera.wow.domain.model.request.transporting.GetTrackRequest;
import com.sytera.wow.domain.model.request.transporting.GetTransportingDetailRequest;
import com.sytera.wow.domain.model.request.transporting.GetTransportingListRequest;
import com.sytera.wow.domain.model.request.transporting.ReportLocationCondition;
import com.sytera.wow.domain.model.request.transporting.SetTransportingStateCondition;
import com.sytera.wow.domain.model.request.user.ChangePasswordRequest;
import com.sytera.wow.domain.model.request.user.EditUserRequest;
import com.sytera.wow.domain.model.request.user.FuncOperRequest;
import com.sytera.wow.domain.model.request.user.GetRegisterUserRequest;
import com.sytera.wow.domain.model.request.user.GetUserInfoRequest;
import com.sytera.wow.domain.model.request.user.LoginRequest;
import com.sytera.wow.domain.model.request.user.QueryResFuncRequest;
import com.sytera.wow.domain.model.request.user.QueryUserFuncRequest;
import com.sytera.wow.domain.model.request.user.RegisterRequest;
import com.sytera.wow.domain.model.request.vegetable.GetVegetableCategoryRequest;
import com.sytera.wow.domain.model.request.vegetable.GetVegetableFeatureRequest;

import java.io.File;
import java.util.List;

import rx.Observable;

/**
 * Every method here is an abstract contract, so adding one obliges each implementing class to
 * supply it. Several methods share request or result types, so changing one of those classes
 * touches every method that uses it.
 */
public interface Api {

    /**
     * Takes one UploadFileRequest per call, and its result is typed to UploadFileEntity for that
     * single file.
     */
    Observable<UploadFileEntity> updateFile(final UploadFileRequest request);

    /**
     * Batch counterpart of updateFile. Its result is typed as a List, so each emission carries a
     * whole list of UploadFileEntity rather than one entity. How list positions line up with the
     * input requests is not fixed by this signature.
     */
    Observable<List<UploadFileEntity>> updateFiles(final List<UploadFileRequest> uploadRequests);

    /**
     * Queries downward through the district hierarchy. The upward query below returns the same
     * DistrictEntity type, so one result model serves both directions and only the request type
     * tells them apart.
     */
    Observable<DistrictEntity> getDistricts(final GetLowerLevelDistrictRequest request);

    /**
     * Upward counterpart of getDistricts. Its parameter lacks the final modifier the neighbouring
     * methods use; in an interface signature final has no effect on implementations, so the two
     * forms are equivalent.
     */
    Observable<DistrictEntity> getHigherLevelDistricts(GetHigherDistrictRequest request);

    /**
     * Returns only the VersionEntity described by the request; nothing in this signature compares
     * it with the running build.
     */
    Observable<VersionEntity> getLastestVersion(final GetVersionRequest request);


    /**
     * Login yields LoginedEntity, a type distinct from the UserEntity that getUser returns. Code
     * reading the post-login payload therefore uses a different model from code reading user info.
     */
    Observable<LoginedEntity> login(final LoginRequest request);

    /**
     * Account registration result is RegisterEntity. It is unrelated to registerOrganization
     * further down, which takes its own condition and result types.
     */
    Observable<RegisterEntity> register(final RegisterRequest request);

    /**
     * Acquiring a validation code returns only EntityBase, so the caller gets a generic outcome
     * and no code-specific data. The verify call below has its own result type.
     */
    Observable<EntityBase> smsValidateCodeAcquire(final SmsValidateCodeAcquireRequest request);

    /**
     * Unlike the acquire step, verification has a dedicated SmsValidateCodeVerifyEntity result, so
     * any data beyond the base type comes from that entity.
     */
    Observable<SmsValidateCodeVerifyEntity> smsValidateCodeVerify(final SmsValidateCodeVerifyRequest request);

    /**
     * The only method that takes raw arguments instead of one request object: the user id as a
     * String and the image as a java.io.File. The avatar must therefore exist as a local file
     * before the call. Its result has its own SetAvatarEntity type.
     */
    Observable<SetAvatarEntity> setUserAvatar(final String userId, final File file);

    /**
     * getUser and getRegisterUserList both map into UserEntity, so a change to that entity affects
     * single-user and list lookups alike.
     */
    Observable<UserEntity> getUser(GetUserInfoRequest request);

    /**
     * Takes ByUserRequest, the same request type getMarqueeImages uses, so one request object
     * built for a user can serve both calls.
     */
    Observable<PointOfSaleEntity> getVendorBizPointOfSale(ByUserRequest request);

    /**
     * Shares UserPOSRequest with getOrderingVegetables, so one request built for a user and point
     * of sale can feed both lookups.
     */
    Observable<VendorInfoAtPOSEntity> getVendorInPointOfSale(UserPOSRequest request);

    /**
     * Its result, OrderingVegetableEntity, is separate from VegetableEntity and from the market,
     * plant and company vegetable types. The ordering list therefore shares no model with those
     * lists.
     */
    Observable<OrderingVegetableEntity> getOrderingVegetables(UserPOSRequest request);

    /**
     * Unlike most writes in this interface, creating a vendor order returns its own
     * VendorOrderCreatedEntity rather than EntityBase.
     */
    Observable<VendorOrderCreatedEntity> createVendorOrder(final CreateVendorOrderRequest request);

    /**
     * Orders, shipments and settlements are read through three parallel calls, each with its own
     * request and entity pair.
     */
    Observable<VendorOrdersEntity> getVendorOrders(GetVendorOrdersRequest request);

    /**
     * Uses the shipment-specific request; it is unrelated to the shipment region's
     * customer-vegetable calls, which use other types.
     */
    Observable<VendorShipmentEntity> getVendorShipmentRecords(GetVendorShipmentRecordsRequest request);

    /**
     * Settlement records have their own request type, so filters built for getVendorOrders cannot
     * be passed here.
     */
    Observable<VendorSettlementEntity> getVendorSettlementRecords(GetVendorSettlementRecordsRequest request);

    /**
     * Takes GetRegisterUserRequest, not the GetUserInfoRequest of getUser, although both results
     * are UserEntity.
     */
    Observable<UserEntity> getRegisterUserList(GetRegisterUserRequest request);

    //region 账号安全
    Observable<EntityBase> changePassword(final ChangePasswordRequest request);

    /**
     * Like changePassword just above it, this edit returns only EntityBase, so a caller that needs
     * the updated user must fetch it again through getUser.
     */
    Observable<EntityBase> editUserInfo(final EditUserRequest request);
    //endregion

    Observable<FuncOperEntity> addFunc(FuncOperRequest funcOperRequest);

    /**
     * Shares both FuncOperRequest and FuncOperEntity with addFunc. Which of the two operations
     * happens is chosen by the method called, not by the request type.
     */
    Observable<FuncOperEntity> removeFunc(FuncOperRequest request);

    /**
     * getResFuncList and getUserFuncList each have their own request and entity type, so their
     * results are parsed separately.
     */
    Observable<ResFuncEntity> getResFuncList(QueryResFuncRequest request);

    /**
     * Takes QueryUserFuncRequest. It is distinct from the QueryResFuncRequest of getResFuncList,
     * so the two queries cannot share a request object.
     */
    Observable<UserFuncEntity> getUserFuncList(QueryUserFuncRequest request);


    //region transporting
    Observable<EntityBase> addTrackNote(final AddTrackNoteRequest request);

    /**
     * Returns only EntityBase, so a location report yields no track data. Tracks are read back
     * through getTrack or getRecent.
     */
    Observable<EntityBase> reportLocation(final ReportLocationCondition reportLocationCondition);

    /**
     * Creating a transport note returns NewTransportingResultEntity instead of EntityBase, so the
     * creation result has a dedicated model.
     */
    Observable<NewTransportingResultEntity> addTransportingNote(final AddTransportingNoteCondition recordingCondition);

    /**
     * setTransportingArrive and setTransportingDepart take the same SetTransportingStateCondition.
     * The method called, not the condition type, distinguishes arrival from departure.
     */
    Observable<EntityBase> setTransportingArrive(final SetTransportingStateCondition recordingCondition);

    /**
     * Departure counterpart of setTransportingArrive, with the same condition type and EntityBase
     * result.
     */
    Observable<EntityBase> setTransportingDepart(final SetTransportingStateCondition recordingCondition);

    /**
     * Lists transport notes as TransportingNoteEntity, a different type from the bills and details
     * returned below.
     */
    Observable<TransportingNoteEntity> getTransportingNotes(GetTransportingListRequest request);

    /**
     * getTrack and getRecent both return TrackEntity, so one track model covers both. Only the
     * request type differs.
     */
    Observable<TrackEntity> getTrack(GetTrackRequest getTrackRequest);

    /**
     * Its parameter is a GetRecentRequest, although it is named like the one in getTrack.
     */
    Observable<TrackEntity> getRecent(GetRecentRequest getTrackRequest);

    /**
     * Not the same as getTransportingDetail further down. This plural form takes
     * GetTransportingDetailRequest and returns TransportingDetailEntity, while the singular takes
     * a result condition and returns TransportingBillDetailEntity.
     */
    Observable<TransportingDetailEntity> getTransportingDetails(GetTransportingDetailRequest trackRecentRequest);

    /**
     * Bills use a condition type from the market request package, unlike the transport-note calls
     * above, which use transporting request types.
     */
    Observable<TransportingBillEntity> getTransportingBills(final GetTransportingBillsCondition callback);

    /**
     * Singular detail lookup for a bill; see getTransportingDetails above for the separate plural
     * call.
     */
    Observable<TransportingBillDetailEntity> getTransportingDetail(final GetTransportingDetailResultCondition condition);

    /**
     * Its condition type, GetTransportingDetailByPlateCondition, is also taken by
     * getForwardingInfoListByPlate, so one plate condition can drive both queries.
     */
    Observable<TransportingBillByPlateEntity> getTransportingDetailByPlateResults(final GetTransportingDetailByPlateCondition callback);
    //endregion

    //region stat

    //purchase stat
    Observable<ForwardingInfoEntity> getForwardingNotes(final GetForwardingNotesRequest request);

    /**
     * Takes GetPurchaseNoteCondition and returns PurplusNoteEntity. The matching write is
     * updatePurplusNote, which uses UpdatePurplusCondition.
     */
    Observable<PurplusNoteEntity> getPurplusNote(final GetPurchaseNoteCondition condition);

    /**
     * Uses the generic GetDicDataCondition from the common request package and returns
     * VegetableEntity from the root entity package, unlike the category and feature calls that
     * follow.
     */
    Observable<VegetableEntity> getVegetables(final GetDicDataCondition condition);

    /**
     * Categories and features have their own request and entity types in the vegetable packages.
     */
    Observable<VegetableCategoryEntity> getVegetableCategories(final GetVegetableCategoryRequest request);

    /**
     * Feature lookup; GetVegetableFeatureRequest is a separate type from the category request.
     */
    Observable<VegetableFeatureEntity> getVegetableFeatures(final GetVegetableFeatureRequest request);

    /**
     * Its request type lives in the stat request package, although the result is a market entity.
     */
    Observable<CompanyVegetableEntity> getCompanyVegetables(final GetCompanyVegetablesRequest request);

    /**
     * Reads order-goods configuration. The order-goods notes themselves are written through
     * addOrderGoodsNote and updateOrderGoodsNote.
     */
    Observable<OrderGoodsConfigEntity> getOrderGoodsConfig(final GetOrderGoodsConfigRequest request);

    /**
     * Single price and price trend are separate calls with separate request types, so neither
     * result type can be derived from the other.
     */
    Observable<MarketPriceEntity> getMarketPrice(GetMarketPriceRequest request);

    /**
     * The trend query returns MarketPriceTrendEntity, kept apart from MarketPriceEntity.
     */
    Observable<MarketPriceTrendEntity> getMarketPriceTrend(GetMarketPriceTrendRequest request);

    //sales stat
    Observable<SalesNoteEntity> getSalesNotes(final GetSalesResultCondition condition);

    /**
     * Delivery, local purchase and loss queries take the same GetSalesResultCondition as
     * getSalesNotes. One filter object can therefore query all four, each returning its own note
     * entity.
     */
    Observable<DeliveryNoteEntity> getDeliveryResults(final GetSalesResultCondition condition);

    /**
     * Same condition as getSalesNotes; the result type is LocalPurchaseNoteEntity.
     */
    Observable<LocalPurchaseNoteEntity> getLocalPurchaseResults(final GetSalesResultCondition condition);

    /**
     * Same condition again; the result type is LossNoteEntity.
     */
    Observable<LossNoteEntity> getLossResults(final GetSalesResultCondition condition);

    /**
     * GetResultCondition here is also taken by the journal, plate and journal-detail queries, so
     * one condition can serve all of them.
     */
    Observable<SalesInventoryEntity> getSalesInventory(final GetResultCondition condition);

    /**
     * Cold-storage delivery results have their own condition type, separate from the cold-storage
     * statistics requests further down.
     */
    Observable<DeliverColdStorageEntity> getColdStorageResults(final GetColdStorageResultCondition condition);

    /**
     * Exchange results take GetExchangeResultCondition; exchange notes are written and removed
     * through addExchangeNote and removeExchangeNote.
     */
    Observable<ExchangeNoteEntity> getExchangeResults(final GetExchangeResultCondition condition);

    /**
     * getDayJournals and getYearJournals take the same condition and return the same
     * DayJournalEntity. The two differ only in which method is called.
     */
    Observable<DayJournalEntity> getDayJournals(final GetResultCondition condition);

    /**
     * Year counterpart of getDayJournals, with the same condition and result type.
     */
    Observable<DayJournalEntity>  getYearJournals(final GetResultCondition condition);

    //market stat

    Observable<MarketInfoEntity> getMarketList(final GetMarketListCondition condition);

    /**
     * Market org, vegetable, supply and sales-supply lists each pair a dedicated condition with a
     * dedicated entity.
     */
    Observable<MarketOrgEntity> getMarketOrgList(final GetMarketOrgListCondition condition);

    /**
     * Vegetable list within the market queries; MarketVegetableEntity is unrelated to the other
     * vegetable entities.
     */
    Observable<MarketVegetableEntity> getMarketVegetableList(final GetMarketVegetableListCondition condition);

    /**
     * Supply list, typed to MarketSupplyEntity.
     */
    Observable<MarketSupplyEntity> getMarketSupplyList(final GetMarketSupplyListCondition condition);

    /**
     * Sales-supply list, separate from the plain supply list above in both condition and result.
     */
    Observable<MarketSalesSupplyEntity> getMarketSalesSupplyList(final GetMarketSalesSupplyListCondition condition);

    /**
     * One-day prices, the multi-market list and multi-market prices use request types rather than
     * condition types, but otherwise follow the same one-request, one-entity shape.
     */
    Observable<MarketOneDayPricesEntity> getMarketOneDayPrice(final GetMarketOneDayPricesRequest request);

    /**
     * Market list, typed to MarketEntity rather than the MarketInfoEntity that getMarketList
     * returns.
     */
    Observable<MarketEntity> getMarkets(final GetMarketsRequest request);

    /**
     * Multi-market prices, typed to MarketPricesEntity.
     */
    Observable<MarketPricesEntity> getMarketPrices(final GetMarketPricesRequest request);

    /**
     * Reads incidental notes; the matching writes are addIncidentalNote, updateIncidentalNote and
     * removeIncidentalNote.
     */
    Observable<IncidentalNoteEntity> queryIncidentalNotes(final GetIncidetalNotesRequest request);

    /**
     * Takes the same GetMarketDetailStatCondition as getReceiveStatResults but returns
     * ReceiveDetailEntity instead of StatDetailEntity, so the detail and stat views parse
     * differently.
     */
    Observable<ReceiveDetailEntity> getReceiveDetailResults(final GetMarketDetailStatCondition condition);

    /**
     * Spending notes are read here and written through addSpendingNote, updateSpendingNote and
     * deleteSpendingNote.
     */
    Observable<SpendingNoteEntity> getSpendingNotes(final GetSpendingNotesRequest request);

    /**
     * Plate results share GetResultCondition with inventory and journals, and return
     * DeliveryPlateEntity.
     */
    Observable<DeliveryPlateEntity> getPlateResults(final GetResultCondition condition);

    /**
     * getForwardingNotes, getForwardingInfoList and getForwardingInfoListByPlate all return
     * ForwardingInfoEntity, so a change to that entity affects all three.
     */
    Observable<ForwardingInfoEntity> getForwardingInfoList(final GetForwardingInfoListRequest request);

    /**
     * Reuses the transporting-by-plate condition from getTransportingDetailByPlateResults, so one
     * plate filter can drive both calls.
     */
    Observable<ForwardingInfoEntity> getForwardingInfoListByPlate(final GetTransportingDetailByPlateCondition condition);

    /**
     * Forwarding client lookup, with its own condition and entity.
     */
    Observable<ForwardingClientEntity> getForwardingClient(final GetForwardingClientCondition condition);

    /**
     * Journal details share GetResultCondition with getDayJournals, so one condition can fetch a
     * journal and its details.
     */
    Observable<DayJournalDetailEntity> getDayJournalDetails(final GetResultCondition condition);

    /**
     * Transfer and incidental statistics each have their own list request and entity type.
     */
    Observable<TransferStatEntity> getTransferStatList(final GetTransferStatListRequest request);

    /**
     * Incidental statistics, typed to IncidentalStatEntity rather than the IncidentalNoteEntity of
     * queryIncidentalNotes.
     */
    Observable<IncidentalStatEntity> getIncidentalStatList(final GetIncidentalStatListRequest request);

    /**
     * Reads sales clients; they are written through addSalesClient and updateSalesClient.
     */
    Observable<SalesClientEntity> getSalesClients(final GetSalesClientCondition condition);

    /**
     * Client confirmation notes. The debt confirmation itself is written through
     * confirmSalesClientDebt.
     */
    Observable<SalesClientConfirmEntity> getSalesClientConfirmNotes(final GetSalesClientConfirmResultRequest request);

    /**
     * Distribute notes, whose write counterpart is distributeOrderGoods.
     */
    Observable<DistributeNoteEntity> getDistributeNotes(final GetDistributeNotesRequest request);

    /**
     * Order-goods notes list; a single note's detail comes from getOrderGoodsDetail below.
     */
    Observable<OrderGoodsNoteEntity> getOrderGoodsResults(final GetOrderGoodsResultRequest request);

    /**
     * Its parameter is named condition but has the request type GetOrderGoodsDetailRequest.
     */
    Observable<OrderGoodsDetailEntity> getOrderGoodsDetail(final GetOrderGoodsDetailRequest condition);

    /**
     * The five stat queries for loss, delivery, local purchase, sales and receive all take
     * GetMarketDetailStatCondition and return StatDetailEntity. One condition and one parser serve
     * all five, and only the method chosen selects the note kind.
     */
    Observable<StatDetailEntity> getLossStatResults(final GetMarketDetailStatCondition condition);

    /**
     * Delivery variant of the shared stat shape.
     */
    Observable<StatDetailEntity> getDeliveryStatResults(final GetMarketDetailStatCondition condition);

    /**
     * Local-purchase variant of the shared stat shape.
     */
    Observable<StatDetailEntity> getLocalPurchaseStatResults(final GetMarketDetailStatCondition condition);

    /**
     * Sales variant of the shared stat shape.
     */
    Observable<StatDetailEntity> getSalesStatResults(final GetMarketDetailStatCondition condition);

    /**
     * Receive variant of the shared stat shape; see getReceiveDetailResults for the detail form.
     */
    Observable<StatDetailEntity> getReceiveStatResults(final GetMarketDetailStatCondition condition);
    //endregion

    //region shipment
    Observable<CustomerVegetableEntity> getCustomerVegetables(final GetCustomerVegetablesRequest request);

    /**
     * The profit calls sit in the shipment region but take request types from the stat package.
     */
    Observable<ProfitInfoEntity> getProfitInfos(final GetProfitStatRequest request);

    /**
     * Returns VegetableProfitStatEntity, a different shape from the ProfitInfoEntity of
     * getProfitInfos.
     */
    Observable<VegetableProfitStatEntity> getProfitStat(final GetVegetableProfitStatRequest request);

    /**
     * Saving returns only EntityBase, so a caller that needs the saved list must fetch it again
     * with getCustomerVegetables.
     */
    Observable<EntityBase> saveCustomerVegetables(final SaveCustomerVegetablesRequest request);

    //endregion


    //region cold storage stat
    Observable<ColdStorageStatEntity> getColdStorageStat(final GetColdStorageStatRequest request);

    /**
     * Inventory and purchase-note statistics take their own request types. The other cold-storage
     * calls all reuse GetColdStorageStatRequest.
     */
    Observable<ColdStorageInventoryEntity> getColdStorageInventorys(final GetColdStorageInventoryRequest request);

    /**
     * Uses GetPurchaseNotesRequest from the stat package, not the market GetPurchaseNoteCondition
     * of getPurplusNote.
     */
    Observable<ColdStoragePurchaseNotesStatEntity> getColdStoragePurchaseNotesStat(final GetPurchaseNotesRequest request);

    /**
     * Cash flow, incidentals, extras expenses and vehicle trips all take
     * GetColdStorageStatRequest, so one request object can drive every one of them.
     */
    Observable<ColdStorageCashFlowEntity> getColdStorageCashFlow(final GetColdStorageStatRequest request);

    /**
     * Incidentals over the same request as getColdStorageStat.
     */
    Observable<ColdStorageIncidentalsEntity> getColdStorageIncidentals(final GetColdStorageStatRequest request);

    /**
     * Extras expenses over the same request as getColdStorageStat.
     */
    Observable<ColdStorageExtrasExpensesEntity> getColdStorageExtrasExpenses(final GetColdStorageStatRequest request);

    /**
     * Vehicle-trip statistics over the same request as getColdStorageStat.
     */
    Observable<ColdStorageVehicleTripEntity> getColdStorageVehicleTripStat(final GetColdStorageStatRequest request);
    //endregion

    //region point of sale stat
    Observable<PointOfSaleStatEntity> getPointOfSaleStat(final GetPointOfSaleStatRequest request);

    /**
     * Shares GetPointOfSaleStatRequest with getPointOfSaleStat, while cash flow below takes the
     * separate GetPointOfSaleStatRequest1.
     */
    Observable<PointOfSaleGeneralStatEntity> getPointOfSaleGeneralStat(final GetPointOfSaleStatRequest request);

    /**
     * The only point-of-sale call taking GetPointOfSaleStatRequest1, so a request built for the
     * other stat calls cannot be passed here.
     */
    Observable<PointOfSaleCashFlowEntity> getPointOfSaleCashFlow(final GetPointOfSaleStatRequest1 request);

    /**
     * Monthly stat and monthly finance stat share PointOfSaleStatByMonthRequest, so one monthly
     * request can fetch both.
     */
    Observable<PointOfSaleStatByMonthEntity> getPointOfSaleStatByMonth(final PointOfSaleStatByMonthRequest request);

    /**
     * Finance counterpart of the monthly stat, with the same request type.
     */
    Observable<PointOfSaleFinanceStatByMonthEntity> getPointOfSaleFinanceStatByMonth(final PointOfSaleStatByMonthRequest request);
    //endregion

    //region plant
    Observable<EntityBase> addGrowingInfo(final AddGrowingInfoRequest request);

    /**
     * Add, modify, harvest and delete all return only EntityBase. Refreshed growing records come
     * from getGrowingList.
     */
    Observable<EntityBase> modifyGrowingInfo(final ModifyGrowingInfoRequest request);

    /**
     * Growing records list, typed to GrowingInfoEntity.
     */
    Observable<GrowingInfoEntity> getGrowingList(final GetGrowingInfoListRequest request);



    /**
     * Land list for planting, with its own request and entity.
     */
    Observable<LandInfoEntity> getLandList(final GetLandListRequest request);

    /**
     * Plant vegetables use GetPlantVegetableListRequest and VegetableInfoEntity, separate from the
     * market and ordering vegetable calls.
     */
    Observable<VegetableInfoEntity> getVegetableList(final GetPlantVegetableListRequest request);

    /**
     * Harvest has its own request type rather than reusing the modify request.
     */
    Observable<EntityBase> harvestGrowingInfo(final HarvestGrowingInfoRequest request);

    /**
     * Delete likewise has its own request type and returns only EntityBase.
     */
    Observable<EntityBase> deleteGrowingInfo(final DeleteGrowingInfoRequest request);

    //endregion

    //region basic
    Observable<GeneralStatEntity> getGeneralStat(final GetGeneralStatRequest request);

    /**
     * Sales-note writes take separate condition types for add, update, remove, confirm and return.
     * Each returns only EntityBase.
     */
    Observable<EntityBase> addSalesNote(final AddSalesNoteCondition condition);

    /**
     * Update uses UpdateSalesNoteCondition rather than the add condition.
     */
    Observable<EntityBase> updateSalesNote(final UpdateSalesNoteCondition condition);

    /**
     * RemoveNoteCondition is shared by the sales, delivery, local purchase, loss, order-goods and
     * exchange removals. The note kind is picked by the method called, not by the condition.
     */
    Observable<EntityBase> removeSalesNote(final RemoveNoteCondition condition);

    /**
     * Confirmation has its own condition type and returns only EntityBase.
     */
    Observable<EntityBase> confirmSalesNote(final ConfirmSalesNoteCondition condition);

    /**
     * Return of a sales note has its own condition type and returns only EntityBase.
     */
    Observable<EntityBase> returnSalesNote(final ReturnSalesNoteCondition condition);

    /**
     * Takes the same GetOrganizationListRequest as getOrganizationList but returns CorpEntity, so
     * one request yields two differently typed lists.
     */
    Observable<CorpEntity> getCorpList(final GetOrganizationListRequest request);

    /**
     * addSalesClient and updateSalesClient take the same AddSalesClientCondition; the method
     * called decides between insert and update.
     */
    Observable<EntityBase> addSalesClient(final AddSalesClientCondition condition);

    /**
     * Update counterpart of addSalesClient, using the same condition type.
     */
    Observable<EntityBase> updateSalesClient(final AddSalesClientCondition condition);

    /**
     * Delivery add has its own condition; removal goes through the shared RemoveNoteCondition.
     */
    Observable<EntityBase> addDeliveryNote(final AddDeliveryCondition condition);

    /**
     * Removal of a delivery note through the shared RemoveNoteCondition.
     */
    Observable<EntityBase> removeDeliveryNote(final RemoveNoteCondition condition);

    /**
     * Local purchase add has its own condition; removal uses RemoveNoteCondition.
     */
    Observable<EntityBase> addLocalPurchaseNote(final AddLocalPurchaseCondition condition);

    /**
     * Removal of a local purchase note through the shared condition.
     */
    Observable<EntityBase> removeLocalPurchaseNote(final RemoveNoteCondition condition);

    /**
     * Loss add has its own condition; removal uses RemoveNoteCondition.
     */
    Observable<EntityBase> addLossNote(final AddLossCondition condition);

    /**
     * Removal of a loss note through the shared condition.
     */
    Observable<EntityBase> removeLossNote(final RemoveNoteCondition condition);

    /**
     * Order-goods notes are added and updated through separate conditions and removed through the
     * shared RemoveNoteCondition.
     */
    Observable<EntityBase> addOrderGoodsNote(final AddOrderGoodsCondition condition);

    /**
     * Update of an order-goods note, with its own condition type.
     */
    Observable<EntityBase> updateOrderGoodsNote(final UpdateOrderGoodsCondition condition);

    /**
     * Removal of an order-goods note through the shared condition.
     */
    Observable<EntityBase> removeOrderGoodsNote(final RemoveNoteCondition condition);

    /**
     * The vegetable list, inventory and date updates each take their own condition, though all
     * three return EntityBase.
     */
    Observable<EntityBase> updateSalesVegetableList(final UpdateSalesVegetableListCondition condition);

    /**
     * Inventory update; the inventory is read back through getSalesInventory.
     */
    Observable<EntityBase> updateSalesInventory(final UpdateInventoryCondition condition);

    /**
     * Date update, with its own UpdateSalesDateCondition.
     */
    Observable<EntityBase> updateSalesDate(final UpdateSalesDateCondition condition);

    /**
     * Spending-note deletion takes DeleteSpendingNoteCondition; add and update appear further down
     * with their own conditions.
     */
    Observable<EntityBase> deleteSpendingNote(final DeleteSpendingNoteCondition condition);

    /**
     * Write counterpart of getPurplusNote.
     */
    Observable<EntityBase> updatePurplusNote(final UpdatePurplusCondition condition);

    /**
     * Exchange add has its own condition; removal goes through RemoveNoteCondition.
     */
    Observable<EntityBase> addExchangeNote(final AddExchangeCondition condition);

    /**
     * Its condition type is named ConfirmSalesClientDedtCondition; confirmation notes are read
     * through getSalesClientConfirmNotes.
     */
    Observable<EntityBase> confirmSalesClientDebt(final ConfirmSalesClientDedtCondition condition);

    /**
     * Removal of an exchange note through the shared RemoveNoteCondition.
     */
    Observable<EntityBase> removeExchangeNote(final RemoveNoteCondition condition);

    /**
     * Incidental notes use their own add, update and delete conditions, not the shared
     * RemoveNoteCondition.
     */
    Observable<EntityBase> addIncidentalNote(final AddIncidentalCondition condition);

    /**
     * Update of an incidental note, with UpdateIncidentalCondition.
     */
    Observable<EntityBase> updateIncidentalNote(final UpdateIncidentalCondition condition);

    /**
     * Takes DeleteIncidentalCondition even though the method name begins with remove.
     */
    Observable<EntityBase> removeIncidentalNote(final DeleteIncidentalCondition condition);

    /**
     * Updates forwarding info; reads come through the forwarding list calls, which return
     * ForwardingInfoEntity.
     */
    Observable<EntityBase> updateForwardingInfo(final UpdateForwardingInfoCondition condition);



    /**
     * Removal uses the forwarding-specific RemoveForwardingNoteCondition.
     */
    Observable<EntityBase> removeForwardingInfo(final RemoveForwardingNoteCondition condition);

    /**
     * Write counterpart of getDistributeNotes.
     */
    Observable<EntityBase> distributeOrderGoods(final OrderGoodsDistributeRequest request);

    /**
     * Spending-note add; update below uses ModifySpendingNoteCondition rather than the add
     * condition.
     */
    Observable<EntityBase> addSpendingNote(final AddSpendingNoteCondition condition);

    /**
     * Spending-note update, paired with the read in getSpendingNotes.
     */
    Observable<EntityBase> updateSpendingNote(final ModifySpendingNoteCondition condition);

    /**
     * Shares its request type with getCorpList; the two differ only in the entity returned.
     */
    Observable<OrganizationEntity> getOrganizationList(final GetOrganizationListRequest request);

    /**
     * getCorpDetail and getOrganizationDetail share GetOrganizationDetailRequest but return
     * different detail entities.
     */
    Observable<CorpDetailEntity>  getCorpDetail(final GetOrganizationDetailRequest request);

    /**
     * registerOrganization and updateOrganization take the same RegisterOrganizationCondition.
     * Registering returns OrganizationRegistResultEntity, while updating returns only EntityBase.
     */
    Observable<OrganizationRegistResultEntity> registerOrganization(final RegisterOrganizationCondition condition);

    /**
     * Update counterpart of registerOrganization, using the same condition type.
     */
    Observable<EntityBase> updateOrganization(final RegisterOrganizationCondition condition);

    /**
     * Organization removal has its own condition type.
     */
    Observable<EntityBase> removeOrganization(final RemoveOrganizationCondition condition);

    /**
     * Resources are listed through their own request and ResourceEntity.
     */
    Observable<ResourceEntity> getResourceList(final GetResourceListRequest request);

    /**
     * The batch confirm returns BatchConfirmForwardingNoteResultEntity. The single confirm below
     * returns only EntityBase, so per-note outcomes are typed only in the batch form.
     */
    Observable<BatchConfirmForwardingNoteResultEntity> batchConfirmForwardingNotes(final BatchConfirmForwardingNoteCondition condition);

    /**
     * Single-note confirm, returning only EntityBase.
     */
    Observable<EntityBase> confirmForwardingNote(final ConfirmForwardingNoteCondition condition);


    /**
     * Same request type as getCorpDetail, returning OrganizationDetailEntity instead.
     */
    Observable<OrganizationDetailEntity> getOrganizationDetail(final GetOrganizationDetailRequest request);

    /**
     * Takes the generic ByUserRequest shared with getVendorBizPointOfSale.
     */
    Observable<MarqueeImagesEntity> getMarqueeImages(ByUserRequest request);


    /**
     * getInformationList and getMyInformationList return the same InformationLiteEntity, so one
     * parser serves both lists. Only the request type differs.
     */
    Observable<InformationLiteEntity> getInformationList(GetInformationListRequest informationListRequest);

    /**
     * Same result type as getInformationList, with GetMyInformationListRequest.
     */
    Observable<InformationLiteEntity> getMyInformationList(GetMyInformationListRequest informationListRequest);

    /**
     * Favourites use their own FavInformationLiteEntity rather than InformationLiteEntity.
     */
    Observable<FavInformationLiteEntity> getFavInformationList(GetFavInformationListRequest getFavInformationListRequest);

    /**
     * getInformation and removeInformation take the same InformationDetailRequest, so a request
     * built to view an item can also remove it.
     */
    Observable<InformationDetailEntity> getInformation(InformationDetailRequest informationDetailRequest);

    /**
     * Removal returns only EntityBase.
     */
    Observable<EntityBase> removeInformation(InformationDetailRequest informationDetailRequest);

    /**
     * Creation takes CommonInformationRequest from the info.detail request package and returns
     * CreateInformationEntity.
     */
    Observable<CreateInformationEntity> createInformation(CommonInformationRequest createInformationRequest);

    /**
     * Adding to favourites returns AddInformationToFavEntity, while removal below returns only
     * EntityBase.
     */
    Observable<AddInformationToFavEntity> addInformationToFav(AddInformationToFavRequest addInformationToFavRequest);

    /**
     * Removal from favourites has its own request type and returns only EntityBase.
     */
    Observable<EntityBase> removeInformationFromFav(RemoveInformationFromFavRequest removeInformationFromFavRequest);

}
