/*
 * Implements the app's remote Api by turning each call into an RxJava Observable that, when
 * subscribed, checks connectivity, sends an HTTP POST with a JSON body or a file, and parses the
 * reply into an entity. Most public methods only choose an endpoint and a reply class and hand off
 * to the createObservableByPost chain. That chain turns request models into JSON as soon as the
 * API method is called, but the network call and parsing run inside OnSubscribe, on whatever
 * thread subscribes. A success emits one entity and then completes. Missing connectivity, HTTP
 * errors, timeouts, I/O errors and parse errors all reach the subscriber through onError. A shared
 * Gson with a date-and-time pattern does the default parsing, and a few endpoints supply their own
 * EntityParser.
 */
package com.sytera.wow.data.net;

import android.content.Context;
import android.util.Log;

import com.sytera.library.common.util.ConnectivityUtil;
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
import com.sytera.wow.data.entity.parser.EntityParser;
import com.sytera.wow.data.entity.parser.InformationParser;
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
import com.sytera.wow.data.exception.ArgumentException;
import com.sytera.wow.data.exception.NetworkConnectionException;
import com.sytera.wow.domain.model.request.Json;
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
import com.sytera.wow.util.ImageUtils;
import com.sytera.wow.util.net.HttpUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;

/**
 * Has no mutable state beyond its three final fields. Each Observable it returns repeats its work
 * for every subscription, so subscribing twice to the same result sends two HTTP requests, and
 * unsubscribing does not interrupt a request that has already started.
 */
public class ApiImpl implements Api {
    /**
     * The log tag is the simple class name, and it is used only by the JSON POST helper and by
     * updateFiles.
     */
    private static final String TAG = ApiImpl.class.getSimpleName();

    /**
     * Read only by the connectivity checks that run at subscription time in the helpers and in
     * updateFiles. It is kept for the object's whole lifetime.
     */
    private final Context context;

    /**
     * Used by every default EntityParser and by the upload paths. Its date pattern expects a date
     * followed by a 24-hour time with seconds. The two daily-price endpoints build their own
     * day-only Gson instead of using this one.
     */
    private final Gson gson;

    /**
     * Builds the shared Gson once. Construction makes no network calls and does not check
     * connectivity.
     */
    public ApiImpl(Context context) {
        this.context = context;
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    /**
     * 获取最新的版本信息
     */
    @Override
    public Observable<VersionEntity> getLastestVersion(GetVersionRequest request) {
        // Goes through the Json-model overload, so the request is turned into JSON when this
        // method is called. A change made to the request after the call, but before subscribing,
        // does not reach the body that is sent.
        return createObservableByPost("http://203.0.113.10:8080/sysman/ver/android/latest/v1", request, VersionEntity.class);
    }

    /**
     * 短信验证码获取
     */
    @Override
    public Observable<EntityBase> smsValidateCodeAcquire(SmsValidateCodeAcquireRequest request) {
        // The reply is parsed as a bare EntityBase, so no fields specific to this endpoint are
        // mapped. Callers only get what the base entity carries.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/scode/acquire_sms/v1", request, EntityBase.class);
    }

    /**
     * 短信验证码校验
     */
    @Override
    public Observable<SmsValidateCodeVerifyEntity> smsValidateCodeVerify(SmsValidateCodeVerifyRequest request) {
        // Unlike the acquire call just above, the verify reply has its own entity type,
        // SmsValidateCodeVerifyEntity, parsed with the shared Gson.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/scode/verify_sms/v1", request, SmsValidateCodeVerifyEntity.class);
    }

    /**
     * 获取首页跑马灯图片
     */
    @Override
    public Observable<MarqueeImagesEntity> getMarqueeImages(ByUserRequest request) {
        // Takes the generic ByUserRequest, which getVendorBizPointOfSale also sends.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/adv/marquee/get", request, MarqueeImagesEntity.class);
    }

    /**
     * 手机用户注册
     */
    @Override
    public Observable<RegisterEntity> register(RegisterRequest model) {
        // With no connection, the subscriber gets onError with the no-network message and no
        // request is attempted. This applies to every call built on the POST helper.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/usr/regist/v1", model, RegisterEntity.class);
    }

    /**
     * 用户登录
     */
    @Override
    public Observable<LoginedEntity> login(LoginRequest model) {
        // LoginedEntity is parsed by the shared Gson, so any Date fields in the reply must match
        // the date-and-time pattern set in the constructor, or parsing fails and onError is
        // raised.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/usr/login/v1", model, LoginedEntity.class);
    }

    /**
     * 用户修改密码
     */
    @Override
    public Observable<EntityBase> changePassword(ChangePasswordRequest request) {
        // Replies with a bare EntityBase, like the other write operations in this class, such as
        // editUserInfo and the many add, update and remove calls.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/usr/modpwd/v1", request, EntityBase.class);
    }

    /**
     * 用户编辑
     */
    @Override
    public Observable<EntityBase> editUserInfo(EditUserRequest request) {
        // Sends EditUserRequest. The reply is parsed only into base entity fields, so no updated
        // user data comes back through this call; getUser fetches it.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/usr/modinfo/v1", request, EntityBase.class);
    }

    /**
     * 用户更换头像
     */
    @Override
    public Observable<SetAvatarEntity> setUserAvatar(String userId, File file) {
        // The file name is read here, so a null file throws before any Observable is created
        // rather than reaching onError.
        String fileName = file.getName();
        // Takes the text after the last dot as the extension. "avatar.photo.png" has its last dot
        // at index 12, so substring(13) gives "png". A name with no dot gives -1 + 1 = 0, so the
        // whole name is used.
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        // The user id and extension are formatted straight into the query string, and the file
        // itself becomes the request body through uploadFile.
        String url = String.format("http://203.0.113.10:8080/mobapp/usr/setavatar/v1?usr_guid=%s&ext=%s", userId, extension);
        // Passes an explicit parser that does the same as the default shared-Gson one, because
        // uploadFile takes no overload without a parser.
        return uploadFile(url, file, SetAvatarEntity.class, new EntityParser<SetAvatarEntity>() {
            @Override
            public SetAvatarEntity parse(String json, Class<SetAvatarEntity> clazz) throws JSONException {
                return gson.fromJson(json, clazz);
            }
        });
    }

    /**
     * 获取用户的详细信息
     */
    @Override
    public Observable<UserEntity> getUser(GetUserInfoRequest request) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/usr/detail/v1", request, UserEntity.class);
    }

    /**
     * Uploads one file under request.category, deriving the extension the same way setUserAvatar
     * does. Unlike updateFiles, it ignores request.compress and always sends the original file
     * through uploadFile, so the reply goes through the normal onNext/onError path.
     */
    @Override
    public Observable<UploadFileEntity> updateFile(UploadFileRequest request) {
        String fileName = request.file.getName();
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        String url = String.format("http://203.0.113.10:8080/filestor/savefile/v1?filecate=%s&ext=%s", request.category, extension);
        return uploadFile(url, request.file, UploadFileEntity.class, new EntityParser<UploadFileEntity>() {
            @Override
            public UploadFileEntity parse(String json, Class<UploadFileEntity> clazz) throws JSONException {
                return gson.fromJson(json, clazz);
            }
        });
    }

    /**
     * Uploads every file one after another within a single subscription and emits one list whose
     * positions match the request list. For example, three requests where the second fails give
     * [entity, null, entity]. A failure on one file never calls onError; only a missing connection
     * at the start does. An empty request list emits an empty list and then completes.
     */
    @Override
    public Observable<List<UploadFileEntity>> updateFiles(final List<UploadFileRequest> requests) {
        return Observable.create(new Observable.OnSubscribe<List<UploadFileEntity>>() {
            @Override
            public void call(Subscriber<? super List<UploadFileEntity>> subscriber) {
                // Connectivity is checked once before the loop. If the connection drops partway
                // through, the remaining files end up as null entries rather than an error.
                if (ConnectivityUtil.isConnectedOrConnecting(context)) {
                    // Gets exactly one slot per request, in request order, because each path
                    // through the loop body adds one element.
                    List<UploadFileEntity> result = new ArrayList<>();
                    for (UploadFileRequest request : requests) {
                        try {
                            // The extension is derived as in setUserAvatar, inside the try, so a
                            // bad file entry only makes its own slot null.
                            String fileName = request.file.getName();
                            String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                            String url = String.format("http://203.0.113.10:8080/filestor/savefile/v1?filecate=%s&ext=%s", request.category, extension);
                            Response response;
                            // When compress is set, the bytes produced by
                            // ImageUtils.compressToBytes are sent with postBuffer instead of the
                            // original file. The extension in the URL still comes from the
                            // original file name.
                            if (request.compress) {
                                byte[] data = ImageUtils.compressToBytes(request.file.getAbsolutePath());
                                response = HttpUtils.postBuffer(url, data);
                            } else {
                                response = HttpUtils.uploadFile(url, request.file);
                            }
                            // Only codes from 200 to 299 count as success in OkHttp. For example,
                            // a 413 or 500 reply takes the else branch and leaves a null slot.
                            if (response.isSuccessful()) {
                                String json = response.body().string();
                                // This success log includes the file, the URL and the full reply
                                // text.
                                Log.d(TAG, String.format("file:%s url:%s json request:%s", request.file, url, json));
                                // Parses with the shared Gson directly rather than through an
                                // EntityParser. A malformed reply throws Gson's unchecked
                                // JsonSyntaxException, which the generic catch below turns into a
                                // null slot.
                                UploadFileEntity entity = gson.fromJson(json, UploadFileEntity.class);
                                result.add(entity);
                            } else {
                                // Closes the unread body before recording the failure, which
                                // releases the response.
                                response.body().close();
                                // 上传不成功,在结果中使用null
                                result.add(null);
                            }
                        } catch (IOException e) {
                            // 上传不成功,在结果中使用null
                            result.add(null);
                        } catch (Exception e) {
                            // 上传不成功,在结果中使用null
                            result.add(null);
                        }
                    }

                    // The list is emitted even when every entry is null, so callers must check
                    // each element rather than relying on onError.
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } else {
                    // Nothing has been uploaded at this point, and the whole list is replaced by a
                    // single error.
                    subscriber.onError(new NetworkConnectionException("没有网络连接"));
                }
            }
        });
    }

    /**
     * 冷库现金流
     */
    @Override
    public Observable<ColdStorageCashFlowEntity> getColdStorageCashFlow(GetColdStorageStatRequest request) {
        // GetColdStorageStatRequest is the shared request model for this call and for the extras,
        // main stat, incidentals and vehicle-trip calls. Only the endpoint and reply type differ
        // between them.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/lkerp/stat_xjl/v1", request, ColdStorageCashFlowEntity.class);
    }

    /**
     * Shares its request type with getColdStorageIncidentals but uses a different endpoint and
     * parses into ColdStorageExtrasExpensesEntity.
     */
    @Override
    public Observable<ColdStorageExtrasExpensesEntity> getColdStorageExtrasExpenses(GetColdStorageStatRequest condition) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/lkerp/zfstat1/v1", condition, ColdStorageExtrasExpensesEntity.class);
    }

    // 冷库经营数据
    @Override
    public Observable<ColdStorageStatEntity> getColdStorageStat(GetColdStorageStatRequest request) {
        // Parsed with the shared date-and-time Gson into ColdStorageStatEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/lkerp/stat_jxc/v1", request, ColdStorageStatEntity.class);
    }

    /**
     * 冷库收购经营数据
     */
    @Override
    public Observable<ColdStoragePurchaseNotesStatEntity> getColdStoragePurchaseNotesStat(GetPurchaseNotesRequest request) {
        // Takes GetPurchaseNotesRequest from the stat package, not the cold-storage stat request
        // used by its neighbours.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/lkerp/finance/stat_jhjl/v1", request, ColdStoragePurchaseNotesStatEntity.class);
    }

    /**
     * 品种利润
     */
    @Override
    public Observable<ProfitInfoEntity> getProfitInfos(GetProfitStatRequest request) {
        // 如果销售点ID为空,使用冷库API,否则使用销售API
        return request.pointOfSaleId == null || request.pointOfSaleId.isEmpty()
                ? createObservableByPost("http://203.0.113.10:8080/mobapp/lkerp/stat_vegprofit/v1", request, ProfitInfoEntity.class)
                : createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/stat_vegprofit/v1", request, ProfitInfoEntity.class);
    }

    // 冷库经营--库存量--列表
    @Override
    public Observable<ColdStorageInventoryEntity> getColdStorageInventorys(GetColdStorageInventoryRequest request) {
        // Has its own request model, GetColdStorageInventoryRequest, unlike the other cold-storage
        // stats.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/lkerp/kc/v1", request, ColdStorageInventoryEntity.class);
    }

    // 冷库经营--费用统计
    @Override
    public Observable<ColdStorageIncidentalsEntity> getColdStorageIncidentals(GetColdStorageStatRequest request) {
        // Same request type as getColdStorageExtrasExpenses, with a separate endpoint and
        // ColdStorageIncidentalsEntity as the reply.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/lkerp/zfstat/v1", request, ColdStorageIncidentalsEntity.class);
    }

    /**
     * 冷库经营车次数据
     */
    @Override
    public Observable<ColdStorageVehicleTripEntity> getColdStorageVehicleTripStat(GetColdStorageStatRequest request) {
        // Reuses GetColdStorageStatRequest and parses the reply into ColdStorageVehicleTripEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/lkerp/ydstat1/v1", request, ColdStorageVehicleTripEntity.class);
    }

    /**
     * The parameter is named condition but is a GetGeneralStatRequest. The reply is parsed into
     * GeneralStatEntity by the default parser.
     */
    @Override
    public Observable<GeneralStatEntity> getGeneralStat(GetGeneralStatRequest condition) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/daystat_a/v1", condition, GeneralStatEntity.class);
    }

    /**
     * Picks the endpoint from request.type. Exactly 1 selects the cold-storage profit endpoint,
     * and any other value, such as 0 or 2, selects the sales one. These are the same two endpoints
     * that getProfitInfos chooses between, but here the reply is parsed as
     * VegetableProfitStatEntity.
     */
    @Override
    public Observable<VegetableProfitStatEntity> getProfitStat(GetVegetableProfitStatRequest request) {
        // 如果类型为1,使用冷库统计数据,否则使用销售点统计数据
        return request.type == 1
                ? createObservableByPost("http://203.0.113.10:8080/mobapp/lkerp/stat_vegprofit/v1", request, VegetableProfitStatEntity.class)
                : createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/stat_vegprofit/v1", request, VegetableProfitStatEntity.class);
    }

    @Override
    public Observable<CompanyVegetableEntity> getCompanyVegetables(GetCompanyVegetablesRequest request) {
        // Takes GetCompanyVegetablesRequest from the stat package and parses the reply into
        // CompanyVegetableEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/yhenv_gs/v1", request, CompanyVegetableEntity.class);
    }

    //销售统计基本信息
    @Override
    public Observable<PointOfSaleGeneralStatEntity> getPointOfSaleGeneralStat(GetPointOfSaleStatRequest request) {
        // Uses GetPointOfSaleStatRequest, the same model that getPointOfSaleStat at the end of the
        // public methods sends to a different endpoint.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/daystat_g/v1", request, PointOfSaleGeneralStatEntity.class);
    }

    //现金流
    @Override
    public Observable<PointOfSaleCashFlowEntity> getPointOfSaleCashFlow(GetPointOfSaleStatRequest1 request) {
        // Takes GetPointOfSaleStatRequest1, a model separate from the one the general-stat call
        // above uses.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/stat_xjl/v1", request, PointOfSaleCashFlowEntity.class);
    }

    /**
     * 获取销售点月度统计
     */
    @Override
    public Observable<PointOfSaleStatByMonthEntity> getPointOfSaleStatByMonth(PointOfSaleStatByMonthRequest request) {
        // Both monthly calls share PointOfSaleStatByMonthRequest. This one is parsed into the
        // report entity, and the next one into the finance entity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/month_report/v1", request, PointOfSaleStatByMonthEntity.class);
    }

    /**
     * 获取销售点月度财务数据
     */
    @Override
    public Observable<PointOfSaleFinanceStatByMonthEntity> getPointOfSaleFinanceStatByMonth(PointOfSaleStatByMonthRequest request) {
        // Same request model as getPointOfSaleStatByMonth, with a different endpoint and reply
        // type.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/month_money/v1", request, PointOfSaleFinanceStatByMonthEntity.class);
    }

    /**
     * Replaces the default parser with a day-only Gson, so date fields in this reply are read with
     * a pattern that has no time part. The clazz argument is ignored in favour of the literal
     * class, which is the same here.
     */
    @Override
    public Observable<MarketPriceEntity> getMarketPrice(GetMarketPriceRequest request) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/lkerp/stat_cjj/v1", request, MarketPriceEntity.class, new EntityParser<MarketPriceEntity>() {
            @Override
            public MarketPriceEntity parse(String json, Class<MarketPriceEntity> clazz) throws JSONException {
                // A fresh Gson is built for each reply rather than kept in a field like the shared
                // one.
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
                return gson.fromJson(json, MarketPriceEntity.class);
            }
        });
    }

    @Override
    public Observable<MarketOneDayPricesEntity> getMarketOneDayPrice(GetMarketOneDayPricesRequest request) {
        // Same day-only date parsing as getMarketPrice, again with a fresh Gson per reply and the
        // literal class in place of clazz.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/market/stat/cjj_day/v1",
                request,
                MarketOneDayPricesEntity.class,
                new EntityParser<MarketOneDayPricesEntity>() {
                    @Override
                    public MarketOneDayPricesEntity parse(String json, Class<MarketOneDayPricesEntity> clazz) throws JSONException {
                        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
                        return gson.fromJson(json, MarketOneDayPricesEntity.class);
                    }
                });
    }

    @Override
    public Observable<MarketPriceTrendEntity> getMarketPriceTrend(GetMarketPriceTrendRequest request) {
        // Parsed with the shared date-and-time Gson, unlike the two daily-price calls above.
        return createObservableByPost("http://203.0.113.10:8080/lkdesk/report/stat3", request, MarketPriceTrendEntity.class);
    }

    @Override
    public Observable<MarketPricesEntity> getMarketPrices(GetMarketPricesRequest request) {
        // Takes GetMarketPricesRequest and parses into MarketPricesEntity with the shared Gson.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/market/stat/cjj_hist/v1", request, MarketPricesEntity.class);
    }

    @Override
    public Observable<MarketEntity> getMarkets(GetMarketsRequest request) {
        // Uses the same endpoint as getMarketList. The two differ only in request model and in
        // parsing into MarketEntity rather than MarketInfoEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/market/list/v1", request, MarketEntity.class);
    }

    @Override
    public Observable<CreateInformationEntity> createInformation(CommonInformationRequest request) {
        // Sends CommonInformationRequest and parses the reply into CreateInformationEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/adv/post/v1", request, CreateInformationEntity.class);
    }

    @Override
    public Observable<EntityBase> removeInformation(InformationDetailRequest request) {
        // Sends InformationDetailRequest, the same model getInformation uses, so deleting
        // identifies an item the same way as fetching its detail.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/adv/del/v1", request, EntityBase.class);
    }

    @Override
    public Observable<InformationLiteEntity> getInformationList(GetInformationListRequest condition) {
        // Parsed into InformationLiteEntity, the same type that getMyInformationList returns.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/adv/catelatest/v1", condition, InformationLiteEntity.class);
    }

    @Override
    public Observable<InformationDetailEntity> getInformation(InformationDetailRequest condition) {
        // The only information call with a custom parser. InformationParser receives the raw reply
        // text instead of the shared Gson handling it. A JSONException it throws becomes the
        // "cannot parse" onError.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/adv/detail/v1", condition, InformationDetailEntity.class, new InformationParser());
    }

    @Override
    public Observable<FavInformationLiteEntity> getFavInformationList(GetFavInformationListRequest condition) {
        // The favourites list has its own entity, FavInformationLiteEntity, separate from the
        // plain information lists.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/concerns/adv/descendlist/v1", condition, FavInformationLiteEntity.class);
    }

    @Override
    public Observable<AddInformationToFavEntity> addInformationToFav(AddInformationToFavRequest condition) {
        // Returns AddInformationToFavEntity rather than a bare EntityBase.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/concerns/adv/add/v1", condition, AddInformationToFavEntity.class);
    }

    @Override
    public Observable<EntityBase> removeInformationFromFav(RemoveInformationFromFavRequest condition) {
        // Takes RemoveInformationFromFavRequest, and the reply is only a base entity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/concerns/adv/del/v1", condition, EntityBase.class);
    }

    @Override
    public Observable<InformationLiteEntity> getMyInformationList(GetMyInformationListRequest request) {
        // Uses a different endpoint from getInformationList but parses into the same
        // InformationLiteEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/adv/catemine/v1", request, InformationLiteEntity.class);
    }

    @Override
    public Observable<OrganizationRegistResultEntity> registerOrganization(RegisterOrganizationCondition condition) {
        // Shares RegisterOrganizationCondition with updateOrganization. Only this call gets a
        // result entity back.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/org/regist/v1", condition, OrganizationRegistResultEntity.class);
    }

    @Override
    public Observable<EntityBase> updateOrganization(RegisterOrganizationCondition condition) {
        // Takes the same model as registration, so every registration field is sent again when
        // updating.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/org/modinfo/v1", condition, EntityBase.class);
    }

    @Override
    public Observable<EntityBase> removeOrganization(RemoveOrganizationCondition condition) {
        // Takes RemoveOrganizationCondition, and the reply is parsed as a bare EntityBase.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/org/del/v1", condition, EntityBase.class);
    }

    @Override
    public Observable<OrganizationEntity> getOrganizationList(GetOrganizationListRequest request) {
        // Uses the same endpoint and request model as getCorpList; the reply is parsed as
        // OrganizationEntity here.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/org/list/v1", request, OrganizationEntity.class);
    }

    @Override
    public Observable<OrganizationDetailEntity> getOrganizationDetail(GetOrganizationDetailRequest request) {
        // Uses the same endpoint and request model as getCorpDetail, parsed into
        // OrganizationDetailEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/org/detail/v1", request, OrganizationDetailEntity.class);
    }

    @Override
    public Observable<CorpEntity> getCorpList(GetOrganizationListRequest request) {
        // Sends the organisation list request to the organisation list endpoint, but reads the
        // reply as CorpEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/org/list/v1", request, CorpEntity.class);
    }

    @Override
    public Observable<CorpDetailEntity> getCorpDetail(GetOrganizationDetailRequest request) {
        // Same endpoint as getOrganizationDetail, read as CorpDetailEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/org/detail/v1", request, CorpDetailEntity.class);
    }

    @Override
    public Observable<ResourceEntity> getResourceList(GetResourceListRequest request) {
        // Takes GetResourceListRequest and parses into ResourceEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/org/auth/listfunc/v1", request, ResourceEntity.class);
    }

    @Override
    public Observable<DistrictEntity> getDistricts(GetLowerLevelDistrictRequest condition) {
        // Both district calls return DistrictEntity. This one takes a lower-level request, and the
        // next takes a higher-level one with its own endpoint.
        return createObservableByPost("http://203.0.113.10:8080/sysman/dic/zone/list/v1", condition, DistrictEntity.class);
    }

    @Override
    public Observable<DistrictEntity> getHigherLevelDistricts(GetHigherDistrictRequest condition) {
        // Uses a separate endpoint and GetHigherDistrictRequest but the same DistrictEntity reply
        // as getDistricts.
        return createObservableByPost("http://203.0.113.10:8080/sysman/dic/zone/chainlist/v1", condition, DistrictEntity.class);
    }

    @Override
    public Observable<DeliverColdStorageEntity> getColdStorageResults(GetColdStorageResultCondition condition) {
        // Takes GetColdStorageResultCondition and parses into DeliverColdStorageEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/fhlk/v1", condition, DeliverColdStorageEntity.class);
    }

    @Override
    public Observable<TransportingBillEntity> getTransportingBills(GetTransportingBillsCondition condition) {
        // Parsed into TransportingBillEntity with the shared Gson.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/lkyd/v1", condition, TransportingBillEntity.class);
    }

    @Override
    public Observable<TransportingBillDetailEntity> getTransportingDetail(GetTransportingDetailResultCondition condition) {
        // Takes GetTransportingDetailResultCondition, which is distinct from the by-plate
        // condition used by getTransportingDetailByPlateResults.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/yddetail/v1", condition, TransportingBillDetailEntity.class);
    }

    @Override
    public Observable<EntityBase> addDeliveryNote(AddDeliveryCondition condition) {
        // Returns only a base entity, so any new record id is not mapped here.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/dhconfirm/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---交货---交货记录
     */
    @Override
    public Observable<DeliveryNoteEntity> getDeliveryResults(GetSalesResultCondition condition) {
        // GetSalesResultCondition is shared by the delivery, local purchase, loss and sales-note
        // history calls.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/dhhist/v1", condition, DeliveryNoteEntity.class);
    }

    /**
     * 销售板块---交货---删除交货记录
     */
    @Override
    public Observable<EntityBase> removeDeliveryNote(RemoveNoteCondition condition) {
        // RemoveNoteCondition is the shared delete model for delivery, local purchase, exchange,
        // loss, sales and order-goods notes. Only the endpoint tells them apart.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/dhdel/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---交货---交货统计---按车次
     */
    @Override
    public Observable<DeliveryPlateEntity> getPlateResults(GetResultCondition condition) {
        // GetResultCondition is also sent by getSalesInventory, the journal calls and
        // getDayJournalDetails.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/jdstat2/v1", condition, DeliveryPlateEntity.class);
    }

    /**
     * 销售板块---交货---交货统计---按车次---移动单详情
     */
    @Override
    public Observable<TransportingBillByPlateEntity> getTransportingDetailByPlateResults(GetTransportingDetailByPlateCondition condition) {
        // Shares GetTransportingDetailByPlateCondition with getForwardingInfoListByPlate.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/hcyd/v1", condition, TransportingBillByPlateEntity.class);
    }

    /**
     * 销售板块---客户---进货---添加记录
     */
    @Override
    public Observable<EntityBase> addLocalPurchaseNote(AddLocalPurchaseCondition condition) {
        // Takes AddLocalPurchaseCondition, and the reply is only a base entity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/jhconfirm/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---客户---进货---进货记录
     */
    @Override
    public Observable<LocalPurchaseNoteEntity> getLocalPurchaseResults(GetSalesResultCondition condition) {
        // Uses the shared sales-result condition and parses into LocalPurchaseNoteEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/jhhist/v1", condition, LocalPurchaseNoteEntity.class);
    }

    /**
     * 销售板块---客户---进货---删除进货记录
     */
    @Override
    public Observable<EntityBase> removeLocalPurchaseNote(RemoveNoteCondition condition) {
        // Uses the shared RemoveNoteCondition and a purchase-specific delete endpoint.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/jhdel/v1", condition, EntityBase.class);

    }

    /**
     * 销售板块---客户---产品调换---添加记录
     */
    @Override
    public Observable<EntityBase> addExchangeNote(AddExchangeCondition condition) {
        // Takes AddExchangeCondition, and the reply is a bare EntityBase.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/thconfirm/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---客户---产品调换---调换记录
     */
    @Override
    public Observable<ExchangeNoteEntity> getExchangeResults(GetExchangeResultCondition condition) {
        // Unlike the other history calls, it takes its own GetExchangeResultCondition rather than
        // GetSalesResultCondition.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/thhist/v1", condition, ExchangeNoteEntity.class);
    }

    /**
     * 销售板块---客户---产品调换---删除调换记录
     */
    @Override
    public Observable<EntityBase> removeExchangeNote(RemoveNoteCondition condition) {
        // Uses the shared RemoveNoteCondition with the exchange delete endpoint.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/thdel/v1", condition, EntityBase.class);
    }

    /**
     * 配送调拨记录
     */
    @Override
    public Observable<DistributeNoteEntity> getDistributeNotes(GetDistributeNotesRequest condition) {
        // The parameter is named condition but is a GetDistributeNotesRequest. The reply is parsed
        // into DistributeNoteEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/lkerp/yh/assginhist/v1", condition, DistributeNoteEntity.class);
    }

    /**
     * 销售板块---客户---损耗---添加记录
     */
    @Override
    public Observable<EntityBase> addLossNote(AddLossCondition condition) {
        // Takes AddLossCondition, and the reply is a bare EntityBase.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/shconfirm/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---客户---损耗---损耗记录
     */
    @Override
    public Observable<LossNoteEntity> getLossResults(GetSalesResultCondition condition) {
        // Uses the shared sales-result condition and parses into LossNoteEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/shhist/v1", condition, LossNoteEntity.class);
    }

    /**
     * 销售板块---客户---损耗---删除损耗
     */
    @Override
    public Observable<EntityBase> removeLossNote(RemoveNoteCondition condition) {
        // Uses the shared RemoveNoteCondition with the loss delete endpoint.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/shdel/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---库存管理---库存
     */
    @Override
    public Observable<SalesInventoryEntity> getSalesInventory(GetResultCondition condition) {
        // Uses the shared GetResultCondition and parses into SalesInventoryEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/kc/v1", condition, SalesInventoryEntity.class);
    }

    /**
     * 销售板块---库存管理---更新库存
     */
    @Override
    public Observable<EntityBase> updateSalesInventory(UpdateInventoryCondition condition) {
        // Takes UpdateInventoryCondition, and the reply is only a base entity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/kcmod/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---客户---添加客户
     */
    @Override
    public Observable<EntityBase> addSalesClient(AddSalesClientCondition condition) {
        // Shares AddSalesClientCondition with updateSalesClient; only the endpoint differs.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/khadd/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---客户---更新客户
     */
    @Override
    public Observable<EntityBase> updateSalesClient(AddSalesClientCondition condition) {
        // Sends the same model as addSalesClient, so an update carries a full client description.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/khmod/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---客户
     */
    @Override
    public Observable<SalesClientEntity> getSalesClients(GetSalesClientCondition condition) {
        // Takes GetSalesClientCondition and parses into SalesClientEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/kh/v1", condition, SalesClientEntity.class);
    }

    /**
     * 销售板块---客户---对账单
     */
    @Override
    public Observable<SalesClientConfirmEntity> getSalesClientConfirmNotes(GetSalesClientConfirmResultRequest condition) {
        // The parameter is named condition but is a GetSalesClientConfirmResultRequest, parsed
        // into SalesClientConfirmEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/kh/jshist/v1", condition, SalesClientConfirmEntity.class);
    }

    /**
     * 销售板块---客户---结算---确认
     */
    @Override
    public Observable<EntityBase> confirmSalesClientDebt(ConfirmSalesClientDedtCondition condition) {
        // Takes ConfirmSalesClientDedtCondition, and the reply carries only base entity fields.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/xs_khbatch/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---客户---销售---添加记录
     */
    @Override
    public Observable<EntityBase> addSalesNote(AddSalesNoteCondition condition) {
        // Takes AddSalesNoteCondition, and the reply is a bare EntityBase.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/xsadd/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---客户---销售---销售记录
     */
    @Override
    public Observable<SalesNoteEntity> getSalesNotes(GetSalesResultCondition condition) {
        // Uses the shared sales-result condition and parses into SalesNoteEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/xshist/v1", condition, SalesNoteEntity.class);
    }

    /**
     * 销售板块---客户---销售---销售记录---销售记录确认
     */
    @Override
    public Observable<EntityBase> confirmSalesNote(ConfirmSalesNoteCondition condition) {
        // Takes ConfirmSalesNoteCondition, and the reply is only a base entity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/xsconfirm/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---客户---销售---销售记录---修改产品列表
     */
    @Override
    public Observable<EntityBase> updateSalesVegetableList(UpdateSalesVegetableListCondition condition) {
        // Changes only the vegetable list of a note through its own condition type. Other note
        // fields go through updateSalesNote.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/xs/vegmod/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---客户---销售---销售记录---修改销售记录
     */
    @Override
    public Observable<EntityBase> updateSalesNote(UpdateSalesNoteCondition condition) {
        // Takes UpdateSalesNoteCondition, which is separate from the vegetable-list update model.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/xsmod/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---客户---销售---退单
     */
    @Override
    public Observable<EntityBase> returnSalesNote(ReturnSalesNoteCondition condition) {
        // Takes ReturnSalesNoteCondition, and the reply is a bare EntityBase.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/xsrollback/v1", condition, EntityBase.class);
    }

    /**
     * 删除销售记录
     */
    @Override
    public Observable<EntityBase> removeSalesNote(RemoveNoteCondition condition) {
        // Uses the shared RemoveNoteCondition with the sales-note delete endpoint.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/xsdel/v1", condition, EntityBase.class);
    }

    /**
     * Uses GetResultCondition like getDayJournals, but a different endpoint, and parses into
     * DayJournalDetailEntity.
     */
    @Override
    public Observable<DayJournalDetailEntity> getDayJournalDetails(GetResultCondition condition) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/dayjournal/v1", condition, DayJournalDetailEntity.class);
    }

    /**
     * 销售统计---月统计---日流水
     */
    @Override
    public Observable<DayJournalEntity> getDayJournals(GetResultCondition condition) {
        // Parsed into DayJournalEntity, the same type the yearly call below returns.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/dayjournal_g/v1", condition, DayJournalEntity.class);
    }

    /**
     * 销售统计---职能---流水---年度流水
     */
    @Override
    public Observable<DayJournalEntity> getYearJournals(GetResultCondition condition) {
        // Uses the same request and reply types as getDayJournals; only the endpoint differs.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/yearjournal_g/v1", condition, DayJournalEntity.class);
    }

    /**
     * 销售板块---统计---交货---详细信息
     */
    @Override
    public Observable<StatDetailEntity> getDeliveryStatResults(GetMarketDetailStatCondition condition) {
        // The five detail-stat calls, from delivery through loss, all send
        // GetMarketDetailStatCondition and parse into StatDetailEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/dhstat1/v1", condition, StatDetailEntity.class);
    }

    /**
     * 销售板块---统计---销售---详细信息
     */
    @Override
    public Observable<StatDetailEntity> getSalesStatResults(GetMarketDetailStatCondition condition) {
        // Same request and reply types as the other detail stats, with a sales-specific endpoint.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/xsstat1/v1", condition, StatDetailEntity.class);
    }

    /**
     * 销售板块---统计---收购---详细信息
     */
    @Override
    public Observable<StatDetailEntity> getReceiveStatResults(GetMarketDetailStatCondition condition) {
        // Same request and reply types as the other detail stats, with its own endpoint.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/jdstat1/v1", condition, StatDetailEntity.class);
    }

    /**
     * 销售板块---统计---进货---详细信息
     */
    @Override
    public Observable<StatDetailEntity> getLocalPurchaseStatResults(GetMarketDetailStatCondition condition) {
        // Same request and reply types as the other detail stats, with a local-purchase endpoint.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/jhstat1/v1", condition, StatDetailEntity.class);
    }

    /**
     * 销售板块---统计---损耗---详细信息
     */
    @Override
    public Observable<StatDetailEntity> getLossStatResults(GetMarketDetailStatCondition condition) {
        // Same request and reply types as the other detail stats, with a loss endpoint.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/shstat1/v1", condition, StatDetailEntity.class);
    }

    /**
     * 销售板块---统计---交货---按收购客户
     */
    @Override
    public Observable<ReceiveDetailEntity> getReceiveDetailResults(GetMarketDetailStatCondition condition) {
        // Shares GetMarketDetailStatCondition with the detail stats but parses into
        // ReceiveDetailEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/jdstat3/v1", condition, ReceiveDetailEntity.class);
    }

    /**
     * 销售板块---客户---代收购---添加记录
     */
    @Override
    public Observable<EntityBase> addOrderGoodsNote(AddOrderGoodsCondition condition) {
        // Takes AddOrderGoodsCondition; its modify counterpart has a separate
        // UpdateOrderGoodsCondition.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/yhadd/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---客户---代收购---修改记录
     */
    @Override
    public Observable<EntityBase> updateOrderGoodsNote(UpdateOrderGoodsCondition condition) {
        // Takes UpdateOrderGoodsCondition, and the reply is only a base entity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/yhmod/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---客户---代收购---删除记录
     */
    @Override
    public Observable<EntityBase> removeOrderGoodsNote(RemoveNoteCondition condition) {
        // Uses the shared RemoveNoteCondition with the order-goods delete endpoint.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/yhdel/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---客户---代收购---代收购记录
     */
    @Override
    public Observable<OrderGoodsNoteEntity> getOrderGoodsResults(GetOrderGoodsResultRequest request) {
        // Takes GetOrderGoodsResultRequest and parses into OrderGoodsNoteEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/yhhist/v1", request, OrderGoodsNoteEntity.class);
    }

    /**
     * 获取代收购条目详情
     */
    @Override
    public Observable<OrderGoodsDetailEntity> getOrderGoodsDetail(GetOrderGoodsDetailRequest request) {
        // Takes GetOrderGoodsDetailRequest and parses into OrderGoodsDetailEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/yhdetail/v1", request, OrderGoodsDetailEntity.class);
    }

    /**
     * 获取代收购条目配置信息
     */
    @Override
    public Observable<OrderGoodsConfigEntity> getOrderGoodsConfig(GetOrderGoodsConfigRequest request) {
        // Takes GetOrderGoodsConfigRequest and parses into OrderGoodsConfigEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/yhenv/v1", request, OrderGoodsConfigEntity.class);
    }

    /**
     * 代收购调拨
     */
    @Override
    public Observable<EntityBase> distributeOrderGoods(OrderGoodsDistributeRequest request) {
        // Takes OrderGoodsDistributeRequest, and the reply is a bare EntityBase.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/lberp/yh/lk_assign/v1", request, EntityBase.class);
    }

    /**
     * 冷库经营---交货记录
     */
    @Override
    public Observable<ForwardingInfoEntity> getForwardingInfoList(GetForwardingInfoListRequest condition) {
        // getForwardingInfoList, getForwardingInfoListByPlate and getForwardingNotes each take a
        // different request and use a different endpoint, but all three parse into
        // ForwardingInfoEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/lkerp/dyhist/v1", condition, ForwardingInfoEntity.class);
    }

    /**
     * 销售板块---交货---车次记录---按车次筛选
     */
    @Override
    public Observable<ForwardingInfoEntity> getForwardingInfoListByPlate(GetTransportingDetailByPlateCondition request) {
        // Shares its condition type with getTransportingDetailByPlateResults but returns
        // forwarding info.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/hcdy/v1", request, ForwardingInfoEntity.class);
    }

    /**
     * 冷库经营---交货---交货记录
     */
    @Override
    public Observable<ForwardingInfoEntity> getForwardingNotes(GetForwardingNotesRequest request) {
        // Same ForwardingInfoEntity reply as the two calls above, with GetForwardingNotesRequest
        // as input.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/dyhist/v1", request, ForwardingInfoEntity.class);
    }

    /**
     * 冷库经营---回厂---销售---选择客户
     */
    @Override
    public Observable<ForwardingClientEntity> getForwardingClient(GetForwardingClientCondition condition) {
        // Takes GetForwardingClientCondition and parses into ForwardingClientEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/dykh/v1", condition, ForwardingClientEntity.class);
    }

    /**
     * 冷库经营 --- 修改回厂交货
     */
    @Override
    public Observable<EntityBase> updateForwardingInfo(UpdateForwardingInfoCondition condition) {
        // Takes UpdateForwardingInfoCondition, and the reply is only a base entity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/lkerp/dymod/v1", condition, EntityBase.class);
    }

    /**
     * 冷库经营 --- 删除回厂交货
     */
    @Override
    public Observable<EntityBase> removeForwardingInfo(RemoveForwardingNoteCondition condition) {
        // Uses RemoveForwardingNoteCondition rather than the shared RemoveNoteCondition.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/lkerp/dydel/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---交货---回厂销售记录---销售
     */
    @Override
    public Observable<EntityBase> confirmForwardingNote(ConfirmForwardingNoteCondition condition) {
        // Confirms a single note with a bare EntityBase reply. The batch version below returns a
        // result entity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/dyconfirm/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---交货---回厂销售统计---批量销售
     */
    @Override
    public Observable<BatchConfirmForwardingNoteResultEntity> batchConfirmForwardingNotes(BatchConfirmForwardingNoteCondition condition) {
        // Unlike the single confirm, it parses into BatchConfirmForwardingNoteResultEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/dy_khbatch/v1", condition, BatchConfirmForwardingNoteResultEntity.class);
    }

    /**
     * 冷库经营---费用统计---费用记录---添加
     */
    @Override
    public Observable<EntityBase> addIncidentalNote(AddIncidentalCondition condition) {
        // The add, update, remove and query calls for incidental notes each take their own request
        // type.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/zfadd/v1", condition, EntityBase.class);
    }

    /**
     * 冷库经营---费用统计---费用记录---更改
     */
    @Override
    public Observable<EntityBase> updateIncidentalNote(UpdateIncidentalCondition condition) {
        // Takes UpdateIncidentalCondition, and the reply is only a base entity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/zfmod/v1", condition, EntityBase.class);
    }

    /**
     * 冷库经营---费用统计---费用记录---删除
     */
    @Override
    public Observable<EntityBase> removeIncidentalNote(DeleteIncidentalCondition condition) {
        // Takes DeleteIncidentalCondition rather than the shared RemoveNoteCondition.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/zfdel/v1", condition, EntityBase.class);
    }

    /**
     * 冷库经营---费用统计---费用记录---查询
     */
    @Override
    public Observable<IncidentalNoteEntity> queryIncidentalNotes(GetIncidetalNotesRequest condition) {
        // The request type is GetIncidetalNotesRequest, spelled as it stands, and the reply is
        // parsed into IncidentalNoteEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/zfhist/v1", condition, IncidentalNoteEntity.class);
    }

    /**
     * 销售板块---盘点
     */
    @Override
    public Observable<EntityBase> updatePurplusNote(UpdatePurplusCondition condition) {
        // Takes UpdatePurplusCondition, and the reply is a bare EntityBase.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/fin/jymod/v1", condition, EntityBase.class);
    }

    /**
     * 销售板块---盘点---剩余查询
     */
    @Override
    public Observable<PurplusNoteEntity> getPurplusNote(GetPurchaseNoteCondition condition) {
        // The query takes GetPurchaseNoteCondition, while the update above takes
        // UpdatePurplusCondition.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/fin/jy/v1", condition, PurplusNoteEntity.class);
    }

    /**
     * 销售板块---修改销售日期
     */
    @Override
    public Observable<EntityBase> updateSalesDate(UpdateSalesDateCondition condition) {
        // Takes UpdateSalesDateCondition, and the reply is only a base entity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/recdatemod/v1", condition, EntityBase.class);
    }

    /**
     * 财务管理---款项---进货---添加
     */
    @Override
    public Observable<EntityBase> addSpendingNote(AddSpendingNoteCondition condition) {
        // The add, modify and delete spending calls each have their own condition type, and all
        // three return a bare EntityBase.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/fin/kzadd/v1", condition, EntityBase.class);
    }

    /**
     * 财务管理---款项---进货---修改
     */
    @Override
    public Observable<EntityBase> updateSpendingNote(ModifySpendingNoteCondition condition) {
        // Takes ModifySpendingNoteCondition and returns only base entity fields.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/fin/kzmod/v1", condition, EntityBase.class);
    }

    /**
     * 财务管理---款项---进货---删除
     */
    @Override
    public Observable<EntityBase> deleteSpendingNote(DeleteSpendingNoteCondition condition) {
        // Takes DeleteSpendingNoteCondition and returns only base entity fields.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/fin/kzdel/v1", condition, EntityBase.class);
    }

    /**
     * 财务管理---款项---进货---查看
     */
    @Override
    public Observable<SpendingNoteEntity> getSpendingNotes(GetSpendingNotesRequest request) {
        // Takes GetSpendingNotesRequest and parses into SpendingNoteEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/fin/kzhist/v1", request, SpendingNoteEntity.class);
    }

    /**
     * 财务管理---费用统计---费用记录---可配置
     */
    @Override
    public Observable<IncidentalStatEntity> getIncidentalStatList(GetIncidentalStatListRequest request) {
        // Takes GetIncidentalStatListRequest and parses into IncidentalStatEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/fin/zfstat1/v1", request, IncidentalStatEntity.class);
    }

    /**
     * 财务管理---转账统计---列表---可配置
     */
    @Override
    public Observable<TransferStatEntity> getTransferStatList(GetTransferStatListRequest request) {
        // Takes GetTransferStatListRequest and parses into TransferStatEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/fin/zzstat1/v1", request, TransferStatEntity.class);
    }

    /**
     * 物流板块---货运记录---添加货运记录
     */
    @Override
    public Observable<NewTransportingResultEntity> addTransportingNote(AddTransportingNoteCondition condition) {
        // Unlike most add calls, it parses the reply into NewTransportingResultEntity rather than
        // a bare EntityBase.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/wlerp/hyadd/v1", condition, NewTransportingResultEntity.class);
    }

    /**
     * 物流板块---货运记录---获取货运记录
     */
    @Override
    public Observable<TransportingNoteEntity> getTransportingNotes(GetTransportingListRequest condition) {
        // Takes GetTransportingListRequest and parses into TransportingNoteEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/wlerp/hyhist/v1", condition, TransportingNoteEntity.class);
    }

    /**
     * 物流板块---货运记录---货运详细记录
     */
    @Override
    public Observable<TransportingDetailEntity> getTransportingDetails(GetTransportingDetailRequest condition) {
        // Takes GetTransportingDetailRequest and parses into TransportingDetailEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/wlerp/hydetail/v1", condition, TransportingDetailEntity.class);
    }

    /**
     * 物流板块---货运记录---设置出发状态
     */
    @Override
    public Observable<EntityBase> setTransportingDepart(SetTransportingStateCondition condition) {
        // Departure and arrival share SetTransportingStateCondition; only the endpoint chooses
        // which state is set.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/wlerp/hcdepart/v1", condition, EntityBase.class);
    }

    /**
     * 物流板块---货运记录---设置到达状态
     */
    @Override
    public Observable<EntityBase> setTransportingArrive(SetTransportingStateCondition condition) {
        // Same condition as setTransportingDepart, sent to the arrival endpoint.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/wlerp/hcarrive/v1", condition, EntityBase.class);
    }

    /**
     * 物流板块---货运跟踪---上报定位信息
     */
    @Override
    public Observable<EntityBase> reportLocation(ReportLocationCondition condition) {
        // Each report is a separate POST, and with no connectivity it fails with onError rather
        // than being queued.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/wlerp/locale/report/v1", condition, EntityBase.class);
    }

    /**
     * 物流板块---货运跟踪---获取轨迹
     */
    @Override
    public Observable<TrackEntity> getTrack(GetTrackRequest condition) {
        // Track and recent lookups both parse into TrackEntity but take different request types.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/wlerp/locale/hytrack/v1", condition, TrackEntity.class);
    }

    /**
     * 物流板块---货运跟踪---获取最新记录
     */
    @Override
    public Observable<TrackEntity> getRecent(GetRecentRequest condition) {
        // Takes GetRecentRequest and returns the same TrackEntity type as getTrack.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/wlerp/locale/hyrecent/v1", condition, TrackEntity.class);
    }

    /**
     * 用户列表
     */
    @Override
    public Observable<UserEntity> getRegisterUserList(GetRegisterUserRequest request) {
        // Parses the list reply into UserEntity, the same type getUser returns for a single user.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/usr/list/v1", request, UserEntity.class);
    }

    /**
     * 添加功能权限
     */
    @Override
    public Observable<FuncOperEntity> addFunc(FuncOperRequest request) {
        // Adding and removing a function share FuncOperRequest and the FuncOperEntity reply; only
        // the endpoint differs.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/usr/auth/addfunc/v1", request, FuncOperEntity.class);
    }

    /**
     * Removes a function permission using the same request and reply types as addFunc.
     */
    @Override
    public Observable<FuncOperEntity> removeFunc(FuncOperRequest request) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/usr/auth/delfunc/v1", request, FuncOperEntity.class);
    }

    /**
     * 用户拥有的权限列表
     */
    @Override
    public Observable<UserFuncEntity> getUserFuncList(QueryUserFuncRequest request) {
        // Takes QueryUserFuncRequest and parses into UserFuncEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/usr/auth/listfunc/v1", request, UserFuncEntity.class);
    }

    /**
     * 配置资源拥有的功能列表
     */
    @Override
    public Observable<ResFuncEntity> getResFuncList(QueryResFuncRequest request) {
        // Takes QueryResFuncRequest and parses into ResFuncEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/res/auth/listfunc/v1", request, ResFuncEntity.class);
    }

    /**
     * 创建供应商购货订单
     */
    @Override
    public Observable<VendorOrderCreatedEntity> createVendorOrder(CreateVendorOrderRequest request) {
        // Parses the reply into VendorOrderCreatedEntity rather than a bare EntityBase.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xferp/yhadd/v1", request, VendorOrderCreatedEntity.class);
    }

    /**
     * Lists vendor orders, parsed into VendorOrdersEntity with the shared Gson.
     */
    @Override
    public Observable<VendorOrdersEntity> getVendorOrders(GetVendorOrdersRequest request) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xferp/yhhist/v1", request, VendorOrdersEntity.class);
    }

    /**
     * Takes UserPOSRequest, which getVendorInPointOfSale also sends, and parses into
     * OrderingVegetableEntity.
     */
    @Override
    public Observable<OrderingVegetableEntity> getOrderingVegetables(UserPOSRequest request) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xferp/yhenv/v1", request, OrderingVegetableEntity.class);
    }

    /**
     * 获取该供应商下所加盟的销售点列表
     */
    @Override
    public Observable<PointOfSaleEntity> getVendorBizPointOfSale(ByUserRequest request) {
        // Takes the generic ByUserRequest and parses into PointOfSaleEntity.
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xferp/xs/v1", request, PointOfSaleEntity.class);
    }

    /**
     * Shares UserPOSRequest with getOrderingVegetables and parses into VendorInfoAtPOSEntity.
     */
    @Override
    public Observable<VendorInfoAtPOSEntity> getVendorInPointOfSale(UserPOSRequest request) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xferp/xs/reginfo/v1", request, VendorInfoAtPOSEntity.class);
    }

    /**
     * Fetches vendor shipment records into VendorShipmentEntity from their own request type.
     */
    @Override
    public Observable<VendorShipmentEntity> getVendorShipmentRecords(GetVendorShipmentRecordsRequest request) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xferp/xs/xshist/v1", request, VendorShipmentEntity.class);
    }

    /**
     * Fetches vendor settlement records into VendorSettlementEntity from their own request type.
     */
    @Override
    public Observable<VendorSettlementEntity> getVendorSettlementRecords(GetVendorSettlementRecordsRequest request) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xferp/xs/jshist/v1", request, VendorSettlementEntity.class);
    }

    /**
     * Read and save of a customer's vegetables use separate request types. The save returns only a
     * base entity.
     */
    @Override
    public Observable<CustomerVegetableEntity> getCustomerVegetables(GetCustomerVegetablesRequest request) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/kh/likebuy/v1", request, CustomerVegetableEntity.class);
    }

    /**
     * Saves a customer's vegetable list, and the reply carries only base entity fields.
     */
    @Override
    public Observable<EntityBase> saveCustomerVegetables(SaveCustomerVegetablesRequest request) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/kh/likebuy/mod/v1", request, EntityBase.class);
    }

    /**
     * Uses the same endpoint as getMarkets but sends GetMarketListCondition and parses into
     * MarketInfoEntity.
     */
    @Override
    public Observable<MarketInfoEntity> getMarketList(GetMarketListCondition request) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/market/list/v1", request, MarketInfoEntity.class);
    }

    /**
     * Takes GetMarketVegetableListCondition and parses into MarketVegetableEntity.
     */
    @Override
    public Observable<MarketVegetableEntity> getMarketVegetableList(GetMarketVegetableListCondition request) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/market/veg/list/v1", request, MarketVegetableEntity.class);
    }

    /**
     * Takes GetMarketSupplyListCondition and parses into MarketSupplyEntity.
     */
    @Override
    public Observable<MarketSupplyEntity> getMarketSupplyList(GetMarketSupplyListCondition request) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/market/stat/lkgh/v1", request, MarketSupplyEntity.class);
    }

    /**
     * Takes GetMarketOrgListCondition and parses into MarketOrgEntity.
     */
    @Override
    public Observable<MarketOrgEntity> getMarketOrgList(GetMarketOrgListCondition request) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/market/org/list/v1", request, MarketOrgEntity.class);
    }

    /**
     * Takes GetMarketSalesSupplyListCondition and parses into MarketSalesSupplyEntity.
     */
    @Override
    public Observable<MarketSalesSupplyEntity> getMarketSalesSupplyList(GetMarketSalesSupplyListCondition request) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/market/stat/xsgh/v1", request, MarketSalesSupplyEntity.class);
    }

    /**
     * The land and growing calls from here through getVegetableList post to a different host from
     * the rest of the class. They still share the same connectivity check, parsing and error
     * mapping.
     */
    @Override
    public Observable<LandInfoEntity> getLandList(GetLandListRequest request) {
        return createObservableByPost("http://203.0.113.20:8080/growth/zone/list/v1", request, LandInfoEntity.class);
    }

    /**
     * Lists growing records into GrowingInfoEntity, on the same separate host as getLandList.
     */
    @Override
    public Observable<GrowingInfoEntity> getGrowingList(GetGrowingInfoListRequest request) {
        return createObservableByPost("http://203.0.113.20:8080/growth/grosit/list/v1", request, GrowingInfoEntity.class);
    }

    /**
     * Adds a growing record, and the reply carries only base entity fields.
     */
    @Override
    public Observable<EntityBase> addGrowingInfo(AddGrowingInfoRequest request) {
        return createObservableByPost("http://203.0.113.20:8080/growth/grosit/add/v1", request, EntityBase.class);
    }

    /**
     * Adds a track note on the growing host, and the reply is a bare EntityBase.
     */
    @Override
    public Observable<EntityBase> addTrackNote(AddTrackNoteRequest request) {
        return createObservableByPost("http://203.0.113.20:8080/growth/track/add/v1", request, EntityBase.class);
    }

    /**
     * Harvest, modify and delete of growing records each have their own request type, and all
     * return a bare EntityBase.
     */
    @Override
    public Observable<EntityBase> harvestGrowingInfo(HarvestGrowingInfoRequest request) {
        return createObservableByPost("http://203.0.113.20:8080/growth/grosit/harvest/v1", request, EntityBase.class);
    }

    /**
     * Takes ModifyGrowingInfoRequest and returns only base entity fields.
     */
    @Override
    public Observable<EntityBase> modifyGrowingInfo(ModifyGrowingInfoRequest request) {
        return createObservableByPost("http://203.0.113.20:8080/growth/grosit/mod/v1", request, EntityBase.class);
    }

    /**
     * Takes DeleteGrowingInfoRequest and returns only base entity fields.
     */
    @Override
    public Observable<EntityBase> deleteGrowingInfo(DeleteGrowingInfoRequest request) {
        return createObservableByPost("http://203.0.113.20:8080/growth/grosit/del/v1", request, EntityBase.class);
    }

    /**
     * The last call on the growing host. It parses into VegetableInfoEntity, which is distinct
     * from the VegetableEntity that getVegetables returns.
     */
    @Override
    public Observable<VegetableInfoEntity> getVegetableList(GetPlantVegetableListRequest request) {
        return createObservableByPost("http://203.0.113.20:8080/growth/vege/list/v1", request, VegetableInfoEntity.class);
    }

    /**
     * Takes the generic GetDicDataCondition and parses into VegetableEntity from the dictionary
     * endpoint.
     */
    @Override
    public Observable<VegetableEntity> getVegetables(GetDicDataCondition condition) {
        return createObservableByPost("http://203.0.113.10:8080/sysman/dic/list/v1", condition, VegetableEntity.class);
    }

    /**
     * 获取产品目录列表
     */
    @Override
    public Observable<VegetableCategoryEntity> getVegetableCategories(GetVegetableCategoryRequest request) {
        // Takes GetVegetableCategoryRequest and parses into VegetableCategoryEntity.
        return createObservableByPost("http://203.0.113.10:8080/sysman/dic/commodity_cate/list/v1", request, VegetableCategoryEntity.class);
    }

    /**
     * 获取产品目录特征码(认证规则)
     */
    @Override
    public Observable<VegetableFeatureEntity> getVegetableFeatures(GetVegetableFeatureRequest request) {
        // Takes GetVegetableFeatureRequest and parses into VegetableFeatureEntity.
        return createObservableByPost("http://203.0.113.10:8080/sysman/dic/commodity_cate/detail/v1", request, VegetableFeatureEntity.class);
    }

    /**
     * Shares GetPointOfSaleStatRequest with getPointOfSaleGeneralStat but uses another endpoint
     * and parses into PointOfSaleStatEntity.
     */
    @Override
    public Observable<PointOfSaleStatEntity> getPointOfSaleStat(GetPointOfSaleStatRequest request) {
        return createObservableByPost("http://203.0.113.10:8080/mobapp/xserp/daystat/v1", request, PointOfSaleStatEntity.class);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /// 以Request模型为请求参数的POST请求
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 使用post请求http服务
     *
     * @param url        请求url
     * @param condition  查询条件
     * @param clazz      返回的模型类类型
     * @param <R>        返回的模型类泛型对象
     * @param <C>        实现Json接口的查询条件泛型对象
     * @return 被观察对象observable
     */
    private <R extends EntityBase, C extends Json>
    Observable<R> createObservableByPost(String url, C condition, Class<R> clazz) {
        // Supplies the default parser, which maps the reply through the shared Gson. clazz is
        // passed through unchanged to the parser.
        return createObservableByPost(url, condition, clazz, new EntityParser<R>() {
            @Override
            public R parse(String json, Class<R> clazz) throws JSONException {
                return gson.fromJson(json, clazz);
            }
        });
    }

    /**
     * 使用post向http服务发送数据请求
     *
     * @param url        请求url
     * @param condition  查询条件
     * @param clazz      返回的模型类类型
     * @param parser     返回的json数据的解析器
     * @param <R>        返回的模型类泛型对象
     * @param <C>        实现Json接口的查询条件泛型对象
     * @return 被观察对象observable
     */
    private <R extends EntityBase, C extends Json>
    Observable<R> createObservableByPost(String url, C condition, Class<R> clazz, EntityParser<R> parser) {
        // Either the real POST Observable or one that only reports the serialisation failure; both
        // are returned through the same variable.
        Observable<R> observable;

        try {
            // jsonString runs now, on the caller's thread, before any subscription exists.
            String jsonRequest = condition.jsonString();
            // Hands the JSON string to the overload that performs the request, keeping the
            // caller's parser.
            observable = createObservableByPost(url, jsonRequest, clazz, parser);
        } catch (final JSONException e) {
            // If the model cannot be turned into JSON, the returned Observable errors with
            // ArgumentException on every subscription. It does so without checking connectivity or
            // making a request. The ArgumentException is built from the JSONException's cause, not
            // the exception itself.
            observable = Observable.create(new Observable.OnSubscribe<R>() {
                @Override
                public void call(Subscriber<? super R> subscriber) {
                    subscriber.onError(new ArgumentException(e.getCause()));
                }
            });
        }

        return observable;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /// 直接以json串为请求参数的POST请求
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private <R extends EntityBase>
    Observable<R> createObservableByPost(String url, String jsonRequest, Class<R> clazz) {
        // Counterpart of the Json-model overload for callers that already hold a JSON string. It
        // attaches the same default shared-Gson parser.
        return createObservableByPost(url, jsonRequest, clazz, new EntityParser<R>() {
            @Override
            public R parse(String json, Class<R> clazz) throws JSONException {
                return gson.fromJson(json, clazz);
            }
        });
    }

    /**
     * Every JSON POST ends here. The work runs inside OnSubscribe, so each subscription checks
     * connectivity again and sends a new, blocking request on the subscribing thread. On success
     * it emits the parsed entity once and completes. Otherwise it calls onError with a
     * NetworkConnectionException whose message says what failed.
     */
    private <R extends EntityBase>
    Observable<R> createObservableByPost(final String url, final String jsonRequest, final Class<R> clazz,
                                         final EntityParser<R> parser) {
        return Observable.create(new Observable.OnSubscribe<R>() {
            @Override
            public void call(Subscriber<? super R> subscriber) {
                if (ConnectivityUtil.isConnectedOrConnecting(context)) {
                    try {
                        // Blocks until the reply arrives. Only codes 200 through 299 count as
                        // successful, so a 404 or 500 reply never reaches the parser.
                        Response response = HttpUtils.postJson1(url, jsonRequest);
                        if (response.isSuccessful()) {
                            // string() reads the whole body into memory and closes it, so this
                            // path needs no separate close.
                            String json = response.body().string();
                            // 请求和返回数据可能含有密码等敏感信息,不写入日志
                            Log.d(TAG, String.format("url:%s", url));
                            // Exceptions from the parser land in the catches below. A
                            // JSONException from a custom parser gets the "cannot parse" message.
                            // Gson's JsonSyntaxException is unchecked, so it falls to the generic
                            // Exception branch instead.
                            R entity = parser.parse(json, clazz);
                            subscriber.onNext(entity);
                            subscriber.onCompleted();
                        } else {
                            // Failed statuses are logged with their code and URL before the body
                            // is closed unread.
                            Log.e(TAG, String.format("http status code:%s url:%s", response.code(), url));
                            response.body().close();
                            // The error message is whatever HttpUtils derives from the status
                            // code.
                            subscriber.onError(new NetworkConnectionException(HttpUtils.getHttpStatusInfo(response.code())));
                        }
                    } catch (SocketTimeoutException e) {
                        // This catch has to come before the IOException catch, because
                        // SocketTimeoutException is a subclass of IOException and Java rejects the
                        // reverse order as unreachable. Timeouts therefore get their own message.
                        Log.e(TAG, String.format("error:%s url:%s", e.getMessage(), url));
                        subscriber.onError(new NetworkConnectionException("请求超时"));
                    } catch (IOException e) {
                        // Any other I/O failure while connecting or reading the body ends up here
                        // with the general request-failed message.
                        Log.e(TAG, String.format("error:%s url:%s", e.getMessage(), url));
                        subscriber.onError(new NetworkConnectionException("网络请求失败"));
                    } catch (JSONException e) {
                        // Reached only through parsers that throw JSONException, such as
                        // InformationParser. The default Gson parser does not throw it.
                        Log.e(TAG, String.format("error:%s url:%s", e.getMessage(), url));
                        subscriber.onError(new NetworkConnectionException("返回数据无法解析"));
                    } catch (Exception e) {
                        // Catches remaining runtime failures, including Gson parse errors. The
                        // NetworkConnectionException is built from the caught exception's cause
                        // rather than the exception itself.
                        Log.e(TAG, String.format("error:%s url:%s", e.getMessage(), url));
                        subscriber.onError(new NetworkConnectionException(e.getCause()));
                    }
                } else {
                    // No request is made, and the error is delivered during subscribe.
                    subscriber.onError(new NetworkConnectionException("没有网络连接"));
                }
            }
        });
    }

    /**
     * Follows the same flow as the JSON POST helper, but sends the file itself as the body through
     * HttpUtils.uploadFile and logs nothing. There is no separate timeout branch, so a
     * SocketTimeoutException is handled as an IOException and reports the general request-failed
     * message.
     */
    private <R extends EntityBase>
    Observable<R> uploadFile(final String url, final File file, final Class<R> clazz, final EntityParser<R> parser) {
        return Observable.create(new Observable.OnSubscribe<R>() {
            @Override
            public void call(Subscriber<? super R> subscriber) {
                if (ConnectivityUtil.isConnectedOrConnecting(context)) {
                    try {
                        // Reads and sends the whole file within this subscription, blocking the
                        // subscribing thread until the reply arrives.
                        Response response = HttpUtils.uploadFile(url, file);
                        if (response.isSuccessful()) {
                            // string() consumes and closes the body, as in the JSON helper.
                            String json = response.body().string();
                            R entity = parser.parse(json, clazz);
                            subscriber.onNext(entity);
                            subscriber.onCompleted();
                        } else {
                            // Closes the unread body of a failed upload before reporting the
                            // status text from HttpUtils.
                            response.body().close();
                            subscriber.onError(new NetworkConnectionException(HttpUtils.getHttpStatusInfo(response.code())));
                        }
                    } catch (IOException e) {
                        subscriber.onError(new NetworkConnectionException("网络请求失败"));
                    } catch (Exception e) {
                        // Covers parse failures and any other runtime error, again wrapping the
                        // cause rather than the caught exception.
                        subscriber.onError(new NetworkConnectionException(e.getCause()));
                    }
                } else {
                    // Nothing is uploaded when the connectivity check fails.
                    subscriber.onError(new NetworkConnectionException("没有网络连接"));
                }
            }
        });
    }

}
