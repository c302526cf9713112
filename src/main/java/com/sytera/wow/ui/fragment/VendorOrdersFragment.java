/*
 * Lists vendor orders page by page, filtered by a date range and an order state picked from two
 * dropdowns, and opens an order's details on tap. initializeViews sets up the dropdowns and a
 * presenter. The presenter takes each request from getRequest and hands its results to load, which
 * records the paging cursor. Picking a filter stores it and reloads, so the next request reads the
 * new filter. filterMode comes through the fragment arguments and decides whether requests are
 * narrowed to the current point of sale.
 */
package com.sytera.wow.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sytera.wow.ui.activity.ordering.VendorOrderDetailsActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.filter.TimesFilter;
import com.sytera.wow.ui.fragment.base.PullToRefreshLoadListFragment;
import com.sytera.wow.ui.widget.DropdownButton;
import com.sytera.wow.ui.widget.DropdownSimpleListPopupWindow;
import com.sytera.wow.view.LazyLoadDataListView;
import com.sytera.wow.view.ordering.VendorOrdersOfPOSView;

import java.util.ArrayList;
import java.util.List;

public class VendorOrdersFragment extends PullToRefreshLoadListFragment<VendorOrderModel, GetVendorOrdersRequest>
        implements VendorOrdersOfPOSView {
    public static VendorOrdersFragment getInstance(int filterMode) {
        return new VendorOrdersFragment(filterMode);
    }

    public VendorOrdersFragment() {
    }

    /**
     * filterMode is also kept in the fragment arguments, so a fragment recreated by the system
     * through the no-arg constructor reads it back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public VendorOrdersFragment(int filterMode) {
        this.filterMode = filterMode;
        Bundle arguments = new Bundle();
        arguments.putInt("filterMode", filterMode);
        setArguments(arguments);
    }

    /**
     * Page size of each request. skip holds a cursor taken from the last loaded order, not a row
     * count.
     */
    private static final int TAKE_NUM = 20;
    private int skip = 0;

    @Bind(R.id.ddbTime)
    DropdownButton ddbTime;
    @Bind(R.id.ddbState)
    DropdownButton ddbState;
    @Bind(R.id.pullRefreshListView)
    PullToRefreshMultiStateListView multiStateListView;

    private VendorOrdersOfPOSPresenter presenter;

    private View rootView;
    private TimesFilter[] dateFilters;
    private StateFilter[] stateFilters;
    private TimesFilter dateFilter;
    private StateFilter stateFilter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            if (getArguments() != null) {
                filterMode = getArguments().getInt("filterMode");
            }
            rootView = inflater.inflate(R.layout.ordering_vendor_orders, null);
            ButterKnife.bind(this, rootView);
            DateUtil.getNow();
            // The first view starts on today's date range and state 0. stateFilter is a separate
            // instance from the array entry, and StateFilter.equals matches the two by label.
            dateFilter = TimesFilter.today();
            dateFilters = TimesFilter.filters();
            stateFilter = new StateFilter("未确定", 0);
            // The all-states entry sends -100 as the state value.
            stateFilters = new StateFilter[]{new StateFilter("所有状态", -100), new StateFilter("未确定", 0), new StateFilter("已确定", 1)};
            initializeViews();
        } else {
            // onDestroyView unbound the fields, so a reused view is bound again.
            ButterKnife.bind(this, rootView);
        }
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Orders are fetched again on every resume.
        presenter.load();
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base teardown and the unbinding. rootView is kept,
        // so the next onCreateView reuses it.
        presenter.destroy();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();
        // Each dropdown shows the current filter and gets a popup over its option array with the
        // current filter preselected. A pick stores the new filter and calls reload, so the next
        // getRequest uses it.
        ddbTime.setText(dateFilter.toString());
        ddbTime.setPopupWindow(new DropdownSimpleListPopupWindow(getContext(), dateFilters));
        ddbTime.getPopupWindow().setValue(dateFilter);
        ddbTime.setListener(new DropdownButton.OnPopupListenerImpl() {
            @Override
            public void onSelected(Object message) {
                // Popup values are cast back to TimesFilter, so this popup may only hold
                // dateFilters entries.
                TimesFilter filter = (TimesFilter) message;
                ddbTime.setText(filter.content);
                dateFilter = filter;
                reload();
            }
        });

        ddbState.setText(stateFilter.toString());
        ddbState.setPopupWindow(new DropdownSimpleListPopupWindow(getContext(), stateFilters));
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
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return multiStateListView;
    }


    @Override
    protected UniversalAdapter<VendorOrderModel> createAdapter() {
        return new UniversalAdapter<VendorOrderModel>(getContext(), R.layout.ordering_vendor_order_item_2, new ArrayList<>()) {
            @Override
            public void convert(ViewHolder holder, VendorOrderModel item) {
                TextView tv1 = (TextView) holder.getView(R.id.tv1);
                tv1.setTextSize(15);
                tv1.setTextColor(getResources().getColor(R.color.table_content));
                tv1.setText(item.vendorName);
                TextView tv2 = (TextView) holder.getView(R.id.tv2);
                tv2.setTextSize(12);
                tv2.setText(DateUtil.formatLongDateString(item.orderAt));
                TextView tv3 = (TextView) holder.getView(R.id.tv3);
                tv3.setTextSize(12);
                // Totals print with two decimals: totalWeight 54 and totalAmount 5 show as
                // 合计：54.00公斤(5.00箱).
                tv3.setText(String.format("合计：%.2f公斤(%.2f箱)", item.totalWeight, item.totalAmount));
                TextView tv4 = (TextView) holder.getView(R.id.tv4);
                tv4.setText(getStateString(item.state));
            }
        };
    }


    @Override
    protected void onListItemClick(int position, VendorOrderModel item) {
        // Tapping a row opens the details screen for that order.
        startActivity(VendorOrderDetailsActivity.getCallingIntent(getActivity(), item));
    }

    @Override
    protected void onLoadData() {
        presenter.load();
    }

    int filterMode = 0;
    @Override
    public GetVendorOrdersRequest getRequest() {
        // Any load mode other than More restarts from skip 0. A More load keeps the cursor set by
        // the previous load.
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
        // Only filterMode 1 adds the current point of sale. Other modes leave posId unset.
        if (filterMode == 1) request.posId = application.getPointOfSaleInfo().id;
        return request;
    }

    @Override
    public void load(List<VendorOrderModel> models) {
        super.load(models);
        // An empty page leaves skip unchanged. Otherwise skip becomes the last order's orderId, so
        // a page ending with order 1234 makes the next More request send skip 1234.
        if (models.size() > 0) {
            skip = models.get(models.size() - 1).orderId;
        }
    }

    private String getStateString(int state) {
        String text;
        // 0 shows the unconfirmed label, 1 the confirmed label, and any other value, -100
        // included, the unknown label.
        switch (state) {
            case 0:
                text = "未确认";
                break;
            case 1:
                text = "已确认";
                break;
            default:
                text = "未知";
                break;
        }
        return text;
    }

    /**
     * Dropdown option that pairs a label with the state value sent in requests. toString returns
     * the label, which the dropdown buttons display.
     */
    public class StateFilter {
        public int state;
        public String content;

        public StateFilter(String content, int state) {
            this.content = content;
            this.state = state;
        }

        @Override
        public String toString() {
            return content;
        }

        @Override
        public boolean equals(Object o) {
            // Equality falls back to comparing labels, so two StateFilters with the same label are
            // equal whatever their state values.
            boolean result = false;
            if (super.equals(o)) {
                result = true;
            } else if (o instanceof StateFilter) {
                if (o.toString().equals(this.toString()) || o.toString() == this.toString()) {
                    result = true;
                }
            }
            return result;
        }
    }
}
