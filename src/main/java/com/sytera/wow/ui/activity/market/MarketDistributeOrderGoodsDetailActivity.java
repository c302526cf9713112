/*
 * Shows how one order-goods record, passed in through the Intent, was distributed. onCreate reads
 * the record, then creates an OrderGoodsPresenter and asks it to load the details, and
 * getDetailRequest supplies the record's recid and recdate for that request. loadDetail fills the
 * header, writes the summed totals back into the record and lists each assignment with its own
 * vegetable table, drawn by OrderGoodsDataAdapter. Coming back from another screen with RESULT_OK
 * reloads the details; any other result is passed on and closes this screen.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsDetailRequest;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsResultRequest;
import com.sytera.wow.domain.model.response.market.DistributeVegetableModel;
import com.sytera.wow.domain.model.response.market.OrderGoodsDetailModel;
import com.sytera.wow.domain.model.response.market.OrderGoodsModel;
import com.sytera.wow.domain.model.response.market.OrderGoodsVegetableItem;
import com.sytera.wow.presenter.OrderGoodsPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.BuildVegetableDataAdapter;
import com.sytera.wow.ui.adpter.ComplexTableAdapter;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.market.OrderGoodsHistoryView;

import java.util.List;

public class MarketDistributeOrderGoodsDetailActivity extends BaseActivity implements OrderGoodsHistoryView{

    /**
     * Extra key for the serialized OrderGoodsModel; getCallingIntent writes it and onCreate reads
     * it.
     */
    private static final String PARAM_TYPE = "param_type";

    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_xsName)
    TextView tvXsName;
    @Bind(R.id.tv_userName)
    TextView tvUserName;
    @Bind(R.id.tv_assignerName)
    TextView tvAssignerName;
    @Bind(R.id.lv_content)
    ListView lvContent;
    @Bind(R.id.tv_sumInfo)
    TextView tvSumInfo;

    /**
     * The record from the Intent. It supplies the keys for getDetailRequest and receives the
     * totals computed in loadDetail.
     */
    private OrderGoodsModel model;
    private OrderGoodsDetailModel detailModel;

    private OrderGoodsPresenter presenter;

    private boolean isBoss = false;

    private final static int EDIT_ITEM = 1;

    private static final int FINISH_EDIT_ITEM = 2;

    public static Intent getCallingIntent(Context context, OrderGoodsModel orderGoodsModel) {
        Intent callingIntent = new Intent(context, MarketDistributeOrderGoodsDetailActivity.class);
        callingIntent.putExtra(PARAM_TYPE, orderGoodsModel);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_distributed_order_goods_detail);
        ButterKnife.bind(this);
        initTitleBar("分配详情");

        Intent intent = getIntent();
        // model must be set before initialize runs, because getDetailRequest dereferences it.
        model = (OrderGoodsModel)intent.getSerializableExtra(PARAM_TYPE);
        // True only for users whose userType is 1.
        isBoss = WowApplication.getUserInfo().userType == 1;

        initialize();
    }

    private void initialize() {
        InstanceContainer instance = InstanceContainer.instance();
        presenter = new OrderGoodsPresenter(instance.getOrderGoodsConfigUseCase(),instance.addOrderGoodsNoteUseCase(), instance.getOrderGoodsResultUseCase(),instance.getOrderGoodsDetailUseCase(),instance.removeOrderGoodsNoteUseCase(),instance.updateOrderGoodsNoteUseCase());
        presenter.setView(null, this);
        presenter.loadDetail();
    }

    /**
     * The request code is not checked. Any RESULT_OK reloads the details, and any other code,
     * including a cancel, is forwarded to this screen's caller as the screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            presenter.loadDetail();
        } else {
            setResult(resultCode, null);
            finish();
        }
    }

    @Override public void load(List<OrderGoodsModel> data) {

    }

    @Override public GetOrderGoodsResultRequest getRequest() {

        return null;
    }

    @Override
    public void UpdateOrderGoodsNote(boolean result) {

    }

    @Override
    public void removeOrderGoodsNote(boolean result) {

    }

    @Override
    public void loadDetail(OrderGoodsDetailModel data) {

        detailModel = data;

        this.tvDate.setText(CommonUtils.formatDisplayTime2(MarketDistributeOrderGoodsDetailActivity.this.getContext(), data.recdate));
        tvXsName.setText("（" + data.xs_name + "）");
        tvUserName.setText("订货人：" + data.usr_name);
        tvAssignerName.setText("分配人：" + data.assigner_name);

        // The total count is the sum of amount, and the total weight is the sum of amount times
        // roughweight. For example, items (3, 20.0) and (2, 15.0) give 5.0 and 90.0. Both totals
        // are stored on model before being formatted into text_orderGoodsSumInfo.
        double sumamount = 0.0;
        double sumweight = 0.0;
        for (OrderGoodsVegetableItem vegetableItem: data.vegdata) {
            sumamount += vegetableItem.amount;
            sumweight += (vegetableItem.amount * vegetableItem.roughweight);
        }
        model.totalamount = sumamount;
        model.totalweight = sumweight;
        tvSumInfo.setText(String.format(getString(R.string.text_orderGoodsSumInfo), model.totalamount,model.totalweight));

        // Each load replaces the list adapter with a new one built over the assignment list.
        DistributeNoteAdapter distributeNoteAdapter = new DistributeNoteAdapter(this,R.layout.content_market_distribute_order_goods_item, data.assign);
        lvContent.setAdapter(distributeNoteAdapter);

    }

    class DistributeNoteAdapter extends UniversalAdapter<DistributeVegetableModel> {

        public DistributeNoteAdapter(Context context, int layoutId, List<DistributeVegetableModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(final ViewHolder holder, final DistributeVegetableModel item) {

            // A null storage name is shown as placeholder text.
            String lkName = item.lk_name == null ? "未知冷库" : item.lk_name;
            holder.setText(R.id.tv_lkName, lkName);

            double totalamount = 0.0;
            double totalcost = 0.0;
            for (OrderGoodsVegetableItem vegetableItem: item.vegdata) {
                totalamount += vegetableItem.amount;
                totalcost += vegetableItem.amount * vegetableItem.roughweight;
            }

            TableFixHeaders table = holder.getView(R.id.table);

            // Each assignment row gets a new table built from its own items.
            TableDataItem[][] tableDataItems = BuildVegetableDataAdapter.buildDistributeOrderGoodsDataSource(item.vegdata);
            OrderGoodsDataAdapter adapter = new OrderGoodsDataAdapter(MarketDistributeOrderGoodsDetailActivity.this, tableDataItems);
            table.setAdapter(adapter);


        }

    }

    /**
     * Retry and loading indicators are not shown; errors and info messages appear as toasts.
     */
    @Override public void showRetry() {}

    @Override public void hideRetry() {}

    @Override public void showError(String message) {
        showToast(message);
    }

    /**
     * Returns the application context rather than this activity; loadDetail passes it to the date
     * formatter.
     */
    @Override public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @Override
    public void showInfo(String message) {
            showToast(message);
    }

    /**
     * Reports RESULT_OK with no data to the caller before closing.
     */
    @Override public void onBackPressed() {
        setResult(RESULT_OK, null);
        finish();
        super.onBackPressed();
    }

    /**
     * Identifies the record to load by the recid and recdate of the record passed in the Intent.
     */
    @Override
    public GetOrderGoodsDetailRequest getDetailRequest() {
        GetOrderGoodsDetailRequest detailRequest = new GetOrderGoodsDetailRequest();
        detailRequest.recid = model.recid;
        detailRequest.recdate = model.recdate;
        return detailRequest;
    }

    /**
     * Lays out each assignment's table with three 80 dp columns at both levels, 30 dp rows and a
     * 32 dp header, using dip2px to convert dp to pixels. nestColumn returns 3, the same count as
     * the nested widths.
     */
    public class OrderGoodsDataAdapter extends ComplexTableAdapter {

        public OrderGoodsDataAdapter(Context context, TableDataItem[][] source) {
            super(context, source);
        }

        @Override
        protected int[] columnWidths() {
            return new int[]{dip2px(80), dip2px(80), dip2px(80),};
        }

        @Override
        protected int[] nestColumnWidths() {
            return new int[]{dip2px(80), dip2px(80), dip2px(80),};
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

}
