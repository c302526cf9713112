/*
 * Shows one point of sale's shipment records as a paged pull-to-refresh list, filtered by a time
 * range and by an order state, each chosen from a dropdown. onCreate reads the point-of-sale id,
 * sets the default filters and builds the views. initializeViews wires both dropdowns and starts
 * the presenter's first load, and onDestroy destroys the presenter. Each row shows the shipment's
 * date, state, settlement figures and total above a nested table of its detail lines. The
 * presenter takes parameters from getRequest and returns pages through load, which keeps the last
 * recordId as the skip for the next More page.
 */
package com.sytera.wow.ui.activity.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.library.common.util.DateUtil;
import com.sytera.library.common.util.ListViewUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.ordering.GetVendorShipmentRecordsRequest;
import com.sytera.wow.domain.model.response.ordering.VendorShipmentRecordModel;
import com.sytera.wow.presenter.VendorShipmentRecordsPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.filter.TimesFilter;
import com.sytera.wow.ui.widget.DropdownButton;
import com.sytera.wow.ui.widget.DropdownSimpleListPopupWindow;
import com.sytera.wow.view.LazyLoadDataListView;
import com.sytera.wow.view.ordering.VendorShipmentRecordsView;

import java.util.ArrayList;
import java.util.List;

/**
 * <h2>商家 -> 出货</h2>
 * <p><h3>出货记录</h3></p>
 */
public class VendorShipmentRecordsActivity
          extends PullToRefreshLoadListActivity<VendorShipmentRecordModel, GetVendorShipmentRecordsRequest>
          implements VendorShipmentRecordsView {

    /**
     * Page size, sent as take in every request.
     */
    private static final int TAKE_NUM = 20;

    private static final String EXTRA_POS_ID = "point_of_sale_id";

    /**
     * The point-of-sale id is stored under EXTRA_POS_ID and read back in onCreate. posId is null
     * if the extra is missing.
     */
    public static Intent getCallingIntent(Context context, String pointOfleSaleId) {
        Intent callingIntent = new Intent(context, VendorShipmentRecordsActivity.class);
        callingIntent.putExtra(EXTRA_POS_ID, pointOfleSaleId);
        return callingIntent;
    }

    @Bind(R.id.ddbTime)
    DropdownButton ddbTime;
    @Bind(R.id.ddbState)
    DropdownButton ddbState;
    @Bind(R.id.pullRefreshListView)
    PullToRefreshMultiStateListView pullRefreshListView;

    private VendorShipmentRecordsPresenter presenter;
    private String posId;
    /**
     * Holds the last received recordId, not a count. It is reset to 0 for any load that is not
     * More.
     */
    private int skip = 0;
    private TimesFilter dateFilter;
    private TimesFilter[] dateFilters;
    /**
     * stateFilter is the current choice, and its state value goes into every request. stateFilters
     * lists the dropdown options.
     */
    private StateFilter stateFilter;
    private StateFilter[] stateFilters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_shipment_record);
        ButterKnife.bind(this);

        posId = getIntent().getStringExtra(EXTRA_POS_ID);
        dateFilter = TimesFilter.today();
        dateFilters = TimesFilter.filters();
        // The default is a separate instance from the third option, but it equals that option
        // because StateFilter.equals compares only labels. Choosing the 所有状态 option sends state
        // -100.
        stateFilter = new StateFilter("已结算", 2);
        stateFilters = new StateFilter[]{new StateFilter("所有状态", -100),
                  new StateFilter("已下单", 1), new StateFilter("已结算", 2)};
        initializeViews();
    }

    @Override
    protected void onDestroy() {
        // presenter is created in initializeViews during onCreate, so it exists by the time this
        // runs.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();
        setTitle("出货记录");

        ddbTime.setText(dateFilter.toString());
        ddbTime.setPopupWindow(new DropdownSimpleListPopupWindow<TimesFilter>(getApplicationContext(),
                  dateFilters));
        ddbTime.getPopupWindow().setValue(dateFilter);
        ddbTime.setListener(new DropdownButton.OnPopupListenerImpl() {
            @Override
            public void onSelected(Object message) {
                TimesFilter f = (TimesFilter) message;
                ddbTime.setText(f.content);
                dateFilter = f;
                reload();
            }
        });
        // The state dropdown works like the time dropdown. It is labelled and preselected with the
        // current filter, and a choice stores the new filter and reloads.
        ddbState.setText(stateFilter.toString());
        ddbState.setPopupWindow(new DropdownSimpleListPopupWindow<StateFilter>(getApplicationContext(),
                  stateFilters));
        ddbState.getPopupWindow().setValue(stateFilter);
        ddbState.setListener(new DropdownButton.OnPopupListenerImpl() {
            @Override
            public void onSelected(Object message) {
                StateFilter f = (StateFilter) message;
                // stateFilter is replaced before reload so getRequest sends the new code. For
                // example, choosing the first option sends state -100.
                ddbState.setText(f.toString());
                stateFilter = f;
                reload();
            }
        });
        presenter = new VendorShipmentRecordsPresenter(InstanceContainer.instance().
                  getVendorShipmentRecordUseCase());
        presenter.setView(this);
        presenter.load();
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return pullRefreshListView;
    }

    @Override
    protected UniversalAdapter<VendorShipmentRecordModel> createAdapter() {
        return new UniversalAdapter<VendorShipmentRecordModel>(this, R.layout.vendor_pos_shipment_item,
                  new ArrayList<VendorShipmentRecordModel>()) {
            @Override
            public void convert(ViewHolder holder, VendorShipmentRecordModel item) {
                // The header labels and backgrounds are set on every bind, since each row carries
                // its own header above its detail table.
                holder.setText(R.id.textView1, "品名");
                holder.setText(R.id.textView2, "单价");
                holder.setText(R.id.textView3, "数量");
                holder.setText(R.id.textView4, "小计");
                holder.setBackgroundRes(R.id.textView1, R.drawable.table_item_background_1);
                holder.setBackgroundRes(R.id.textView2, R.drawable.table_item_background_1);
                holder.setBackgroundRes(R.id.textView3, R.drawable.table_item_background_1);
                holder.setBackgroundRes(R.id.textView4, R.drawable.table_item_background_1);
                // Money values use two decimals, so an imprest of 100, realPay of 80 and
                // debtCancel of 20 read 预付:100.00 已结:80.00 抹帐:20.00.
                holder.setText(R.id.tvShipmentAt, DateUtil.formatLongDateString(item.recordAt))
                          .setText(R.id.tvState, getState(item.state))
                          .setText(R.id.tvSettlement, String.format("预付:%.2f 已结:%.2f 抹帐:%.2f",
                                    item.imprest, item.realPay, item.debtCancel))
                          .setText(R.id.tvTotal, String.format("合计:%.2f", item.totalPrice));
                // The nested list gets a fresh adapter over this record's details on each bind, so
                // it shows only this record's lines.
                ListView listView = (ListView) holder.getView(R.id.listView);
                listView.setAdapter(new UniversalAdapter<VendorShipmentRecordModel.Detail>(
                          VendorShipmentRecordsActivity.this, R.layout.textviews_horizontal_4, item.details) {
                    @Override
                    public void convert(ViewHolder holder, VendorShipmentRecordModel.Detail item) {
                        holder.setText(R.id.textView1, item.vegetable)
                                  .setText(R.id.textView2, String.format("%.2f", item.unitPrice))
                                  .setText(R.id.textView3, String.format("%.2f", item.amount))
                                  .setText(R.id.textView4, String.format("%.2f", item.totalPrice));
                    }
                });
                // Runs after setAdapter so the nested list's height is sized to this record's
                // detail rows.
                ListViewUtil.setListViewHeightBasedOnChildren(listView);
            }
        };
    }

    @Override
    protected void onListItemClick(int position, VendorShipmentRecordModel item) {

    }

    @Override
    protected void onLoadData() {
        presenter.load();
    }

    @Override
    public void load(List<VendorShipmentRecordModel> models) {
        // An empty page leaves skip unchanged. Otherwise, a last recordId of 57 makes the next
        // More request send skip 57.
        super.load(models);
        if (models.size() > 0) {
            this.skip = models.get(models.size() - 1).recordId;
        }
    }

    @Override
    public GetVendorShipmentRecordsRequest getRequest() {
        // Any mode other than More restarts from skip 0, so a new filter or refresh begins at the
        // start of the range.
        if (getLoadMode() != LazyLoadDataListView.LoadMode.More) {
            skip = 0;
        }
        GetVendorShipmentRecordsRequest request = new GetVendorShipmentRecordsRequest();
        request.usrId = WowApplication.getUserInfo().userId;
        request.posId = posId;
        request.skip = skip;
        request.take = TAKE_NUM;
        // The state code comes from the state dropdown, and the time window comes from
        // dateFilter's start and end.
        request.state = stateFilter.state;
        request.endAt = dateFilter.end;
        request.startAt = dateFilter.start;
        return request;
    }

    /**
     * Maps a record's state code to its label. Codes 1 and 2 get the same texts as the filter
     * options, and any other value shows as empty text.
     */
    private String getState(int state) {
        if (state == 1) {
            return "已下单";
        } else if (state == 2) {
            return "已结算";
        }
        return "";
    }

    /**
     * A dropdown option pairing a label with the state code sent in requests. toString returns the
     * label, which also becomes the button's text after a choice.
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
         * Two filters are equal when their labels match, and state codes are not compared. So
         * ("已结算", 2) equals any other filter labelled 已结算.
         */
        @Override
        public boolean equals(Object o) {
            if (super.equals(o)) {
                return true;
            }
            if (o instanceof StateFilter) {
                final StateFilter sf = (StateFilter) o;
                if (sf.toString().equals(toString()) ||
                          sf.toString() == toString()) {
                    return true;
                }
            }
            return false;
        }
    }
}
