/*
 * Shows one wholesale-market goods order: it reads the summary record passed in the intent, asks
 * the presenter for the order's detail, then fills the header texts, the totals and a fixed-header
 * table. It chooses which bottom actions to show from the order state, the current user and
 * whether that user is the boss (user type 1). The buttons delete, accept, edit or distribute the
 * order; edit and distribute open other screens whose replies come back through onActivityResult.
 * The presenter uses this activity as its view, and successful delete or accept callbacks return
 * RESULT_OK and close the screen.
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
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsDetailRequest;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsResultRequest;
import com.sytera.wow.domain.model.request.market.OrderGoodsModifyVegetableItem;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.model.request.market.UpdateOrderGoodsCondition;
import com.sytera.wow.domain.model.response.market.OrderGoodsDetailModel;
import com.sytera.wow.domain.model.response.market.OrderGoodsModel;
import com.sytera.wow.domain.model.response.market.OrderGoodsVegetableItem;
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
import com.sytera.wow.view.market.OrderGoodsHistoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 批发市场订货详情页
 */
public class MarketOrderGoodsDetailActivity extends BaseActivity implements
        OrderGoodsHistoryView {

    /**
     * Extra key under which getCallingIntent stores the summary model and onCreate reads it back.
     */
    private static final String PARAM_TYPE = "param_type";
    /**
     * 计算结束当前activity
     */
    private static final int REQUEST_CODE_CONFIRM = 742;

    /**
     * Request code for the modify screen; onActivityResult has no case for it, so its replies go
     * through the default branch.
     */
    private static final int EDIT_ITEM = 1;
    private static final int FINISH_EDIT_ITEM = 2;

    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_pointOfSale)
    TextView tvPointOfSale;
    @Bind(R.id.tv_userName)
    TextView tvUserName;
    @Bind(R.id.table)
    TableFixHeaders table;
    @Bind(R.id.tv_sumInfo)
    TextView tvSumInfo;

    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.tv_accept)
    TextView tvAccept;

    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.llyt_main)
    LinearLayout llytMain;

    @Bind(R.id.tv_distribute)
    TextView tvDistribute;


    /**
     * Summary record from the intent, which supplies the recid and recdate key for the detail
     * request, deletion and acceptance; loadDetail overwrites its totals.
     */
    private OrderGoodsModel model;
    /**
     * Set once in onCreate; it decides which quantity acceptItem copies and whether loadDetail
     * shows the distribute button.
     */
    private boolean isBoss = false;

    private OrderGoodsPresenter presenter;
    /**
     * Stays null until the first loadDetail callback; the edit, accept and distribute handlers
     * read it.
     */
    private OrderGoodsDetailModel detailModel;

    /**
     * The model is stored as a Serializable extra, matching the getSerializableExtra read in
     * onCreate.
     */
    public static Intent getCallingIntent(Context context, OrderGoodsModel model) {
        Intent callingIntent = new Intent(context, MarketOrderGoodsDetailActivity.class);
        callingIntent.putExtra(PARAM_TYPE, model);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_order_goods_detail);
        ButterKnife.bind(this);

        initTitleBar("订货详情");

        model = (OrderGoodsModel) getIntent().getSerializableExtra(PARAM_TYPE);
        // The bottom bar stays hidden until loadDetail has the order state to decide which actions
        // apply.
        layoutBottom.setVisibility(View.GONE);
        isBoss = WowApplication.getUserInfo().userType == 1;

        // Must run after model is read, because getDetailRequest builds its key from model.
        initialize();
    }

    private void initialize() {
        InstanceContainer container = InstanceContainer.instance();
        presenter = new OrderGoodsPresenter(
                container.getOrderGoodsConfigUseCase(),
                container.addOrderGoodsNoteUseCase(),
                container.getOrderGoodsResultUseCase(),
                container.getOrderGoodsDetailUseCase(),
                container.removeOrderGoodsNoteUseCase(),
                container.updateOrderGoodsNoteUseCase());
        presenter.setView(null, this);
        this.presenter.loadDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply to distribution closes this screen only when resultCode is 1; any other request
        // code is handled like an edit reply.
        switch (requestCode){
            case REQUEST_CODE_CONFIRM:
                // 1 is RESULT_FIRST_USER, not RESULT_OK (-1), so the distribute screen has to
                // return exactly 1 to close this one.
                if (resultCode == 1) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            default:
                //EDIT_ITEM
                if(resultCode == RESULT_OK) {
                    // A successful edit reloads the detail, which refreshes detailModel, the
                    // totals and the table in place.
                    presenter.loadDetail();
                    break;
                }
                // Any other reply, including RESULT_CANCELED (0), is passed on to this screen's
                // caller and the screen closes.
                setResult(resultCode, null);
                finish();
        }
    }

    @OnClick(R.id.tv_delete)
    void deleteItem() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要删除订货记录吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RemoveNoteCondition condition = new RemoveNoteCondition();
                        // The deletion is keyed by the summary record's recid and recdate; the
                        // outcome arrives in removeOrderGoodsNote.
                        condition.recid = model.recid;
                        condition.recdate = model.recdate;

                        presenter.removeOrderGoodsNote(condition);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    @OnClick(R.id.tv_edit)
    void editItem() {
        // Passes the current detail to the modify screen; a RESULT_OK reply makes onActivityResult
        // reload.
        getNavigator().navigateToOrderGoodsModify(this, EDIT_ITEM, detailModel);
    }


    @OnClick(R.id.tv_accept)
    void acceptItem() {
        UpdateOrderGoodsCondition condition = new UpdateOrderGoodsCondition();
        condition.gs_guid = detailModel.gs_guid;
        condition.xs_guid = detailModel.xs_guid;
        condition.recid = model.recid;
        condition.recdate = model.recdate;
        // State 1 is the value loadDetail treats as confirmed, where only the boss sees
        // distribute.
        condition.state = 1;
        List<OrderGoodsModifyVegetableItem> vegetableItems = new ArrayList<>();
        OrderGoodsModifyVegetableItem item;
        for (OrderGoodsVegetableItem orderGoodsVegetableItem : detailModel.vegdata) {
            item = new OrderGoodsModifyVegetableItem();
            // Each item carries the vegetable name and one quantity copied across. For a line with
            // amount 10 and approved 8, a non-boss sends amount 8 and the boss sends approved 10.
            if(!isBoss) {
                item.amount = orderGoodsVegetableItem.approved;
            } else {
                item.approved = orderGoodsVegetableItem.amount;
            }
            item.vegname = orderGoodsVegetableItem.vegname;
            vegetableItems.add(item);
        }
        condition.vegdata_mod = vegetableItems;
        presenter.updateOrderGoodsNote(condition);
    }

    @OnClick(R.id.tv_distribute)
    void distribute() {
        // Uses REQUEST_CODE_CONFIRM, so a reply of 1 from that screen closes this one too.
        getNavigator().navigateToOrderGoodsDistribute(this, REQUEST_CODE_CONFIRM, detailModel);
    }

    @Override
    public void load(List<OrderGoodsModel> models) {

    }

    @Override
    public void removeOrderGoodsNote(boolean result) {
        // On false nothing changes and the screen stays open.
        if (result) {
            showInfo("删除订货记录成功！");
            setResult(RESULT_OK);
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void loadDetail(OrderGoodsDetailModel model) {
        // Kept so the button handlers act on the most recently loaded detail.
        detailModel = model;
        // For state 0, the owner sees delete with accept hidden, and other users see accept but
        // not delete. For -1 the bar is shown without delete. For 1 only the boss gets a bar,
        // holding just distribute. Any other state leaves the bar as it was, which is hidden on
        // the first load.
        if(model.state == 0) {
            layoutBottom.setVisibility(View.VISIBLE);
            // usr_guid must be non-null here, since equals is called on it.
            if(model.usr_guid.equals(WowApplication.getUserInfo().userId)) {
                tvDelete.setVisibility(View.VISIBLE);
                tvAccept.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }
        } else if(model.state == -1) {
            layoutBottom.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
        } else if (model.state == 1) {
            tvDelete.setVisibility(View.GONE);
            if(isBoss) {
                layoutBottom.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                tvAccept.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
                tvDistribute.setVisibility(View.VISIBLE);
            } else {
                layoutBottom.setVisibility(View.GONE);
            }
        }
        tvDate.setText(CommonUtils.formatDisplayTime2(getContext(), model.recdate));
        tvPointOfSale.setText(model.xs_name);
        tvUserName.setText(model.usr_name);

        double totalamount = 0;//总数量
        double totalWeight = 0;//总重量

        // Amount sums each line's quantity and weight sums quantity times roughweight. For lines
        // (2, 5) and (3, 4) this gives an amount of 5 and a weight of 2*5+3*4 = 22.
        for (OrderGoodsVegetableItem vegetableItem : model.vegdata) {
            totalamount += vegetableItem.amount;
            totalWeight += vegetableItem.amount * vegetableItem.roughweight;
        }
        // The totals are stored on the summary model, and the format string reads them from there.
        this.model.totalamount = totalamount;
        this.model.totalweight = totalWeight;
        tvSumInfo.setText(String.format(getString(R.string.text_orderGoodsSumInfo), this.model.totalamount, this.model.totalweight));
        TableDataItem[][] tabledata = BuildVegetableDataAdapter.buildOrderGoodsDataSource(model);
        // The built table must have at least two rows. A second row longer than three cells
        // selects the five-column adapter; otherwise the three-column one is used.
        if(tabledata[1].length > 3) {
            RefusedOrderGoodsDataAdapter adapter = new RefusedOrderGoodsDataAdapter(this, tabledata);
            table.setAdapter(adapter);
        } else {
            OrderGoodsDataAdapter adapter = new OrderGoodsDataAdapter(this, tabledata);
            table.setAdapter(adapter);
        }
    }

    @Override
    public GetOrderGoodsResultRequest getRequest() {
        return null;
    }

    @Override
    public GetOrderGoodsDetailRequest getDetailRequest() {

        // The detail request is keyed by the same recid and recdate pair used for deletion and
        // acceptance.
        GetOrderGoodsDetailRequest request = new GetOrderGoodsDetailRequest();
        request.recid = model.recid;
        request.recdate = model.recdate;

        return request;
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK, so the calling screen gets a success result even when
        // nothing changed.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    public void UpdateOrderGoodsNote(boolean result) {
        // A confirmed update shows a message, reports RESULT_OK and closes; on false the screen
        // stays open.
        if (result) {
            showInfo("确认订货记录成功！");
            setResult(RESULT_OK);
            finish();
            super.onBackPressed();
        }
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
        // Errors and info messages are both shown as a toast, with nothing to tell them apart.
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than the activity; loadDetail passes it to the
        // date formatting.
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        // Uses the navigator shared through InstanceContainer instead of creating one per screen.
        return InstanceContainer.instance().navigator();
    }

    /**
     * 五列的订货数据表格
     */
    public class RefusedOrderGoodsDataAdapter extends ComplexTableAdapter {

        public RefusedOrderGoodsDataAdapter(Context context, TableDataItem[][] tabledata) {
            super(context, tabledata);
        }

        @Override
        protected int[] columnWidths() {
            // Five columns of 80dp each; the count must match the five returned by nestColumn.
            return new int[]{dip2px(80), dip2px(80), dip2px(80),
                    dip2px(80), dip2px(80)};
        }

        @Override
        protected int[] nestColumnWidths() {
            return new int[]{dip2px(80), dip2px(80), dip2px(80),
                    dip2px(80), dip2px(80)};
        }

        @Override
        protected int rowHeight() {
            // Body rows are 30dp high, and the header is 32dp.
            return dip2px(30);
        }

        @Override
        protected int headHeight() {
            return dip2px(32);
        }

        @Override
        protected int nestColumn() {
            // The column count matches the five widths above and the row length longer than three
            // that selects this adapter.
            return 5;
        }
    }

    /**
     * 订货记录的数据
     */
    public class OrderGoodsDataAdapter extends ComplexTableAdapter {

        public OrderGoodsDataAdapter(Context context, TableDataItem[][] tabledata) {
            super(context, tabledata);
        }

        @Override
        protected int[] columnWidths() {
            // Three columns of 80dp each, matching the three returned by nestColumn.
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
            // Used when the second table row has at most three cells.
            return 3;
        }
    }
}
