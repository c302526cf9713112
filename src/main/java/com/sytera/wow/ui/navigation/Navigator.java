/*
 * Turns each in-app destination into a single call. Every navigate method checks its Context or
 * Activity for null, asks the target activity's static getCallingIntent to build the Intent from
 * the arguments, and starts it. Methods that take an Activity and a request code use
 * startActivityForResult, so the caller's onActivityResult gets the outcome under that code; the
 * rest use plain startActivity and expect nothing back. Several screens share one activity class,
 * and a fixed integer or a different getCallingIntent overload picks the variant. A few methods
 * hard-code request codes (2000 and 7001 to 7005) that callers must match in onActivityResult.
 */
package com.sytera.wow.ui.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.sytera.wow.domain.model.request.market.AddOrderGoodsCondition;
import com.sytera.wow.domain.model.request.market.AddSalesNoteCondition;
import com.sytera.wow.domain.model.request.stat.GetColdStorageInventoryRequest;
import com.sytera.wow.domain.model.request.stat.GetColdStorageStatRequest;
import com.sytera.wow.domain.model.request.stat.GetGeneralStatRequest;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest;
import com.sytera.wow.domain.model.request.stat.GetProfitStatRequest;
import com.sytera.wow.domain.model.request.stat.GetPurchaseNotesRequest;
import com.sytera.wow.domain.model.request.stat.GetVegetableProfitStatRequest;
import com.sytera.wow.domain.model.request.transporting.GetTransportingDetailRequest;
import com.sytera.wow.domain.model.request.user.QueryResFuncRequest;
import com.sytera.wow.domain.model.response.market.ForwardingClientModel;
import com.sytera.wow.domain.model.response.market.ForwardingInfoModel;
import com.sytera.wow.domain.model.response.market.MarketColdStorageItem;
import com.sytera.wow.domain.model.response.market.MarketSalesItem;
import com.sytera.wow.domain.model.response.market.OrderGoodsDetailModel;
import com.sytera.wow.domain.model.response.market.OrderGoodsModel;
import com.sytera.wow.domain.model.response.market.SalesClientModel;
import com.sytera.wow.domain.model.response.market.SalesNoteModel;
import com.sytera.wow.domain.model.response.org.OrganizationDetailModel;
import com.sytera.wow.domain.model.response.plant.GrowingInfo;
import com.sytera.wow.domain.model.response.plant.LandInfo;
import com.sytera.wow.domain.model.response.stat.ExtrasModel;
import com.sytera.wow.shipment.ChooseCustomerActivity;
import com.sytera.wow.ui.activity.AddEmpowerActivity;
import com.sytera.wow.ui.activity.CorpDetailActivity;
import com.sytera.wow.ui.activity.CorpListActivity;
import com.sytera.wow.ui.activity.Corps2Activity;
import com.sytera.wow.ui.activity.CorpsActivity;
import com.sytera.wow.ui.activity.EmpowerMainActivity;
import com.sytera.wow.ui.activity.FunctionSelectorActivity;
import com.sytera.wow.ui.activity.ImageViewActivity;
import com.sytera.wow.ui.activity.LoginActivity;
import com.sytera.wow.ui.activity.MainActivity;
import com.sytera.wow.ui.activity.MarketPriceActivity;
import com.sytera.wow.ui.activity.RegisterActivity;
import com.sytera.wow.ui.activity.SuccessActivity;
import com.sytera.wow.ui.activity.VegetablesActivity;
import com.sytera.wow.ui.activity.info.EditInformationActivity;
import com.sytera.wow.ui.activity.info.InformationDetailActivity;
import com.sytera.wow.ui.activity.info.ListBuyVegetableActivity;
import com.sytera.wow.ui.activity.info.ListColdStorageLeaseActivity;
import com.sytera.wow.ui.activity.info.ListHeadlineActivity;
import com.sytera.wow.ui.activity.info.ListSaleVegetableActivity;
import com.sytera.wow.ui.activity.info.ListVehicleActivity;
import com.sytera.wow.ui.activity.info.MyFavActivity;
import com.sytera.wow.ui.activity.info.MyIssuesActivity;
import com.sytera.wow.ui.activity.market.MarketAddSalesNoteActivity;
import com.sytera.wow.ui.activity.market.MarketAddSalesNoteFinishActivity;
import com.sytera.wow.ui.activity.market.MarketCostHistoryActivity;
import com.sytera.wow.ui.activity.market.MarketCostMainActivity;
import com.sytera.wow.ui.activity.market.MarketDayJournalActivity;
import com.sytera.wow.ui.activity.market.MarketDayReportActivity;
import com.sytera.wow.ui.activity.market.MarketDeliveryHistoryActivity;
import com.sytera.wow.ui.activity.market.MarketDeliveryMainActivity;
import com.sytera.wow.ui.activity.market.MarketDistributeOrderGoodsDetailActivity;
import com.sytera.wow.ui.activity.market.MarketEditForwardInfoActivity;
import com.sytera.wow.ui.activity.market.MarketEditSalesNoteActivity;
import com.sytera.wow.ui.activity.market.MarketExchangeHistoryActivity;
import com.sytera.wow.ui.activity.market.MarketExchangeMainActivity;
import com.sytera.wow.ui.activity.market.MarketFinishActivity;
import com.sytera.wow.ui.activity.market.MarketForwardingBatchConfirmActivity;
import com.sytera.wow.ui.activity.market.MarketForwardingHistoryActivity;
import com.sytera.wow.ui.activity.market.MarketInventoryActivity;
import com.sytera.wow.ui.activity.market.MarketLossHistoryActivity;
import com.sytera.wow.ui.activity.market.MarketLossMainActivity;
import com.sytera.wow.ui.activity.market.MarketMainActivity;
import com.sytera.wow.ui.activity.market.MarketMainMoreActivity;
import com.sytera.wow.ui.activity.market.MarketOrderGoodsActivity;
import com.sytera.wow.ui.activity.market.MarketOrderGoodsConfirmActivity;
import com.sytera.wow.ui.activity.market.MarketOrderGoodsDetailActivity;
import com.sytera.wow.ui.activity.market.MarketOrderGoodsHistoryActivity;
import com.sytera.wow.ui.activity.market.MarketOrderGoodsModifyActivity;
import com.sytera.wow.ui.activity.market.MarketPurchaseHistoryActivity;
import com.sytera.wow.ui.activity.market.MarketPurchaseMainActivity;
import com.sytera.wow.ui.activity.market.MarketSaleClientMainActivity;
import com.sytera.wow.ui.activity.market.MarketSalesClientConfirmActivity;
import com.sytera.wow.ui.activity.market.MarketSalesClientConfirmHistoryActivity;
import com.sytera.wow.ui.activity.market.MarketSalesClientDetailActivity;
import com.sytera.wow.ui.activity.market.MarketSalesConfirmActivity;
import com.sytera.wow.ui.activity.market.MarketSalesHistoryActivity;
import com.sytera.wow.ui.activity.market.MarketSalesReturnActivity;
import com.sytera.wow.ui.activity.market.MarketSalesSupplyListActivity;
import com.sytera.wow.ui.activity.market.MarketSalesVegetableListActivity;
import com.sytera.wow.ui.activity.market.MarketStatDetailActivity;
import com.sytera.wow.ui.activity.market.MarketSupplyListActivity;
import com.sytera.wow.ui.activity.market.MarketSurplusActivity;
import com.sytera.wow.ui.activity.market.MarketVegetableListActivity;
import com.sytera.wow.ui.activity.market.MarketViewDistributeNotesActivity;
import com.sytera.wow.ui.activity.market.OrderGoodsDistributeActivity;
import com.sytera.wow.ui.activity.market.OrderGoodsDistributeConfirmActivity;
import com.sytera.wow.ui.activity.market.SelectVegetablesActivity;
import com.sytera.wow.ui.activity.market.SortListActivity;
import com.sytera.wow.ui.activity.ordering.VendorBizAtPOSActivity;
import com.sytera.wow.ui.activity.ordering.VendorOrderCreateActivity;
import com.sytera.wow.ui.activity.ordering.VendorOrderingManageActivity;
import com.sytera.wow.ui.activity.ordering.VendorOrdersAmalgamationActivity;
import com.sytera.wow.ui.activity.ordering.VendorOrdersOfPOSActivity;
import com.sytera.wow.ui.activity.plant.AddPlantNoteActivity;
import com.sytera.wow.ui.activity.plant.LandInfoMainActivity;
import com.sytera.wow.ui.activity.pointOfSale.SalesDetailActivity;
import com.sytera.wow.ui.activity.pointOfSale.SalesMainActivity;
import com.sytera.wow.ui.activity.pointOfSale.SalesRegisterActivity;
import com.sytera.wow.ui.activity.stat.ColdStorageIncidentalsReportActivity;
import com.sytera.wow.ui.activity.stat.ColdStorageInventoryReportActivity;
import com.sytera.wow.ui.activity.stat.ColdStorageStatReportActivity;
import com.sytera.wow.ui.activity.stat.ExtrasExpensesActivity;
import com.sytera.wow.ui.activity.stat.GeneralStatReportActivity;
import com.sytera.wow.ui.activity.stat.PointOfSaleReportActivity;
import com.sytera.wow.ui.activity.stat.ProfitStatReportActivity;
import com.sytera.wow.ui.activity.stat.PurchaseNotesStatActivity;
import com.sytera.wow.ui.activity.stat.StatConditionActivity;
import com.sytera.wow.ui.activity.stat.VegetableProfitStatReportActivity;
import com.sytera.wow.ui.activity.transporting.TransportingDetailForDriverActivity;
import com.sytera.wow.ui.activity.transporting.TransportingDetailForReceiverActivity;
import com.sytera.wow.ui.activity.transporting.TransportingMainActivity;
import com.sytera.wow.ui.activity.truck.TruckDetailActivity;
import com.sytera.wow.ui.activity.truck.TruckMainActivity;
import com.sytera.wow.ui.activity.truck.TruckRegisterActivity;
import com.sytera.wow.ui.activity.vegetable.GroupCategoriesActivity;
import com.sytera.wow.ui.activity.vegetable.LeastCategoriesActivity;
import com.sytera.wow.ui.activity.vegetable.MainCategoriesActivity;
import com.sytera.wow.ui.activity.vegetable.VegetableFeaturesActivity;
import com.sytera.wow.ui.bean.CorpType;
import com.sytera.wow.ui.bean.GoodsDistributeModel;
import com.sytera.wow.ui.bean.InformationEditType;
import com.sytera.wow.ui.bean.VegetableCategory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 应用内导航跳转
 *
 */
public class Navigator {

    /**
     * Six public int codes with the values 1 through 6 and no two equal, so code that compares
     * against them by value can always tell them apart.
     */
    public static final int Login = 2;
    public static final int Main = 1;
    public static final int Message = 6;
    public static final int Register = 3;
    public static final int Stat = 5;
    public static final int User = 4;

    /**
     * The class has no instance fields, only the static codes above. Separate instances therefore
     * behave identically, and one instance can be shared across screens.
     */
    public Navigator() {
    }

    /**
     * 拨打电话
     *
     * @param context 上下文
     * @param phone   电话
     */
    public void navigateToPhoneCall(Context context, String phone) {
        // A null context ends the call quietly, with no intent started and no exception thrown.
        // Every method in this class starts with the same kind of guard.
        if (context != null) {
            Intent intentToLaunch;
            // The phone string is appended to the tel: scheme unchanged, so "12345" becomes
            // tel:12345. ACTION_CALL places the call directly instead of opening the dialer, which
            // is why the CALL_PHONE check below is needed.
            intentToLaunch = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));

            // Without the CALL_PHONE grant the method returns before startActivity and does not
            // ask for the permission, so the tap has no visible effect. Callers must request the
            // permission beforehand. Starting ACTION_CALL without the grant would throw a
            // SecurityException; this check prevents that.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转图片查看
     *
     * @param context 上下文
     * @param image   图片路径
     */
    public void navigateToImageView(Context context, String image) {
        if (context != null) {
            // Single-image variant: the image path string is handed to
            // ImageViewActivity.getCallingIntent as is, and no result comes back.
            Intent intentToLaunch = ImageViewActivity.getCallingIntent(context, image);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转图片查看
     *
     * @param context 上下文
     * @param images  图片数组
     */
    public void navigateToImageView(Context context, ArrayList<String> images, int position) {
        if (context != null) {
            // List variant: position is passed through alongside images without being checked
            // against images.size() here, so any bounds handling happens inside ImageViewActivity.
            Intent intentToLaunch = ImageViewActivity.getCallingIntent(context, images, position);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转成功界面
     *
     * @param context 上下文
     * @param msg     消息
     */
    public void navigateToSuccess(Context context, String msg) {
        if (context != null) {
            // msg is forwarded to SuccessActivity's intent builder. The screen is started without
            // a request code, so the caller gets nothing back when it closes.
            Intent intentToLaunch = SuccessActivity.getCallingIntent(context, msg);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转登录
     *
     * @param activity 当前Activity
     */
    public void navigateToLogin(Activity activity) {
        if (activity != null) {
            Intent intentToLaunch = LoginActivity.getCallingIntent(activity);
            // The login screen always uses the fixed request code 2000, so the calling activity
            // must test for 2000 in onActivityResult to learn the login outcome. The parameter is
            // an Activity rather than a Context because only an Activity can receive that result.
            activity.startActivityForResult(intentToLaunch,
                    2000);
        }
    }

    /**
     * 跳转注册
     *
     * @param context 上下文
     */
    public void navigateToRegister(Context context) {
        if (context != null) {
            // Plain launch of the registration screen; no result returns to the caller, so
            // registration outcomes must reach the app some other way than onActivityResult.
            Intent intentToLaunch = RegisterActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转主页
     *
     * @param context 上下文
     */
    public void navigateToMain(Context context) {
        if (context != null) {
            // Starts the main screen on top of the current one. This method sets no flags itself,
            // so any clearing of the back stack would come from MainActivity.getCallingIntent.
            Intent intentToLaunch = MainActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转到信息编辑
     */
    public void navigateToInformationEdit(Context context, int operationType, InformationEditType type) {
        if (context != null) {
            // operationType and type go straight to EditInformationActivity.getCallingIntent.
            // Which kind of information is edited, and whether it is new or existing, is decided
            // there.
            Intent intentToLaunch = EditInformationActivity.getCallingIntent(context, operationType, type);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转到头条头条列表
     */
    public void navigateToHeadlineList(Context context) {
        if (context != null) {
            // Plain start of the headline list with no extra arguments and no result expected.
            Intent intentToLaunch = ListHeadlineActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转到信息列表
     *
     * @param context context
     * @param type    type
     */
    public void navigateToInformationList(Context context, int type, int operation) {
        if (context != null) {
            // The activity class is fixed to ListSaleVegetableActivity and only type varies. For
            // example, navigateToInformationList(ctx, 2, op) opens the same list as
            // navigateToSalerSaleVegetableInfos(ctx, op). A type such as 4 still opens this
            // activity, not the buy-vegetable one.
            Intent intentToLaunch = ListSaleVegetableActivity.getCallingIntent(context, type, operation);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转销售商销售蔬菜信息列表
     *
     * @param context context
     */
    public void navigateToSalerSaleVegetableInfos(Context context, int operationType) {
        if (context != null) {
            // Fixed list type 2 selects this variant of the sale-vegetable list. The fixed type
            // codes across these list helpers run from 1 to 10 with no value reused, so a new code
            // must not collide with them.
            Intent intentToLaunch = ListSaleVegetableActivity.getCallingIntent(context, 2, operationType);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转个人销售蔬菜信息列表
     *
     * @param context context
     */
    public void navigateToPersonalSaleVegetableInfos(Context context, int operationType) {
        if (context != null) {
            // Fixed type 1 goes to the same ListSaleVegetableActivity as types 2 and 3; only the
            // integer tells the variants apart.
            Intent intentToLaunch = ListSaleVegetableActivity.getCallingIntent(context, 1, operationType);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转冷库蔬菜销售信息列表
     */
    public void navigateToColdStorageSaleVegetableInfos(Context context, int operationType) {
        if (context != null) {
            // Fixed type 3, the third variant served by ListSaleVegetableActivity. The caller's
            // operationType is passed through unchanged.
            Intent intentToLaunch = ListSaleVegetableActivity.getCallingIntent(context, 3, operationType);
            context.startActivity(intentToLaunch);
        }
    }


    /**
     * 跳转销售商求购蔬菜信息列表
     *
     * @param context context
     */
    public void navigateToSalerBuyVegetableInfos(Context context, int operationType) {
        if (context != null) {
            // Buy-vegetable list opened with fixed type 4. Types 4 and 5 are the two codes this
            // class ever sends to ListBuyVegetableActivity.
            Intent intentToLaunch = ListBuyVegetableActivity.getCallingIntent(context, 4, operationType);
            context.startActivity(intentToLaunch);
        }
    }
    /**
     * 跳转冷库求购蔬菜信息列表
     */
    public void navigateToColdStorageBuyVegetableInfos(Context context, int operationType) {
        if (context != null) {
            // Fixed type 5 for the cold-storage variant of the buy list; operationType is
            // forwarded as given.
            Intent intentToLaunch = ListBuyVegetableActivity.getCallingIntent(context, 5, operationType);
            context.startActivity(intentToLaunch);
        }
    }
    /**
     * 跳转车主找车信息列表
     *
     * @param context context
     */
    public void navigateToFindVehicleInfos(Context context, int operationType) {
        if (context != null) {
            // ListVehicleActivity gets type 6 here, 8 for the vehicle pool and 7 for the source
            // list, so one activity serves three lists chosen by that integer.
            Intent intentToLaunch = ListVehicleActivity.getCallingIntent(context, 6, operationType);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转蔬菜销售商车池列表
     */
    public void navigateToPoolOfVehicleInfos(Context context, int operationType) {
        if (context != null) {
            // Fixed type 8. The codes do not follow method order: 7 belongs to
            // navigateToSourceVehicleInfos below, so check the number, not the position, when
            // changing one.
            Intent intentToLaunch = ListVehicleActivity.getCallingIntent(context, 8, operationType);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转货源信息列表
     *
     * @param context context
     */
    public void navigateToSourceVehicleInfos(Context context, int operationType) {
        if (context != null) {
            // Fixed type 7, the remaining ListVehicleActivity variant; operationType passes
            // through as given.
            Intent intentToLaunch = ListVehicleActivity.getCallingIntent(context, 7, operationType);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转冷库需租信息列表
     *
     * @param context context
     */
    public void navigateToNeedColdStorageInfos(Context context, int operationType) {
        if (context != null) {
            // ListColdStorageLeaseActivity receives 10 for this list and 9 for the for-rent list
            // below. These are the only two codes sent to that activity.
            Intent intentToLaunch = ListColdStorageLeaseActivity.getCallingIntent(context, 10, operationType);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转蔬菜销售商冷库出租信息
     *
     * @param context context
     */
    public void navigateToRentColdStorageInfos(Context context, int operationType) {
        if (context != null) {
            // Fixed type 9 for the for-rent cold-storage list; the activity reads the integer to
            // choose what to load.
            Intent intentToLaunch = ListColdStorageLeaseActivity.getCallingIntent(context, 9, operationType);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转信息详情
     */
    public void navigateToInfoDetailActivity(Context context, InformationDetailActivity.InformationDetailCondition condition) {
        if (context != null) {
            // The InformationDetailCondition is passed whole to InformationDetailActivity. This
            // variant returns nothing to the caller when the detail screen closes.
            Intent intentToLaunch = InformationDetailActivity.getCallingIntent(context, condition);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转信息详情
     */
    public void navigateToInfoDetailActivityForResult(Activity activity, int requestCode, InformationDetailActivity.InformationDetailCondition condition) {
        if (activity != null) {
            Intent intentToLaunch = InformationDetailActivity.getCallingIntent(activity, condition);
            // Same detail screen and same intent builder as above, but started for a result. The
            // caller's onActivityResult receives requestCode when the screen finishes; Android
            // delivers no result for a negative requestCode.
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转功能三宫格
     */
    public void navigateToFunctionSelector(Activity activity, int requestCode) {
        if (activity != null) {
            // The function selector is always started for a result, so whatever it reports comes
            // back to onActivityResult under the caller's requestCode.
            Intent intentToLaunch = FunctionSelectorActivity.getCallingIntent(activity);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转行情
     *
     * @param context
     * @param marketType 蔬菜批发类型
     */
    public void navigateToMarketPrice(Context context, int marketType) {
        if (context != null) {
            // marketType is forwarded as is with no range check here, so an unexpected value
            // reaches MarketPriceActivity unchanged.
            Intent intentToLaunch = MarketPriceActivity.getCallingIntent(context, marketType);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转卖家列表
     *
     * @param corpType
     */
    public void navigateToCorpList(Context context, CorpType corpType) {
        if (context != null) {
            // corpType is handed to CorpListActivity, which decides from it which kind of
            // corporation list to show.
            Intent intentToLaunch = CorpListActivity.getCallingIntent(context, corpType);
            context.startActivity(intentToLaunch);
        }
    }


    /**
     * 跳转卖家详情
     */
    public void navigateToCorpDetail(Context context, String corpId, CorpType type) {
        if (context != null) {
            // corpId and type are forwarded together; nothing here checks corpId for null or empty
            // before the detail screen opens.
            Intent intentToLaunch = CorpDetailActivity.getCallingIntent(context, corpId, type);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 修改余款
     *
     * @param activity
     * @param money
     * @param requestCode
     */
    public void navigateToModifySurplus(Activity activity, Double money, int requestCode) {
        if (activity != null) {
            // money is a boxed Double, so a null value reaches
            // MarketSurplusActivity.getCallingIntent unchanged. The screen's outcome returns to
            // the caller under requestCode.
            Intent intentToLaunch = MarketSurplusActivity.getCallingIntent(activity, money);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转我的收藏
     */
    public void navigateToMyFavInformationList(Context context) {
        if (context != null) {
            // Plain start of the favourites list; it takes no arguments besides the context.
            Intent intentToLaunch = MyFavActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转我的发布
     */
    public void navigateToMyIssuesInformationList(Context context) {
        if (context != null) {
            // Plain start of the list of the user's own posts, with no request code and no result.
            Intent intentToLaunch = MyIssuesActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转市场首页
     *
     * @param context
     */
    public void navigateToMarketMain(Context context) {
        if (context != null) {
            // Plain start of the market home screen; the market sub-screens below are mostly
            // started for a result from an Activity instead.
            Intent intentToLaunch = MarketMainActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转市场更多首页
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToMarketMainMore(Activity activity, int requestCode) {
        if (activity != null) {
            // Needs an Activity so the "more" screen can return a result under requestCode when it
            // closes.
            Intent intentToLaunch = MarketMainMoreActivity.getCallingIntent(activity);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转外运首页
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToDeliveryMain(Activity activity, int requestCode) {
        if (activity != null) {
            // Delivery main started for a result, letting the caller act under its own requestCode
            // when the user leaves the screen.
            Intent intentToLaunch = MarketDeliveryMainActivity.getCallingIntent(activity);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转编辑运销信息
     *
     * @param activity
     * @param info
     * @param requestCode
     */
    public void navigateToEditForwardingInfo(Activity activity, ForwardingInfoModel info, int requestCode) {
        if (activity != null) {
            // The ForwardingInfoModel is handed to the edit screen, and the edit outcome returns
            // to onActivityResult with requestCode.
            Intent intentToLaunch = MarketEditForwardInfoActivity.getCallingIntent(activity, info);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转运销历史
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToForwardingHistory(Activity activity, int requestCode) {
        if (activity != null) {
            // Forwarding history is started for a result, unlike the loss history below, which
            // uses a plain start.
            Intent intentToLaunch = MarketForwardingHistoryActivity.getCallingIntent(activity);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转运销确认
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToForwardingBatchConfirm(Activity activity, ForwardingClientModel client, int requestCode) {
        if (activity != null) {
            // client decides which forwarding records the batch confirm screen works on. The
            // outcome of confirming returns under requestCode.
            Intent intentToLaunch = MarketForwardingBatchConfirmActivity.getCallingIntent(activity, client);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转外运历史
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToDeliveryHistory(Activity activity, int requestCode) {
        if (activity != null) {
            // Delivery history started for a result under the caller's requestCode.
            Intent intentToLaunch = MarketDeliveryHistoryActivity.getCallingIntent(activity);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转集货首页
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToLocalPurchaseMain(Activity activity, int requestCode) {
        if (activity != null) {
            // Local purchase main screen, started for a result so the caller hears back when it
            // closes.
            Intent intentToLaunch = MarketPurchaseMainActivity.getCallingIntent(activity);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转集货历史
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToLocalPurchaseHistory(Activity activity, int requestCode) {
        if (activity != null) {
            // Local purchase history, also started for a result with the caller-chosen
            // requestCode.
            Intent intentToLaunch = MarketPurchaseHistoryActivity.getCallingIntent(activity);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转调拨首页
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToExchangeMain(Activity activity, int requestCode) {
        if (activity != null) {
            // Exchange main screen started for a result; requestCode is the caller's to choose and
            // to match later.
            Intent intentToLaunch = MarketExchangeMainActivity.getCallingIntent(activity);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转调拨历史
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToExchangeHistory(Activity activity, int requestCode) {
        if (activity != null) {
            // Exchange history started for a result in the same way as the other market history
            // screens taking an Activity.
            Intent intentToLaunch = MarketExchangeHistoryActivity.getCallingIntent(activity);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转损溢首页
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToLossMain(Activity activity, int requestCode) {
        if (activity != null) {
            // Loss main screen started for a result under requestCode.
            Intent intentToLaunch = MarketLossMainActivity.getCallingIntent(activity);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转损溢历史
     *
     * @param activity
     */
    public void navigateToLossHistory(Context activity) {
        if (activity != null) {
            // Unlike the loss main screen, this accepts any Context and uses startActivity. It
            // returns nothing, and the caller needs no onActivityResult branch.
            Intent intentToLaunch = MarketLossHistoryActivity.getCallingIntent(activity);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转操作完成界面
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToFinish(Activity activity, int requestCode, String[] infos, final boolean needReturn) {
        if (activity != null) {
            // The infos array and needReturn flag are forwarded unchanged to MarketFinishActivity.
            // Starting for a result lets the caller learn, under requestCode, when the finish
            // screen closes.
            Intent intentToLaunch = MarketFinishActivity.getCallingIntent(activity, infos, needReturn);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转统计
     *
     * @param activity
     */
    public void navigateToStatReportCondition(Context activity) {
        if (activity != null) {
            // Plain start of the statistics condition screen from any Context, with no result
            // returned.
            Intent intentToLaunch = StatConditionActivity.getCallingIntent(activity);
            activity.startActivity(intentToLaunch);
        }
    }


    /**
     * 跳转排序
     *
     * @param activity
     */
    public void navigateToSortList(Activity activity, int requestCode, ArrayList<String> data) {
        if (activity != null) {
            // data seeds SortListActivity. Anything it sends back arrives in onActivityResult
            // under requestCode, so the caller must keep its own copy in step with that result.
            Intent intentToLaunch = SortListActivity.getCallingIntent(activity, data);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转选择蔬菜
     *
     * @param activity
     */
    public void navigateToSelectVegetables(Activity activity, int requestCode, ArrayList<String> data) {
        if (activity != null) {
            // data is forwarded to SelectVegetablesActivity, and the selection outcome comes back
            // under requestCode.
            Intent intentToLaunch = SelectVegetablesActivity.getCallingIntent(activity, data);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转新增销售开单
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToAddSalesNoteMain(Activity activity, int requestCode) {
        if (activity != null) {
            // Opens the add-sales-note screen for a result; the later finish, confirm, edit and
            // return screens each have their own method below.
            Intent intentToLaunch = MarketAddSalesNoteActivity.getCallingIntent(activity);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转库存数据
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToInventoryMain(Activity activity, int requestCode) {
        if (activity != null) {
            // Inventory screen started for a result under the caller's requestCode.
            Intent intentToLaunch = MarketInventoryActivity.getCallingIntent(activity);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转完成销售开单
     *
     * @param activity
     * @param condition
     * @param requestCode
     */
    public void navigateToFinishAddSalesNote(Activity activity, AddSalesNoteCondition condition, int requestCode) {
        if (activity != null) {
            // The AddSalesNoteCondition is forwarded whole. Nothing is fetched or checked in this
            // method, so the condition must already hold what the finish screen needs.
            Intent intentToLaunch = MarketAddSalesNoteFinishActivity.getCallingIntent(activity, condition);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 确认销售开单
     *
     * @param activity
     * @param model
     * @param requestCode
     */
    public void navigateToConfirmSalesNote(Activity activity, SalesNoteModel model, int requestCode) {
        if (activity != null) {
            // Confirm, edit and return all take a SalesNoteModel. The activity class chosen by the
            // method, not the model, decides which action the user performs.
            Intent intentToLaunch = MarketSalesConfirmActivity.getCallingIntent(activity, model);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 编辑销售开单
     *
     * @param activity
     * @param model
     * @param requestCode
     */
    public void navigateToEditSalesNote(Activity activity, SalesNoteModel model, int requestCode) {
        if (activity != null) {
            // Same model type as the confirm screen, but sent to MarketEditSalesNoteActivity; the
            // edit outcome returns under requestCode.
            Intent intentToLaunch = MarketEditSalesNoteActivity.getCallingIntent(activity, model);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 销售退货开单
     *
     * @param activity
     * @param model
     * @param requestCode
     */
    public void navigateToReturnSalesNote(Activity activity, SalesNoteModel model, int requestCode) {
        if (activity != null) {
            // Return-of-goods flow for an existing sales note; the model is passed through and the
            // result arrives under requestCode.
            Intent intentToLaunch = MarketSalesReturnActivity.getCallingIntent(activity, model);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转销售开单历史
     *
     * @param activity
     * @param type
     * @param requestCode
     */
    public void navigateToSalesHistory(Activity activity, String type, int requestCode) {
        if (activity != null) {
            // The type string is passed to the history screen unchanged. Which histories it
            // selects is interpreted by MarketSalesHistoryActivity.
            Intent intentToLaunch = MarketSalesHistoryActivity.getCallingIntent(activity, type);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转确认历史界面
     *
     * @param activity
     * @param kh_name
     * @param requestCode
     */
    public void navigateToCofirmHistory(Activity activity, String kh_name, int requestCode) {
        if (activity != null) {
            // kh_name is the only value passed to the confirmation history screen, and the result
            // returns under requestCode.
            Intent intentToLaunch = MarketSalesClientConfirmHistoryActivity.getCallingIntent(activity, kh_name);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转销售客户首页
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToSalesClientMain(Activity activity, int requestCode) {
        if (activity != null) {
            // Sales client main screen, started for a result under requestCode.
            Intent intentToLaunch = MarketSaleClientMainActivity.getCallingIntent(activity);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转销售费用首页
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToSalesCostMain(Activity activity, int requestCode) {
        if (activity != null) {
            // Sales cost main screen started for a result; its history counterpart follows.
            Intent intentToLaunch = MarketCostMainActivity.getCallingIntent(activity);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转销售费用历史
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToSalesCostHistory(Activity activity, int requestCode) {
        if (activity != null) {
            // Sales cost history, also started for a result under the caller's code.
            Intent intentToLaunch = MarketCostHistoryActivity.getCallingIntent(activity);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转销售客户明细
     *
     * @param activity
     * @param type
     * @param requestCode
     */
    public void navigateToSalesClientDetail(Activity activity, int requestCode, SalesClientModel type, double debt_limit) {
        if (activity != null) {
            // Form without kz. The overload below adds kz, and whether kz is supplied decides
            // which getCallingIntent overload of MarketSalesClientDetailActivity runs.
            Intent intentToLaunch = MarketSalesClientDetailActivity.getCallingIntent(activity, type, debt_limit);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转销售客户明细
     *
     * @param activity
     * @param type
     * @param requestCode
     */
    public void navigateToSalesClientDetail(Activity activity, int requestCode, SalesClientModel type, double debt_limit, int kz) {
        if (activity != null) {
            // Same as above, with kz forwarded as a fourth argument to the intent builder.
            Intent intentToLaunch = MarketSalesClientDetailActivity.getCallingIntent(activity, type, debt_limit, kz);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转客户欠款确认首页
     *
     * @param activity
     * @param model
     * @param requestCode
     */
    public void navigateToConfirmSalesClientDebt(Activity activity, int requestCode, SalesClientModel model) {
        if (activity != null) {
            // The SalesClientModel is forwarded to the debt confirmation screen; the outcome
            // returns under requestCode.
            Intent intentToLaunch = MarketSalesClientConfirmActivity.getCallingIntent(activity, model);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转统计界面
     *
     * @param activity
     * @param type     统计类型
     */
    public void navigateToStatDetail(Context activity, int type) {
        if (activity != null) {
            // type chooses the statistic MarketStatDetailActivity shows. The screen is a plain
            // start, so nothing returns to the caller.
            Intent intentToLaunch = MarketStatDetailActivity.getCallingIntent(activity, type);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转收支日报
     *
     * @param activity
     * @param date
     */
    public void navigateToDayJournalList(Activity activity, String date) {
        if (activity != null) {
            // Takes an Activity but uses startActivity, so no request code is involved. date is a
            // string passed through untouched; its format must be whatever
            // MarketDayJournalActivity reads.
            Intent intentToLaunch = MarketDayJournalActivity.getCallingIntent(activity, date);
            activity.startActivity(intentToLaunch);
        }
    }


    /**
     * 跳转销售点首页
     *
     * @param activity
     */
    public void navigateToPointOfSaleMain(Context activity) {
        if (activity != null) {
            // Plain start of the point-of-sale home screen from any Context.
            Intent intentToLaunch = SalesMainActivity.getCallingIntent(activity);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转运输列表
     *
     * @param activity
     */
    public void navigateToTransportingMain(Context activity) {
        if (activity != null) {
            // Plain start of the transporting list from any Context.
            Intent intentToLaunch = TransportingMainActivity.getCallingIntent(activity);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转运输详情（驾驶员）
     *
     * @param activity
     */
    public void navigateToTransportingDetailForDriver(Activity activity, int requestCode, GetTransportingDetailRequest cond) {
        if (activity != null) {
            // The driver's detail view is started for a result, while the receiver's view below is
            // a plain start. Both are built from the same GetTransportingDetailRequest type.
            Intent intentToLaunch = TransportingDetailForDriverActivity.getCallingIntent(activity, cond);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转运输详情（接收方）
     *
     * @param activity
     */
    public void navigateToTransportingDetailForReceiver(Context activity, GetTransportingDetailRequest cond) {
        if (activity != null) {
            // Receiver detail view: cond is forwarded and no result is expected.
            Intent intentToLaunch = TransportingDetailForReceiverActivity.getCallingIntent(activity, cond);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转销售点登记
     *
     * @param activity
     */
    public void navigateToPointOfSaleRegister(Activity activity, int requestCode, OrganizationDetailModel model) {
        if (activity != null) {
            // The OrganizationDetailModel is forwarded to the registration screen, and the
            // registration outcome returns under requestCode.
            Intent intentToLaunch = SalesRegisterActivity.getCallingIntent(activity, model);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转销售点详情
     *
     * @param activity
     */
    public void navigateToPointOfSaleDetail(Activity activity, int requestCode, String id) {
        if (activity != null) {
            // The point-of-sale id string is forwarded, and the detail screen's outcome returns
            // under requestCode.
            Intent intentToLaunch = SalesDetailActivity.getCallingIntent(activity, id);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转车辆管理
     *
     * @param activity
     */
    public void navigateToTruckMain(Context activity) {
        if (activity != null) {
            // Plain start of truck management from any Context.
            Intent intentToLaunch = TruckMainActivity.getCallingIntent(activity);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转车辆注册
     *
     * @param activity
     */
    public void navigateToTruckRegister(Activity activity, int requestCode, OrganizationDetailModel model) {
        if (activity != null) {
            // Truck registration receives the same OrganizationDetailModel type as point-of-sale
            // registration and is started for a result.
            Intent intentToLaunch = TruckRegisterActivity.getCallingIntent(activity, model);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转车辆详情
     *
     * @param activity
     */
    public void navigateToTruckDetail(Activity activity, int requestCode, String id) {
        if (activity != null) {
            // The truck id is forwarded, and the detail screen's outcome returns under
            // requestCode.
            Intent intentToLaunch = TruckDetailActivity.getCallingIntent(activity, id);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转冷库概况
     *
     * @param activity
     */
    public void navigateToColdStorageStatReport(Context activity, GetColdStorageStatRequest request) {
        if (activity != null) {
            // The same GetColdStorageStatRequest type also drives the incidentals report below, so
            // one request object built by the caller can open either screen.
            Intent intentToLaunch = ColdStorageStatReportActivity.getCallingIntent(activity, request);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转冷库收购概况
     *
     * @param activity
     */
    public void navigateToColdStoragePurchaseNotes(Context activity, GetPurchaseNotesRequest request) {
        if (activity != null) {
            // The GetPurchaseNotesRequest is passed through unchanged; the report is a plain
            // start.
            Intent intentToLaunch = PurchaseNotesStatActivity.getCallingIntent(activity, request);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转收银汇总
     *
     * @param activity
     * @param request
     */
    public void navigateToPointOfSaleReport(Context activity, GetPointOfSaleStatRequest request) {
        if (activity != null) {
            // GetPointOfSaleStatRequest is also what navigateToDayReport takes, so the same
            // request can open this summary or the daily sales report.
            Intent intentToLaunch = PointOfSaleReportActivity.getCallingIntent(activity, request);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转蔬菜销售毛利
     *
     * @param activity
     * @param request
     */
    public void navigateToVegetableProfitStatReport(Context activity, GetVegetableProfitStatRequest request) {
        if (activity != null) {
            // Profit-by-vegetable report opened with the caller's request; nothing is returned.
            Intent intentToLaunch = VegetableProfitStatReportActivity.getCallingIntent(activity, request);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转毛利明细
     *
     * @param activity
     * @param request
     */
    public void navigateToProfitStatReport(Context activity, GetProfitStatRequest request) {
        if (activity != null) {
            // The GetProfitStatRequest is forwarded unchanged to the profit detail report.
            Intent intentToLaunch = ProfitStatReportActivity.getCallingIntent(activity, request);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转库存盘点
     *
     * @param activity
     * @param request
     */
    public void navigateToColdStorageInventorytReport(Context activity, GetColdStorageInventoryRequest request) {
        if (activity != null) {
            // Inventory report opened with a GetColdStorageInventoryRequest as given.
            Intent intentToLaunch = ColdStorageInventoryReportActivity.getCallingIntent(activity, request);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转杂费费用
     *
     * @param activity
     * @param request
     */
    public void navigateToColdStorageIncidentalstReport(Context activity, GetColdStorageStatRequest request) {
        if (activity != null) {
            // Reuses GetColdStorageStatRequest, the same type as navigateToColdStorageStatReport,
            // but opens ColdStorageIncidentalsReportActivity instead.
            Intent intentToLaunch = ColdStorageIncidentalsReportActivity.getCallingIntent(activity, request);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转销售日报
     *
     * @param activity
     * @param request
     */
    public void navigateToDayReport(Context activity, GetPointOfSaleStatRequest request) {
        if (activity != null) {
            // Daily sales report built from the same point-of-sale request type as the summary
            // above.
            Intent intentToLaunch = MarketDayReportActivity.getCallingIntent(activity, request);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转综合统计
     *
     * @param activity
     * @param request
     */
    public void navigateToGeneralStatReport(Context activity, GetGeneralStatRequest request) {
        if (activity != null) {
            // General statistics report; the request is forwarded unchanged and nothing comes
            // back.
            Intent intentToLaunch = GeneralStatReportActivity.getCallingIntent(activity, request);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转费用汇总
     *
     * @param activity
     * @param model
     */
    public void navigateToExtrasExpenses(Context activity, ExtrasModel model) {
        if (activity != null) {
            // An ExtrasModel, not a request object, feeds the expenses summary, so the caller
            // passes data it already holds.
            Intent intentToLaunch = ExtrasExpensesActivity.getCallingIntent(activity, model);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转权限管理主页
     *
     * @param activity
     */
    public void navigateToEmpowerMain(Context activity, QueryResFuncRequest request) {
        if (activity != null) {
            // The QueryResFuncRequest is forwarded to the permission management home screen, which
            // is a plain start.
            Intent intentToLaunch = EmpowerMainActivity.getCallingIntent(activity, request);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转添加权限
     *
     * @param activity
     * @param id
     */
    public void navigateToAddEmpower(Activity activity, int requestCode, String id) {
        if (activity != null) {
            // id is forwarded to AddEmpowerActivity, and the outcome returns under requestCode.
            Intent intentToLaunch = AddEmpowerActivity.getCallingIntent(activity, id);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转新增种植记录
     *
     * @param activity
     * @param land
     */
    public void navigateToAddGrowingInfo(Activity activity, LandInfo land, int requestCode) {
        if (activity != null) {
            // AddPlantNoteActivity is reached through three getCallingIntent overloads: LandInfo
            // alone here, GrowingInfo alone for harvest, and both for modification. The argument
            // types pick which builder runs.
            Intent intentToLaunch = AddPlantNoteActivity.getCallingIntent(activity, land);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转收获
     *
     * @param activity
     * @param growingInfo
     * @param requestCode
     */
    public void navigateToHarvestGrowingInfo(Activity activity, GrowingInfo growingInfo, int requestCode) {
        if (activity != null) {
            // GrowingInfo-only overload of the same activity, started for a result under
            // requestCode.
            Intent intentToLaunch = AddPlantNoteActivity.getCallingIntent(activity, growingInfo);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转修改种植信息
     *
     * @param activity
     * @param landInfo
     * @param growingInfo
     * @param requestCode
     */
    public void navigateToModifyGrowingInfo(Activity activity, LandInfo landInfo, GrowingInfo growingInfo, int requestCode) {
        if (activity != null) {
            // Both LandInfo and GrowingInfo are passed, which selects the two-argument builder of
            // AddPlantNoteActivity.
            Intent intentToLaunch = AddPlantNoteActivity.getCallingIntent(activity, landInfo, growingInfo);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }


    /**
     * 跳转主品蔬菜种类列表
     *
     * @param activity
     */
    public void navigateToMainVegetableCategories(Activity activity) {
        if (activity != null) {
            Intent intentToLaunch = MainCategoriesActivity.getCallingIntent(activity);
            // The main, group and least category screens all use the fixed request code 7001. One
            // onActivityResult branch for 7001 then handles whichever level the user finishes on.
            activity.startActivityForResult(intentToLaunch, 7001);
        }
    }

    /**
     * 跳转组品蔬菜种类列表
     *
     * @param activity
     */
    public void navigateToGroupVegetableCategories(Activity activity, VegetableCategory category) {
        if (activity != null) {
            // category is the entry picked at the level above; the result still returns under
            // 7001.
            Intent intentToLaunch = GroupCategoriesActivity.getCallingIntent(activity, category);
            activity.startActivityForResult(intentToLaunch, 7001);
        }
    }

    /**
     * 跳转最小品蔬菜种类列表
     *
     * @param activity
     */
    public void navigateToLeastVegetableCategories(Activity activity, VegetableCategory category) {
        if (activity != null) {
            // Deepest category level, again under 7001, so the caller cannot tell from the code
            // alone which level returned.
            Intent intentToLaunch = LeastCategoriesActivity.getCallingIntent(activity, category);
            activity.startActivityForResult(intentToLaunch, 7001);
        }
    }

    /**
     * 跳转蔬菜特征列表
     *
     * @param activity
     */
    public void navigateToVegetableFeatures(Activity activity, long clsguid) {
        if (activity != null) {
            Intent intentToLaunch = VegetableFeaturesActivity.getCallingIntent(activity, clsguid);
            // Vegetable features use 7002, distinct from the category code 7001, so the caller can
            // tell a feature result from a category result.
            activity.startActivityForResult(intentToLaunch, 7002);
        }
    }

    /**
     * Overload that also forwards data, a map from string keys to string lists. It shares request
     * code 7002 with the form above, so both return to the same onActivityResult branch.
     */
    public void navigateToVegetableFeatures(Activity activity, long clsguid, HashMap<String, ArrayList<String>> data) {
        if (activity != null) {
            Intent intentToLaunch = VegetableFeaturesActivity.getCallingIntent(activity, clsguid, data);
            activity.startActivityForResult(intentToLaunch, 7002);
        }
    }

    /**
     * 跳转蔬菜企业列表
     *
     * @param activity
     */
    public void navigateToCorps(Activity activity, int cskl) {
        if (activity != null) {
            // The corporation lists use fixed request code 7003. cskl is forwarded unchanged.
            Intent intentToLaunch = CorpsActivity.getCallingIntent(activity, cskl);
            activity.startActivityForResult(intentToLaunch, 7003);
        }
    }

    /**
     * 跳转服务班组列表
     *
     * @param activity
     */
    public void navigateToCorps(Activity activity, int cskl, String super_guid) {
        if (activity != null) {
            // Adds super_guid to the same activity and the same code 7003; the getCallingIntent
            // overload with three arguments is used.
            Intent intentToLaunch = CorpsActivity.getCallingIntent(activity, cskl, super_guid);
            activity.startActivityForResult(intentToLaunch, 7003);
        }
    }

    /**
     * 蔬菜交易订
     */
    public void navigateToVegetablesActivity(Activity activity, String corpId) {
        if (activity != null) {
            Intent intentToLaunch = VegetablesActivity.getCallingIntent(activity, corpId);
            // Fixed request code 7005, distinct from the 7001 to 7004 used by the other selection
            // screens.
            activity.startActivityForResult(intentToLaunch, 7005);
        }
    }

    /**
     * 蔬菜批发商列表
     */
    public void navigateToCorps2(Activity context, String posId) {
        if (context != null) {
            Intent intentToLaunch = Corps2Activity.getCallingIntent(context, posId);
            // Fixed request code 7004. The parameter is an Activity even though it is named
            // context, which the for-result start requires.
            context.startActivityForResult(intentToLaunch, 7004);
        }
    }

    /**
     * 跳转下单界面
     *
     * @param activity
     * @param requestCode
     */
    public void navigateToOrderGoodsMain(Activity activity, int requestCode) {
        if (activity != null) {
            // Order goods main screen, started for a result under the caller's requestCode.
            Intent intentToLaunch = MarketOrderGoodsActivity.getCallingIntent(activity);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转下单确认界面
     *
     * @param activity
     * @param condition
     * @param requestCode
     */
    public void navigateToOrderGoodsConfirm(Activity activity, AddOrderGoodsCondition condition, int requestCode) {
        if (activity != null) {
            // The AddOrderGoodsCondition is passed whole to the confirm screen; the outcome
            // returns under requestCode.
            Intent intentToLaunch = MarketOrderGoodsConfirmActivity.getCallingIntent(activity, condition);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转下单历史列表
     *
     * @param activity
     * @param requestCode
     * @param state
     */
    public void navigateToOrderGoodsHistory(Activity activity, int requestCode, String state) {
        if (activity != null) {
            // This overload takes an Activity and a requestCode and starts for a result. The
            // Context overload below takes no code and does a plain start.
            Intent intentToLaunch = MarketOrderGoodsHistoryActivity.getCallingIntent(activity, state);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转下单历史列表
     *
     * @param activity
     * @param state
     */
    public void navigateToOrderGoodsHistory(Context activity, String state) {
        if (activity != null) {
            // Plain-start form of the order history; state is forwarded the same way as in the
            // for-result form.
            Intent intentToLaunch = MarketOrderGoodsHistoryActivity.getCallingIntent(activity, state);
            activity.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转下单历史详情
     *
     * @param activity
     * @param requestCode
     * @param model
     */
    public void navigateToOrderGoodsDetail(Activity activity, int requestCode, OrderGoodsModel model) {
        if (activity != null) {
            // The OrderGoodsModel is forwarded to the detail screen, whose outcome returns under
            // requestCode.
            Intent intentToLaunch = MarketOrderGoodsDetailActivity.getCallingIntent(activity, model);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转修改下单详情
     *
     * @param activity
     * @param requestCode
     * @param model
     */
    public void navigateToOrderGoodsModify(Activity activity, int requestCode, OrderGoodsDetailModel model) {
        if (activity != null) {
            // The modify screen takes the detail model (OrderGoodsDetailModel), not the list model
            // used by the detail screen above.
            Intent intentToLaunch = MarketOrderGoodsModifyActivity.getCallingIntent(activity, model);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转到配货界面
     *
     * @param context
     * @param model
     */
    public void navigateToOrderGoodsDistribute(Context context, OrderGoodsDetailModel model) {
        if (context != null) {
            // Plain start. The Activity overload below uses the same builder but starts for a
            // result.
            Intent intentToLaunch = OrderGoodsDistributeActivity.getCallingIntent(context, model);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * Same intent as the Context version above, but started for a result. Overload resolution
     * picks this version only when a requestCode is supplied.
     */
    public void navigateToOrderGoodsDistribute(Activity context, int requestCode, OrderGoodsDetailModel model) {
        if (context != null) {
            Intent intentToLaunch = OrderGoodsDistributeActivity.getCallingIntent(context, model);
            context.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转配货历史
     */
    public void navigateToDistributeHistory(Context context) {
        if (context != null) {
            // Plain start of the distribution history with no arguments.
            Intent intentToLaunch = MarketViewDistributeNotesActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转到配货详情
     *
     * @param activity
     * @param model
     */
    public void navigateToDistributeDetail(Activity activity, int requestCode, OrderGoodsModel model) {
        if (activity != null) {
            // The OrderGoodsModel is forwarded to the distribution detail screen; its outcome
            // returns under requestCode.
            Intent intentToLaunch = MarketDistributeOrderGoodsDetailActivity.getCallingIntent(activity, model);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转到配货确认界面
     */
    public void navigateToOrderGoodsDistributeConfirm(Activity activity, int requestCode, ArrayList<GoodsDistributeModel> models, int orderId, Date plannedRec) {
        if (activity != null) {
            // The models list, orderId and plannedRec date are forwarded together, so the caller
            // must build all three before calling. The confirm outcome returns under requestCode.
            Intent intentToLaunch = OrderGoodsDistributeConfirmActivity.getCallingIntent(activity, models, orderId, plannedRec);
            activity.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转新增买家订单
     *
     * @param context
     */
    public void navigateToVendorOrderCreate(Context context) {
        if (context != null) {
            // Plain start of vendor order creation from any Context.
            Intent intentToLaunch = VendorOrderCreateActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转订单管理（点位订单）
     *
     * @param context
     */
    public void navigateToVendorOrdersPOS(Context context) {
        if (context != null) {
            // VendorOrdersOfPOSActivity gets 1 here and 0 in navigateToVendorOrders. That fixed
            // int alone separates the point-of-sale order list from the trade order list.
            Intent intentToLaunch = VendorOrdersOfPOSActivity.getCallingIntent(context, 1);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转订单管理（交易订单）
     *
     * @param context
     */
    public void navigateToVendorOrders(Context context) {
        if (context != null) {
            // Fixed 0 for the trade orders variant of the same activity.
            Intent intentToLaunch = VendorOrdersOfPOSActivity.getCallingIntent(context, 0);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转订单汇总
     *
     * @param context
     */
    public void navigateToVendorOrdersAmalgamation(Context context) {
        if (context != null) {
            // Plain start of the order summary screen.
            Intent intentToLaunch = VendorOrdersAmalgamationActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转买家发货
     *
     * @param context
     */
    public void navigateToVendorOrderingManage(Context context) {
        if (context != null) {
            // Plain start of the vendor shipping management screen.
            Intent intentToLaunch = VendorOrderingManageActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 市场客户下单中点位订单
     *
     * @param context
     */
    public void navigateToVendorBizInPOS(Context context) {
        if (context != null) {
            // Plain start of the point-of-sale business screen from any Context.
            Intent intentToLaunch = VendorBizAtPOSActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 模拟收银
     *
     * @param context
     */
    public void navigateToDemo(Activity context, int requestCode) {
        if (context != null) {
            // Opens ChooseCustomerActivity for a result under requestCode, so the parameter must
            // be an Activity.
            Intent intentToLaunch = ChooseCustomerActivity.getCallingIntent(context);
            context.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 供应列表查询
     *
     * @param context
     */
    public void navigateToMarketSupplyList(Context context) {
        if (context != null) {
            // Plain start of the supply list query.
            Intent intentToLaunch = MarketSupplyListActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转供应需求列表查询
     *
     * @param context
     */
    public void navigateToMarketSalesSupplyList(Context context) {
        if (context != null) {
            // Plain start of the sales supply list query.
            Intent intentToLaunch = MarketSalesSupplyListActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 跳转每日行情蔬菜列表
     *
     * @param context
     */
    public void navigateToMarketVegetableList(Activity context, int requestCode, MarketColdStorageItem model) {
        if (context != null) {
            // The MarketColdStorageItem is forwarded to the vegetable list, and the selection
            // outcome returns under requestCode.
            Intent intentToLaunch = MarketVegetableListActivity.getCallingIntent(context, model);
            context.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 跳转销售蔬菜
     *
     * @param context
     * @param requestCode
     * @param model
     */
    public void navigateToMarketSaleVegetableList(Activity context, int requestCode, MarketSalesItem model) {
        if (context != null) {
            // Same pattern as above, but with a MarketSalesItem and
            // MarketSalesVegetableListActivity.
            Intent intentToLaunch = MarketSalesVegetableListActivity.getCallingIntent(context, model);
            context.startActivityForResult(intentToLaunch, requestCode);
        }
    }

    /**
     * 地块信息首页
     *
     * @param context
     */
    public void navigateToLandMain(Context context) {
        if (context != null) {
            // Plain start of the land information home screen from any Context.
            Intent intentToLaunch = LandInfoMainActivity.getCallingIntent(context);
            context.startActivity(intentToLaunch);
        }
    }


}
