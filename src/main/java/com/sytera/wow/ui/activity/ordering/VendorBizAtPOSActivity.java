/*
 * Shows, for the current user, one row per store with credit limit, credit warning, debt, order
 * count and last payment. Each row has links to that store's shipment and settlement records.
 * onCreate binds the views and calls initializeViews, which builds the row adapter and a presenter
 * with this activity as its view, then starts a load. The activity supplies the request through
 * getRequest and takes results through load, loadFailed, showError and showLoading. The presenter
 * is destroyed when the activity is.
 */
package com.sytera.wow.ui.activity.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.listview.MultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.common.ByUserRequest;
import com.sytera.wow.domain.model.response.ordering.VendorBizAtPOSModel;
import com.sytera.wow.presenter.VendorBizInPOSPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.ordering.VendorBizInPOSView;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店内查看业务往来情况。
 */
public class VendorBizAtPOSActivity extends BaseActivity implements VendorBizInPOSView {

    /**
     * The launch intent carries no extras; the data is chosen by the logged-in user's id instead.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, VendorBizAtPOSActivity.class);
        return intent;
    }

    @Bind(R.id.listView)
    MultiStateListView listView;

    /**
     * Created in initializeViews and destroyed in onDestroy.
     */
    private VendorBizInPOSPresenter presenter;
    private UniversalAdapter<VendorBizAtPOSModel> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_biz_at_pos);
        ButterKnife.bind(this);
        initializeViews();
    }

    @Override
    protected void initializeViews() {
        setTitle("业务情况");
        // The adapter starts with an empty list; rows arrive later when load is called with data.
        adapter = new UniversalAdapter<VendorBizAtPOSModel>(this, R.layout.vendor_biz_item, new ArrayList()) {
            @Override
            public void convert(ViewHolder holder, final VendorBizAtPOSModel item) {
                // Money fields are shown with two decimals and the order count as a whole number;
                // for example, a creditLimit of 1500 appears as "1500.00".
                holder.setText(R.id.tvName, item.posName)
                        .setText(R.id.tvCreditLimit, String.format("%.2f", item.creditLimit))
                        .setText(R.id.tvCreditWarn, String.format("%.2f", item.creditWarn))
                        .setText(R.id.tvDebt, String.format("%.2f", item.debt))
                        .setText(R.id.tvOrders, String.format("%d", item.orders))
                        .setText(R.id.tvLastPay, String.format("%.2f", item.lastPay))
                        .setOnClickListener(R.id.tvShipment, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Because item is final and captured per row, each link opens the
                                // records for that row's own posId.
                                startActivity(VendorShipmentRecordsActivity.getCallingIntent(VendorBizAtPOSActivity.this.getContext(), item.posId));
                            }
                        })
                        .setOnClickListener(R.id.tvSettlement, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(VendorSettlementRecordsActivity.getCallingIntent(VendorBizAtPOSActivity.this.getContext(), item.posId));
                            }
                        });
            }


        };
        // The adapter is attached before the load starts, so results always have a list to go
        // into.
        listView.setAdapter(adapter);
        // The presenter takes its use case from the shared InstanceContainer. setView comes before
        // load so the callbacks reach this activity.
        presenter = new VendorBizInPOSPresenter(InstanceContainer.instance().getVendorBizInPOSUseCase());
        presenter.setView(this);
        presenter.load();
    }

    @Override
    public void load(List<VendorBizAtPOSModel> models) {
        // An empty result switches the list to its empty state; otherwise the models are passed to
        // adapter.addItems.
        if (models.size() == 0) {
            listView.showEmptyView();
        } else {
            adapter.addItems(models);
        }
    }

    @Override
    public void loadFailed() {
        listView.showErrorView();
    }

    @Override
    public ByUserRequest getRequest() {
        // The request is keyed by the current user's id from WowApplication.
        String userId = WowApplication.getUserInfo().userId;
        ByUserRequest request = new ByUserRequest(userId);
        return request;
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity finishes its own destruction.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        listView.showLoadingView();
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

    /**
     * Errors are shown twice, as a toast and as the list's error state.
     */
    @Override
    public void showError(String message) {
        showToast(message);
        listView.showErrorView();
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context, for example for the record-screen intents.
        return this;
    }

    @Override
    public Navigator getNavigator() {
        // Navigation comes from the shared InstanceContainer rather than being built here.
        return InstanceContainer.instance().navigator();
    }
}
