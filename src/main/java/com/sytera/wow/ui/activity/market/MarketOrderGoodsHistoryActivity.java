/*
 * Shows a paged list of order-goods records for one state tab, filtered either by a checkbox or,
 * in boss mode, by a fixed filter. The presenter pulls its query from getRequest and hands results
 * to load, which sorts them and moves the cursor skip to the last record's recid. Changing tab or
 * filter, or a RESULT_OK return from the detail screen, clears the list and resets skip and
 * lastTake before reloading, so the cursor always matches the rows on screen. Item taps open
 * either a distribute screen or a detail screen, depending on the record's state.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsDetailRequest;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsResultRequest;
import com.sytera.wow.domain.model.response.market.OrderGoodsDetailModel;
import com.sytera.wow.domain.model.response.market.OrderGoodsModel;
import com.sytera.wow.presenter.OrderGoodsPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.market.OrderGoodsHistoryView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarketOrderGoodsHistoryActivity extends PullToRefreshLoadListActivity<OrderGoodsModel,GetOrderGoodsResultRequest> implements OrderGoodsHistoryView {

    private static final String PARAM_TYPE = "param_type";
    private static final int TAKE_NUM=1000;

    /**
     * The extra must be present: onCreate calls equals on it, and a missing extra would make it
     * null.
     */
    public static Intent getCallingIntent(Context context,String type){
        Intent callingIntent = new Intent(context, MarketOrderGoodsHistoryActivity.class);
        callingIntent.putExtra(PARAM_TYPE,type);
        return callingIntent;
    }
    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.tv_waitting)
    TextView tvWaitting;

    @Bind(R.id.llyt_waitting)
    LinearLayout llytWaitting;
    @Bind(R.id.tv_finished)
    TextView tvFinished;
    @Bind(R.id.llyt_finished)
    LinearLayout llytFinished;
    @Bind(R.id.tv_distribute)
    TextView tvDistribute;
    @Bind(R.id.llyt_distributed)
    LinearLayout llytDistributed;
    @Bind(R.id.lv_content)
    PullToRefreshMultiStateListView lvContent;
    @Bind(R.id.llyt_content)
    LinearLayout llytContent;
    @Bind(R.id.chk_filter_mode)
    CheckBox chkFilterMode;
    @Bind(R.id.llyt_viewAll)
    LinearLayout llytViewAll;
    @Bind(R.id.listView)
    PullToRefreshMultiStateListView listView;
    private OrderGoodsPresenter presenter;
    private String type = "";
    /**
     * These are request codes for the two detail screens; onActivityResult reacts only to
     * VIEW_DETAIL results.
     */
    private static int VIEW_DETAIL=1,VIEW_DISTRIBUTE_ITEM=2;
    private int state = 0;
    /**
     * Holds a record id rather than a count: load sets it to the last shown recid, and getRequest
     * sends it as start_id.
     */
    private int skip = 0;
    private int lastTake=0;
    /**
     * Set only in onCreate, where it switches getRequest to the fixed boss filter.
     */
    private boolean isBoss = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_order_goods_history);
        ButterKnife.bind(this);
        initializeViews();
        type = getIntent().getStringExtra(PARAM_TYPE);
        // "老板" enables boss mode and is replaced by "待审批", so getRequest maps it to state 0; any
        // other value becomes part of the title and is matched directly in getRequest's switch.
        if(type.equals("老板")){
            setTitle("销售点订货管理");
            isBoss = true;
            type = "待审批";
            tvWaitting.setTextColor(getResources().getColor(R.color.warn_color));
            tvDistribute.setTextColor(getResources().getColor(R.color.gray));
            tvFinished.setTextColor(getResources().getColor(R.color.gray));
            // Boss mode shows the tab bar and hides llytViewAll.
            llytContent.setVisibility(View.VISIBLE);
            llytViewAll.setVisibility(View.GONE);
        }else {
            setTitle(type+"订货记录");
        }

        // Must run after type and isBoss are settled, because loadData asks getRequest for the
        // query, and getRequest reads both.
        initialize();
    }

    private void initialize(){
        InstanceContainer instance = InstanceContainer.instance();
        presenter = new OrderGoodsPresenter(instance.getOrderGoodsConfigUseCase(), instance.addOrderGoodsNoteUseCase(), instance.getOrderGoodsResultUseCase(), instance.getOrderGoodsDetailUseCase(), instance.removeOrderGoodsNoteUseCase(), instance.updateOrderGoodsNoteUseCase());
        presenter.setView(null, this);
        presenter.loadData();
    }


    @OnClick({R.id.llyt_waitting,R.id.llyt_finished,R.id.llyt_distributed})
    void viewHistoryList(View view) {
        // The list is cleared and the cursor restarted so that the new tab's first page replaces
        // the old rows instead of being appended to them.
        clear();
        skip = 0;lastTake=0;
        // Each tab layout's tag must be one of the state labels; a tag that matches no case leaves
        // the colours unchanged, but it is still used as the type.
        type = view.getTag().toString();

        switch (type) {
            case "待审批":
                tvWaitting.setTextColor(getResources().getColor(R.color.warn_color));
                tvDistribute.setTextColor(getResources().getColor(R.color.gray));
                tvFinished.setTextColor(getResources().getColor(R.color.gray));
                break;
            case "已确认":
                tvWaitting.setTextColor(getResources().getColor(R.color.gray));
                tvDistribute.setTextColor(getResources().getColor(R.color.gray));
                tvFinished.setTextColor(getResources().getColor(R.color.warn_color));
                break;
            case "已分配":
                tvWaitting.setTextColor(getResources().getColor(R.color.gray));
                tvDistribute.setTextColor(getResources().getColor(R.color.warn_color));
                tvFinished.setTextColor(getResources().getColor(R.color.gray));
                break;
        }


        presenter.loadData();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK means the detail screen changed something, so the list is reloaded from the
        // start; result code 1 is passed on to this activity's caller, and this screen closes.
        if (requestCode == VIEW_DETAIL) {
            if (resultCode == RESULT_OK) {
                clear();
                skip = 0;lastTake=0;
                presenter.loadData();//重新得到数据
            } else if (resultCode==1){
                setResult(1, null);
                finish();
            }
        }
    }

    @OnCheckedChanged(R.id.chk_filter_mode)
    void chkFilterMode_checkedChanged() {
        skip = 0;lastTake = 0;
        // Same reset as in viewHistoryList, so the new filter_mode starts from the first record.
        super.clear();
        presenter.loadData();
    }

    @Override
    public void removeOrderGoodsNote(boolean result) {

    }

    @Override
    public void loadDetail(OrderGoodsDetailModel models) {

    }

    @Override
    public GetOrderGoodsDetailRequest getDetailRequest() {
        return null;
    }

    @Override
    public void UpdateOrderGoodsNote(boolean result) {

    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return listView;
    }

    @Override
    protected void onListItemClick(int position, OrderGoodsModel entity) {
        // Records in state 2 open the distribute screen, whose result is not handled; all other
        // states open the detail screen under VIEW_DETAIL.
        if(entity.state==2) {
            getNavigator().navigateToDistributeDetail(this, VIEW_DISTRIBUTE_ITEM, entity);
        }else {
            getNavigator().navigateToOrderGoodsDetail(this, VIEW_DETAIL, entity);

        }
    }

    @Override
    public void load(List<OrderGoodsModel> data) {
        // Sorts in place by OrderGoodsModel's natural order before the cursor is read, so the
        // cursor comes from the last record after sorting. For example, a sorted batch of 3 whose
        // last recid is 57 gives lastTake 3 and skip 57, and the next request sends start_id 57;
        // an empty batch leaves the cursor as it was.
        Collections.sort(data);
        super.load(data);
        if (data.size() > 0) {
            lastTake = data.size();
            skip = data.get(lastTake - 1).recid;
        }
    }

    @Override
    protected void onLoadData() {
        presenter.loadData();
    }

    @Override
    protected UniversalAdapter<OrderGoodsModel> createAdapter() {
        return new OrderGoodsHistoryAdapter(this, R.layout.content_market_order_goods_history_item, new ArrayList<OrderGoodsModel>());
    }

    @Override
    public GetOrderGoodsResultRequest getRequest() {
        GetOrderGoodsResultRequest request = new GetOrderGoodsResultRequest();
        request.start_id = skip;
        // Asks for up to 1000 records per page.
        request.maxreturn = TAKE_NUM;
        // Boss mode always sends empty guids and filter_mode 1 and ignores the checkbox; otherwise
        // filter_mode is 1 when the box is checked and 0 when it is not.
        if(isBoss){
            request.gs_guid="";
            request.xs_guid="";
            request.filter_mode=1;
        }else {
            if(chkFilterMode.isChecked()){
                request.filter_mode=1;
            }else {
                request.filter_mode=0;
            }
        }

        // Maps the tab label to the numeric state: 0, 1, 2 or -1. A type matching no label leaves
        // request.state at whatever the request object starts with.
        switch (type){
            case "待审批":
                request.state=0;
                break;
            case "已确认":
                request.state=1;
                break;
            case "已分配":
                request.state=2;
                break;
            case "驳回":
                request.state=-1;
                break;
        }

        return request;
    }

    class OrderGoodsHistoryAdapter extends UniversalAdapter<OrderGoodsModel>{
        public  int currentPosition;
        public OrderGoodsHistoryAdapter(Context context, int layoutId, List<OrderGoodsModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, OrderGoodsModel entity) {
            // The totals are cast to double before they are passed to the format resource, and the
            // date is formatted with the activity's context.
            holder.setText(R.id.tv_date, CommonUtils.formatDisplayTime2(MarketOrderGoodsHistoryActivity.this.getContext(), entity.recdate))
                    .setText(R.id.tv_pointOfSale, entity.xs_name)
                    .setText(R.id.tv_userName, entity.usr_name)
                    .setText(R.id.tv_totalAmount, String.format(MarketOrderGoodsHistoryActivity.this.getResources().getString(R.string.value_orderGoodsSumInfo),(double)entity.totalamount,(double)entity.totalweight));
            // This is the reverse of getRequest's mapping; any other state leaves tv_state
            // unchanged.
            switch (entity.state){
                case 0:
                    holder.setText(R.id.tv_state,"待审批");
                    break;
                case 1:
                    holder.setText(R.id.tv_state,"已确认");
                    break;
                case 2:
                    holder.setText(R.id.tv_state,"已分配");
                    break;
                case -1:
                    holder.setText(R.id.tv_state,"驳回");
                    break;
            }
        }
    }

}
