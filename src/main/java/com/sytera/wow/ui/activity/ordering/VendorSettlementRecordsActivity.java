/*
 * Shows one point of sale's settlement records as a paged, pull-to-refresh table of date, settled
 * amount and written-off amount, filtered by a time range chosen from a dropdown. onCreate reads
 * the point-of-sale id from the intent, sets the default filter and builds the views.
 * initializeViews wires the dropdown and starts the presenter's first load. The presenter takes
 * its parameters from getRequest and hands results back through load, which keeps the last record
 * id as the skip for the next More page. Choosing a new range calls reload, and any request whose
 * load mode is not More resets skip to 0.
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
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.ordering.GetVendorSettlementRecordsRequest;
import com.sytera.wow.domain.model.response.ordering.VendorSettlementRecordModel;
import com.sytera.wow.presenter.VendorSettlementRecordsPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.filter.TimesFilter;
import com.sytera.wow.ui.widget.DropdownButton;
import com.sytera.wow.ui.widget.DropdownSimpleListPopupWindow;
import com.sytera.wow.view.LazyLoadDataListView;
import com.sytera.wow.view.ordering.VendorSettlementRecordsView;

import java.util.ArrayList;
import java.util.List;

/**
 * <h2>商家 -> 结算</h2>
 * <p><h3>结算记录</h3></p>
 */
public class VendorSettlementRecordsActivity
          extends PullToRefreshLoadListActivity<VendorSettlementRecordModel, GetVendorSettlementRecordsRequest>
          implements VendorSettlementRecordsView {


    /**
     * Page size, sent as take in every request.
     */
    private static final int TAKE_NUM = 20;
    private static final String EXTRA_POS_ID = "point_of_sale_id";

    /**
     * The point-of-sale id travels as an intent extra under EXTRA_POS_ID. onCreate reads it back,
     * and posId stays null if the extra was never put.
     */
    public static Intent getCallingIntent(Context context, String pointOfleSaleId) {
        Intent callingIntent = new Intent(context, VendorSettlementRecordsActivity.class);
        callingIntent.putExtra(EXTRA_POS_ID, pointOfleSaleId);
        return callingIntent;
    }

    @Bind(R.id.ddbTime)
    DropdownButton ddbTime;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.pullRefreshListView)
    PullToRefreshMultiStateListView pullRefreshListView;

    private VendorSettlementRecordsPresenter presenter;
    private String posId;
    /**
     * Holds the recordId of the last row received, not a row count. A value of 0 means the query
     * starts from the beginning.
     */
    private int skip = 0;
    private TimesFilter dateFilter;
    private TimesFilter[] dateFilters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_settlement_records);
        ButterKnife.bind(this);

        // posId, dateFilter and dateFilters must be set before initializeViews, which reads the
        // filters and triggers the first request that reads posId.
        posId = getIntent().getStringExtra(EXTRA_POS_ID);
        dateFilter = TimesFilter.today();
        dateFilters = TimesFilter.filters();
        initializeViews();
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();
        setTitle("结算记录");
        textView1.setText("结算日期");
        textView2.setText("结算金额");
        textView3.setText("抹帐金额");
        textView1.setBackgroundResource(R.drawable.table_item_background_1);
        textView2.setBackgroundResource(R.drawable.table_item_background_1);
        textView3.setBackgroundResource(R.drawable.table_item_background_1);

        // The popup is built over dateFilters and preselected with the current default filter, so
        // it opens on the range already in use.
        ddbTime.setText(dateFilter.toString());
        ddbTime.setPopupWindow(new DropdownSimpleListPopupWindow<TimesFilter>(getApplicationContext(),
                  dateFilters));
        ddbTime.getPopupWindow().setValue(dateFilter);
        ddbTime.setListener(new DropdownButton.OnPopupListenerImpl() {
            @Override
            public void onSelected(Object message) {
                TimesFilter f = (TimesFilter) message;
                // The chosen filter replaces dateFilter before reload, so the next request carries
                // its start and end.
                ddbTime.setText(f.content);
                dateFilter = f;
                reload();
            }
        });
        presenter = new VendorSettlementRecordsPresenter(InstanceContainer.instance().
                  getVendorSettlementRecordUseCase());
        presenter.setView(this);
        presenter.load();
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return pullRefreshListView;
    }

    @Override
    protected UniversalAdapter<VendorSettlementRecordModel> createAdapter() {
        return new UniversalAdapter<VendorSettlementRecordModel>(this, R.layout.textviews_horizontal_3,
                  new ArrayList<VendorSettlementRecordModel>()) {
            @Override
            public void convert(ViewHolder holder, VendorSettlementRecordModel item) {
                // Each row fills the three columns under the headers. Amounts use two decimals, so
                // a realPay of 12.5 shows as 12.50.
                holder.setText(R.id.textView1, DateUtil.formatLongDateString(item.recordAt))
                          .setText(R.id.textView2, String.format("%.2f", item.realPay))
                          .setText(R.id.textView3, String.format("%.2f", item.debtCacel));
            }
        };
    }

    @Override
    protected void onListItemClick(int position, VendorSettlementRecordModel item) {

    }

    @Override
    protected void onLoadData() {
        presenter.load();
    }

    @Override
    public void load(List<VendorSettlementRecordModel> models) {
        // An empty page leaves skip unchanged. Otherwise, if the last row's recordId is 57, the
        // next More request sends skip 57.
        super.load(models);
        if (models.size() > 0) {
            this.skip = models.get(models.size() - 1).recordId;
        }
    }

    @Override
    public GetVendorSettlementRecordsRequest getRequest() {
        // Any load mode other than More resets skip to 0, so the query begins again from the start
        // of the filtered range.
        if (getLoadMode() != LazyLoadDataListView.LoadMode.More) {
            skip = 0;
        }
        GetVendorSettlementRecordsRequest request = new GetVendorSettlementRecordsRequest();
        request.usrId = WowApplication.getUserInfo().userId;
        request.posId = posId;
        request.skip = skip;
        request.take = TAKE_NUM;
        request.endAt = dateFilter.end;
        request.startAt = dateFilter.start;
        return request;
    }
}
