/*
 * Drives the sales-management home screen. It binds the layout, sends taps on tiles and figure
 * rows to other screens, and fills the figure rows for the current point of sale and supply
 * company. Loading is a chain: onCreate asks organizationPresenter for points of sale;
 * loadOrganizationList picks one and asks presenter for supply companies; loadResourceList picks
 * one, unlocks navigation and calls presenter.loadData. The day-journal, year-journal and
 * statistics callbacks write the figures. The chosen point of sale and supply-company guid live in
 * WowApplication, so a later load reselects them if they are still listed.
 */
package com.sytera.wow.ui.activity.market;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest;
import com.sytera.wow.domain.model.response.market.DayJournalModel;
import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;
import com.sytera.wow.domain.model.response.org.ResourceModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleGeneralStatModel;
import com.sytera.wow.presenter.MarketMainPresenter;
import com.sytera.wow.presenter.OrganizationPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseFragmentActivity;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.view.market.MarketMainView;
import com.sytera.wow.view.org.OrganizationView;

import java.util.Iterator;
import java.util.List;

/**
 * 开单主页
 */
public class MarketMainActivity extends BaseFragmentActivity implements View.OnClickListener,MarketMainView,OrganizationView{

    /**
     * Filled by ButterKnife.bind in onCreate. These fields must stay non-private because the
     * binder in this package assigns them directly, and its unbind sets them back to null.
     */
    @Bind(R.id.tv_sales_name)
    TextView tvSalesName;
    @Bind(R.id.llyt_viewHistory)
    LinearLayout llytViewHistory;
    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.llyt_main_delivery)
    LinearLayout llytMainDelivery;
    @Bind(R.id.llyt_main_localPurchase)
    LinearLayout llytMainLocalPurchase;
    @Bind(R.id.llyt_main_exchange)
    LinearLayout llytMainExchange;
    @Bind(R.id.llyt_main_loss)
    LinearLayout llytMainLoss;
    @Bind(R.id.llyt_main_inventory)
    LinearLayout llytMainInventory;
    @Bind(R.id.llyt_main_order)
    LinearLayout llytMainOrder;
    @Bind(R.id.tv_viewSalesNote)
    TextView tvViewSalesNote;
    @Bind(R.id.llyt_main_settle)
    LinearLayout llytMainSettle;
    @Bind(R.id.llyt_main_return)
    LinearLayout llytMainReturn;
    @Bind(R.id.llyt_acount)
    LinearLayout llytAcount;
    @Bind(R.id.tv_turnoverDetailView)
    TextView tvTurnoverDetailView;
    @Bind(R.id.txt_totalPrice)
    TextView txtTotalPrice;
    @Bind(R.id.llyt_totalPrice)
    LinearLayout llytTotalPrice;
    @Bind(R.id.txt_imprest)
    TextView txtImprest;
    @Bind(R.id.llyt_imprest)
    LinearLayout llytImprest;
    @Bind(R.id.txt_actualPrice)
    TextView txtActualPrice;
    @Bind(R.id.llyt_realPay)
    LinearLayout llytRealPay;
    @Bind(R.id.txt_debt)
    TextView txtDebt;
    @Bind(R.id.llyt_debt)
    LinearLayout llytDebt;
    @Bind(R.id.txt_wipe)
    TextView txtWipe;
    @Bind(R.id.llyt_wipe)
    LinearLayout llytWipe;
    @Bind(R.id.tv_reportDetailView)
    TextView tvReportDetailView;
    @Bind(R.id.txt_inventoryCount)
    TextView txtInventoryCount;
    @Bind(R.id.llyt_inventoryCount)
    LinearLayout llytInventoryCount;
    @Bind(R.id.txt_deliveryTotalCount)
    TextView txtDeliveryTotalCount;
    @Bind(R.id.llyt_deliveryTotalCount)
    LinearLayout llytDeliveryTotalCount;
    @Bind(R.id.txt_salesTotalCount)
    TextView txtSalesTotalCount;
    @Bind(R.id.llyt_salesTotalCount)
    LinearLayout llytSalesTotalCount;
    @Bind(R.id.txt_receiveCount)
    TextView txtReceiveCount;
    @Bind(R.id.llyt_receiveCount)
    LinearLayout llytReceiveCount;
    @Bind(R.id.txt_localPurchaseCount)
    TextView txtLocalPurchaseCount;
    @Bind(R.id.llyt_localPurchaseCount)
    LinearLayout llytLocalPurchaseCount;
    @Bind(R.id.txt_lossCount)
    TextView txtLossCount;
    @Bind(R.id.llyt_lossCount)
    LinearLayout llytLossCount;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    /**
     * Field name and id differ; onClick matches this row through R.id.llyt_main_vendordering.
     */
    @Bind(R.id.llyt_main_vendordering)
    LinearLayout llyt_main_orders;
    @Bind(R.id.tv_inventoryName)
    TextView tvInventoryName;
    @Bind(R.id.txt_total_debt)
    TextView txtTotalDebt;
    @Bind(R.id.llyt_total_debt)
    LinearLayout llytTotalDebt;
    @Bind(R.id.llyt_main_forwarding)
    LinearLayout llytMainForwarding;
    @Bind(R.id.llyt_cost)
    LinearLayout llytCost;
    @Bind(R.id.llyt_main_shipment)
    LinearLayout llyt_main_shipment;
    @Bind(R.id.llyt_main_more)
    LinearLayout llytMainMore;


    /**
     * Built from the day-journal, point-of-sale-stat, resource-list and year-journal use cases. It
     * must exist before loadOrganizationList runs, because that callback calls getResourceList on
     * it.
     */
    private MarketMainPresenter presenter;

    /**
     * In this screen it is only used to load the point-of-sale list, with this activity as its
     * view.
     */
    private OrganizationPresenter organizationPresenter;

    /**
     * Request code passed to most navigator calls. onActivityResult never reads it and reloads for
     * any returning result.
     */
    private static int MARKET_MAIN=10;

    /**
     * Explicit intent with no extras; the screen reads its current selection from WowApplication
     * instead of from the intent.
     */
    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, MarketMainActivity.class);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before initView, which
        // dereferences the bound fields. Calling initView first would throw NullPointerException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_main);
        ButterKnife.bind(this);
        initTitleBar("销售管理");
        initView();

        // Both presenters are created and given this view before loadOrganizationList starts the
        // chain, so every later callback finds presenter already set.
        final InstanceContainer instance = InstanceContainer.instance();
        presenter=new MarketMainPresenter(instance.getDayJournalsUseCase(),
                instance.getPointOfSaleGeneralStatUseCase(),
                instance.getResourceListUseCase(),
                instance.getYearJournalUseCase());
        presenter.setView(this);

        organizationPresenter = new OrganizationPresenter(instance.getOrganizationListUseCase(),
                instance.getOrganizationDetailUseCase(), instance.registOrganizationUseCase(),
                instance.updateOrganizationUseCase(), instance.removeOrganizationUseCase());
        // Starts the load chain. Until loadResourceList sets isEnable, taps other than the
        // point-of-sale label only show an error.
        organizationPresenter.setView(this, null);
        organizationPresenter.loadOrganizationList();
    }

    /**
     * Registers this activity on every view that onClick's switch handles. A view with a case in
     * the switch but no listener here would never reach it.
     */
    private void initView(){
        llytMainDelivery.setOnClickListener(this);
        llytMainLocalPurchase.setOnClickListener(this);
        llytMainExchange.setOnClickListener(this);
        llytMainLoss.setOnClickListener(this);
        llytMainSettle.setOnClickListener(this);
        llytMainReturn.setOnClickListener(this);
        llytMainOrder.setOnClickListener(this);
        tvViewSalesNote.setOnClickListener(this);
        tvTurnoverDetailView.setOnClickListener(this);
        tvReportDetailView.setOnClickListener(this);
        llytDeliveryTotalCount.setOnClickListener(this);
        llytSalesTotalCount.setOnClickListener(this);
        llytInventoryCount.setOnClickListener(this);
        llytLocalPurchaseCount.setOnClickListener(this);
        llytReceiveCount.setOnClickListener(this);
        llytLossCount.setOnClickListener(this);
        tvSalesName.setOnClickListener(this);
        llytTotalPrice.setOnClickListener(this);
        llytImprest.setOnClickListener(this);
        llytRealPay.setOnClickListener(this);
        llytDebt.setOnClickListener(this);
        llytWipe.setOnClickListener(this);

        llytMainInventory.setOnClickListener(this);
        llytAcount.setOnClickListener(this);
        tvCompanyName.setOnClickListener(this);
        llyt_main_orders.setOnClickListener(this);
        llytMainForwarding.setOnClickListener(this);
        llytCost.setOnClickListener(this);
        llyt_main_shipment.setOnClickListener(this);
        llytMainMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The point-of-sale label is checked first and skips the isEnable test, so the point of
        // sale can be switched even when no supply company was found. Before any point of sale has
        // loaded, the tap falls through to the test below; the switch has no case for this id.
        if(v.getId()==R.id.tv_sales_name && isPointOfSaleEnable){
            ExchanageSalesName();
            return;
        }

        // isEnable starts false and only loadResourceList sets it true, so every tile and row is
        // blocked until a supply company has been chosen.
        if(!isEnable){
            showError("获取销售点信息失败！");
            return;
        }

        // Most cases only navigate. Sales-history and day-journal screens are told which view to
        // show by the title string passed along, so several rows share one navigator method with
        // different titles.
        switch (v.getId()){
            case R.id.llyt_main_delivery:
                getNavigator().navigateToDeliveryMain(this,MARKET_MAIN);
                break;

            case R.id.llyt_main_localPurchase:
                getNavigator().navigateToLocalPurchaseMain(this,MARKET_MAIN);
                break;

            case R.id.llyt_main_loss:
                getNavigator().navigateToLossMain(this,MARKET_MAIN);
                break;

            case R.id.llyt_main_inventory:
                getNavigator().navigateToInventoryMain(this,MARKET_MAIN);
                break;
            case R.id.llyt_main_more:
                getNavigator().navigateToMarketMainMore(this,MARKET_MAIN);
                break;
            case R.id.llyt_main_exchange:
                getNavigator().navigateToExchangeMain(this,MARKET_MAIN);
                break;

            case R.id.llyt_main_order:
                getNavigator().navigateToOrderGoodsMain(this,MARKET_MAIN);
                break;

            case R.id.llyt_main_vendordering://供应商订货单
                getNavigator().navigateToVendorOrderingManage(this);
                break;

            case R.id.llyt_main_forwarding:
                getNavigator().navigateToForwardingHistory(this,MARKET_MAIN);
                break;

            case R.id.tv_viewSalesNote:
                getNavigator().navigateToSalesHistory(this, "销售记录", MARKET_MAIN);
                break;

            case R.id.llyt_main_shipment:
                getNavigator().navigateToDemo(this,MARKET_MAIN);
                break;

            case R.id.llyt_main_settle:
                getNavigator().navigateToSalesHistory(this, "订单结算", MARKET_MAIN);
                break;
            case R.id.llyt_main_return:
                getNavigator().navigateToSalesHistory(this,"退货受理",MARKET_MAIN);
                break;

            case R.id.llyt_acount:
                getNavigator().navigateToSalesClientMain(this,MARKET_MAIN);
                break;
            case R.id.llyt_cost://费用管理
                getNavigator().navigateToSalesCostMain(this,MARKET_MAIN);
                break;

            case R.id.tv_turnoverDetailView:
                getNavigator().navigateToDayJournalList(this,"当日流水");
                break;

            case R.id.llyt_totalPrice:
                getNavigator().navigateToDayJournalList(this,"销售总额");
                break;

            case R.id.llyt_imprest:
                getNavigator().navigateToDayJournalList(this,"预付");
                break;

            case R.id.llyt_realPay:
                getNavigator().navigateToDayJournalList(this,"结算");
                break;

            case R.id.llyt_wipe:
                getNavigator().navigateToDayJournalList(this,"抹账");
                break;

            case R.id.llyt_debt:
                getNavigator().navigateToDayJournalList(this,"欠款");
                break;

            case R.id.tv_reportDetailView:
                // Builds the day-report query from global state: the stored point of sale, the
                // logged-in user and today's date from DateUtil. getUserInfo is not null-checked
                // here, unlike in getOrganizationListRequest, so user info must be set before this
                // tap.
                GetPointOfSaleStatRequest request=new GetPointOfSaleStatRequest();
                request.pointOfSaleId= WowApplication.getPointOfSaleInfo().id;
                request.userId=WowApplication.getUserInfo().userId;
                request.date= DateUtil.getNow();
                getNavigator().navigateToDayReport(this,request);
                break;

            // Each statistics row passes its own fixed number, 1 through 6 in the order of these
            // cases, to navigateToStatDetail. Changing a number changes which detail that row
            // opens.
            case R.id.llyt_deliveryTotalCount://收货
                getNavigator().navigateToStatDetail(this,1);
                break;

            case R.id.llyt_salesTotalCount://销售
                getNavigator().navigateToStatDetail(this,2);
                break;

            case R.id.llyt_receiveCount://加点
                getNavigator().navigateToStatDetail(this,3);
                break;

            case R.id.llyt_localPurchaseCount://地收
                getNavigator().navigateToStatDetail(this,4);
                break;

            case R.id.llyt_lossCount://报损
                getNavigator().navigateToStatDetail(this,5);
                break;

            case R.id.llyt_inventoryCount://库存
                getNavigator().navigateToStatDetail(this,6);
                break;

            // Opens the supply-company picker, which does nothing if no companies were loaded.
            case R.id.tv_company_name://点击选择供货公司
                ExchanageResourceName();
                break;

        }

    }

    /**
     * Shows a picker of the loaded points of sale and does nothing when models is null or empty.
     * The label's arrow flips to ∧ while the dialog is up, and choosing an item writes the name
     * followed by ∨.
     */
    private void ExchanageSalesName(){
        if(models!=null && models.size()>0){
            //点击后将箭头改为∧
            tvSalesName.setText(tvSalesName.getText().toString().replace("∨","∧"));

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("选择一个销售点");

            // One label per model, in the same order, so the dialog's which index maps straight
            // back into models.
            String[] items=new String[models.size()];
            try {
                for (int i = 0; i < models.size(); i++) {
                    // Shortens company names by deleting legal-form suffixes. The specific
                    // suffixes are removed before the plain 有限公司, which would otherwise strip only
                    // the tail and leave words such as 农业科技 behind. Example: name P with
                    // companyName X农业科技有限公司 gives the label P(X). replace removes every
                    // occurrence, not only a trailing one.
                    if (models.get(i).companyName != null && !models.get(i).companyName.isEmpty()) {
                        String t_companyName = models.get(i).companyName
                                .replace("经贸有限公司", "")
                                .replace("农业科技发展有限公司", "")
                                .replace("农业科技有限公司", "")
                                .replace("产销有限公司", "")
                                .replace("农业开发有限公司", "")
                                .replace("农产品有限公司", "")
                                .replace("农业科技开发有限公司", "")
                                .replace("农产品开发有限公司", "")
                                .replace("有限公司", "");
                        items[i] = models.get(i).name + "(" + t_companyName + ")";
                    } else {
                        items[i] = models.get(i).name;
                    }
                }

                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking an entry makes it the global point of sale and reloads supply
                        // companies, restarting the chain at that step.
                        OrganizationLiteModel model = models.get(which);
                        tvSalesName.setText(model.name + "∨");
                        WowApplication.setPointOfSaleInfo(model);
                        presenter.getResourceList();
                    }
                });
                builder.show();
            }
            catch (Exception ex){
                // Exceptions thrown while building labels or showing the dialog appear as a toast.
                // The item listener runs later, outside this try.
                showError(ex.getMessage());
            }
        }
    }

    /**
     * Same pattern for supply companies. A choice stores its guid in WowApplication and reloads
     * the figures without fetching the company list again.
     */
    private void ExchanageResourceName(){
        if(resourceModels!=null && resourceModels.size()>0){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("选择一个货源公司");

            String[] items=new String[resourceModels.size()];
            for (int i = 0; i < resourceModels.size(); i++) {
                items[i]=resourceModels.get(i).res_name;
            }

            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ResourceModel model=resourceModels.get(which);
                    tvCompanyName.setText("货源公司："+model.res_name);
                    WowApplication.setGsGuid(model.res_guid);
                    presenter.loadData();
                }
            });
            builder.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning activity, whatever its request or result code, triggers a figure reload,
        // so changes made on the other screen show here.
        super.onActivityResult(requestCode, resultCode, data);

        presenter.loadData();
    }

    /**
     * Loading and retry states are not shown on this screen; these MarketMainView methods are left
     * empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    /**
     * Returns the application context rather than the activity, so callers cannot use it for
     * dialogs or other activity-bound UI.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        // The navigator is fetched from the shared InstanceContainer on each call rather than kept
        // in a field.
        return InstanceContainer.instance().navigator();
    }

    //加载日流水信息
    @Override
    public void loadDayJournals(DayJournalModel model) {
        // Math.rint rounds each amount to the nearest whole value, with ties going to the even
        // one: 12.5 becomes 12.0 and 13.5 becomes 14.0. The result is then formatted with
        // value_money1. A null model writes the literal ￥0 and skips the format.
        if(model!=null){
            txtTotalPrice.setText(String.format(getResources().getString(R.string.value_money1), Math.rint(model.totalprice)));
            txtImprest.setText(String.format(getResources().getString(R.string.value_money1), Math.rint(model.imprest)));
            txtActualPrice.setText(String.format(getResources().getString(R.string.value_money1), Math.rint(model.realpay)));
            txtDebt.setText(String.format(getResources().getString(R.string.value_money1), Math.rint(model.debt)));
            txtWipe.setText(String.format(getResources().getString(R.string.value_money1), Math.rint(model.debt_cancel)));
        }
        else {
            txtTotalPrice.setText("￥0");
            txtImprest.setText("￥0");
            txtActualPrice.setText("￥0");
            txtDebt.setText("￥0");
            txtWipe.setText("￥0");
        }
    }

    //加载历史欠款信息
    @Override
    public void loadYearJournals(DayJournalModel model) {
        if(model!=null){
            // The accumulated debt is passed to the format unrounded, unlike the day figures
            // above.
            txtTotalDebt.setText(String.format(getResources().getString(R.string.value_money1), model.debt));
        }
        else {
            txtTotalDebt.setText("￥0");
        }
    }

    /**
     * 加载各项数据信息
     * @param model
     */
    @Override
    public void loadPointOfSaleGeneralStat(PointOfSaleGeneralStatModel model) {
        if(model!=null){
            // Counts go through the value_intAmount format. A null model writes a plain 0 into all
            // six rows.
            txtDeliveryTotalCount.setText(String.format(getResources().getString(R.string.value_intAmount), model.received));
            txtSalesTotalCount.setText(String.format(getResources().getString(R.string.value_intAmount), model.sales));
            txtInventoryCount.setText(String.format(getResources().getString(R.string.value_intAmount), model.stock));
            txtReceiveCount.setText(String.format(getResources().getString(R.string.value_intAmount), model.jd));
            txtLocalPurchaseCount.setText(String.format(getResources().getString(R.string.value_intAmount), model.purchase));
            txtLossCount.setText(String.format(getResources().getString(R.string.value_intAmount), model.loss));
        }
        else {
            txtDeliveryTotalCount.setText("0");
            txtSalesTotalCount.setText("0");
            txtInventoryCount.setText("0");
            txtReceiveCount.setText("0");
            txtLocalPurchaseCount.setText("0");
            txtLossCount.setText("0");
        }
    }

    /**
     * Last supply-company list received, possibly null or empty; ExchanageResourceName reads it.
     */
    private List<ResourceModel> resourceModels;

    /**
     * 加载查询到的所有货源公司信息
     * @param models
     */
    @Override
    public void loadResourceList(List<ResourceModel> models) {
        // Stored before the emptiness check, so the picker always reflects the latest result, even
        // an empty one.
        resourceModels=models;
        if(models!=null && models.size()>0){
            // Keeps the saved supply company if its guid is still in the list, otherwise falls
            // back to entry 0. For example, a saved guid matching the third entry selects that
            // entry, while a guid no longer listed selects the first. The choice is written back,
            // so the stored guid always belongs to the current list.
            ResourceModel old = models.get(0);
            if (WowApplication.getGsGuid() != null && WowApplication.getGsGuid().length() > 0) {
                for (ResourceModel model : models) {
                    if (model.res_guid.equals(WowApplication.getGsGuid())) {
                        old = model;
                        break;
                    }
                }
            }

            WowApplication.setGsGuid(old.res_guid);
            tvCompanyName.setText("货源公司："+old.res_name);

            // isEnable becomes true only here, unlocking all navigation in onClick.
            isEnable=true;
            presenter.loadData();//加载本部门各项数据信息
        }
        else {
            // With no supply company, the day figures and counts reset to zero, and isEnable keeps
            // its current value.
            tvCompanyName.setText("货源公司：无");
            loadDayJournals(null);
            loadPointOfSaleGeneralStat(null);
        }
    }

    /**
     * Point-of-sale list from the last load; its positions match the picker items.
     */
    private List<OrganizationLiteModel> models;
    /**
     * Gates for onClick: isPointOfSaleEnable allows the point-of-sale picker and isEnable allows
     * everything else. Both are boxed but start as false, so unboxing in onClick never meets null.
     */
    private Boolean isEnable=false;
    private Boolean isPointOfSaleEnable=false;

    /**
     * 加载全部销售点信息
     *
     * @param models
     */
    @Override
    public void loadOrganizationList(List<OrganizationLiteModel> models) {
        this.models=models;
        if (models !=null && models.size() > 0) {
            // Matches the stored point of sale by id and falls back to the first entry. The result
            // is written back, so getPointOfSaleInfo is set for every later step, including the
            // day-report query.
            OrganizationLiteModel old = models.get(0);
            if(WowApplication.getPointOfSaleInfo()!=null) {
                for (OrganizationLiteModel model : models) {
                    if (model.id.equals(WowApplication.getPointOfSaleInfo().id)) {
                        old = model;
                        break;
                    }
                }
            }

            WowApplication.setPointOfSaleInfo(old);
            tvSalesName.setText(old.name + "∨");
            isPointOfSaleEnable=true;

            // Continues the chain toward loadResourceList once the global point of sale has been
            // updated.
            presenter.getResourceList();//加载货源公司信息
        }
        else {
            // With no point of sale, both labels show none and the figures reset.
            // isPointOfSaleEnable stays false, so a tap on the label only reaches the isEnable
            // test.
            tvSalesName.setText("销售点：无");
            tvCompanyName.setText("货源公司：无");
            loadDayJournals(null);
            loadPointOfSaleGeneralStat(null);
        }
    }

    @Override
    public GetOrganizationListRequest getOrganizationListRequest() {
        // Filters the organization query. userId is set only when user info exists, auth carries
        // two values separated by |, and type is a fixed 3.
        GetOrganizationListRequest request = new GetOrganizationListRequest();
        if (WowApplication.getUserInfo() != null) {
            request.userId = WowApplication.getUserInfo().userId;
        }
        request.auth="数据查看|数据管理";
        request.type = 3;
        return request;
    }
}
