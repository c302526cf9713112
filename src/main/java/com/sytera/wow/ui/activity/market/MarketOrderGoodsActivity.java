/*
 * Builds the ordering screen as a chain of callbacks. The organization list is requested first,
 * and the first organization's id is stored before the goods configuration is loaded into the list
 * adapter. Each row lets the user change an order quantity with plus and minus buttons or by
 * typing. Every change recomputes that item's weight as quantity times roughweight, and typed text
 * (which the buttons also produce) rebuilds vegetableConfigList and the totals line, enabling
 * submit when anything is ordered. Submit hands that list to the confirm screen. A RESULT_OK
 * coming back reloads the configuration, while a VIEW_HISTORY result closes this screen too.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.AddOrderGoodsCondition;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsConfigRequest;
import com.sytera.wow.domain.model.request.market.VegetableConfig;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.response.market.OrderGoodsConfigModel;
import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;
import com.sytera.wow.presenter.OrderGoodsPresenter;
import com.sytera.wow.presenter.OrganizationPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.widget.InventoryTextWatcher;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.view.market.OrderGoodsView;
import com.sytera.wow.view.org.OrganizationView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Class: 订货
 */
public class MarketOrderGoodsActivity extends PullToRefreshLoadListActivity<OrderGoodsConfigModel, GetOrderGoodsConfigRequest> implements OrganizationView, OrderGoodsView {

    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.llyt_waitting)
    LinearLayout llytWaitting;
    @Bind(R.id.llyt_refused)
    LinearLayout llytRefused;
    @Bind(R.id.llyt_finished)
    LinearLayout llytFinished;
    @Bind(R.id.llyt_all)
    LinearLayout llytAll;
    @Bind(R.id.lv_content)
    PullToRefreshMultiStateListView lvContent;
    @Bind(R.id.llyt_content)
    LinearLayout llytContent;
    @Bind(R.id.tv_totalAmount)
    TextView tvTotalAmount;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;

    /**
     * Used both as the request code when opening history and as a result code that
     * onActivityResult passes on. RESULT_OK is -1, so it never collides with this value of 1.
     */
    private static final int VIEW_HISTORY = 1;
    private static final int FINISH_ADD_ORDER_GOODS_NOTE = 2;
    /**
     * Request code for the confirm screen opened from btnOK_click.
     */
    private static final int CONFIRM_NOTE = 3;

    private OrganizationPresenter organizationPresenter;
    /**
     * Holds the id of the first organization returned to loadOrganizationList. It stays empty when
     * that list is null or empty.
     */
    private String lk_guid = "";
    private OrderGoodsPresenter orderGoodsPresenter;
    //报货的菜的数量、名称和规格
    private List<VegetableConfig> vegetableConfigList;

    /**
     * Builds an explicit intent for this screen with no extras.
     */
    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, MarketOrderGoodsActivity.class);
        return callingIntent;
    }

    /**
     * 初始化事件
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_market_order_goods);
        ButterKnife.bind(this);

        // Created before initialize(), because the presenter calls started there lead back into
        // load(), which clears this list.
        vegetableConfigList = new ArrayList<>();
        initializeViews();
        initialize();

        setTitle("订货");

        // The operator label is set only when a non-empty user name exists. Otherwise the layout's
        // own text stays.
        if (WowApplication.getUserInfo() != null
                && WowApplication.getUserInfo().userName != null
                && WowApplication.getUserInfo().userName.length() > 0)
            tvOperator.setText("分配人：" + WowApplication.getUserInfo().userName);

        //设置订货按钮不可点击
        setSubmitEnable(btnOk, false);
    }

    /**
     * Both presenters are built from use cases held by InstanceContainer. Only the organization
     * presenter starts a request here; the order goods presenter is first used once
     * loadOrganizationList receives organizations.
     */
    private void initialize() {
        InstanceContainer instance = InstanceContainer.instance();
        organizationPresenter = new OrganizationPresenter(instance.getOrganizationListUseCase(),
                instance.getOrganizationDetailUseCase(),
                instance.registOrganizationUseCase(),
                instance.updateOrganizationUseCase(),
                instance.removeOrganizationUseCase());
        organizationPresenter.setView(this, null);
        organizationPresenter.loadOrganizationList();

        orderGoodsPresenter = new OrderGoodsPresenter(instance.getOrderGoodsConfigUseCase(),
                instance.addOrderGoodsNoteUseCase(),
                instance.getOrderGoodsResultUseCase(),
                instance.getOrderGoodsDetailUseCase(),
                instance.removeOrderGoodsNoteUseCase(),
                instance.updateOrderGoodsNoteUseCase());
        orderGoodsPresenter.setView(this, null);
    }

    /**
     * 查看已报货的单据
     *
     * @param view
     */
    @OnClick({R.id.llyt_waitting, R.id.llyt_refused, R.id.llyt_finished, R.id.llyt_all, R.id.llyt_distributed})
    void viewHistoryList(View view) {
        //view history list
        getNavigator().navigateToOrderGoodsHistory(this, VIEW_HISTORY, view.getTag().toString());
    }

    /**
     * requestCode is not checked, so any child returning RESULT_OK triggers a reload, which goes
     * through load() and clears the current selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //如果下单成功，重载数据
            orderGoodsPresenter.loadConfig();
        } else if (resultCode == VIEW_HISTORY) {
            // Passes VIEW_HISTORY up to whoever started this screen and finishes, so one result
            // can close a stack of screens.
            setResult(VIEW_HISTORY, null);
            this.finish();
        }
    }

    /**
     * 订货
     */
    @OnClick(R.id.btn_ok)
    void btnOK_click() {
        // Assigns the same list object StatTotalPrice last built. The button is only enabled after
        // that method found at least one positive quantity.
        AddOrderGoodsCondition addOrderGoodsCondition = new AddOrderGoodsCondition();
        addOrderGoodsCondition.vegdata = vegetableConfigList;
        getNavigator().navigateToOrderGoodsConfirm(this, addOrderGoodsCondition, CONFIRM_NOTE);
    }

    @Override
    public void loadOrganizationList(List<OrganizationLiteModel> organUnits) {//获取第一个组织ID
        // For a null or empty list, super.load(null) is called directly. This skips this class's
        // load override, so the adapter and selection are not cleared and no configuration is
        // requested.
        if (organUnits != null && organUnits.size() > 0) {
            lk_guid = organUnits.get(0).id;
            //初始一个蔬菜商品库存
            orderGoodsPresenter.loadConfig();
        } else
            super.load(null);
    }

    @Override
    public GetOrganizationListRequest getOrganizationListRequest() {
        GetOrganizationListRequest result = new GetOrganizationListRequest();
        // Unlike onCreate, this reads getUserInfo() without a null check, so user info must be
        // present whenever the presenter asks for this request.
        result.userId = WowApplication.getUserInfo().userId;
        result.auth = "数据查看";
        result.type = 2;
        return result;
    }

    /**
     * 实现父类的抽象方法
     *
     * @return
     */
    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        // Hands the ButterKnife-bound list to the base class, so it is only valid after
        // ButterKnife.bind has run in onCreate.
        return lvContent;
    }

    @Override
    protected UniversalAdapter<OrderGoodsConfigModel> createAdapter() {
        // The adapter starts with an empty list; rows arrive through load().
        return new OrderGoodsConfigAdapter(this, R.layout.content_market_order_goods_item, new ArrayList<OrderGoodsConfigModel>());
    }

    @Override
    public void load(List<OrderGoodsConfigModel> items) {
        //清空当前列表数据，重新加载数据
        vegetableConfigList.clear();
        // Clearing the adapter before the base load means a reload replaces the rows rather than
        // appending to them.
        adapter.clear();
        super.load(items);
    }

    @Override
    protected void onListItemClick(int position, OrderGoodsConfigModel item) {
    }

    /**
     * A pull-to-refresh re-requests the goods configuration rather than the organization list.
     */
    @Override
    protected void onLoadData() {
        //实现父类的方法
        orderGoodsPresenter.loadConfig();
    }

    @Override
    protected boolean moreLoadEnable() {
        // Returning false turns off the base class's load-more behaviour for this list.
        return false;
    }

    @Override
    protected boolean reLoadEnable() {
        return false;
    }

    @Override
    public GetOrderGoodsConfigRequest getRequest() {
        // A fresh request is built on every call, with no fields set.
        GetOrderGoodsConfigRequest result = new GetOrderGoodsConfigRequest();
        return result;
    }

    @Override
    public void addOrderGoodsNote(boolean success, AddOrderGoodsCondition vegetableConfigList) {

    }

    //订单蔬菜商品的适配器
    class OrderGoodsConfigAdapter extends UniversalAdapter<OrderGoodsConfigModel> {

        public OrderGoodsConfigAdapter(Context context, int layoutResId, List<OrderGoodsConfigModel> data) {
            super(context, layoutResId, data);
        }

        /**
         * Fills one row and wires its quantity controls. Fields that may stay unset are blanked
         * first because row views are recycled and would otherwise keep the previous item's
         * values.
         */
        @Override
        public void convert(ViewHolder holder, final OrderGoodsConfigModel item) {
            holder.setText(R.id.tv_vegetableName, item.vegname)
                    .setText(R.id.tv_inventory, String.format(getResources().getString(R.string.value_amount), item.kc_amount))
                    .setText(R.id.tv_packweight, String.format(getResources().getString(R.string.value_amount), item.roughweight)); //设置单品净重
            // Both arrival amounts are cleared before jd_data is scanned, so an item with no entry
            // for a day shows an empty field instead of another row's number.
            holder.setText(R.id.tv_tomorrowAmount, "");
            holder.setText(R.id.tv_theDayAfterTomorrowAmount, "");
            if (item.jd_data != null && item.jd_data.size() > 0) {
                //填入到达库存
                Date dtNow = DateUtil.getNow();
                // Tomorrow is now plus 86,400,000 ms and the day after is plus 172,800,000 ms.
                // Entries match only when jd_date equals DateUtil's short-date string for those
                // days exactly.
                Date dtTomorrow = new Date(dtNow.getTime() + (long) 24 * 60 * 60 * 1000);
                Date dtTheDayAfterTomorrow = new Date(dtTomorrow.getTime() + (long) 24 * 60 * 60 * 1000);
                for (OrderGoodsConfigModel.JDItem jdItem : item.jd_data) {
                    if (jdItem.jd_date.equals(DateUtil.formatShortDateString(dtTomorrow))) {
                        holder.setText(R.id.tv_tomorrowAmount, String.format(getResources().getString(R.string.value_amount), jdItem.jd_amount));
                    }
                    if (jdItem.jd_date.equals(DateUtil.formatShortDateString(dtTheDayAfterTomorrow))) {
                        holder.setText(R.id.tv_theDayAfterTomorrowAmount, String.format(getResources().getString(R.string.value_amount), jdItem.jd_amount));
                    }
                }
            }
            //填入订货数量
            if (item.editAmount <= 0.0) {
                holder.setText(R.id.edt_amount, "");
                holder.setText(R.id.tv_totalWeight, "0");
            } else {
                holder.setText(R.id.edt_amount, String.format(getResources().getString(R.string.value_intAmount), item.editAmount));
                holder.setText(R.id.tv_totalWeight, String.format(getResources().getString(R.string.value_intAmount), item.kgAmount));
            }
            final EditText edtAmount = (EditText) holder.getView(R.id.edt_amount);
            TextView tvSubtractAmount = (TextView) holder.getView(R.id.tv_subtract_amount);
            TextView tvPlusAmount = (TextView) holder.getView(R.id.tv_plus_amount);
            // The holder and item travel together in this array. It is stored as the tag of both
            // buttons and given to the text watcher, so each handler reads the pair bound to the
            // row at its latest convert.
            Object[] params = {holder, item};
            tvPlusAmount.setTag(params);
            tvSubtractAmount.setTag(params);
            //设置订货数量递减事件
            tvSubtractAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[] params = (Object[]) v.getTag();
                    OrderGoodsConfigModel item = (OrderGoodsConfigModel) params[1];
                    ViewHolder holder = (ViewHolder) params[0];
                    EditText edt = (EditText) holder.getView(R.id.edt_amount);
                    // Quantities below 1 drop to 0 instead of going negative: 3 becomes 2, and 0.5
                    // becomes 0.
                    if (item.editAmount >= 1.0) {
                        item.editAmount -= 1.0;
                    } else {
                        item.editAmount = 0.0;
                    }
                    // Weight is quantity times roughweight, for example 2 × 1.5 = 3.0.
                    item.kgAmount = item.editAmount * item.roughweight;

                    // Setting the input's text fires the watcher attached below, which reparses
                    // the value and refreshes the totals line.
                    edt.setText(String.format(getResources().getString(R.string.value_intAmount), item.editAmount));
                    TextView tvTotalWeight = (TextView) holder.getView(R.id.tv_totalWeight);
                    tvTotalWeight.setText(String.format(getResources().getString(R.string.value_intAmount), item.kgAmount));
                }
            });

            tvPlusAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[] params = (Object[]) v.getTag();
                    OrderGoodsConfigModel item = (OrderGoodsConfigModel) params[1];
                    ViewHolder holder = (ViewHolder) params[0];
                    EditText edtAmount = (EditText) holder.getView(R.id.edt_amount);

                    // There is no upper limit; each tap adds exactly 1.
                    item.editAmount += 1.0;
                    item.kgAmount = item.editAmount * item.roughweight;
                    TextView tvTotalWeight = (TextView) holder.getView(R.id.tv_totalWeight);
                    tvTotalWeight.setText(String.format(getResources().getString(R.string.value_intAmount), item.kgAmount));
                    // As with the minus button, this setText runs the row's text watcher, which
                    // updates vegetableConfigList and the totals.
                    edtAmount.setText(String.format(getResources().getString(R.string.value_intAmount), item.editAmount));
                }
            });

            // The input's tag holds the watcher added on the previous bind. Removing it stops a
            // recycled EditText from collecting one more watcher per bind. It is removed only
            // here, after the amount text was already set above, so the old watcher still sees
            // that change.
            if (edtAmount.getTag() instanceof InventoryTextWatcher)
                edtAmount.removeTextChangedListener((InventoryTextWatcher) edtAmount.getTag());
            // The watcher carries the params array, read back through getInventoryItem() when text
            // changes.
            InventoryTextWatcher amountWatcher = new InventoryTextWatcher(params) {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The row name was already set to the current item's vegname, so a leftover
                    // watcher from an earlier item finds a different name and does nothing.
                    Object[] params = (Object[]) getInventoryItem();
                    OrderGoodsConfigModel item = (OrderGoodsConfigModel) params[1];
                    ViewHolder holder = (ViewHolder) params[0];
                    double salesAmount = 0.0;//订货数量
                    TextView tvName = (TextView) holder.getView(R.id.tv_vegetableName);//商品名称
                    TextView tvTotalWeight = (TextView) holder.getView(R.id.tv_totalWeight);//商品界面的订货总重量文本
                    String text = tvName.getText().toString();
                    EditText edtAmount = (EditText) holder.getView(R.id.edt_amount);//订货编辑文本框
                    // 复用的视图可能仍挂着其它商品的监听器，只处理名称一致的商品
                    if (text.equals(item.vegname)) {
                        // An empty field resets quantity and weight to 0. Text that Double cannot
                        // parse, such as ".", also gives a quantity of 0.
                        if (s.length() > 0) {
                            try {
                                salesAmount = Double.parseDouble(s.toString());
                            } catch (NumberFormatException e) {
                                salesAmount = 0.0;
                            }
                            item.editAmount = salesAmount;
                            // Example: typing "4" with roughweight 2.5 gives kgAmount 10.0.
                            item.kgAmount = item.editAmount * item.roughweight;//订货总重量计算
                        } else {
                            item.editAmount = 0.0;
                            item.kgAmount = 0.0;
                        }
                        tvTotalWeight.setText(String.format(getResources().getString(R.string.value_intAmount), item.kgAmount));
                        // Totals are rebuilt from every adapter item, not just this row.
                        StatTotalPrice();
                    }
                }
            };
            edtAmount.addTextChangedListener(amountWatcher);
            edtAmount.setTag(amountWatcher);
        }

        //统计数量及重量,并设置数据到页面上
        private void StatTotalPrice() {
            // A new list object replaces the old one on each call, so btnOK_click always sends the
            // latest selection.
            vegetableConfigList = new ArrayList<>();

            double totalAmount = 0.0;
            double totalWeight = 0.0;

            // Scans all adapter data, including rows that are off screen, and keeps only positive
            // quantities. Example: item A at 2 with 3.0 kg and item B at 0 give a list holding A
            // only, with totals 2 and 3.0.
            for (OrderGoodsConfigModel item : adapter.getData()) {
                if (item.editAmount > 0) {
                    VegetableConfig matchACC_Details = new VegetableConfig();
                    matchACC_Details.vegname = item.vegname;
                    matchACC_Details.amount = item.editAmount;
                    matchACC_Details.packweight = item.packweight;
                    matchACC_Details.roughweight = item.roughweight;
                    vegetableConfigList.add(matchACC_Details);

                    totalAmount += matchACC_Details.amount;
                    totalWeight += item.kgAmount;
                }
            }
            // Submit is enabled exactly when at least one item has a positive quantity.
            if (vegetableConfigList.size() > 0)
                setSubmitEnable(btnOk, true);
            else
                setSubmitEnable(btnOk, false);

            // The summary format receives the total quantity first and the total weight second.
            tvTotalAmount.setText(String.format(getResources().getString(R.string.text_orderGoodsSumInfo), totalAmount, totalWeight));
        }
    }
}
