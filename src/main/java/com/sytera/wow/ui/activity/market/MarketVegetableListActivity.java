/*
 * Lists the vegetable supply of one storage item, which is passed in the launching intent and
 * shown in the title. On creation a MarketSupplyPresenter is built and asked to load the supply
 * list. getRequest builds the query from the item's lk_guid, and load shows the returned items
 * through SupplyNoteAdapter. The market-list and vegetable-list callbacks of the shared view
 * interface are empty here.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.market.GetMarketListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketSupplyListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketVegetableListCondition;
import com.sytera.wow.domain.model.response.market.MarketColdStorageItem;
import com.sytera.wow.domain.model.response.market.MarketItem;
import com.sytera.wow.domain.model.response.market.MarketSupplyItem;
import com.sytera.wow.domain.model.response.market.MarketVegetableItem;
import com.sytera.wow.presenter.MarketSupplyPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.view.market.MarketSupplyView;

import java.util.List;

public class MarketVegetableListActivity extends BaseActivity implements MarketSupplyView {

    /**
     * Intent extra key holding the serialized MarketColdStorageItem.
     */
    private static final String KEY_ITEM = "information_item";
    /**
     * Every request asks for page 1 with up to 100 rows; there is no further paging.
     */
    private static final int pagesize = 100;

    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.lv_content)
    ListView lvContent;

    private MarketSupplyPresenter presenter;

    /**
     * Read once in onCreate and used again by getRequest, so the launching intent must carry the
     * item.
     */
    private MarketColdStorageItem lkInfo;


    public static Intent getCallingIntent(Context context,MarketColdStorageItem item){
        Intent callingIntent = new Intent(context, MarketVegetableListActivity.class);
        callingIntent.putExtra(KEY_ITEM,item);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_vegetable_list);
        ButterKnife.bind(this);

        lkInfo = (MarketColdStorageItem)getIntent().getSerializableExtra(KEY_ITEM);
        initTitleBar(lkInfo.gs_name + "   " + lkInfo.lk_name);
        initialize();
    }

    private void initialize(){
        InstanceContainer instance = InstanceContainer.instance();

        presenter = new MarketSupplyPresenter(instance.getMarketListUseCase(),
                instance.getMarketVegetableListUseCase(),
                instance.getMarketSupplyListUseCase(),
                instance.getMarketSalesSupplyListUseCase());

        presenter.setView(this);

        // Issued right after setView, because the request reads lkInfo, which onCreate has already
        // set.
        presenter.loadMarketSupplyList();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, not the application context.
        return this;
    }

    class SupplyNoteAdapter extends UniversalAdapter<MarketSupplyItem>{
        public SupplyNoteAdapter(Context context, int layoutId, List<MarketSupplyItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, MarketSupplyItem item) {
            // Maps weight to a size label: up to 500 gives 少量, above 500 up to 1000 gives 中量, and
            // above 1000 gives 大量. For example, 500 gives 少量 and 800 gives 中量.
            String ordType = "少量";
            if ( item.kilo > 500 && item.kilo <= 1000 ) {
                ordType = "中量";
            } else if ( item.kilo > 1000 ) {
                ordType = "大量";
            }
            holder.setText(R.id.tv_vegetableName, item.vegname)
                    .setText(R.id.tv_amount, ordType)
                    .setText(R.id.tv_price, String.format(MarketVegetableListActivity.this.getResources().getString(R.string.text_priceRange), item.min ,item.max ));
        }
    }

    @Override
    public void onBackPressed(){
        // Going back always reports RESULT_OK with no data.
        setResult(RESULT_OK,null);
        finish();
    }

    @Override
    public void loadMarketList(List<MarketItem> marketItems) {

    }

    @Override
    public void loadMarketVegetableList(List<MarketVegetableItem> marketVegetableItems) {

    }

    @Override
    public GetMarketListCondition getMartketListCondition() {
        // Returns no condition, as with getMarketVegetableListCondition below; this screen only
        // issues the supply-list request.
        return null;
    }

    @Override
    public GetMarketVegetableListCondition getMarketVegetableListCondition() {
        return null;
    }

    @Override
    public void load(List<MarketSupplyItem> models) {
        // Each call builds a fresh adapter, so a later load replaces the list rather than
        // appending to it.
        SupplyNoteAdapter adapter = new SupplyNoteAdapter(this,R.layout.content_corp_vegetable_list_item,models);
        lvContent.setAdapter(adapter);
    }

    @Override
    public GetMarketSupplyListCondition getRequest() {
        // market_sn and order_type are fixed at 0; only lk_guid varies, taken from the launching
        // item.
        GetMarketSupplyListCondition condition = new GetMarketSupplyListCondition();
        condition.market_sn = 0;
        condition.lk_guid = lkInfo.lk_guid;
        condition.order_type = 0;
        condition.pageno = 1;
        condition.pagesize = pagesize;
        return condition;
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
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }
}
