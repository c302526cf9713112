/*
 * Lists the point of sale's unconfirmed vendor orders from the past week, one row per item name
 * with per-vendor lines under it, totals them, and submits the totals as one goods order. onCreate
 * binds the views and then runs initializeViews, which builds the presenter and starts the first
 * load. load fills the list through the base class and refreshes the footer total. getRequest
 * supplies the query and createOrderRequest supplies the order payload, read from the adapter's
 * current data. A submit tap reaches the presenter through amalgamate, and amalgamating,
 * amalgamated and amalgamateFailed toggle the button or close the screen.
 */
package com.sytera.wow.ui.activity.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.view.ordering.VendorOrdersAmalgamationView;
import com.sytera.wow.view.ordering.VendorOrdersAmalgamationView.VegetableVendorOrderingModel;

import java.util.ArrayList;
import java.util.List;

public class VendorOrdersAmalgamationActivity
        extends PullToRefreshLoadListActivity<VegetableVendorOrderingModel, GetVendorOrdersRequest>
        implements VendorOrdersAmalgamationView {

    @Bind(R.id.tvTotal)
    TextView tvTotal;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;

    @Bind(R.id.pullRefreshListView)
    PullToRefreshMultiStateListView multiStateListView;

    VendorOrdersAmalgamationPresenter presenter;

    /**
     * No extras are needed, because getRequest takes everything from the logged-in user and point
     * of sale.
     */
    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, VendorOrdersAmalgamationActivity.class);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_orders_amalgamation);
        // Binding must come before initializeViews so that multiStateListView, which
        // swipeRefreshLayout returns, and btnSubmit are set when they are used.
        ButterKnife.bind(this);
        initializeViews();
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();
        setTitle("小贩订货合并");

        presenter = new VendorOrdersAmalgamationPresenter(
                InstanceContainer.instance().getVendorOrdersUseCase(),
                InstanceContainer.instance().addOrderGoodsNoteUseCase());
        presenter.setView(this);
        // The first fetch starts as soon as the presenter has its view.
        presenter.loadVendorOrders();
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return multiStateListView;
    }

    @Override
    protected UniversalAdapter<VegetableVendorOrderingModel> createAdapter() {
        // The adapter starts empty, and load fills it.
        return new OrderingAdapter(this, R.layout.ordering_vendor_apply_general_item, new ArrayList());
    }

    /**
     * Each row shows one item name, its summed weight and box count, and a nested list with one
     * line per vendor entry in item.details.
     */
    class OrderingAdapter extends UniversalAdapter<VegetableVendorOrderingModel> {

        public OrderingAdapter(Context context, int layoutId, List<VegetableVendorOrderingModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, VegetableVendorOrderingModel item) {
            holder.setText(R.id.tvName, item.name);

            double amount = 0d;
            double weight = 0d;

            // Row weight is computed as packWeight times totalAmount per vendor, not from
            // totalWeight, so 10 per box × 3 boxes adds 30 and amount adds 3.
            for (VegetableVendorOrderingModel.VendorOrderingModel i : item.details ) {
                amount += i.totalAmount;
                weight += i.packWeight * i.totalAmount;
            }

            // For example, weight 30 and amount 3 show as "30.00公斤(3.00箱)".
            holder.setText(R.id.tvSum, String.format("%.2f公斤(%.2f箱)", weight, amount));

            ListView listView = holder.getView(R.id.listView);
            // A new inner adapter over item.details is built every time a row is bound.
            UniversalAdapter<VegetableVendorOrderingModel.VendorOrderingModel> adapter = new UniversalAdapter<VegetableVendorOrderingModel.VendorOrderingModel>(
                    context, R.layout.ordering_vendor_order_item_1, item.details) {
                @Override
                public void convert(ViewHolder holder, VegetableVendorOrderingModel.VendorOrderingModel item) {
                    holder
                            .setText(R.id.tv1, item.vendorName)
                            .setText(R.id.tv2, String.format("%.2f公斤(%.2f箱)", item.totalWeight, item.totalAmount))
                    ;

                    TextView tv3 = holder.getView(R.id.tv3);
                    tv3.setTextSize(12f);
                    tv3.setText(DateUtil.formatLongDateString(item.orderAt));
                }
            };
            listView.setAdapter(adapter);

            // The nested list is sized only after its adapter is set, so this call must follow
            // setAdapter.
            ListViewUtil.setListViewHeightBasedOnChildren(listView);
        }
    }

    /**
     * Tapping a row does nothing on this screen.
     */
    @Override
    protected void onListItemClick(int position, VegetableVendorOrderingModel item) {

    }

    @Override
    protected void onLoadData() {
        presenter.loadVendorOrders();
    }

    /**
     * Paging is off because getRequest asks for every order at once.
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
        // super.load fills the adapter first; the total is then computed from the same models
        // list.
        super.load(models);
        total(models);
    }

    @Override
    public GetVendorOrdersRequest getRequest() {
        GetVendorOrdersRequest request = new GetVendorOrdersRequest();
        request.usrId = application.getUserInfo().userId;
        request.posId = application.getPointOfSaleInfo().id;
        // posId is always sent here, and the other order screen sends posId only when filterMode
        // is 1.
        request.filterMode = 1;
        request.state = 0; //未确认
        request.endAt = DateUtil.getNow();
        // The window runs from one week before now up to now.
        request.startAt = DateUtil.addWeek(DateUtil.getNow(), -1);
        request.take = Integer.MAX_VALUE; //一次性加载完
        return request;
    }

    @Override
    public AddOrderGoodsCondition createOrderRequest() {
        AddOrderGoodsCondition request = new AddOrderGoodsCondition();
        request.usr_guid = application.getUserInfo().userId;
        request.xs_guid = application.getPointOfSaleInfo().id;
        request.vegdata = new ArrayList<>();

        // The payload is built from the rows currently shown; with no rows, vegdata is sent empty.
        List<VegetableVendorOrderingModel> models = adapter.getData();
        for (VegetableVendorOrderingModel model : models) {
            VegetableConfig conf = new VegetableConfig();

            conf.vegname = model.name;
            // amount and roughweight accumulate over every vendor entry, while packweight is
            // overwritten, so the last entry's value wins. For example, two entries with
            // packWeight 10 and amounts 2 and 3 give amount 5, roughweight 50 and packweight 10.
            for (VegetableVendorOrderingModel.VendorOrderingModel m : model.details) {
                conf.packweight = m.packWeight;
                conf.amount += m.totalAmount;
                conf.roughweight += m.packWeight * m.totalAmount;
            }
            request.vegdata.add(conf);
        }

        return request;
    }

    @Override
    public void amalgamating() {
        // Keeping the button disabled while the request runs blocks a second submit; only
        // amalgamateFailed enables it again.
        btnSubmit.setEnabled(false);
    }

    @Override
    public void amalgamated() {
        // On success the screen closes rather than reloading.
        finish();
    }

    @Override
    public void amalgamateFailed() {
        btnSubmit.setEnabled(true);
    }

    @OnClick(R.id.btnSubmit)
    void amalgamate() {
        presenter.amalgamate();
    }

    /**
     * The footer sums totalWeight and totalAmount over every detail of every row. For example,
     * details (12 kg, 2) and (8 kg, 1) show "合计：20.00公斤(3.00箱)".
     */
    private void total(List<VegetableVendorOrderingModel> data) {
        double count = 0d;
        double total = 0d;
        for (VegetableVendorOrderingModel mode : data) {
            for (VegetableVendorOrderingModel.VendorOrderingModel m : mode.details) {
                count += m.totalAmount;
                total += m.totalWeight;

            }
        }

        tvTotal.setText(String.format("合计：%.2f公斤(%.2f箱)", total, count));
    }
}
