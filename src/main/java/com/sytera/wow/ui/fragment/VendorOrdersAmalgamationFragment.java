/*
 * Shows the past week of vendor orders for the current point of sale, grouped by vegetable, with a
 * grand total, and submits them as one combined order. A presenter built in initializeViews
 * fetches data with getRequest and hands it back through load, which fills the list and recomputes
 * tvTotal. Tapping submit asks the presenter to amalgamate, and createOrderRequest turns the
 * adapter's current rows into the payload. Progress comes back through amalgamating, amalgamated
 * and amalgamateFailed.
 */
package com.sytera.wow.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.library.common.util.DateUtil;
import com.sytera.library.common.util.ListViewUtil;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.market.AddOrderGoodsCondition;
import com.sytera.wow.domain.model.request.market.VegetableConfig;
import com.sytera.wow.domain.model.request.ordering.GetVendorOrdersRequest;
import com.sytera.wow.presenter.VendorOrdersAmalgamationPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.fragment.base.PullToRefreshLoadListFragment;
import com.sytera.wow.view.ordering.VendorOrdersAmalgamationView;
import com.sytera.wow.view.ordering.VendorOrdersAmalgamationView.VegetableVendorOrderingModel;

import java.util.ArrayList;
import java.util.List;

public class VendorOrdersAmalgamationFragment extends PullToRefreshLoadListFragment<VegetableVendorOrderingModel, GetVendorOrdersRequest>
        implements VendorOrdersAmalgamationView {
    public static VendorOrdersAmalgamationFragment getInstance() {
        return new VendorOrdersAmalgamationFragment();
    }

    public VendorOrdersAmalgamationFragment() {
    }

    @Bind(R.id.tvTotal)
    TextView tvTotal;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    @Bind(R.id.pullRefreshListView)
    PullToRefreshMultiStateListView multiStateListView;

    VendorOrdersAmalgamationPresenter presenter;

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is reused until onDestroyView clears it, so inflation, binding and presenter
        // setup run once per view lifetime.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_vendor_orders_amalgamation, null);
            ButterKnife.bind(this, rootView);
            initializeViews();
        }
        // A view can have only one parent, so a cached view still attached from an earlier
        // creation is detached before it is returned.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Orders are fetched on every resume, so returning to the screen refreshes the list.
        presenter.loadVendorOrders();
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base teardown, and before ButterKnife nulls the
        // bound fields. The view is inflated and bound again when it is next created.
        presenter.destroy();
        super.onDestroyView();
        ButterKnife.unbind(this);
        rootView = null;
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();
        // The presenter gets the vendor-orders use case and the add-order-goods use case. setView
        // must follow so its callbacks reach this fragment.
        presenter = new VendorOrdersAmalgamationPresenter(InstanceContainer.instance().getVendorOrdersUseCase(),
                InstanceContainer.instance().addOrderGoodsNoteUseCase());
        presenter.setView(this);

    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return multiStateListView;
    }

    @Override
    protected UniversalAdapter<VegetableVendorOrderingModel> createAdapter() {
        return new OrderingAdapter(getContext(), R.layout.ordering_vendor_apply_general_item, new ArrayList<>());
    }

    @Override
    protected void onListItemClick(int position, VegetableVendorOrderingModel item) {
    }

    @Override
    protected void onLoadData() {
        presenter.loadVendorOrders();
    }

    /**
     * With more-loading and reloading both off, the list holds a single page, and getRequest makes
     * that page unbounded.
     */
    @Override
    protected boolean moreLoadEnable() {
        return false;
    }

    @Override
    protected boolean reLoadEnable() {
        return false;
    }

    @Override
    public void load(List<VegetableVendorOrderingModel> models) {
        // Totals are recomputed from the same list handed to the adapter, so tvTotal matches the
        // rows after each load.
        super.load(models);
        total(models);
    }

    @Override
    public AddOrderGoodsCondition createOrderRequest() {
        // Builds one VegetableConfig per listed vegetable from whatever rows the adapter holds at
        // call time, tagged with the user and the point of sale.
        AddOrderGoodsCondition request = new AddOrderGoodsCondition();
        request.usr_guid = application.getUserInfo().userId;
        request.xs_guid = application.getPointOfSaleInfo().id;
        request.vegdata = new ArrayList<>();
        List<VegetableVendorOrderingModel> models = adapter.getData();
        for (VegetableVendorOrderingModel model : models) {
            VegetableConfig conf = new VegetableConfig();
            conf.vegname = model.name;
            // amount and roughweight accumulate across details, while packweight is overwritten
            // and ends as the last detail's value. For example, details (packWeight 10,
            // totalAmount 3) and (12, 2) give amount 5, roughweight 54 and packweight 12. A
            // vegetable with no details is still sent with zero amount and weight.
            for (VegetableVendorOrderingModel.VendorOrderingModel detail : model.details) {
                conf.packweight = detail.packWeight;
                conf.amount += detail.totalAmount;
                conf.roughweight += detail.packWeight * detail.totalAmount;
            }
            request.vegdata.add(conf);
        }
        return request;
    }

    @Override
    public void amalgamating() {
        // Submit stays disabled while the request runs so a second tap cannot send it again, and
        // amalgamateFailed re-enables it.
        btnSubmit.setEnabled(false);
    }

    @Override
    public void amalgamated() {
        // On success the base class's list is put into its refreshing state.
        pullToRefreshMultiStateListView.setRefreshing(true);
    }

    @Override
    public void amalgamateFailed() {
        btnSubmit.setEnabled(true);
    }

    @OnClick(R.id.btnSubmit)
    void amalgamate() {
        presenter.amalgamate();
    }

    class OrderingAdapter extends UniversalAdapter<VegetableVendorOrderingModel> {
        public OrderingAdapter(Context context, int layoutId, List<VegetableVendorOrderingModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, VegetableVendorOrderingModel item) {
            // Each row shows the vegetable name and its summed weight, computed as packWeight
            // times totalAmount, with its summed box count. Details (10, 3) and (12, 2) show
            // 54.00公斤(5.00箱). Each vendor order for the vegetable then appears in a nested
            // ListView.
            holder.setText(R.id.tvName, item.name);
            double amount = 0;
            double weight = 0;
            for (VegetableVendorOrderingModel.VendorOrderingModel detail : item.details) {
                amount += detail.totalAmount;
                weight += detail.packWeight * detail.totalAmount;
            }
            holder.setText(R.id.tvSum, String.format("%.2f公斤(%.2f箱)", weight, amount));
            ListView listView = (ListView) holder.getView(R.id.listView);
            // A new inner adapter is built on every bind because each vegetable has its own
            // details list.
            UniversalAdapter<VegetableVendorOrderingModel.VendorOrderingModel> adapter = new UniversalAdapter<VegetableVendorOrderingModel
                    .VendorOrderingModel>(context, R.layout.ordering_vendor_order_item_1, item.details) {
                @Override
                public void convert(ViewHolder holder, VegetableVendorOrderingModel.VendorOrderingModel item) {
                    // Inner lines print each vendor's own totalWeight, not the packWeight times
                    // totalAmount used for the row sum.
                    holder.setText(R.id.tv1, item.vendorName)
                            .setText(R.id.tv2, String.format("%.2f公斤(%.2f箱)", item.totalWeight, item.totalAmount));
                    TextView tv3 = (TextView) holder.getView(R.id.tv3);
                    tv3.setTextSize(12);
                    tv3.setText(DateUtil.formatLongDateString(item.orderAt));
                }
            };
            listView.setAdapter(adapter);
            // Sets the nested list's height from its children so every detail line takes room
            // inside the row.
            ListViewUtil.setListViewHeightBasedOnChildren(listView);
        }
    }

    @Override
    public GetVendorOrdersRequest getRequest() {
        GetVendorOrdersRequest request = new GetVendorOrdersRequest();
        request.usrId = this.application.getUserInfo().userId;
        request.posId = this.application.getPointOfSaleInfo().id;
        request.filterMode = 1;
        request.state = 0;
        request.endAt = DateUtil.getNow();
        request.startAt = DateUtil.addWeek(DateUtil.getNow(), -1);
        request.take = Integer.MAX_VALUE;
        return request;
    }

    private void total(List<VegetableVendorOrderingModel> data) {
        // Sums totalAmount and totalWeight over every detail of every group. An empty list shows
        // 0.00 for both.
        double count = 0;
        double total = 0;
        for (VegetableVendorOrderingModel model : data) {
            for (VegetableVendorOrderingModel.VendorOrderingModel detail : model.details) {
                count += detail.totalAmount;
                total += detail.totalWeight;
            }
        }
        tvTotal.setText(String.format("合计：%.2f公斤(%.2f箱)", total, count));
    }
}
