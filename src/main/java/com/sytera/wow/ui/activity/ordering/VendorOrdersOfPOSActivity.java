/*
 * Lists vendor orders 20 at a time, filtered by a time range and a confirmation state chosen from
 * two dropdowns, and opens the details screen for a tapped order. The caller chooses a filter mode
 * through an intent extra. onCreate reads it, sets the default filters (today, unconfirmed) and
 * then calls initializeViews, which wires the dropdowns and starts the first load. Each dropdown
 * choice replaces the matching filter field and reloads. getRequest builds every query from those
 * fields and the skip cursor, which load advances after each page.
 */
package com.sytera.wow.ui.activity.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.ordering.GetVendorOrdersRequest;
import com.sytera.wow.domain.model.response.ordering.VendorOrderModel;
import com.sytera.wow.presenter.VendorOrdersOfPOSPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.filter.TimesFilter;
import com.sytera.wow.ui.widget.DropdownButton;
import com.sytera.wow.ui.widget.DropdownSimpleListPopupWindow;
import com.sytera.wow.view.LazyLoadDataListView;
import com.sytera.wow.view.ordering.VendorOrdersOfPOSView;

import java.util.ArrayList;
import java.util.List;

public class VendorOrdersOfPOSActivity extends PullToRefreshLoadListActivity<VendorOrderModel, GetVendorOrdersRequest> implements VendorOrdersOfPOSView {

    /**
     * The same constant is used to write the extra in getCallingIntent and to read it in onCreate,
     * so the key always matches.
     */
    private static final String EXTRA_FILTER_MODE = "FILETER_MODE";
    private static final int TAKE_NUM = 20;

    @Bind(R.id.ddbTime)
    DropdownButton ddbTime;
    @Bind(R.id.ddbState)
    DropdownButton ddbState;

    @Bind(R.id.pullRefreshListView)
    PullToRefreshMultiStateListView multiStateListView;

    private VendorOrdersOfPOSPresenter presenter;

    private TimesFilter dateFilter;
    private TimesFilter[] dateFilters;
    private StateFilter stateFilter;
    private StateFilter[] stateFilters;

    /**
     * skip holds the orderId of the last loaded row, not a row count, and is sent as the paging
     * cursor.
     */
    private int skip = 0;
    private int filterMode = 0;

    public static Intent getCallingIntent(Context context, int filterMode) {
        Intent callingIntent = new Intent(context, VendorOrdersOfPOSActivity.class);
        callingIntent.putExtra(EXTRA_FILTER_MODE, filterMode);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_orders_of_pos);
        ButterKnife.bind(this);

        // Without the extra, filterMode stays 0, and requests then carry no point-of-sale id.
        filterMode = getIntent().getIntExtra(EXTRA_FILTER_MODE, 0);
        dateFilter = TimesFilter.today();
        dateFilters = TimesFilter.filters();
        // The default is a separate instance from stateFilters[1]; StateFilter.equals matches by
        // label, so the two compare equal.
        stateFilter = new StateFilter("未确定", 0);
        stateFilters = new StateFilter[]{new StateFilter("所有状态", -100), new StateFilter("未确定", 0), new StateFilter("已确定", 1)};

        // The filter fields must be set before initializeViews, because it reads them for the
        // dropdown text and the first request.
        initializeViews();
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();
        setTitle("小贩订货记录");

        //时间过滤
        ddbTime.setText(dateFilter.toString());
        ddbTime.setPopupWindow(new DropdownSimpleListPopupWindow<TimesFilter>(getApplicationContext(), dateFilters));
        ddbTime.getPopupWindow().setValue(dateFilter);
        ddbTime.setListener(new DropdownButton.OnPopupListenerImpl() {
            @Override
            public void onSelected(Object message) {
                TimesFilter filter = (TimesFilter) message;
                ddbTime.setText(filter.content);
                dateFilter = filter;
                // reload runs after the field is replaced, so the new query uses the chosen range.
                reload();
            }
        });

        //状态过滤
        ddbState.setText(stateFilter.toString());
        ddbState.setPopupWindow(new DropdownSimpleListPopupWindow<StateFilter>(getApplicationContext(), stateFilters));
        ddbState.getPopupWindow().setValue(stateFilter);
        ddbState.setListener(new DropdownButton.OnPopupListenerImpl() {
            @Override
            public void onSelected(Object message) {
                StateFilter filter = (StateFilter) message;
                ddbState.setText(filter.toString());
                stateFilter = filter;
                reload();
            }
        });

        presenter = new VendorOrdersOfPOSPresenter(InstanceContainer.instance().getVendorOrdersUseCase());
        presenter.setView(this);
        presenter.load();
    }

    @Override
    public GetVendorOrdersRequest getRequest() {
        // Any load mode other than More, such as the first load or a refresh, resets the cursor so
        // the list starts over; More keeps the last orderId.
        if (getLoadMode() != LazyLoadDataListView.LoadMode.More) {
            skip = 0;
        }

        GetVendorOrdersRequest request = new GetVendorOrdersRequest();
        request.usrId = application.getUserInfo().userId;
        request.skip = skip;
        request.take = TAKE_NUM;
        request.endAt = dateFilter.end;
        request.startAt = dateFilter.start;
        request.state = stateFilter.state;
        request.filterMode = filterMode;
        // Only mode 1 restricts the query to the current point of sale.
        if (filterMode == 1) {
            request.posId = application.getPointOfSaleInfo().id;
        }
        return request;
    }

    @Override
    public void load(List<VendorOrderModel> models) {
        super.load(models);

        // An empty page leaves skip unchanged. For example, if the last row has orderId 1052, the
        // next More request sends skip 1052.
        if (models.size() > 0) {
            skip = models.get(models.size() - 1).orderId;
        }
    }


    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return multiStateListView;
    }

    @Override
    protected UniversalAdapter<VendorOrderModel> createAdapter() {
        return new UniversalAdapter<VendorOrderModel>(this, R.layout.ordering_vendor_order_item_2, new ArrayList()) {
            @Override
            public void convert(ViewHolder holder, VendorOrderModel item) {
                TextView tv1 = holder.getView(R.id.tv1);
                tv1.setTextSize(15f);
                // Text size and color are set on every bind, not only in the layout.
                tv1.setTextColor(getResources().getColor(R.color.table_content));
                tv1.setText(item.vendorName);
                TextView tv2 = holder.getView(R.id.tv2);
                tv2.setTextSize(12f);
                tv2.setText(DateUtil.formatLongDateString(item.orderAt));
                TextView tv3 = holder.getView(R.id.tv3);
                tv3.setTextSize(12f);
                tv3.setText(String.format("合计：%.2f公斤(%.2f箱)", item.totalWeight, item.totalAmount));
                TextView tv4 = holder.getView(R.id.tv4);
                tv4.setText(getStateString(item.state));
            }
        };
    }

    @Override
    protected void onListItemClick(int position, VendorOrderModel item) {
        // The whole order model is passed to the details screen.
        startActivity(VendorOrderDetailsActivity.getCallingIntent(this, item));
    }

    @Override
    protected void onLoadData() {
        presenter.load();
    }

    /**
     * Only 0 and 1 have labels; any other value, for example 2, shows "未知".
     */
    private String getStateString(int state) {
        return state == 0 ? "未确认" :
                (state == 1 ? "已确认" : "未知");
    }

    /**
     * StateFilter pairs a dropdown label with the state value sent in requests, and toString
     * returns the label so the popup and button can display it.
     */
    public class StateFilter {

        public String content;
        public int state;

        public StateFilter(String content, int state) {
            this.content = content;
            this.state = state;
        }

        @Override
        public String toString() {
            return content;
        }

        /**
         * A StateFilter is equal to itself or to another StateFilter with the same label; the
         * state value is not compared, so two filters with the same text and different states
         * count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (super.equals(o)) {
                return true;
            } else {
                if (o instanceof StateFilter) {
                    return o.toString().equals(this.toString()) || o.toString() == this.toString();
                }
            }
            return false;
        }
    }
}
