/*
 * Builds and hands out the app's shared data layer and, from it, one fresh use case object per
 * request. The private constructor creates only the Navigator; init(Context) builds everything
 * else once: a JobExecutor for background work, a UIThread post-execution thread, a
 * WrappedDataCache, one ApiImpl, and eleven repositories. Six repositories take both the cache and
 * the Api, and five take the Api alone. Each factory method wraps one of those repositories and
 * the two executors in a new use case. Callers are expected to call instance(), then
 * init(context), before any factory, because until init runs every repository and executor field
 * is still null.
 */
package com.sytera.wow.ui;

import android.content.Context;

import com.sytera.wow.data.cache.DataCache;
import com.sytera.wow.data.cache.WrappedDataCache;
import com.sytera.wow.data.executor.JobExecutor;
import com.sytera.wow.data.net.Api;
import com.sytera.wow.data.net.ApiImpl;
import com.sytera.wow.data.repository.BasicDataRepository;
import com.sytera.wow.data.repository.ColdStorageDataRepository;
import com.sytera.wow.data.repository.InformationDataRepository;
import com.sytera.wow.data.repository.MockDataRepository;
import com.sytera.wow.data.repository.OrderingDataRepository;
import com.sytera.wow.data.repository.PlantDataRepository;
import com.sytera.wow.data.repository.SaleDataRepository;
import com.sytera.wow.data.repository.StatDataRepository;
import com.sytera.wow.data.repository.TransportingDataRepository;
import com.sytera.wow.data.repository.UserDataRepository;
import com.sytera.wow.data.repository.VegetableDataRepository;
import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.GetVegetablesUseCase;
import com.sytera.wow.domain.interactor.basic.GetDistrictUseCase;
import com.sytera.wow.domain.interactor.basic.GetHigherLevelDistrictUseCase;
import com.sytera.wow.domain.interactor.basic.GetVersionUseCase;
import com.sytera.wow.domain.interactor.basic.SmsValidateCodeAcquireUseCase;
import com.sytera.wow.domain.interactor.basic.SmsValidateCodeVerifyUseCase;
import com.sytera.wow.domain.interactor.basic.UploadFileUseCase;
import com.sytera.wow.domain.interactor.basic.UploadFilesUseCase;
import com.sytera.wow.domain.interactor.function.GetCustomFunctionListUseCase;
import com.sytera.wow.domain.interactor.function.GetFunctionsByUserTypeFunctionGroupUseCase;
import com.sytera.wow.domain.interactor.function.GetFunctionsByUserTypeUseCase;
import com.sytera.wow.domain.interactor.function.SaveCustomFunctionListUseCase;
import com.sytera.wow.domain.interactor.info.AddInformationToFavUseCase;
import com.sytera.wow.domain.interactor.info.CreateInformationUseCase;
import com.sytera.wow.domain.interactor.info.GetCachedHeadlineListUseCase;
import com.sytera.wow.domain.interactor.info.GetFavInformationListUseCase;
import com.sytera.wow.domain.interactor.info.GetInformationDetailUseCase;
import com.sytera.wow.domain.interactor.info.GetInformationListUseCase;
import com.sytera.wow.domain.interactor.info.GetMarqueeImagesUseCase;
import com.sytera.wow.domain.interactor.info.GetMyInformationListUseCase;
import com.sytera.wow.domain.interactor.info.RemoveInformationFromFavUseCase;
import com.sytera.wow.domain.interactor.info.RemoveInformationUseCase;
import com.sytera.wow.domain.interactor.market.AddDeliveryNoteUseCase;
import com.sytera.wow.domain.interactor.market.AddExchangeNoteUseCase;
import com.sytera.wow.domain.interactor.market.AddIncidentalNoteUseCase;
import com.sytera.wow.domain.interactor.market.AddLocalPurchaseNoteUseCase;
import com.sytera.wow.domain.interactor.market.AddLossNoteUseCase;
import com.sytera.wow.domain.interactor.market.AddOrderGoodsNoteUseCase;
import com.sytera.wow.domain.interactor.market.AddSalesClientUseCase;
import com.sytera.wow.domain.interactor.market.AddSalesNoteUseCase;
import com.sytera.wow.domain.interactor.market.AddSpendingNoteUseCase;
import com.sytera.wow.domain.interactor.market.BatchConfirmForwardingNotesUseCase;
import com.sytera.wow.domain.interactor.market.ConfirmForwardingNoteUseCase;
import com.sytera.wow.domain.interactor.market.ConfirmSalesClientDebtUseCase;
import com.sytera.wow.domain.interactor.market.ConfirmSalesNoteUseCase;
import com.sytera.wow.domain.interactor.market.DistributeOrderGoodsUseCase;
import com.sytera.wow.domain.interactor.market.GetColdStorageResultUseCase;
import com.sytera.wow.domain.interactor.market.GetDayJournalDetailUseCase;
import com.sytera.wow.domain.interactor.market.GetDayJournalUseCase;
import com.sytera.wow.domain.interactor.market.GetDeliveryResultUseCase;
import com.sytera.wow.domain.interactor.market.GetDistributeNotesUseCase;
import com.sytera.wow.domain.interactor.market.GetExchangeResultUseCase;
import com.sytera.wow.domain.interactor.market.GetForwardingClientUseCase;
import com.sytera.wow.domain.interactor.market.GetForwardingInfoListByPlateUseCase;
import com.sytera.wow.domain.interactor.market.GetForwardingInfoListUseCase;
import com.sytera.wow.domain.interactor.market.GetForwardingNotesUseCase;
import com.sytera.wow.domain.interactor.market.GetIncidentalNotesUseCase;
import com.sytera.wow.domain.interactor.market.GetIncidentalStatListUseCase;
import com.sytera.wow.domain.interactor.market.GetInventoryUseCase;
import com.sytera.wow.domain.interactor.market.GetLocalPurchaseResultUseCase;
import com.sytera.wow.domain.interactor.market.GetLossResultUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketListUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketOneDayPricesUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketOrgListUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketPriceUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketPricesUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketSalesSupplyListUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketSupplyListUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketVegetableListUseCase;
import com.sytera.wow.domain.interactor.market.GetMarketsUseCase;
import com.sytera.wow.domain.interactor.market.GetOrderGoodsConfigUseCase;
import com.sytera.wow.domain.interactor.market.GetOrderGoodsDetailUseCase;
import com.sytera.wow.domain.interactor.market.GetOrderGoodsResultUseCase;
import com.sytera.wow.domain.interactor.market.GetPlateNumberResultUseCase;
import com.sytera.wow.domain.interactor.market.GetPurplusNoteUseCase;
import com.sytera.wow.domain.interactor.market.GetReceiveDetailResultUseCase;
import com.sytera.wow.domain.interactor.market.GetSalesClientConfirmNotesUseCase;
import com.sytera.wow.domain.interactor.market.GetSalesClientsUseCase;
import com.sytera.wow.domain.interactor.market.GetSalesNotesUseCase;
import com.sytera.wow.domain.interactor.market.GetSpendingNotesUseCase;
import com.sytera.wow.domain.interactor.market.GetStatDetailUseCase;
import com.sytera.wow.domain.interactor.market.GetTransferStatListUseCase;
import com.sytera.wow.domain.interactor.market.GetTransportingBillsUseCase;
import com.sytera.wow.domain.interactor.market.GetTransportingDetailByPlateUseCase;
import com.sytera.wow.domain.interactor.market.GetTransportingDetailUseCase;
import com.sytera.wow.domain.interactor.market.GetYearJournalUseCase;
import com.sytera.wow.domain.interactor.market.RemoveDeliveryNoteUseCase;
import com.sytera.wow.domain.interactor.market.RemoveExchangeUseCase;
import com.sytera.wow.domain.interactor.market.RemoveForwardingNoteUseCase;
import com.sytera.wow.domain.interactor.market.RemoveIncidentalNoteUseCase;
import com.sytera.wow.domain.interactor.market.RemoveLocalPurchaseNoteUseCase;
import com.sytera.wow.domain.interactor.market.RemoveLossNoteUseCase;
import com.sytera.wow.domain.interactor.market.RemoveOrderGoodsNoteUseCase;
import com.sytera.wow.domain.interactor.market.RemoveSalesNoteUseCase;
import com.sytera.wow.domain.interactor.market.RemoveSpendingNoteUseCase;
import com.sytera.wow.domain.interactor.market.ReturnSalesNoteUseCase;
import com.sytera.wow.domain.interactor.market.UpdateForwardingNoteUseCase;
import com.sytera.wow.domain.interactor.market.UpdateIncidentalNoteUseCase;
import com.sytera.wow.domain.interactor.market.UpdateInventoryUseCase;
import com.sytera.wow.domain.interactor.market.UpdateOrderGoodsNoteUseCase;
import com.sytera.wow.domain.interactor.market.UpdatePurplusNoteUseCase;
import com.sytera.wow.domain.interactor.market.UpdateSalesClientUseCase;
import com.sytera.wow.domain.interactor.market.UpdateSalesDateUseCase;
import com.sytera.wow.domain.interactor.market.UpdateSalesNoteUseCase;
import com.sytera.wow.domain.interactor.market.UpdateSalesVegetableListUseCase;
import com.sytera.wow.domain.interactor.market.UpdateSpendingNoteUseCase;
import com.sytera.wow.domain.interactor.ordering.CreateVendorOrderUseCase;
import com.sytera.wow.domain.interactor.ordering.GetOrderingVegetablesUseCase;
import com.sytera.wow.domain.interactor.ordering.GetVendorBizAtPOSUseCase;
import com.sytera.wow.domain.interactor.ordering.GetVendorOrdersUseCase;
import com.sytera.wow.domain.interactor.ordering.GetVendorSettlementRecordUseCase;
import com.sytera.wow.domain.interactor.ordering.GetVendorShipmentRecordsUseCase;
import com.sytera.wow.domain.interactor.org.GetCorpDetailUseCase;
import com.sytera.wow.domain.interactor.org.GetCorpListUseCase;
import com.sytera.wow.domain.interactor.org.GetOrganizationDetailUseCase;
import com.sytera.wow.domain.interactor.org.GetOrganizationListUseCase;
import com.sytera.wow.domain.interactor.org.GetResourceListUseCase;
import com.sytera.wow.domain.interactor.org.RegisterOrganizationUseCase;
import com.sytera.wow.domain.interactor.org.RemoveOrganizationUseCase;
import com.sytera.wow.domain.interactor.org.UpdateOrganizationUseCase;
import com.sytera.wow.domain.interactor.plant.AddGrowingInfoUseCase;
import com.sytera.wow.domain.interactor.plant.AddTrackNoteUseCase;
import com.sytera.wow.domain.interactor.plant.DeleteGrowingInfoUseCase;
import com.sytera.wow.domain.interactor.plant.GetGrowingInfoListUseCase;
import com.sytera.wow.domain.interactor.plant.GetLandListUseCase;
import com.sytera.wow.domain.interactor.plant.GetVegetableListUseCase;
import com.sytera.wow.domain.interactor.plant.HarvestGrowingInfoUseCase;
import com.sytera.wow.domain.interactor.plant.ModifyGrowingInfoUseCase;
import com.sytera.wow.domain.interactor.shipment.GetCustomerVegetablesUseCase;
import com.sytera.wow.domain.interactor.shipment.SaveCustomerVegetablesUseCase;
import com.sytera.wow.domain.interactor.stat.GetColdStorageCashFlowUseCase;
import com.sytera.wow.domain.interactor.stat.GetColdStorageExtrasExpensesUseCase;
import com.sytera.wow.domain.interactor.stat.GetColdStorageIncidentalsUseCase;
import com.sytera.wow.domain.interactor.stat.GetColdStorageInventorysUseCase;
import com.sytera.wow.domain.interactor.stat.GetColdStoragePurchaseNotesUseCase;
import com.sytera.wow.domain.interactor.stat.GetColdStorageStatUseCase;
import com.sytera.wow.domain.interactor.stat.GetColdStorageVehicleTripStatUseCase;
import com.sytera.wow.domain.interactor.stat.GetCompanyVegetablesUseCase;
import com.sytera.wow.domain.interactor.stat.GetGeneralStatUseCase;
import com.sytera.wow.domain.interactor.stat.GetPointOfSaleCashFlowUseCase;
import com.sytera.wow.domain.interactor.stat.GetPointOfSaleGeneralStatUseCase;
import com.sytera.wow.domain.interactor.stat.GetPointOfSaleStatUseCase;
import com.sytera.wow.domain.interactor.stat.GetProfitInfoStatUseCase;
import com.sytera.wow.domain.interactor.stat.GetVegetableProfitStatUseCase;
import com.sytera.wow.domain.interactor.stat.PointOfSaleFinanceStatByMonthUseCase;
import com.sytera.wow.domain.interactor.stat.PointOfSaleStatByMonthUseCase;
import com.sytera.wow.domain.interactor.transporting.GetRecentUseCase;
import com.sytera.wow.domain.interactor.transporting.GetTrackUseCase;
import com.sytera.wow.domain.interactor.transporting.GetTransportingNoteUseCase;
import com.sytera.wow.domain.interactor.transporting.GetTransportingNotesUseCase;
import com.sytera.wow.domain.interactor.transporting.ReportLocationUseCase;
import com.sytera.wow.domain.interactor.transporting.SetTransportingArriveUseCase;
import com.sytera.wow.domain.interactor.transporting.SetTransportingDepartUseCase;
import com.sytera.wow.domain.interactor.user.AddFuncUseCase;
import com.sytera.wow.domain.interactor.user.ChangePasswordUseCase;
import com.sytera.wow.domain.interactor.user.EditUserUseCase;
import com.sytera.wow.domain.interactor.user.GetResFuncUseCase;
import com.sytera.wow.domain.interactor.user.GetUserFuncUseCase;
import com.sytera.wow.domain.interactor.user.GetUserListUseCase;
import com.sytera.wow.domain.interactor.user.GetUserTypesUseCase;
import com.sytera.wow.domain.interactor.user.GetUserUseCase;
import com.sytera.wow.domain.interactor.user.LoginUseCase;
import com.sytera.wow.domain.interactor.user.RegisterUseCase;
import com.sytera.wow.domain.interactor.user.RemoveFuncUseCase;
import com.sytera.wow.domain.interactor.user.SetAvatarUseCase;
import com.sytera.wow.domain.interactor.vegetable.GetHistoryVegetableCategoriesUseCase;
import com.sytera.wow.domain.interactor.vegetable.GetVegetableCategoriesUseCase;
import com.sytera.wow.domain.interactor.vegetable.GetVegetableFeatureUseCase;
import com.sytera.wow.domain.interactor.vegetable.RemoveVegetableCategoriesFromHistoryUseCase;
import com.sytera.wow.domain.interactor.vegetable.SaveHistoryVegetableCategoryUseCase;
import com.sytera.wow.domain.repository.BasicRepository;
import com.sytera.wow.domain.repository.ColdStorageRepository;
import com.sytera.wow.domain.repository.InformationRepository;
import com.sytera.wow.domain.repository.MockRepository;
import com.sytera.wow.domain.repository.OrderingRepository;
import com.sytera.wow.domain.repository.PlantRepository;
import com.sytera.wow.domain.repository.SaleRepository;
import com.sytera.wow.domain.repository.StatRepository;
import com.sytera.wow.domain.repository.TransportingRepository;
import com.sytera.wow.domain.repository.UserRepository;
import com.sytera.wow.domain.repository.VegetableRepository;
import com.sytera.wow.ui.navigation.Navigator;

/**
 * Single process-wide holder reached through the static instance() method; the private constructor
 * means no other code can create a second one. The working order is instance().init(context)
 * first, then any factory, getDataCache() or navigator(). Nothing in the class ever clears the
 * static field or the repositories, so whatever init builds lives as long as the class does.
 */
public final class InstanceContainer {
  /**
   * Stores the Context handed to init and passes it to WrappedDataCache and ApiImpl. Its non-null
   * value is also the only flag that init and instance() check to decide whether setup has
   * happened.
   */
  private Context context;
  /**
   * Lazily filled singleton slot. instance() assigns it on the first call and no shown code resets
   * it.
   */
  private static InstanceContainer container;
  /**
   * One WrappedDataCache shared by the sale, cold storage, basic, information, mock and vegetable
   * repositories, so anything stored through one of them is held in the same cache object the
   * others see. It is null until init runs.
   */
  private DataCache dataCache;

  /**
   * Built from the Api alone, with no cache. Login, registration, profile edits and the user
   * function factories all draw on it.
   */
  private UserRepository userRepository;
  /**
   * The single ApiImpl instance passed to all eleven repositories, so every repository goes
   * through the same network object.
   */
  private Api api;
  /**
   * Backed by MockDataRepository, which receives both the cache and the Api. The vegetables,
   * market price, markets, corp and organization factories use it.
   */
  private MockRepository mockRepository;

  /**
   * Returns the same cache object the repositories were given, not a copy. Before init it returns
   * null.
   */
  public DataCache getDataCache() {
    return dataCache;
  }

  /**
   * Each repository field below is assigned once inside the init guard and never reassigned, so
   * every use case built by a factory shares one repository instance per domain.
   */
  private SaleRepository saleRepository;
  /**
   * Holds the ColdStorageRepository despite its name. The cold storage result, transporting bills,
   * plate number and transporting detail factories use it.
   */
  private ColdStorageRepository coldStockRepository;
  private BasicRepository basicRepository;
  private InformationRepository informationRepository;
  private StatRepository statRepository;
  private TransportingRepository transportingRepository;
  private VegetableRepository vegetableRepository;
  private OrderingRepository orderingRepository;
  private PlantRepository plantRepository;

  /**
   * One JobExecutor handed to every use case and to the WrappedDataCache, so cache work and use
   * case work run on the same executor.
   */
  private ThreadExecutor threadExecutor;

  /**
   * Every factory follows this shape: it constructs a new use case on each call and caches
   * nothing. Two screens asking for the same use case therefore get separate objects that share
   * only the repository and the two executors. If called before init, the constructor receives
   * nulls.
   */
  public GetVersionUseCase getVersionUseCase() {
    return new GetVersionUseCase(basicRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Acquiring and verifying an SMS code are separate use case classes built on the same
   * basicRepository. Each call here returns its own object, so these objects hold no state linking
   * acquire to verify.
   */
  public SmsValidateCodeAcquireUseCase smsValidateCodeAcquireUseCase() {
    return new SmsValidateCodeAcquireUseCase(basicRepository, threadExecutor, postExecutionThread);
  }

  public SmsValidateCodeVerifyUseCase smsValidateCodeVerifyUseCase() {
    return new SmsValidateCodeVerifyUseCase(basicRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The single-file and multi-file upload factories both go through basicRepository, which was
   * built with the cache and the Api.
   */
  public UploadFileUseCase uploadFileUseCase() {
    return new UploadFileUseCase(basicRepository, threadExecutor, postExecutionThread);
  }

  public UploadFilesUseCase uploadFilesUseCase() {
    return new UploadFilesUseCase(basicRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The user types list comes from basicRepository, not userRepository. The argument order
   * (executors first, repository last) follows this class's constructor and differs from most
   * neighbouring factories.
   */
  public GetUserTypesUseCase getUserTypesUseCase() {
    return new GetUserTypesUseCase(threadExecutor, postExecutionThread, basicRepository);
  }

  /**
   * The login, get-user, register, password, edit-user and avatar factories all use
   * userRepository, which has no cache, so they go through the Api only.
   */
  public LoginUseCase loginUseCase() {
    return new LoginUseCase(userRepository, threadExecutor, postExecutionThread);
  }

  public GetUserUseCase getUserUseCase() {
    return new GetUserUseCase(userRepository, threadExecutor, postExecutionThread);
  }

  public RegisterUseCase registerUseCase() {
    return new RegisterUseCase(userRepository, threadExecutor, postExecutionThread);
  }

  public ChangePasswordUseCase changePasswordUseCase() {
    return new ChangePasswordUseCase(userRepository, threadExecutor, postExecutionThread);
  }

  public EditUserUseCase editUserUseCase() {
    return new EditUserUseCase(userRepository, threadExecutor, postExecutionThread);
  }

  public SetAvatarUseCase setAvatarUseCase() {
    return new SetAvatarUseCase(userRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The method name says selected functions, but it returns a SaveCustomFunctionListUseCase backed
   * by basicRepository.
   */
  public SaveCustomFunctionListUseCase saveSelectedFunctionUseCase() {
    return new SaveCustomFunctionListUseCase(basicRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Paired with the save factory above; both use basicRepository, so a saved list and a later read
   * go through the same repository instance.
   */
  public GetCustomFunctionListUseCase getSelectFunctionListUseCase() {
    return new GetCustomFunctionListUseCase(basicRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Uses mockRepository rather than vegetableRepository or plantRepository, unlike the other
   * vegetable-related factories further down.
   */
  public GetVegetablesUseCase getVegetablesUseCase() {
    return new GetVegetablesUseCase(mockRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The information factories, from create through my-information list, all use
   * informationRepository, which was built with the shared cache and the Api.
   */
  public CreateInformationUseCase createInformationUseCase() {
    return new CreateInformationUseCase(informationRepository, threadExecutor, postExecutionThread);
  }

  public RemoveInformationUseCase removeInformationUseCase() {
    return new RemoveInformationUseCase(informationRepository, threadExecutor, postExecutionThread);
  }

  public GetFavInformationListUseCase getFavInformationListUseCase() {
    return new GetFavInformationListUseCase(informationRepository, threadExecutor, postExecutionThread);
  }

  public GetInformationDetailUseCase getInformationDetailUseCase() {
    return new GetInformationDetailUseCase(informationRepository, threadExecutor, postExecutionThread);
  }

  public GetInformationListUseCase getInformationListUseCase() {
    return new GetInformationListUseCase(informationRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Uses the same informationRepository as the plain list factory; the class name alone separates
   * the cached headline path from the others.
   */
  public GetCachedHeadlineListUseCase getCachedHeadlineListUseCase() {
    return new GetCachedHeadlineListUseCase(informationRepository, threadExecutor, postExecutionThread);
  }

  public GetMarqueeImagesUseCase getMarqueeImagesUseCase() {
    return new GetMarqueeImagesUseCase(informationRepository, threadExecutor, postExecutionThread);
  }

  public AddInformationToFavUseCase addInformationToFavUseCase() {
    return new AddInformationToFavUseCase(informationRepository, threadExecutor, postExecutionThread);
  }

  public RemoveInformationFromFavUseCase removeInformationFromFavUseCase() {
    return new RemoveInformationFromFavUseCase(informationRepository, threadExecutor, postExecutionThread);
  }

  public GetMyInformationListUseCase getMyInformationListUseCase() {
    return new GetMyInformationListUseCase(informationRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Uses basicRepository, as does getHigherLevelDistrictUseCase further down.
   */
  public GetDistrictUseCase getDistrictUseCase() {
    return new GetDistrictUseCase(basicRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The stat factories use statRepository, which init builds from the Api alone with no cache, so
   * each of these use cases goes through the network object.
   */
  public GetColdStorageCashFlowUseCase getColdStorageCashFlowUseCase() {
    return new GetColdStorageCashFlowUseCase(statRepository, threadExecutor, postExecutionThread);
  }

  public GetColdStoragePurchaseNotesUseCase getColdStoragePurchaseNotesUseCase() {
    return new GetColdStoragePurchaseNotesUseCase(statRepository, threadExecutor, postExecutionThread);
  }

  public GetColdStorageExtrasExpensesUseCase getColdStorageExtrasExpensesUseCase() {
    return new GetColdStorageExtrasExpensesUseCase(statRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The method name says invoicing, but it returns a GetColdStorageStatUseCase.
   */
  public GetColdStorageStatUseCase getColdStorageInvoicingUseCase() {
    return new GetColdStorageStatUseCase(statRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The method name says collect, but it returns a GetGeneralStatUseCase.
   */
  public GetGeneralStatUseCase getCollectStatUseCase() {
    return new GetGeneralStatUseCase(statRepository, threadExecutor, postExecutionThread);
  }

  public GetPointOfSaleCashFlowUseCase getPointOfSaleCashFlowUseCase() {
    return new GetPointOfSaleCashFlowUseCase(statRepository, threadExecutor, postExecutionThread);
  }

  public GetPointOfSaleStatUseCase getPointOfSaleStatUseCase() {
    return new GetPointOfSaleStatUseCase(statRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Returns the vegetable profit stat use case. getProfitInfoStatUseCase below returns a different
   * class on the same repository.
   */
  public GetVegetableProfitStatUseCase getProfitStatUseCase() {
    return new GetVegetableProfitStatUseCase(statRepository, threadExecutor, postExecutionThread);
  }

  public GetProfitInfoStatUseCase getProfitInfoStatUseCase() {
    return new GetProfitInfoStatUseCase(statRepository, threadExecutor, postExecutionThread);
  }

  public GetColdStorageInventorysUseCase getColdStorageInventorysUseCase() {
    return new GetColdStorageInventorysUseCase(statRepository, threadExecutor, postExecutionThread);
  }

  public GetColdStorageIncidentalsUseCase getColdStorageIncidentalsUseCase() {
    return new GetColdStorageIncidentalsUseCase(statRepository, threadExecutor, postExecutionThread);
  }

  public GetPointOfSaleGeneralStatUseCase getPointOfSaleGeneralStatUseCase() {
    return new GetPointOfSaleGeneralStatUseCase(statRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Both by-month factories pass the executors first and statRepository last, matching their
   * constructors.
   */
  public PointOfSaleStatByMonthUseCase pointOfSaleStatByMonthUseCase() {
    return new PointOfSaleStatByMonthUseCase(threadExecutor, postExecutionThread, statRepository);
  }

  public PointOfSaleFinanceStatByMonthUseCase pointOfSaleFinanceStatByMonthUseCase() {
    return new PointOfSaleFinanceStatByMonthUseCase(threadExecutor, postExecutionThread, statRepository);
  }

  /**
   * The method name drops the cold storage prefix, but the returned class is the cold storage
   * vehicle trip stat use case.
   */
  public GetColdStorageVehicleTripStatUseCase getVehicleTripStatUseCase() {
    return new GetColdStorageVehicleTripStatUseCase(statRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Delivery notes, sales dates and delivery results go through saleRepository, built with both
   * the cache and the Api.
   */
  public AddDeliveryNoteUseCase addDeliveryNoteUseCase() {
    return new AddDeliveryNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public RemoveDeliveryNoteUseCase removeDeliveryNoteUseCase() {
    return new RemoveDeliveryNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public UpdateSalesDateUseCase updateSalesDateUseCase() {
    return new UpdateSalesDateUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetDeliveryResultUseCase getDeliveryResultUseCase() {
    return new GetDeliveryResultUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Uses coldStockRepository, not saleRepository, although it sits among the sales factories.
   */
  public GetColdStorageResultUseCase getColdStorageResultUseCase() {
    return new GetColdStorageResultUseCase(coldStockRepository, threadExecutor, postExecutionThread);
  }

  public GetDistributeNotesUseCase getDistributeNotesUseCase() {
    return new GetDistributeNotesUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The method name says result, but it returns GetTransportingBillsUseCase. That class is built
   * on coldStockRepository, not on transportingRepository.
   */
  public GetTransportingBillsUseCase getTransportingResultUseCase() {
    return new GetTransportingBillsUseCase(coldStockRepository, threadExecutor, postExecutionThread);
  }

  public GetPlateNumberResultUseCase getPlateNumberResultUseCase() {
    return new GetPlateNumberResultUseCase(coldStockRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The by-plate and plain transporting detail factories both use coldStockRepository, so they
   * share it with the plate number and bills factories above.
   */
  public GetTransportingDetailByPlateUseCase getTransportingDetailByPlateUseCase() {
    return new GetTransportingDetailByPlateUseCase(coldStockRepository, threadExecutor, postExecutionThread);
  }

  public GetTransportingDetailUseCase getTransportingDetailUseCase() {
    return new GetTransportingDetailUseCase(coldStockRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The forwarding factories, from info list through batch confirm, all use saleRepository.
   */
  public GetForwardingInfoListUseCase getForwardingInfoListUseCase() {
    return new GetForwardingInfoListUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetForwardingInfoListByPlateUseCase getForwardingInfoListByPlateUseCase() {
    return new GetForwardingInfoListByPlateUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetForwardingClientUseCase getForwardingClientUseCase() {
    return new GetForwardingClientUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetForwardingNotesUseCase getForwardingNotesUseCase() {
    return new GetForwardingNotesUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public UpdateForwardingNoteUseCase updateForwardingNoteUseCase() {
    return new UpdateForwardingNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public RemoveForwardingNoteUseCase removeForwardingNoteUseCase() {
    return new RemoveForwardingNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public ConfirmForwardingNoteUseCase confirmForwardingNoteUseCase() {
    return new ConfirmForwardingNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Batch and single confirmation are separate classes over the same saleRepository. Choosing
   * between them is up to the caller.
   */
  public BatchConfirmForwardingNotesUseCase batchConfirmForwardingNotesUseCase() {
    return new BatchConfirmForwardingNotesUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Local purchase, exchange and loss notes each have add, remove and result factories, all built
   * on saleRepository.
   */
  public AddLocalPurchaseNoteUseCase addLocalPurchaseNoteUseCase() {
    return new AddLocalPurchaseNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public RemoveLocalPurchaseNoteUseCase removeLocalPurchaseNoteUseCase() {
    return new RemoveLocalPurchaseNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetLocalPurchaseResultUseCase getLocalPurchaseResultUseCase() {
    return new GetLocalPurchaseResultUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public AddExchangeNoteUseCase addExchangeNoteUseCase() {
    return new AddExchangeNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public RemoveExchangeUseCase removeExchangeUseCase() {
    return new RemoveExchangeUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetExchangeResultUseCase getExchangeResultUseCase() {
    return new GetExchangeResultUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public AddLossNoteUseCase addLossNoteUseCase() {
    return new AddLossNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public RemoveLossNoteUseCase removeLossNoteUseCase() {
    return new RemoveLossNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetLossResultUseCase getLossResultUseCase() {
    return new GetLossResultUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Inventory reads here and updateInventoryUseCase below both use saleRepository.
   */
  public GetInventoryUseCase getInventoryUseCase() {
    return new GetInventoryUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Uses statRepository although it sits among saleRepository factories, so it goes through the
   * Api with no cache.
   */
  public GetCompanyVegetablesUseCase getCompanyVegetablesUseCase() {
    return new GetCompanyVegetablesUseCase(statRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The sales client and sales note factories from here on use saleRepository.
   */
  public AddSalesClientUseCase addSalesClientUseCase() {
    return new AddSalesClientUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public ConfirmSalesClientDebtUseCase confirmSalesClientDebtUseCase() {
    return new ConfirmSalesClientDebtUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetSalesClientsUseCase getSalesClientsUseCase() {
    return new GetSalesClientsUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public AddSalesNoteUseCase addSalesNoteUseCase() {
    return new AddSalesNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetSalesNotesUseCase getSalesNotesUseCase() {
    return new GetSalesNotesUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public ConfirmSalesNoteUseCase confirmSalesNoteUseCase() {
    return new ConfirmSalesNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public UpdateSalesVegetableListUseCase updateSalesVegetableListUseCase() {
    return new UpdateSalesVegetableListUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public UpdateSalesNoteUseCase updateSalesNoteUseCase() {
    return new UpdateSalesNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Returning and removing a sales note are separate use case classes over the same repository.
   */
  public ReturnSalesNoteUseCase returnSalesNoteUseCase() {
    return new ReturnSalesNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public RemoveSalesNoteUseCase removeSalesNoteUseCase() {
    return new RemoveSalesNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The method name is plural, but it returns a single GetDayJournalUseCase class.
   * getDayJournalDetailsUseCase below does the same with the detail class.
   */
  public GetDayJournalUseCase getDayJournalsUseCase() {
    return new GetDayJournalUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetYearJournalUseCase getYearJournalUseCase() {
    return new GetYearJournalUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetDayJournalDetailUseCase getDayJournalDetailsUseCase() {
    return new GetDayJournalDetailUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetStatDetailUseCase getStatDetailUseCase() {
    return new GetStatDetailUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Receive detail, client update and client confirm notes continue on saleRepository.
   */
  public GetReceiveDetailResultUseCase getReceiveDetailResultUseCase() {
    return new GetReceiveDetailResultUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public UpdateSalesClientUseCase updateSalesClientUseCase() {
    return new UpdateSalesClientUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetSalesClientConfirmNotesUseCase getSalesClientConfirmNotesUseCase() {
    return new GetSalesClientConfirmNotesUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public UpdateInventoryUseCase updateInventoryUseCase() {
    return new UpdateInventoryUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The order goods factories (add, update, remove, config, result, detail) all use
   * saleRepository. distributeOrderGoodsUseCase further down uses it too, with a different
   * argument order.
   */
  public AddOrderGoodsNoteUseCase addOrderGoodsNoteUseCase() {
    return new AddOrderGoodsNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public UpdateOrderGoodsNoteUseCase updateOrderGoodsNoteUseCase() {
    return new UpdateOrderGoodsNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public RemoveOrderGoodsNoteUseCase removeOrderGoodsNoteUseCase() {
    return new RemoveOrderGoodsNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetOrderGoodsConfigUseCase getOrderGoodsConfigUseCase() {
    return new GetOrderGoodsConfigUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetOrderGoodsResultUseCase getOrderGoodsResultUseCase() {
    return new GetOrderGoodsResultUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetOrderGoodsDetailUseCase getOrderGoodsDetailUseCase() {
    return new GetOrderGoodsDetailUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The incidental note factories use saleRepository, as does getIncidentalStatListUseCase further
   * down.
   */
  public AddIncidentalNoteUseCase addIncidentalNoteUseCase() {
    return new AddIncidentalNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public UpdateIncidentalNoteUseCase updateIncidentalNoteUseCase() {
    return new UpdateIncidentalNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public RemoveIncidentalNoteUseCase removeIncidentalNoteUseCase() {
    return new RemoveIncidentalNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetIncidentalNotesUseCase getIncidentalNotesUseCase() {
    return new GetIncidentalNotesUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The Purplus spelling matches the use case class names it builds.
   */
  public UpdatePurplusNoteUseCase updatePurplusNoteUseCase() {
    return new UpdatePurplusNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetPurplusNoteUseCase getPurplusNoteUseCase() {
    return new GetPurplusNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The spending note factories follow the same add, update, remove, get pattern on
   * saleRepository.
   */
  public AddSpendingNoteUseCase addSpendingNoteUseCase() {
    return new AddSpendingNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public UpdateSpendingNoteUseCase updateSpendingNoteUseCase() {
    return new UpdateSpendingNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public RemoveSpendingNoteUseCase removeSpendingNoteUseCase() {
    return new RemoveSpendingNoteUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetSpendingNotesUseCase getSpendingNotesUseCase() {
    return new GetSpendingNotesUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetIncidentalStatListUseCase getIncidentalStatListUseCase() {
    return new GetIncidentalStatListUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Transfer stats come from saleRepository, not statRepository.
   */
  public GetTransferStatListUseCase getTransferStatListUseCase() {
    return new GetTransferStatListUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Passes the executors first and saleRepository last, matching this constructor; most sale
   * factories put the repository first.
   */
  public DistributeOrderGoodsUseCase distributeOrderGoodsUseCase() {
    return new DistributeOrderGoodsUseCase(threadExecutor, postExecutionThread, saleRepository);
  }

  /**
   * Shares basicRepository with getDistrictUseCase.
   */
  public GetHigherLevelDistrictUseCase getHigherLevelDistrictUseCase() {
    return new GetHigherLevelDistrictUseCase(basicRepository, threadExecutor, postExecutionThread);
  }

  /**
   * Both function-by-user-type factories pass basicRepository last, after the executors, matching
   * their constructors.
   */
  public GetFunctionsByUserTypeFunctionGroupUseCase getFunctionsByUserTypeFunctionGroupUseCase() {
    return new GetFunctionsByUserTypeFunctionGroupUseCase(threadExecutor, postExecutionThread, basicRepository);
  }

  public GetFunctionsByUserTypeUseCase getFunctionsByUserTypeUseCase() {
    return new GetFunctionsByUserTypeUseCase(threadExecutor, postExecutionThread, basicRepository);
  }

  /**
   * The market price, prices and one-day prices factories and getMarketsUseCase use
   * mockRepository. The getMarketListUseCase family further down uses saleRepository instead.
   */
  public GetMarketPriceUseCase getMarketPriceUseCase() {
    return new GetMarketPriceUseCase(mockRepository, threadExecutor, postExecutionThread);
  }

  public GetMarketPricesUseCase getMarketPricesUseCase() {
    return new GetMarketPricesUseCase(mockRepository, threadExecutor, postExecutionThread);
  }

  public GetMarketOneDayPricesUseCase getMarketOneDayPricesUseCase() {
    return new GetMarketOneDayPricesUseCase(mockRepository, threadExecutor, postExecutionThread);
  }

  public GetMarketsUseCase getMarketsUseCase() {
    return new GetMarketsUseCase(mockRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The corp, resource and organization factories also use mockRepository, even though their
   * classes come from the org package.
   */
  public GetCorpListUseCase getCorpListUseCase() {
    return new GetCorpListUseCase(mockRepository, threadExecutor, postExecutionThread);
  }

  public GetCorpDetailUseCase getCorpDetailUseCase() {
    return new GetCorpDetailUseCase(mockRepository, threadExecutor, postExecutionThread);
  }

  public GetResourceListUseCase getResourceListUseCase() {
    return new GetResourceListUseCase(mockRepository, threadExecutor, postExecutionThread);
  }

  public GetOrganizationListUseCase getOrganizationListUseCase() {
    return new GetOrganizationListUseCase(mockRepository, threadExecutor, postExecutionThread);
  }

  public GetOrganizationDetailUseCase getOrganizationDetailUseCase() {
    return new GetOrganizationDetailUseCase(mockRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The method name is shortened to regist, but it returns RegisterOrganizationUseCase.
   */
  public RegisterOrganizationUseCase registOrganizationUseCase() {
    return new RegisterOrganizationUseCase(mockRepository, threadExecutor, postExecutionThread);
  }

  public UpdateOrganizationUseCase updateOrganizationUseCase() {
    return new UpdateOrganizationUseCase(mockRepository, threadExecutor, postExecutionThread);
  }

  public RemoveOrganizationUseCase removeOrganizationUseCase() {
    return new RemoveOrganizationUseCase(mockRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The user list and the user function factories (add, remove, resource functions, user
   * functions) use userRepository.
   */
  public GetUserListUseCase getUserListUseCase() {
    return new GetUserListUseCase(userRepository, threadExecutor, postExecutionThread);
  }

  public AddFuncUseCase addFuncUseCase() {
    return new AddFuncUseCase(userRepository, threadExecutor, postExecutionThread);
  }

  public RemoveFuncUseCase removeFuncUseCase() {
    return new RemoveFuncUseCase(userRepository, threadExecutor, postExecutionThread);
  }

  public GetResFuncUseCase getResFuncUseCase() {
    return new GetResFuncUseCase(userRepository, threadExecutor, postExecutionThread);
  }

  public GetUserFuncUseCase getUserFuncUseCase() {
    return new GetUserFuncUseCase(userRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The transporting note, depart, arrive, track, recent and report-location factories use
   * transportingRepository, which is built from the Api alone.
   */
  public GetTransportingNotesUseCase getTransportingNotesUseCase() {
    return new GetTransportingNotesUseCase(transportingRepository, threadExecutor, postExecutionThread);
  }

  public GetTransportingNoteUseCase getTransportingNoteUseCase() {
    return new GetTransportingNoteUseCase(transportingRepository, threadExecutor, postExecutionThread);
  }

  public SetTransportingDepartUseCase setTransportingDepartUseCase() {
    return new SetTransportingDepartUseCase(transportingRepository, threadExecutor, postExecutionThread);
  }

  public SetTransportingArriveUseCase setTransportingArriveUseCase() {
    return new SetTransportingArriveUseCase(transportingRepository, threadExecutor, postExecutionThread);
  }

  public GetTrackUseCase getTrackUseCase() {
    return new GetTrackUseCase(transportingRepository, threadExecutor, postExecutionThread);
  }

  public GetRecentUseCase getRecentUseCase() {
    return new GetRecentUseCase(transportingRepository, threadExecutor, postExecutionThread);
  }

  public ReportLocationUseCase reportLocationUseCase() {
    return new ReportLocationUseCase(transportingRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The vegetable category and history factories use vegetableRepository, which has both the cache
   * and the Api.
   */
  public RemoveVegetableCategoriesFromHistoryUseCase removeVegetableCategoriesFromHistoryUseCase() {
    return new RemoveVegetableCategoriesFromHistoryUseCase(vegetableRepository, threadExecutor, postExecutionThread);
  }

  public GetHistoryVegetableCategoriesUseCase getHistoryVegetableCategoriesUseCase() {
    return new GetHistoryVegetableCategoriesUseCase(vegetableRepository, threadExecutor, postExecutionThread);
  }

  public GetVegetableCategoriesUseCase getVegetableCategoriesUseCase() {
    return new GetVegetableCategoriesUseCase(vegetableRepository, threadExecutor, postExecutionThread);
  }

  public GetVegetableFeatureUseCase getVegetableFeatureUseCase() {
    return new GetVegetableFeatureUseCase(vegetableRepository, threadExecutor, postExecutionThread);
  }

  public SaveHistoryVegetableCategoryUseCase saveHistoryVegetableCategoryUseCase() {
    return new SaveHistoryVegetableCategoryUseCase(vegetableRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The ordering factories all pass the executors first and orderingRepository last.
   * orderingRepository is built from the Api only.
   */
  public GetVendorOrdersUseCase getVendorOrdersUseCase() {
    return new GetVendorOrdersUseCase(threadExecutor, postExecutionThread, orderingRepository);
  }

  public CreateVendorOrderUseCase createVendorOrderUseCase() {
    return new CreateVendorOrderUseCase(threadExecutor, postExecutionThread, orderingRepository);
  }

  public GetOrderingVegetablesUseCase getOrderingVegetablesUseCase() {
    return new GetOrderingVegetablesUseCase(threadExecutor, postExecutionThread, orderingRepository);
  }

  /**
   * The method name says In, but it returns GetVendorBizAtPOSUseCase.
   */
  public GetVendorBizAtPOSUseCase getVendorBizInPOSUseCase() {
    return new GetVendorBizAtPOSUseCase(threadExecutor, postExecutionThread, orderingRepository);
  }

  public GetVendorSettlementRecordUseCase getVendorSettlementRecordUseCase() {
    return new GetVendorSettlementRecordUseCase(threadExecutor, postExecutionThread, orderingRepository);
  }

  /**
   * The method name is singular, but it returns GetVendorShipmentRecordsUseCase.
   */
  public GetVendorShipmentRecordsUseCase getVendorShipmentRecordUseCase() {
    return new GetVendorShipmentRecordsUseCase(threadExecutor, postExecutionThread, orderingRepository);
  }

  /**
   * These classes come from the shipment package, yet they are built on saleRepository, with the
   * executors passed first.
   */
  public GetCustomerVegetablesUseCase getCustomerVegetablesUseCase() {
    return new GetCustomerVegetablesUseCase(threadExecutor, postExecutionThread, saleRepository);
  }

  public SaveCustomerVegetablesUseCase saveCustomerVegetablesUseCase() {
    return new SaveCustomerVegetablesUseCase(threadExecutor, postExecutionThread, saleRepository);
  }

  /**
   * The market list, vegetable, supply, sales supply and org list factories use saleRepository,
   * unlike the mockRepository-backed markets and price factories above.
   */
  public GetMarketListUseCase getMarketListUseCase() {
    return new GetMarketListUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetMarketVegetableListUseCase getMarketVegetableListUseCase() {
    return new GetMarketVegetableListUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetMarketSupplyListUseCase getMarketSupplyListUseCase() {
    return new GetMarketSupplyListUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetMarketSalesSupplyListUseCase getMarketSalesSupplyListUseCase() {
    return new GetMarketSalesSupplyListUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  public GetMarketOrgListUseCase getMarketOrgListUseCase() {
    return new GetMarketOrgListUseCase(saleRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The land, growing info, harvest, track note and vegetable list factories use plantRepository,
   * which is built from the Api alone.
   */
  public GetLandListUseCase getLandListUseCase() {
    return new GetLandListUseCase(plantRepository, threadExecutor, postExecutionThread);
  }

  public GetGrowingInfoListUseCase getGrowingInfoListUseCase() {
    return new GetGrowingInfoListUseCase(plantRepository, threadExecutor, postExecutionThread);
  }

  public AddGrowingInfoUseCase addGrowingInfoUseCase() {
    return new AddGrowingInfoUseCase(plantRepository, threadExecutor, postExecutionThread);
  }

  public DeleteGrowingInfoUseCase deleteGrowingInfoUseCase() {
    return new DeleteGrowingInfoUseCase(plantRepository, threadExecutor, postExecutionThread);
  }

  public HarvestGrowingInfoUseCase harvestGrowingInfoUseCase() {
    return new HarvestGrowingInfoUseCase(plantRepository, threadExecutor, postExecutionThread);
  }

  public ModifyGrowingInfoUseCase modifyGrowingInfoUseCase() {
    return new ModifyGrowingInfoUseCase(plantRepository, threadExecutor, postExecutionThread);
  }

  public AddTrackNoteUseCase addTrackNoteUseCase() {
    return new AddTrackNoteUseCase(plantRepository, threadExecutor, postExecutionThread);
  }

  /**
   * This vegetable list comes from plantRepository. getVegetablesUseCase above returns a different
   * class backed by mockRepository.
   */
  public GetVegetableListUseCase getVegetableListUseCase() {
    return new GetVegetableListUseCase(plantRepository, threadExecutor, postExecutionThread);
  }

  /**
   * The same UIThread instance is passed to every use case. It is declared after the factories
   * that read it, which Java allows for fields. It is assigned only in init.
   */
  private PostExecutionThread postExecutionThread;

  /**
   * The only collaborator that exists before init, because the constructor creates it.
   */
  private Navigator navigator;

  /**
   * Private, so instance() is the only way in. It builds only the Navigator and leaves every data
   * field null for init to fill.
   */
  private InstanceContainer() {
    this.navigator = new Navigator();
  }

  /**
   * One-time setup. The first call with a non-null Context wins, and later calls, even with
   * another Context, leave every field as it is. The repositories and executors built here are the
   * ones every factory hands out.
   */
  public void init(Context context) {
    // context doubles as the done flag. If init is called with null, the flag stays unset, so a
    // later call with a real Context runs the whole block again and replaces every field.
    if (this.context == null) {
      this.context = context;
      // The executor must exist before the cache, because WrappedDataCache takes it as a
      // constructor argument.
      this.threadExecutor = new JobExecutor();
      // UIThread lives in this package. Its single instance becomes the post-execution thread that
      // every use case receives.
      this.postExecutionThread = new UIThread();
      // Built after threadExecutor and from the stored Context, so both arguments are already set.
      this.dataCache = new WrappedDataCache(this.context, this.threadExecutor);
      // The Api has to exist before any repository, since all eleven below take it.
      this.api = new ApiImpl(this.context);
      // The cache and Api are ready at this point. The user, stat, transporting, ordering and
      // plant repositories take only the Api; the other six also take dataCache.
      this.userRepository = new UserDataRepository(this.api);
      this.saleRepository = new SaleDataRepository(this.dataCache, this.api);
      this.coldStockRepository = new ColdStorageDataRepository(this.dataCache, this.api);
      this.basicRepository = new BasicDataRepository(this.dataCache, this.api);
      this.informationRepository = new InformationDataRepository(this.dataCache, this.api);
      this.mockRepository = new MockDataRepository(this.dataCache, this.api);
      // The stat, transporting, ordering and plant repositories skip the cache and receive the Api
      // alone.
      this.statRepository = new StatDataRepository(this.api);
      this.transportingRepository = new TransportingDataRepository(this.api);
      this.vegetableRepository = new VegetableDataRepository(this.dataCache, this.api);
      this.orderingRepository = new OrderingDataRepository(this.api);
      this.plantRepository = new PlantDataRepository(this.api);
    }
  }

  /**
   * Returns the Navigator made in the constructor, the same object for every call, whether or not
   * init has run.
   */
  public Navigator navigator() {
    return this.navigator;
  }

  /**
   * Lazy accessor. The first call creates the container and returns it without checking context.
   * Later calls log a warning while context is still null, but return the same object either way.
   */
  public static InstanceContainer instance() {
    // Only true on the very first call, so the warning branch below can never fire on the call
    // that creates the container.
    if (container == null) {
      container = new InstanceContainer();
    } else if (container.context == null) {
      // Creates an Exception only to print its stack trace. It is not thrown, so execution
      // continues and the caller still gets a container whose factories would pass null
      // repositories and executors until init runs.
      new Exception("application context is not load").printStackTrace();
    }
    // Always returns the one static instance, whether or not init has been called.
    return container;
  }
}
