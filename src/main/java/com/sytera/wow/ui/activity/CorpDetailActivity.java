/*
 * Shows one organisation's details and a short list of its produce supply, choosing what to load
 * by the CorpType passed in the launching Intent. getCallingIntent packs the id and type, and
 * initializeViews reads them back, binds the views and builds a CorpDetailPresenter.
 * initializeData then asks the presenter for the details and, for cold storage or distributor
 * types, the matching supply list. getRequest and the two condition getters build requests from
 * corpId, while the view callbacks load and loadMarket… fill the screen with results. Contact
 * fields appear only for a logged-in user; otherwise the address row becomes a link to the login
 * screen.
 */
package com.sytera.wow.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.GetMarketSalesSupplyListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketSupplyListCondition;
import com.sytera.wow.domain.model.request.org.GetOrganizationDetailRequest;
import com.sytera.wow.domain.model.response.market.MarketColdStorageItem;
import com.sytera.wow.domain.model.response.market.MarketSalesItem;
import com.sytera.wow.domain.model.response.market.MarketSalesSupplyItem;
import com.sytera.wow.domain.model.response.market.MarketSupplyItem;
import com.sytera.wow.domain.model.response.org.CorpDetailModel;
import com.sytera.wow.presenter.CorpDetailPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseProgressActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.CorpType;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NoScrollGridView;
import com.sytera.wow.view.org.CorpDetailView;

import java.util.ArrayList;
import java.util.List;

public class CorpDetailActivity extends BaseProgressActivity implements CorpDetailView {

    private static final String KEY_CORP_ID = "corp_id";
    private static final String KEY_CORP_TYPE = "corp_type";
    /**
     * Request code passed to both vegetable-list navigations started from tvViewMore.
     */
    private static final int VIEW_VEGETABLE = 1;

    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvTel)
    TextView tvTel;
    @Bind(R.id.tvManager)
    TextView tvManager;
    @Bind(R.id.tvContract)
    TextView tvContract;
    @Bind(R.id.tvFax)
    TextView tvFax;
    @Bind(R.id.tvEmail)
    TextView tvEmail;
    @Bind(R.id.gvVegetables)
    NoScrollGridView gvVegetables;
    @Bind(R.id.vegetableContainer)
    View vegetableContainer;
    @Bind(R.id.tvWeiXin)
    TextView tvWeiXin;
    @Bind(R.id.llyt_plant)
    LinearLayout llytPlant;
    @Bind(R.id.tvPlant)
    TextView tvPlant;
    @Bind(R.id.tv_viewMore)
    TextView tvViewMore;

    /**
     * Created in initializeViews; initializeData, onActivityResult and onDestroy all call it, so
     * they depend on initializeViews having run first.
     */
    private CorpDetailPresenter presenter;
    private UniversalAdapter<String> adapter;

    private String corpId;
    private CorpType corpType;
    /**
     * Holds the last details received in load and stays null until then, which the view-more click
     * checks.
     */
    private CorpDetailModel model;
    /**
     * Holds the address text colours from the layout, so load can restore them after the
     * logged-out branch has painted the text red.
     */
    private ColorStateList addressColors;

    public static Intent getCallingIntent(Context context, String corpId, CorpType type) {
        Intent intent = new Intent(context, CorpDetailActivity.class);
        intent.putExtra(KEY_CORP_ID, corpId);
        intent.putExtra(KEY_CORP_TYPE, type);
        return intent;
    }

    @Override
    protected void initializeViews() {
        ButterKnife.bind(this);

        setTitle("详情");
        // Captured here, before load can change the colour, so addressColors keeps the layout's
        // own colours.
        addressColors = tvAddress.getTextColors();

        // Read with the keys getCallingIntent writes. If the type extra is absent, corpType is
        // null, so neither supply list loads and view-more does nothing.
        corpId = getIntent().getExtras().getString(KEY_CORP_ID);
        corpType = (CorpType) getIntent().getExtras().get(KEY_CORP_TYPE);

        adapter = new UniversalAdapter<String>(this, R.layout.content_market_vegetable_item, new ArrayList<String>()) {
            @Override
            public void convert(ViewHolder holder, String item) {
                holder.getConvertView().setBackgroundResource(R.color.white);
                holder.setText(R.id.tv_vegetableName, item);
                TextView tvVegetable = (TextView) holder.getView(R.id.tv_vegetableName);
                tvVegetable.setTextColor(getResources().getColor(R.color.table_content));
            }
        };

        tvViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before the details are ignored, since the ids and names below
                // come from model.
                if (model == null) {
                    return;
                }
                // Each branch copies the details into the item type its target screen takes,
                // filling only id, name and companyName. Types other than these two do nothing on
                // click.
                if (corpType == CorpType.ColdStorage) {
                    MarketColdStorageItem lkInfo = new MarketColdStorageItem();
                    lkInfo.lk_guid = model.id;
                    lkInfo.lk_name = model.name;
                    lkInfo.gs_name = model.companyName;
                    getNavigator().navigateToMarketVegetableList(CorpDetailActivity.this, VIEW_VEGETABLE,
                            lkInfo);
                } else if (corpType == CorpType.Distributor) {

                    MarketSalesItem xsInfo = new MarketSalesItem();
                    xsInfo.xs_guid = model.id;
                    xsInfo.xs_name = model.name;
                    xsInfo.gs_name = model.companyName;
                    getNavigator().navigateToMarketSaleVegetableList(CorpDetailActivity.this,
                            VIEW_VEGETABLE, xsInfo);
                }
            }
        });

        // The presenter gets its three use cases from the shared InstanceContainer, and setView
        // then hands it this activity as its view.
        presenter = new CorpDetailPresenter(InstanceContainer.instance().getCorpDetailUseCase(),
                InstanceContainer.instance().getMarketSupplyListUseCase(),
                InstanceContainer.instance().getMarketSalesSupplyListUseCase());
        presenter.setView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reload the details once the user has logged in
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            // Only the details are reloaded here; the supply list loaded in initializeData is left
            // as it was.
            presenter.load();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears down the activity.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void initializeData() {
        // Details always load. A supply list loads as well only for the two types that have one,
        // using the presenter method that matches the type.
        presenter.load();

        if (corpType == CorpType.ColdStorage) {
            presenter.loadMarketSupplyList();
        } else if (corpType == CorpType.Distributor) {
            presenter.loadMarketSalesSupplyList();
        }
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_corp_detail;
    }

    @Override
    public void load(CorpDetailModel model) {
        // Stored so the view-more click can build its navigation item from the latest details.
        this.model = model;

        // The name is shown whether or not the user is logged in.
        tvName.setText(buildVal(model.name));

        if (isLogined()) {
            // Undoes the logged-out state by restoring the saved colours and dropping the login
            // click listener, since load can run again after a login.
            tvAddress.setTextColor(addressColors);
            tvAddress.setOnClickListener(null);
            tvAddress.setText(buildVal(model.address));
            tvManager.setText(buildVal(model.manager));
            tvTel.setText(buildVal(model.tel));
            tvFax.setText(buildVal(model.fax));
            tvEmail.setText(buildVal(model.email));
            tvContract.setText(buildVal(model.contact));
            tvWeiXin.setText(buildVal(model.weixin));

            if (corpType == CorpType.PlantFactory) {
                // The plant row appears only for plant factories with at least one entry. It is
                // never hidden here, so otherwise it keeps the visibility the layout gives it.
                if (model.vegetales != null && model.vegetales.size() > 0) {
                    llytPlant.setVisibility(View.VISIBLE);

                    String plant = "";
                    // Joins the entries with a trailing separator: [a, b] becomes "a|b|".
                    for (String str : model.vegetales) {
                        plant += str + "|";
                    }

                    tvPlant.setText(plant);
                }
            }
        } else {
            // In the logged-out case the other contact fields are left untouched, and the address
            // row turns red and opens the login screen when tapped.
            tvAddress.setTextColor(0xFFFF0000);
            tvAddress.setText("点击登陆查看详细信息");
            tvAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getNavigator().navigateToLogin(CorpDetailActivity.this);
                }
            });
        }
    }

    @Override
    public GetOrganizationDetailRequest getRequest() {
        GetOrganizationDetailRequest request = new GetOrganizationDetailRequest();
        request.id = corpId;
        // userId is sent only for a logged-in user; otherwise the request carries just the
        // organisation id.
        if (isLogined()) {
            request.userId = WowApplication.getUserInfo().userId;
        }
        return request;
    }

    @Override
    public GetMarketSupplyListCondition getMarketSupplyListCondition() {
        GetMarketSupplyListCondition condition = new GetMarketSupplyListCondition();
        // Both condition getters ask for page 1 with 5 items, keyed by corpId under the field that
        // matches the corp type.
        condition.market_sn = 0;
        condition.lk_guid = corpId;
        condition.order_type = 0;
        condition.pageno = 1;
        condition.pagesize = 5;
        return condition;
    }

    @Override
    public GetMarketSalesSupplyListCondition getMarketSalesListCondition() {
        GetMarketSalesSupplyListCondition condition = new GetMarketSalesSupplyListCondition();
        condition.market_sn = 0;
        condition.xs_guid = corpId;
        condition.order_type = 0;
        condition.pageno = 1;
        condition.pagesize = 5;
        return condition;
    }

    @Override
    public void loadMarketSupplyList(List<MarketSupplyItem> marketSupplyItemList) {
        // The container is only ever made visible here, never hidden, and the adapter is set even
        // for an empty or null list.
        if (marketSupplyItemList != null && marketSupplyItemList.size() > 0) {
            vegetableContainer.setVisibility(View.VISIBLE);
        }

        // Each call installs a new adapter, replacing any earlier one on the grid.
        SupplyNoteAdapter adapter = new SupplyNoteAdapter(this, R.layout.content_corp_vegetable_list_item,
                marketSupplyItemList);
        gvVegetables.setAdapter(adapter);
    }

    @Override
    public void loadMarketSalesSupplyList(List<MarketSalesSupplyItem> marketSupplyItemList) {
        if (marketSupplyItemList != null && marketSupplyItemList.size() > 0) {
            vegetableContainer.setVisibility(View.VISIBLE);
        }
        // Follows the same flow as loadMarketSupplyList, using the sales item type and its
        // adapter.
        SupplySalesNoteAdapter adapter = new SupplySalesNoteAdapter(this, R.layout.content_corp_vegetable_list_item,
                marketSupplyItemList);
        gvVegetables.setAdapter(adapter);
    }

    /**
     * Fills one grid cell per supply item with the name, a coarse amount label and a price range.
     */
    class SupplyNoteAdapter extends UniversalAdapter<MarketSupplyItem> {

        public SupplyNoteAdapter(Context context, int layoutId, List<MarketSupplyItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, MarketSupplyItem item) {
            // Picks the amount label by weight: kilo up to 500 keeps the first label, above 500 up
            // to 1000 gets the second, and above 1000 the third. For example, 500 gives the first,
            // 501 the second and 1001 the third.
            String strAmount = "少量";
            if (item.kilo > 500 && item.kilo <= 1000) {
                strAmount = "中量";
            } else if (item.kilo > 1000) {
                strAmount = "大量";
            }

            // The price is text_priceRange formatted with min then max, so that resource must take
            // two arguments in that order.
            holder.setText(R.id.tv_vegetableName, item.vegname)
                    .setText(R.id.tv_amount, strAmount)
                    .setText(R.id.tv_price, String.format(getResources().getString(R.string.text_priceRange), item.min, item.max));
        }
    }

    /**
     * Uses the same cell layout and weight thresholds as SupplyNoteAdapter, for sales supply
     * items.
     */
    class SupplySalesNoteAdapter extends UniversalAdapter<MarketSalesSupplyItem> {

        public SupplySalesNoteAdapter(Context context, int layoutId, List<MarketSalesSupplyItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, MarketSalesSupplyItem item) {
            String strAmount = "少量";
            if (item.kilo > 500 && item.kilo <= 1000) {
                strAmount = "中量";
            } else if (item.kilo > 1000) {
                strAmount = "大量";
            }

            holder.setText(R.id.tv_vegetableName, item.vegname)
                    .setText(R.id.tv_amount, strAmount)
                    .setText(R.id.tv_price, String.format(getResources().getString(R.string.text_priceRange), item.min, item.max));
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown with the base class's progress indicator.
        super.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hiddenProgress();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        // Errors and info messages both appear as toasts.
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Navigator getNavigator() {
        // Navigation goes through the shared Navigator held by InstanceContainer.
        return InstanceContainer.instance().navigator();
    }

    private String buildVal(String value) {
        // Maps null or empty to "", so every setText call in load receives a non-null string.
        return Validation.isNullOrEmpty(value) ? "" : value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated fields once the base onCreate has run; initializeViews also calls
        // ButterKnife.bind.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
