/*
 * Shows the supply notes for one sales item passed in through the intent. onCreate reads the item,
 * puts its two names in the title and sets up MarketSupplyPresenter, which starts loading the
 * sales supply list. getRequest builds the condition for that list from the item's xs_guid. load
 * fills the list with an adapter that turns each note's kilo value into a coarse quantity label
 * and shows its price range. The other market-list callbacks do nothing here.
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
import com.sytera.wow.domain.model.request.market.GetMarketSalesSupplyListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketVegetableListCondition;
import com.sytera.wow.domain.model.response.market.MarketItem;
import com.sytera.wow.domain.model.response.market.MarketSalesItem;
import com.sytera.wow.domain.model.response.market.MarketSalesSupplyItem;
import com.sytera.wow.domain.model.response.market.MarketVegetableItem;
import com.sytera.wow.presenter.MarketSupplyPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.view.market.MarketSalesSupplyView;

import java.util.List;

public class MarketSalesVegetableListActivity extends BaseActivity implements MarketSalesSupplyView {

    /**
     * 请求传递的销售信息
     */
    private final static String KEY_ITEM = "information_item";

    /**
     * 每页条数
     */
    private final static int pagesize = 100;

    /**
     * 销售信息
     */
    private MarketSalesItem xsInfo;

    @Bind(R.id.topBar)
    NavigationView topBar;

    @Bind(R.id.lv_content)
    ListView lvContent;

    private MarketSupplyPresenter presenter;

    /**
     * getCallingIntent
     *
     * @param context   context
     * @param xsInfo MarketSalesItem
     * @return Intent
     */
    public static Intent getCallingIntent(Context context, MarketSalesItem xsInfo) {
        Intent callingIntent = new Intent(context, MarketSalesVegetableListActivity.class);
        callingIntent.putExtra(KEY_ITEM, xsInfo);
        return callingIntent;
    }

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState if the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in onSaveInstanceState(Bundle). <b>Note: Otherwise it is null.</b>
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_vegetable_list);
        ButterKnife.bind(this);
        // 获取销售信息
        xsInfo = (MarketSalesItem)getIntent().getSerializableExtra(KEY_ITEM);
        initTitleBar(xsInfo.gs_name + "   " + xsInfo.xs_name);
        // 初始化页面
        initialize();

    }

    /**
     * 初始化
     */
    private void initialize() {
        InstanceContainer container = InstanceContainer.instance();
        presenter = new MarketSupplyPresenter(container.getMarketListUseCase(), container.getMarketVegetableListUseCase(),
                container.getMarketSupplyListUseCase(), container.getMarketSalesSupplyListUseCase());
        presenter.setView(this);
        // Starts the supply list load; load is the callback that shows what comes back.
        presenter.loadMarketSalesSupplyList();
    }

    @Override
    public void onBackPressed() {
        // -1 is the value of Activity.RESULT_OK, so going back reports success to the caller with
        // no data.
        setResult(-1, null);
        finish();
    }


    @Override
    public void loadMarketList(List<MarketItem> marketItems) {
        // 不做处理
    }

    @Override
    public void loadMarketVegetableList(List<MarketVegetableItem> marketVegetableItems) {
        // 不做处理
    }

    @Override
    public GetMarketListCondition getMartketListCondition() {
        // 不做处理
        return null;
    }

    @Override
    public GetMarketVegetableListCondition getMarketVegetableListCondition() {
        // 不做处理
        return null;
    }

    @Override
    public void load(List<MarketSalesSupplyItem> models) {
        // 设置页面信息
        SupplyNoteAdapter adapter =
                new SupplyNoteAdapter(this, R.layout.content_corp_vegetable_list_item, models);
        // Each call to load replaces the adapter, so the list shows only the latest result.
        lvContent.setAdapter(adapter);
    }

    @Override
    public GetMarketSalesSupplyListCondition getRequest() {
        GetMarketSalesSupplyListCondition condition = new GetMarketSalesSupplyListCondition();
        // Asks for page 1 with up to pagesize items, filtered only by the sales item's xs_guid,
        // with market_sn and order_type passed as 0.
        condition.market_sn = 0;
        condition.xs_guid = xsInfo.xs_guid;
        condition.order_type = 0;
        condition.pageno = 1;
        condition.pagesize = pagesize;
        return condition;
    }

    @Override
    public void showLoading() {
        // 不做处理
    }

    @Override
    public void hideLoading() {
        // 不做处理
    }

    @Override
    public void showRetry() {
        // 不做处理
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
    public Context getContext() {
        // Returns the activity itself, which the resource lookups and toasts can use.
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    /**
     * 单子列表适配器
     */
    class SupplyNoteAdapter extends UniversalAdapter<MarketSalesSupplyItem> {

        public SupplyNoteAdapter(Context context, int layoutId, List<MarketSalesSupplyItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, MarketSalesSupplyItem item) {
            // A kilo value of at most 500 stays "少量", a value above 500 up to 1000 gives "中量", and
            // anything above 1000 gives "大量". For example, 500 gives "少量", 800 gives "中量" and 1200
            // gives "大量".
            String strAmount = "少量";
            if(item.kilo > 500 && item.kilo <= 1000){
                strAmount = "中量";
            }else if(item.kilo > 1000){
                strAmount = "大量";
            }

            holder.setText(R.id.tv_vegetableName, item.vegname).
                    setText(R.id.tv_amount, strAmount).
                    setText(R.id.tv_price, String.format(getResources().getString(R.string.text_priceRange), item.min, item.max));
        }
    }
}
