/*
 * Shows a paged list of cold-storage supply records that the user filters by storage, by vegetable
 * and by price order, through three drop-down popups anchored under a divider line. onCreate binds
 * the views and builds the popups and their adapters. It then creates the presenter and asks it
 * for the storage list, the vegetable list and the first supply page. The presenter calls back
 * into loadMarketList, loadMarketVegetableList and load, and reads the filters through getRequest
 * and the condition getters. The filter fields lk_guid, vegname and order_type, and the page
 * counter pageno, are shared state: each filter choice resets pageno to 1, clears the list and
 * reloads, while load advances pageno after a full page.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.gridview.MultiStateGridView;
import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.market.GetMarketListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketSupplyListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketVegetableListCondition;
import com.sytera.wow.domain.model.response.market.MarketColdStorageItem;
import com.sytera.wow.domain.model.response.market.MarketItem;
import com.sytera.wow.domain.model.response.market.MarketOrgItem;
import com.sytera.wow.domain.model.response.market.MarketSupplyItem;
import com.sytera.wow.domain.model.response.market.MarketVegetableItem;
import com.sytera.wow.presenter.MarketSupplyPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.util.ScreenUtils;
import com.sytera.wow.view.LazyLoadDataListView;
import com.sytera.wow.view.market.MarketSupplyView;

import java.util.ArrayList;
import java.util.List;

public class MarketSupplyListActivity extends PullToRefreshLoadListActivity<MarketSupplyItem,GetMarketSupplyListCondition>
        implements MarketSupplyView {

    /**
     * Passed to the navigator when a row's view-vegetables button is tapped.
     */
    private static int VIEW_VEGETABLE = 1;

    /**
     * Sent as the request page size; load also compares against it to decide whether another page
     * may follow.
     */
    private static final int pagesize = 20;
    /**
     * One-based number of the page the next getRequest will ask for.
     */
    private int pageno = 1;
    private MarketSupplyPresenter presenter;

    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.tv_market)
    TextView tvMarket;
    @Bind(R.id.tv_vegname)
    TextView tvVegname;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.main_div_line)
    View mainDivLine;
    @Bind(R.id.lv_content)
    PullToRefreshMultiStateListView lvContent;

    private PopupWindow popupWindow_market;
    private PopupWindow popupWindow_vegetable;
    private PopupWindow popupWindow_price;
    private Animation animIn, animOut;
    private View darkView;
    private ListView leftLV_market,leftLV_order;

    private List<MarketItem> marketItems;
    private List<MarketVegetableItem> marketVegetableItems;

    private MarketItemAdapter marketAdapter;
    private MarketVegetableAdpter vegetableAdapter;

    RelativeLayout rlSearchFrameDelete;
    EditText edtSearch;
    ImageView ivDeleteText;
    MultiStateGridView griViewVegetables;

    /**
     * Both are null until the user picks a filter. Choosing the 全部 storage or the 全部品种 vegetable
     * sets them to an empty string instead.
     */
    private String vegname;
    private String lk_guid;
    private int market_sn=0;
    /**
     * Starts at 0, which matches the first sort option, 价格由低到高.
     */
    private int order_type = 0;
    private Boolean chooseOrderType = false;

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, MarketSupplyListActivity.class);
        return callingIntent;
    }

    /**
     * The order matters. Binding must come first because the popup listeners use tvMarket,
     * tvVegname and tvOrder. The popups must exist before initialize, because the presenter's
     * callbacks fill marketAdapter and vegetableAdapter, and the vegetable condition reads
     * edtSearch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_supply_list);
        ButterKnife.bind(this);
        setTitle("冷库供货查询");
        initializeViews();
        initPopup();
        initialize();
    }

    private void initialize() {
        InstanceContainer instance = InstanceContainer.instance();
        presenter = new MarketSupplyPresenter(
                instance.getMarketListUseCase(),
                instance.getMarketVegetableListUseCase(),
                instance.getMarketSupplyListUseCase(),
                instance.getMarketSalesSupplyListUseCase()
        );
        // The view is set before the three loads because the presenter reports results and reads
        // conditions through this activity.
        presenter.setView(this);

        presenter.loadMarketList();
        presenter.loadMarketVegetableList();
        presenter.loadMarketSupplyList();
    }

    private void initPopup(){

        // darkView dims the content under an open popup. setPopupWindow shows it, and the dismiss
        // listeners hide it.
        darkView = findViewById(R.id.main_darkview);

        animIn = AnimationUtils.loadAnimation(this,R.anim.popup_show);
        animOut = AnimationUtils.loadAnimation(this,R.anim.popup_hidden);

        initMarketPopWindow();
        initVegetablePopWindow();
        initPricePopWindow();
    }

    private void initMarketPopWindow(){
        popupWindow_market = new PopupWindow(this);

        View view_market = LayoutInflater.from(this).inflate(R.layout.content_pop_layout, null);
        leftLV_market = (ListView)view_market.findViewById(R.id.pop_listview_left);

        // Starts empty; loadMarketList fills it once the presenter returns the storages.
        marketAdapter = new MarketItemAdapter(this,R.layout.content_pop_layout_item,new ArrayList<MarketOrgItem>());
        leftLV_market.setAdapter(marketAdapter);

        popupWindow_market.setContentView(view_market);
        initPopup(popupWindow_market);

        // This listener replaces the one that initPopup installed, because a PopupWindow keeps a
        // single dismiss listener. It therefore repeats the dim-view hiding and also turns the
        // label's arrow back from ∧ to ∨.
        popupWindow_market.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvMarket.setText(tvMarket.getText().toString().replace("∧","∨"));
                darkView.startAnimation(animOut);
                darkView.setVisibility(View.GONE);
            }
        });

        leftLV_market.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow_market.dismiss();
                // Position 0 is the 全部 entry added by loadMarketList, whose org_guid is empty.
                // Picking it sends an empty lk_guid.
                MarketOrgItem item = (MarketOrgItem) leftLV_market.getAdapter().getItem(position);
                if (item != null) {
                    lk_guid = item.org_guid;
                    tvMarket.setText(item.org_name + "冷库∨");
                    // A new storage means a new result set, so paging restarts and the old rows
                    // are cleared before the reload.
                    pageno = 1;
                    adapter.clear();
                    lvContent.showLoadingView();
                    popupWindow_price.dismiss();
                    presenter.loadMarketSupplyList();
                }
            }
        });
    }

    private void initVegetablePopWindow(){
        popupWindow_vegetable = new PopupWindow(this);

        View view_vegetable = LayoutInflater.from(this).inflate(R.layout.content_select_market_vegeble, null);
        popupWindow_vegetable.setContentView(view_vegetable);
        initPopup(popupWindow_vegetable);
        // This also replaces the dismiss listener set by initPopup, adding the arrow reset for the
        // vegetable label.
        popupWindow_vegetable.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvVegname.setText(tvVegname.getText().toString().replace("∧","∨"));
                darkView.startAnimation(animOut);
                darkView.setVisibility(View.GONE);
            }
        });

        LinearLayout llyt_left = (LinearLayout)view_vegetable.findViewById(R.id.llyt_left);
        // The shared layout's left column is hidden, leaving only the search box and the grid.
        llyt_left.setVisibility(View.GONE);

        rlSearchFrameDelete = (RelativeLayout)view_vegetable.findViewById(R.id.rlSearchFrameDelete);
        edtSearch = (EditText)view_vegetable.findViewById(R.id.edtSearch);
        ivDeleteText = (ImageView)view_vegetable.findViewById(R.id.ivDeleteText);
        griViewVegetables = (MultiStateGridView)view_vegetable.findViewById(R.id.gridView);

        // Vegetables are laid out three per row.
        griViewVegetables.setNumColumns(3);

        vegetableAdapter = new MarketVegetableAdpter(this, R.layout.checked_text_view, new ArrayList<MarketVegetableItem>());
        griViewVegetables.setAdapter(vegetableAdapter);

        // Runs after the search views are assigned, because the listeners it installs use
        // edtSearch and ivDeleteText.
        SearchByVegetable();
    }

    private void initPricePopWindow(){
        popupWindow_price = new PopupWindow(this);

        View view_price = LayoutInflater.from(this).inflate(R.layout.content_pop_layout, null);
        leftLV_order = (ListView)view_price.findViewById(R.id.pop_listview_left);

        // The two fixed sort options. Their order matches the order_type mapping in the click
        // handler below.
        PopItemAdapter adapterPrice = new PopItemAdapter(this, R.layout.content_pop_layout_item, new ArrayList<String>());
        adapterPrice.addItem("价格由低到高");
        adapterPrice.addItem("价格由高到低");
        leftLV_order.setAdapter(adapterPrice);

        popupWindow_price.setContentView(view_price);
        initPopup(popupWindow_price);

        popupWindow_price.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvOrder.setText(tvOrder.getText().toString().replace("∧","∨"));
                darkView.startAnimation(animOut);
                darkView.setVisibility(View.GONE);
                popupWindow_price.dismiss();
            }
        });

        leftLV_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow_market.dismiss();
                String item = (String) leftLV_order.getAdapter().getItem(position).toString();
                if (item != null) {
                    tvOrder.setText(item+"∨");
                    // The 价格由低到高 option selects order_type 0, and the other option selects 1.
                    // getRequest sends this value as the sort order.
                    if(item=="价格由低到高")
                        order_type = 0;
                    else
                        order_type = 1;

                    // Paging restarts for the new sort, as it does for the other two filters.
                    adapter.clear();
                    lvContent.showLoadingView();
                    pageno = 1;
                    presenter.loadMarketSupplyList();
                    popupWindow_price.dismiss();
                }
            }
        });
    }

    private void SearchByVegetable(){
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() > 0)
                    ivDeleteText.setVisibility(View.VISIBLE);
                else
                    ivDeleteText.setVisibility(View.GONE);
                // Every keystroke triggers a reload, and getMarketVegetableListCondition reads the
                // current text as veg_like. For example, typing two characters sends two requests:
                // one for the first character and one for both.
                presenter.loadMarketVegetableList();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        edtSearch.addTextChangedListener(textWatcher);
        ivDeleteText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting empty text fires onTextChanged again, which reloads the full vegetable
                // list with an empty veg_like.
                edtSearch.setText("");
                ivDeleteText.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Shared setup for all three popups. Focusable with a background lets a tap outside or the
     * back key dismiss the popup.
     */
    private void initPopup(PopupWindow popupWindow){
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setFocusable(true);
        // Half the screen height is only the default. Each click handler resets the height before
        // showing its popup. On a 1920-pixel-tall screen, the price, market and vegetable popups
        // get 480, 960 and 1280 pixels.
        popupWindow.setHeight(ScreenUtils.getScreenH(this) / 2);
        popupWindow.setWidth(ScreenUtils.getScreenW(this));

        // Each init method installs its own dismiss listener after this call, which overrides this
        // one.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkView.startAnimation(animOut);
                darkView.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.tv_order)
    void order_Click(){
        popupWindow_price.setHeight(ScreenUtils.getScreenH(this)/4);
        setPopupWindow(popupWindow_price);

        // setPopupWindow toggles the popup, so isShowing after the call is true only when it just
        // opened. Only then does the arrow flip up; closing is handled by the dismiss listener.
        if(popupWindow_price.isShowing()){
            tvOrder.setText(tvOrder.getText().toString().replace("∨","∧"));
        }
    }

    @OnClick(R.id.tv_vegname)
    void vegname_Click(){
        // The vegetable grid gets two thirds of the screen height, more than the list popups.
        popupWindow_vegetable.setHeight(ScreenUtils.getScreenH(this) * 2 /3);
        setPopupWindow(popupWindow_vegetable);

        if(popupWindow_vegetable.isShowing()){
            tvVegname.setText(tvVegname.getText().toString().replace("∨","∧"));
        }
    }

    @OnClick(R.id.tv_market)
    void market_Click(){
        // The height is reset on every open, matching the default set in initPopup.
        popupWindow_market.setHeight(ScreenUtils.getScreenH(this) / 2);
        setPopupWindow(popupWindow_market);

        if(popupWindow_market.isShowing()){
            tvMarket.setText(tvMarket.getText().toString().replace("∨","∧"));
        }
    }


    /**
     * The popup opens if hidden and closes if showing. The dim view is shown only on opening;
     * hiding it is left to the dismiss listeners.
     */
    private void setPopupWindow(PopupWindow popupWindow){

        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        else{
            // Anchoring under main_div_line drops every popup just below the filter bar.
            popupWindow.showAsDropDown(findViewById(R.id.main_div_line));
            popupWindow.setAnimationStyle(-1);
            darkView.startAnimation(animIn);
            darkView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The base class appends the page, then the page counter advances.
     */
    @Override
    public void load(List<MarketSupplyItem> items) {
        super.load(items);
        // A full page suggests more data. With 20 items pageno goes from 1 to 2. With 7 items it
        // stays, so a further load-more asks for the same page again.
        if(items.size() >= pagesize)
            pageno++;
    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK with no data to the caller.
        setResult(RESULT_OK,null);
        finish();
    }

    /**
     * Flattens each market's storages into one list, with a 全部 entry first.
     */
    @Override
    public void loadMarketList(List<MarketItem> items) {
        this.marketItems = items;
        marketAdapter.clear();

        // The 全部 entry has an empty guid and market name, so its row reads " 全部冷库".
        MarketOrgItem marItem = new MarketOrgItem();
        marItem.org_name = "全部";
        marItem.org_guid = "";
        marItem.market_name = "";
        marketAdapter.addItem(marItem);

        for (MarketItem mi : items){
            if(mi.market_orgs != null) {
                for (MarketOrgItem mo : mi.market_orgs) {
                    // Each storage is stamped with its parent market's name so its row can show
                    // both. This changes the received objects in place.
                    mo.market_name = mi.market;
                    marketAdapter.addItem(mo);
                }
            }
        }

    }

    /**
     * Rebuilt from scratch on every search result. The 全部品种 entry is prepended so the user can
     * clear the vegetable filter.
     */
    @Override
    public void loadMarketVegetableList(List<MarketVegetableItem> items) {
        vegetableAdapter.clear();
        List<MarketVegetableItem> vegetableItems = new ArrayList<>();
        MarketVegetableItem vegetableItem = new MarketVegetableItem();
        vegetableItem.vegname = "全部品种";
        vegetableItems.add(vegetableItem);
        vegetableItems.addAll(items);
        vegetableAdapter.addItems(vegetableItems);
    }

    @Override
    public GetMarketListCondition getMartketListCondition() {
        GetMarketListCondition condition = new GetMarketListCondition();
        condition.market_type = 1;//冷库
        return condition;
    }

    @Override
    public GetMarketVegetableListCondition getMarketVegetableListCondition() {
        GetMarketVegetableListCondition condition = new GetMarketVegetableListCondition();
        condition.market_type = 1;
        condition.query_type = 2;
        // An empty search box sends an empty veg_like.
        condition.veg_like = edtSearch.getText().toString();
        return condition;
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return lvContent;
    }

    @Override
    protected UniversalAdapter<MarketSupplyItem> createAdapter() {
        return new SupplyNoteAdapter(this, R.layout.content_market_supply_item,
                new ArrayList<MarketSupplyItem>());
    }

    @Override
    protected void onListItemClick(int position, MarketSupplyItem item) {

    }

    /**
     * The presenter builds its request by calling back into getRequest.
     */
    @Override
    protected void onLoadData() {
        presenter.loadMarketSupplyList();
    }

    @Override
    public GetMarketSupplyListCondition getRequest() {
        // Any load mode other than More, such as a refresh, restarts at page 1. More uses pageno
        // as last advanced by load.
        if(getLoadMode() != LazyLoadDataListView.LoadMode.More)
            pageno = 1;

        GetMarketSupplyListCondition condition = new GetMarketSupplyListCondition();
        condition.lk_guid = lk_guid;
        condition.vegname = vegname;
        condition.order_type = this.order_type;
        condition.pageno = this.pageno;
        condition.pagesize = this.pagesize;
        return condition;
    }

    /**
     * Storage rows show the market name, the storage name and the 冷库 suffix.
     */
    class MarketItemAdapter extends UniversalAdapter<MarketOrgItem> {


        public MarketItemAdapter(Context context, int layoutId, List<MarketOrgItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, MarketOrgItem item) {

            holder.setText(R.id.tv_name, item.market_name + " " + item.org_name + "冷库");
        }

    }

    /**
     * Rows are plain strings, used here for the two sort options.
     */
    class PopItemAdapter extends UniversalAdapter<String>{


        public PopItemAdapter(Context context, int layoutId, List<String> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, String item) {

            holder.setText(R.id.tv_name, item);
        }

    }

    /**
     * Cells of the vegetable grid. Picking a cell sets the vegetable filter and reloads the supply
     * list.
     */
    class MarketVegetableAdpter extends UniversalAdapter<MarketVegetableItem>{

        public MarketVegetableAdpter(Context context, int layoutId, List<MarketVegetableItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, MarketVegetableItem item) {
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);

            CheckedTextView chkVegetableItem = (CheckedTextView)holder.getView(R.id.textView);
            chkVegetableItem.setLayoutParams(params);
            chkVegetableItem.setText(item.vegname);
            // The grid's checked state for this position follows item.checked each time the cell
            // is rendered.
            griViewVegetables.setItemChecked(holder.getPosition(),item.checked);

            // The listener is reinstalled on every convert, so a reused cell always acts on the
            // text it currently shows.
            chkVegetableItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckedTextView tvChecked = (CheckedTextView) v;
                    // The choice is made from the displayed text. 全部品种 clears the filter with an
                    // empty vegname; any other cell filters by its own name.
                    if (tvChecked.getText().toString().equals("全部品种")) {
                        vegname = "";
                    } else {
                        vegname = tvChecked.getText().toString();
                    }
                    tvVegname.setText(tvChecked.getText().toString()+"∨");

                    popupWindow_vegetable.dismiss();
                    pageno = 1;
                    adapter.clear();
                    lvContent.showLoadingView();
                    presenter.loadMarketSupplyList();
                }
            });
        }
    }

    /**
     * Supply rows show the amount class, the price range, the storage's contact details and a
     * button that opens that storage's vegetables.
     */
    class SupplyNoteAdapter extends UniversalAdapter<MarketSupplyItem> {


        public SupplyNoteAdapter(Context context, int layoutId, List<MarketSupplyItem> data) {
            super(context, layoutId, data);

        }

        @Override
        public void convert(ViewHolder holder, MarketSupplyItem item) {
            RelativeLayout rlMain = (RelativeLayout)holder.getView(R.id.rl_main);
            // A record without lkinfo hides its whole rl_main block, so the row shows nothing.
            if(item.lkinfo == null){
                rlMain.setVisibility(View.GONE);
            }
            else {
                rlMain.setVisibility(View.VISIBLE);
                // The amount label comes from kilo. Up to 500 gives 少量, above 500 and up to 1000
                // gives 中量, and above 1000 gives 大量. For example, 750 gives 中量 and 1200 gives 大量.
                String strAmount = "少量";
                if (item.kilo > 500 && item.kilo <= 1000)
                    strAmount = "中量";
                else if (item.kilo > 1000)
                    strAmount = "大量";
                holder.setText(R.id.tv_vegetableName, item.vegname)
                        .setText(R.id.tv_amount, strAmount)
                        .setText(R.id.tv_price, String.format(getResources().getString(R.string.text_priceRange), item.min, item.max));
                TextView btnViewVegetableList = (TextView) holder.getView(R.id.btn_viewVegetables);
                holder.setText(R.id.tv_address, item.lkinfo.address)
                        .setText(R.id.tv_person, item.lkinfo.ctr_name)
                        .setText(R.id.tv_tel, item.lkinfo.ctr_tel)
                        .setText(R.id.tv_coldStorageName, item.lkinfo.lk_name + "(" + item.lkinfo.gs_name + ")");

                // The tag carries this row's lkinfo, so the click reads the record of the row
                // tapped even after the view is reused.
                btnViewVegetableList.setTag(item.lkinfo);
                btnViewVegetableList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MarketColdStorageItem lkInfo = (MarketColdStorageItem) v.getTag();
                        // Passes VIEW_VEGETABLE and the tapped storage's info to the navigator.
                        getNavigator().navigateToMarketVegetableList(MarketSupplyListActivity.this, VIEW_VEGETABLE, lkInfo);
                    }
                });
            }
        }
    }

}
