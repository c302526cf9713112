/*
 * Shows a paged, pull-to-refresh list of sales-point supply records that can be filtered through
 * three drop-down popups: sales point, vegetable and price order. onCreate binds the views and
 * builds the three popups, then creates the presenter. The presenter fills the popup adapters and
 * the main list through the view callbacks. Each filter pick stores its value in a field (lk_guid,
 * vegname, order_type), resets pageno to 1, clears the list and asks the presenter to reload. The
 * presenter reads those fields back through getRequest, and load advances pageno only after a full
 * page.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.sytera.wow.domain.model.request.market.GetMarketSalesSupplyListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketVegetableListCondition;
import com.sytera.wow.domain.model.response.market.MarketItem;
import com.sytera.wow.domain.model.response.market.MarketOrgItem;
import com.sytera.wow.domain.model.response.market.MarketSalesItem;
import com.sytera.wow.domain.model.response.market.MarketSalesSupplyItem;
import com.sytera.wow.domain.model.response.market.MarketVegetableItem;
import com.sytera.wow.presenter.MarketSupplyPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.util.ScreenUtils;
import com.sytera.wow.view.LazyLoadDataListView;
import com.sytera.wow.view.market.MarketSalesSupplyView;

import java.util.ArrayList;
import java.util.List;

public class MarketSalesSupplyListActivity extends PullToRefreshLoadListActivity<MarketSalesSupplyItem, GetMarketSalesSupplyListCondition> implements MarketSalesSupplyView {
    /**
     * These four views live in the vegetable popup's layout, not the activity layout, so
     * initVegetablePopWindow looks them up by hand instead of binding them.
     */
    MultiStateGridView griViewVegetables;
    ImageView ivDeleteText;
    EditText edtSearch;
    RelativeLayout rlSearchFrameDelete;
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

    private MarketSupplyPresenter presenter;
    /**
     * Sent with every supply request; load compares the returned count with it to decide whether
     * another page exists.
     */
    private static final int pagesize = 20;
    /**
     * Page to request next; every filter change sets it back to 1, and so does getRequest for any
     * load that is not More.
     */
    private int pageno = 1;
    private MarketItemAdapter marketAdapter;
    private List<MarketItem> marketItems;
    private PopupWindow popupWindow_market;
    private ListView leftLV_market;
    /**
     * Guid of the chosen sales point, sent as xs_guid; it stays null until the first pick.
     */
    private String lk_guid;
    /**
     * Vegetable filter sent with the supply request; it stays null until a grid cell is tapped.
     */
    private String vegname;
    private PopupWindow popupWindow_price;
    private ListView leftLV_order;
    private int market_sn = 0;
    /**
     * 0 for the first price option and 1 for any other, set by the order popup's click handler.
     */
    private int order_type = 0;
    private Boolean chooseOrderType = false;
    private PopupWindow popupWindow_vegetable;
    private List<MarketVegetableItem> marketVegetableItems;
    private MarketVegetableAdpter vegetableAdapter;
    /**
     * Dimming overlay behind an open popup: setPopupWindow fades it in and each dismiss listener
     * fades it out and hides it.
     */
    private View darkView;
    private Animation animIn;
    private Animation animOut;

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, MarketSalesSupplyListActivity.class);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_supply_list);
        ButterKnife.bind(this);
        this.setTitle("销售点供货查询");
        this.tvMarket.setText("全部销售点∨");
        // The order matters. Views are bound before the popups are built because the popup
        // listeners touch tvMarket and the other labels. The popup adapters must exist before
        // initialize starts the presenter that fills them.
        initializeViews();
        initPopup();
        initialize();
    }

    private void initialize() {
        //Dependencies
        InstanceContainer instance = InstanceContainer.instance();
        // The presenter gets four use cases, one per list it can load.
        this.presenter = new MarketSupplyPresenter(instance.getMarketListUseCase(), instance.getMarketVegetableListUseCase(), instance.getMarketSupplyListUseCase(), instance.getMarketSalesSupplyListUseCase());
        // setView comes first so the three loads below can call back into loadMarketList,
        // loadMarketVegetableList and load.
        this.presenter.setView(this);
        this.presenter.loadMarketList();
        this.presenter.loadMarketVegetableList();
        this.presenter.loadMarketSalesSupplyList();
    }

    private void initPopup() {
        darkView = findViewById(R.id.main_darkview);
        animIn = AnimationUtils.loadAnimation(this, R.anim.popup_show);
        animOut = AnimationUtils.loadAnimation(this, R.anim.popup_hidden);
        initMarketPopWindow();
        initVegetablePopWindow();
        initPricePopWindow();
    }

    private void initMarketPopWindow() {
        popupWindow_market = new PopupWindow(this);
        final View view_market = LayoutInflater.from(this).inflate(R.layout.content_pop_layout, null);
        leftLV_market = (ListView) view_market.findViewById(R.id.pop_listview_left);
        marketAdapter = new MarketItemAdapter(this, R.layout.content_pop_layout_item, new ArrayList<MarketOrgItem>());
        leftLV_market.setAdapter(marketAdapter);
        popupWindow_market.setContentView(view_market);
        // initPopup installs a generic dismiss listener. The one set next replaces it, because a
        // PopupWindow keeps a single listener, and it also turns the label's ∧ back into ∨.
        initPopup(popupWindow_market);
        popupWindow_market.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                tvMarket.setText(tvMarket.getText().toString().replace("∧", "∨"));
                darkView.startAnimation(animOut);
                darkView.setVisibility(View.GONE);
            }
        });
        leftLV_market.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                popupWindow_market.dismiss();
                MarketOrgItem item = (MarketOrgItem) leftLV_market.getAdapter().getItem(position);
                if (item != null) {
                    lk_guid = item.org_guid;
                    tvMarket.setText(item.org_name + "销售点∨");
                    // Picking a sales point restarts paging: pageno returns to 1 and the list is
                    // emptied and shows its loading view before the reload.
                    pageno = 1;
                    adapter.clear();
                    lvContent.showLoadingView();
                    popupWindow_price.dismiss();
                    presenter.loadMarketSalesSupplyList();
                }
            }
        });
    }

    private void initVegetablePopWindow() {
        popupWindow_vegetable = new PopupWindow(this);

        final View view_vegetable = LayoutInflater.from(this).inflate(R.layout.content_select_market_vegeble, null);
        popupWindow_vegetable.setContentView(view_vegetable);

        initPopup(popupWindow_vegetable);
        popupWindow_vegetable.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                tvVegname.setText(tvVegname.getText().toString().replace("∧", "∨"));
                darkView.startAnimation(animOut);
                darkView.setVisibility(View.GONE);
            }
        });


        LinearLayout llyt_left = (LinearLayout) view_vegetable.findViewById(R.id.llyt_left);

        // The left column of the shared layout is hidden, leaving only the search box and the
        // grid.
        llyt_left.setVisibility(View.GONE);


        rlSearchFrameDelete = (RelativeLayout) view_vegetable
                .findViewById(R.id.rlSearchFrameDelete);
        edtSearch = (EditText) view_vegetable.findViewById(R.id.edtSearch);
        ivDeleteText = (ImageView) view_vegetable
                .findViewById(R.id.ivDeleteText);

        griViewVegetables = (MultiStateGridView) view_vegetable
                .findViewById(R.id.gridView);
        // Three cells per row; each cell is built by MarketVegetableAdpter.convert.
        griViewVegetables.setNumColumns(3);
        vegetableAdapter = new MarketVegetableAdpter(this, R.layout.checked_text_view, new ArrayList<MarketVegetableItem>());
        griViewVegetables.setAdapter(vegetableAdapter);

        // Connects the search box to vegetable-list reloads and the clear icon.
        SearchByVegetable();
    }


    private void initPricePopWindow() {
        popupWindow_price = new PopupWindow(this);
        final View view_price = LayoutInflater.from(this).inflate(R.layout.content_pop_layout, null);
        leftLV_order = (ListView) view_price.findViewById(R.id.pop_listview_left);

        //set adapter for the price sort order
        final PopItemAdapter adapterPrice = new PopItemAdapter(this, R.layout.content_pop_layout_item, new ArrayList<String>());
        // The click handler below maps this first label to order_type 0 and any other text to 1.
        adapterPrice.addItem("价格由低到高");
        adapterPrice.addItem("价格由高到低");
        leftLV_order.setAdapter(adapterPrice);

        popupWindow_price.setContentView(view_price);
        initPopup(popupWindow_price);
        popupWindow_price.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                tvOrder.setText(tvOrder.getText().toString().replace("∧", "∨"));
                darkView.startAnimation(animOut);
                darkView.setVisibility(View.GONE);
                popupWindow_price.dismiss();
            }
        });
        leftLV_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                popupWindow_market.dismiss();
                String item = leftLV_order.getAdapter().getItem(position).toString();
                if (item != null) {
                    tvOrder.setText(item + "∨");
                    if (item == "价格由低到高"){
                        order_type = 0;
                    }else{
                        order_type = 1;
                    }
                    // Same restart as the other filters: the list is cleared and paging starts
                    // from page 1 with the new order_type.
                    adapter.clear();
                    lvContent.showLoadingView();
                    pageno = 1;
                    presenter.loadMarketSalesSupplyList();
                    popupWindow_price.dismiss();
                }
            }
        });

    }


    private void SearchByVegetable() {
        TextWatcher filterTextWatcher = new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The clear icon is shown only while the box holds text.
                if (s.length() > 0) {
                    ivDeleteText.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteText.setVisibility(View.GONE);
                }

                // Every text change reloads the vegetable list; the presenter reads the current
                // text back as veg_like through getMarketVegetableListCondition.
                presenter.loadMarketVegetableList();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        };

        edtSearch.addTextChangedListener(filterTextWatcher);

        ivDeleteText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting the text fires onTextChanged too, so clearing also reloads the vegetable
                // list without a search term.
                edtSearch.setText("");
                ivDeleteText.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shared setup for all three popups: a background drawable, focus so the window takes key
     * input such as the search box, full screen width and half the screen height. The click
     * handlers then reset the height each time a popup is opened.
     */
    private void initPopup(PopupWindow popupWindow) {
        Drawable background = new PaintDrawable();
        popupWindow.setBackgroundDrawable((background));
        popupWindow.setFocusable(true);
        // On a 1920-pixel-tall screen this gives 960; order_Click later sets 480 and vegname_Click
        // 1280.
        popupWindow.setHeight(ScreenUtils.getScreenH(this) / 2);
        popupWindow.setWidth(ScreenUtils.getScreenW(this));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                darkView.startAnimation(animOut);
                darkView.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.tv_order)
    void order_Click() {
        // The price popup uses a quarter of the screen height. After the toggle, the label's ∨
        // becomes ∧ only if the popup is now open; closing restores ∨ through the dismiss
        // listener.
        popupWindow_price.setHeight(ScreenUtils.getScreenH(this) / 4);
        setPopupWindow(popupWindow_price);
        if (popupWindow_price.isShowing()) {
            tvOrder.setText(tvOrder.getText().toString().replace("∨", "∧"));
        }
    }

    @OnClick(R.id.tv_vegname)
    void vegname_Click() {
        // The vegetable popup takes two thirds of the screen height to fit the search box and
        // grid.
        popupWindow_vegetable.setHeight(ScreenUtils.getScreenH(this) * 2 / 3);
        setPopupWindow(popupWindow_vegetable);
        if (popupWindow_vegetable.isShowing()) {
            tvVegname.setText(tvVegname.getText().toString().replace("∨", "∧"));
        }
    }

    @OnClick(R.id.tv_market)
    void market_Click() {
        // Height is reset here because it may have been changed since initPopup.
        popupWindow_market.setHeight(ScreenUtils.getScreenH(this) / 2);
        setPopupWindow(popupWindow_market);
        if (popupWindow_market.isShowing()) {
            tvMarket.setText(tvMarket.getText().toString().replace("∨", "∧"));
        }
    }

    /**
     * Toggle shared by the three label clicks. An open window is dismissed; a closed one drops
     * down under the divider line while the dark overlay fades in.
     */
    private void setPopupWindow(PopupWindow popupWindow) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(findViewById(R.id.main_div_line));

            popupWindow.setAnimationStyle(-1);
            darkView.startAnimation(animIn);
            darkView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void load(List<MarketSalesSupplyItem> data) {
        // The base class shows the rows first; only then is the page counter advanced.
        super.load(data);
        // a full page means the next request should fetch the following page
        if (data.size() >= pagesize){
            pageno++;
        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with no data to the calling screen before closing.
        setResult(RESULT_OK, null);
        finish();
    }

    @Override
    public void loadMarketList(List<MarketItem> marketItems) {
        this.marketItems = marketItems;
        // Rebuilds the list from scratch: a synthetic first entry comes first, then every org of
        // every market, flattened in order.
        marketAdapter.clear();
        MarketOrgItem item = new MarketOrgItem();
        item.org_name = "全部";
        item.org_guid = "";
        item.market_name = "";
        marketAdapter.addItem(item);
        for (MarketItem marketItem : marketItems) {
            // Markets with a null org list are skipped.
            if (marketItem.market_orgs != null){
                for (MarketOrgItem market_org : marketItem.market_orgs) {
                    // Each org is stamped with its parent market's name so MarketItemAdapter can
                    // show both names on one row.
                    market_org.market_name = marketItem.market;
                    marketAdapter.addItem(market_org);
                }
            }
        }
    }

    @Override
    public void loadMarketVegetableList(List<MarketVegetableItem> marketVegetableItems) {

        vegetableAdapter.clear();
        // A new list is built so the synthetic first entry comes before the server's items. The
        // cell click handler recognises that entry by its label and then clears the vegname
        // filter.
        List<MarketVegetableItem> marketVegetableItemList = new ArrayList<MarketVegetableItem>();
        MarketVegetableItem item = new MarketVegetableItem();
        item.vegname = "全部品种";
        marketVegetableItemList.add(item);
        marketVegetableItemList.addAll(marketVegetableItems);
        vegetableAdapter.addItems(marketVegetableItemList);
    }

    @Override
    public GetMarketListCondition getMartketListCondition() {
        GetMarketListCondition condition = new GetMarketListCondition();
        // Uses the same market_type value as getMarketVegetableListCondition.
        condition.market_type = 2;
        return condition;
    }

    @Override
    public GetMarketVegetableListCondition getMarketVegetableListCondition() {
        GetMarketVegetableListCondition condition = new GetMarketVegetableListCondition();
        condition.market_type = 2;
        condition.query_type = 2;
        // The search term is read live from the box each time the presenter asks.
        condition.veg_like = edtSearch.getText().toString();
        return condition;
    }

    /**
     * Grid adapter for the vegetable popup: each cell is a CheckedTextView that applies its own
     * label as the filter when tapped.
     */
    class MarketVegetableAdpter extends UniversalAdapter<MarketVegetableItem>{

        public MarketVegetableAdpter(Context context, int layoutId, List<MarketVegetableItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, final MarketVegetableItem item) {
            // Full-width, wrap-height params so each cell fills its grid column.
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT);
            final CheckedTextView chkVegetableItem = (CheckedTextView) holder.getView(R.id.textView);
            chkVegetableItem.setLayoutParams(param);
            chkVegetableItem.setText(item.vegname);
            // The grid's checked state is set by position from the item's checked flag.
            griViewVegetables.setItemChecked(holder.getPosition(), item.checked);
            chkVegetableItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    CheckedTextView tvChecked = (CheckedTextView) view;
                    // The cell's displayed text decides the filter, not the bound item. The
                    // synthetic first entry clears vegname; any other label becomes the filter
                    // value.
                    if (tvChecked.getText().toString().equals("全部品种")){
                        vegname = "";
                    }else{
                        vegname = tvChecked.getText().toString();
                    }
                    tvVegname.setText(tvChecked.getText().toString() + "∨");
                    popupWindow_vegetable.dismiss();
                    // Restarts paging from page 1 with an empty list before reloading, as the
                    // other filters do.
                    pageno = 1;
                    adapter.clear();
                    lvContent.showLoadingView();
                    presenter.loadMarketSalesSupplyList();
                }
            });
        }
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return lvContent;
    }

    @Override
    protected UniversalAdapter<MarketSalesSupplyItem> createAdapter() {
        // Rows use the supply-item layout and are filled by SupplyNoteAdapter.convert.
        return new SupplyNoteAdapter(this, R.layout.content_market_supply_item, new ArrayList<MarketSalesSupplyItem>());
    }

    @Override
    protected void onListItemClick(int position, MarketSalesSupplyItem item) {
    }

    @Override
    protected void onLoadData() {
        this.presenter.loadMarketSalesSupplyList();
    }

    @Override
    public GetMarketSalesSupplyListCondition getRequest() {
        // Any load other than More goes back to page 1, so a pull to refresh after paging fetches
        // the first page again.
        if(getLoadMode() != LazyLoadDataListView.LoadMode.More) {
            pageno = 1;
        }
        GetMarketSalesSupplyListCondition condition = new GetMarketSalesSupplyListCondition();
        // The three filter fields and the paging state are copied as they stand at the moment of
        // the request.
        condition.xs_guid = lk_guid;
        condition.vegname = vegname;
        condition.order_type = order_type;
        condition.pageno = pageno;
        condition.pagesize = pagesize;
        return condition;
    }

    class MarketItemAdapter extends UniversalAdapter<MarketOrgItem> {

        public MarketItemAdapter(Context context, int layoutId, List<MarketOrgItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, MarketOrgItem item) {
            // The row text joins the market name stamped in loadMarketList, the org name and a
            // fixed suffix.
            holder.setText(R.id.tv_name, item.market_name + " " + item.org_name + "销售点");
        }
    }

    class PopItemAdapter extends UniversalAdapter<String> {

        public PopItemAdapter(Context context, int layoutId, List<String> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, String item) {
            holder.setText(R.id.tv_name, item);
        }
    }

    class SupplyNoteAdapter extends UniversalAdapter<MarketSalesSupplyItem> {

        public SupplyNoteAdapter(Context context, int layoutId, List<MarketSalesSupplyItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, MarketSalesSupplyItem item) {
            RelativeLayout rlMain = (RelativeLayout) holder.getView(R.id.rl_main);
            // Rows without sales-point info are hidden, not removed, so they still take a position
            // in the adapter.
            if (item.xsinfo == null){
                rlMain.setVisibility(View.GONE);
            }else {
                rlMain.setVisibility(View.VISIBLE);
                String strAmount = "少量";
                // Amount tiers by kilo: 500 keeps the default label because the test is strictly
                // greater, 750 gets the middle label and 1200 the highest.
                if (item.kilo > 500d && item.kilo <= 1000d){
                    strAmount = "中量";
                }else if (item.kilo > 1000d){
                    strAmount = "大量";
                }

                // The price range fills item.min and item.max into the text_priceRange format
                // string.
                holder
                        .setText(R.id.tv_vegetableName, item.vegname)
                        .setText(R.id.tv_amount, strAmount)
                        .setText(R.id.tv_price, String.format(getResources().getString(R.string.text_priceRange), item.min, item.max));

                TextView btnViewVegetableList = (TextView) holder.getView(R.id.btn_viewVegetables);

                holder
                        .setText(R.id.tv_address, item.xsinfo.address)
                        .setText(R.id.tv_person, item.xsinfo.ctr_name)
                        .setText(R.id.tv_tel, item.xsinfo.ctr_tel)
                        .setText(R.id.tv_coldStorageName, item.xsinfo.xs_name + "(" + item.xsinfo.gs_name + ")");

                // The row's sales-point record is stored on the button's tag, and the click
                // handler reads it back from there.
                btnViewVegetableList.setTag(item.xsinfo);
                btnViewVegetableList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MarketSalesItem xsInfo = (MarketSalesItem)view.getTag();
                        getNavigator().navigateToMarketSaleVegetableList(MarketSalesSupplyListActivity.this, VIEW_VEGETABLE, xsInfo);
                    }
                });
            }
        }

    }

    /**
     * Request code passed with the navigation to the sales point's vegetable list.
     */
    private static int VIEW_VEGETABLE = 1;
}
