/*
 * Shows a confirmation page for a market goods order and submits it. onCreate reads the
 * AddOrderGoodsCondition from the launching intent before it calls initializeView, which totals
 * the vegetable lines and fills the fixed-header table. Tapping OK disables the button and passes
 * the condition to OrderGoodsPresenter. The presenter's addOrderGoodsNote callback re-enables the
 * button and, on success, opens the finish screen. The result code that screen returns is
 * forwarded by onActivityResult, which then closes this page.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.AddOrderGoodsCondition;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsConfigRequest;
import com.sytera.wow.domain.model.request.market.VegetableConfig;
import com.sytera.wow.domain.model.response.market.OrderGoodsConfigModel;
import com.sytera.wow.presenter.OrderGoodsPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.BuildVegetableDataAdapter;
import com.sytera.wow.ui.adpter.ComplexTableAdapter;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.market.OrderGoodsView;

import java.util.List;

/**
 * 市场订购
 */
public class MarketOrderGoodsConfirmActivity extends BaseActivity implements OrderGoodsView {

    /**
     * Passed to navigateToFinish together with the success details. onActivityResult does not
     * check any request code.
     */
    private static final int FINISH_ADD_ORDER_GOODS_NOTE = 1;

    /**
     * Extra key shared by getCallingIntent and onCreate; the condition is read back with
     * getSerializableExtra.
     */
    private static final String INFORMATION_CONDITION = "information_condition";

    /**
     * Launch this page through this intent, because onCreate and initializeView use the condition
     * without a null check.
     */
    public static Intent getCallingIntent(Context context, AddOrderGoodsCondition _condition) {
        Intent intent = new Intent(context, MarketOrderGoodsConfirmActivity.class);
        intent.putExtra(INFORMATION_CONDITION, _condition);
        return intent;
    }

    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.table)
    TableFixHeaders table;
    @Bind(R.id.tv_totalAmount)
    TextView tvTotalAmount;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.btn_ok)
    Button btnOk;

    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;

    private OrderGoodsPresenter orderGoodsPresenter;

    private AddOrderGoodsCondition condition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_order_goods_confirm);
        ButterKnife.bind(this);

        initTitleBar("确认订货单");

        // This finds the same view already bound to tvOperator. Its text is replaced only when
        // user info with a non-empty name exists; otherwise the layout's own text stays.
        TextView tv = (TextView) findViewById(R.id.tv_operator);
        if (WowApplication.getUserInfo() != null
                && WowApplication.getUserInfo().userName != null
                && WowApplication.getUserInfo().userName.length() > 0) {
            tv.setText("操  作  员：" + WowApplication.getUserInfo().userName);
        }

        Intent intent = getIntent();
        // Must be read before initializeView, which iterates condition.vegdata.
        condition = (AddOrderGoodsCondition) intent.getSerializableExtra(INFORMATION_CONDITION);

        initializeView();

        InstanceContainer instance = InstanceContainer.instance();
        orderGoodsPresenter = new OrderGoodsPresenter(
                instance.getOrderGoodsConfigUseCase(),
                instance.addOrderGoodsNoteUseCase(),
                instance.getOrderGoodsResultUseCase(),
                instance.getOrderGoodsDetailUseCase(),
                instance.removeOrderGoodsNoteUseCase(),
                instance.updateOrderGoodsNoteUseCase());
        orderGoodsPresenter.setView(this, null);
    }

    private void initializeView() {
        tvDate.setText("申请时间：" + CommonUtils.formatDisplayTime2(getContext(), DateUtil.getNow()));

        // Each line adds its amount to the quantity total and amount times roughweight to the
        // weight total. For lines (amount 2, roughweight 5) and (3, 4), totalamount is 5 and
        // totalWeight is 2*5 + 3*4 = 22. An empty vegdata shows 0 and 0.
        double totalamount = 0d;
        double totalWeight = 0d;
        for (VegetableConfig vegetableItem : condition.vegdata) {
            totalamount = totalamount + vegetableItem.amount;
            totalWeight = totalWeight + vegetableItem.amount * vegetableItem.roughweight;
        }
        // text_orderGoodsSumInfo receives the quantity first, then the weight.
        tvTotalAmount.setText(String.format(getString(R.string.text_orderGoodsSumInfo), totalamount, totalWeight));

        TableDataItem[][] tabledata = BuildVegetableDataAdapter.buildOrderGoodsConfigDataSource(this.condition.vegdata);
        OrderGoodsDataAdapter adapter = new OrderGoodsDataAdapter(this, tabledata);
        table.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards only the returned result code, dropping any data, then closes this page so its
        // caller sees the outcome.
        setResult(resultCode, null);
        finish();
    }

    /**
     * Sizes the table with three columns of dip2px(80), three nested columns of dip2px(80), rows
     * of dip2px(30) and a header of dip2px(32). Its cells come from BuildVegetableDataAdapter in
     * initializeView.
     */
    public class OrderGoodsDataAdapter extends ComplexTableAdapter {
        public OrderGoodsDataAdapter(Context context, TableDataItem[][] source) {
            super(context, source);
        }

        @Override
        protected int[] columnWidths() {
            return new int[]{dip2px(80), dip2px(80), dip2px(80)};
        }

        @Override
        protected int[] nestColumnWidths() {
            return new int[]{dip2px(80), dip2px(80), dip2px(80)};
        }

        @Override
        protected int rowHeight() {
            return dip2px(30);
        }

        @Override
        protected int headHeight() {
            return dip2px(32);
        }

        @Override
        protected int nestColumn() {
            return 3;
        }
    }

    @OnClick(R.id.btn_ok)
    void btnOK_click() {
        // The button stays disabled until the presenter calls back addOrderGoodsNote, so the same
        // condition cannot be resubmitted while a request is pending.
        setSubmitEnable(btnOk, false);
        orderGoodsPresenter.addOrderGoodsNote(this.condition);
    }

    @Override
    public void load(List<OrderGoodsConfigModel> models) {

    }

    @Override
    public GetOrderGoodsConfigRequest getRequest() {
        return null;
    }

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

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @Override
    public void addOrderGoodsNote(boolean success, AddOrderGoodsCondition condition) {
        // The button is re-enabled on both outcomes. On failure nothing else happens here, so the
        // user stays on this page and can retry.
        setSubmitEnable(btnOk, true);

        if (success) {
            // Details for the finish screen: the action name, the success message, the user name
            // (or an empty string when there is no user info) and the current time, formatted like
            // the date at the top.
            String[] infos = new String[]{
                    "订货",
                    "提交订货申请成功！",
                    WowApplication.getUserInfo() != null ? WowApplication.getUserInfo().userName : "",
                    CommonUtils.formatDisplayTime2(getContext(), DateUtil.getNow())
            };

            getNavigator().navigateToFinish(this, FINISH_ADD_ORDER_GOODS_NOTE, infos, false);
        }
    }
}
