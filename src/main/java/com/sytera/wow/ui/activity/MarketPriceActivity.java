/*
 * Shows today's prices for one of three market types, chosen by an intent extra. The user can pick
 * one market, or switch to a cross-market view of all vegetables or only followed ones. onCreate
 * reads the followed lists and the last market from the shared data cache, builds two dropdown
 * popups, then asks the presenter for markets and vegetables. The presenter pulls request objects
 * from pricesRequest, marketRequest and marketVegetableRequest, and answers through loadMarkets,
 * loadMarketVegetables and loadPrices. showPriceType, lastestMarket, showMarkets and
 * attentionVegetables must be set before each presenter.loadPrices call, because pricesRequest
 * reads them.
 */
package com.sytera.wow.ui.activity;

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
import android.widget.Button;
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
import com.sytera.library.common.listview.MultiStateListView;
import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.GetMarketOneDayPricesRequest;
import com.sytera.wow.domain.model.request.market.GetMarketVegetableListCondition;
import com.sytera.wow.domain.model.request.market.GetMarketsRequest;
import com.sytera.wow.domain.model.response.market.MarketModel;
import com.sytera.wow.domain.model.response.market.MarketOneDayPriceModel;
import com.sytera.wow.domain.model.response.market.MarketVegetableItem;
import com.sytera.wow.presenter.MarketPriceListPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NoScrollListView;
import com.sytera.wow.util.ScreenUtils;
import com.sytera.wow.view.market.MarketPricesView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MarketPriceActivity extends BaseActivity implements MarketPricesView {
    /**
     * Read once in onCreate with default 0; a value of 0 sets no title and loads no cached state.
     */
    private final static String EXTRA_MARKET_TYPE = "market_type";

    /**
     * These views live inside the two popup layouts, so the popup builders find them with
     * findViewById; ButterKnife.bind only covers the activity's own content view.
     */
    MultiStateGridView griViewVegetables;
    ListView leftLV;
    EditText edtSearch;
    RelativeLayout rlSearchFrameDelete;
    ImageView ivDeleteText;

    Button btnShowAttention;
    Button btnShowAll;
    TextView tvAttentionVegetables;
    TextView tvAllVegetables;

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind in onCreate; they are null before
     * that call and after unbind.
     */
    @Bind(R.id.lv_prices)
    MultiStateListView lvPrices;
    @Bind(R.id.tvMarketName)
    TextView tvMarketName;
    @Bind(R.id.tv_vegetable)
    TextView tvVegetable;
    @Bind(R.id.tvPriceRange)
    TextView tvPriceRange;
    @Bind(R.id.tv_market)
    TextView tvMarket;

    private MarketItemAdapter marketAdapter;
    private MarketsAdapter adapter;
    private MarketVegetableAdpter vegetableAdapter;
    /**
     * Markets listed in the market popup; in cross-market modes pricesRequest also sends every id
     * in this list. loadMarkets replaces it.
     */
    private List<MarketModel> showMarkets = new ArrayList<>();
    /**
     * Comes from the cache and changes with each grid tap; it can be null until a tap or the
     * followed tab creates it.
     */
    private ArrayList<MarketVegetableItem> attentionVegetables;
    private ArrayList<MarketVegetableItem> allVegetables;
    private MarketPriceListPresenter presenter;

    private int marketType;
    private View darkView;                                  //阴影View
    private Animation animIn, animOut;

    private PopupWindow popupWindow_market;
    private PopupWindow popupWindow_vegetable;

    private static final int REQUEST_CODE_DISTRICT = 335;
    private int showVegetableType = 0;//显示蔬菜的类型 0 显示全部蔬菜， 1 显示关注的蔬菜
    private int showPriceType = 0;//显示价格的类型 0 显示当前市场， 1 显示全部市场的全部蔬菜, 2 显示全部市场的关注的蔬菜
    /**
     * Market priced in mode 0; stays null until the cache or loadMarkets supplies one.
     */
    private MarketModel lastestMarket;
    private ArrayList<MarketModel> attentionMarkets;
    private List<MarketOneDayPriceModel> lstPrices;
    /**
     * For type 1, loadMarkets keeps only server markets whose name equals one of these strings, in
     * this order; a server market with any other name is hidden.
     */
    private String[] lkMarketArr = new String[]{"昆明晋宁市场", "昆明崇明市场", "曲靖陆良市场", "玉溪通海市场", "昆明呈贡市场"};
    /**
     * Same name filter and ordering for type 2.
     */
    private String[] xsMarketArr = new String[]{"武汉四季美农贸市场", "郑州万邦蔬菜市场", "北京粮油特菜市场", "广州江南市场", "虎门富民市场", "恩施华西市场", "宜昌三陕物流园市场"};

    /**
     * onCreate only handles market types 1, 2 and 3; any other value skips every type branch and
     * leaves the title and cached state unset.
     */
    public static Intent getCallingIntent(Context context, int market_type) {
        Intent intent = new Intent(context, MarketPriceActivity.class);
        intent.putExtra(EXTRA_MARKET_TYPE, market_type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_markets_price);
        ButterKnife.bind(this);

        // Each type has its own three cache keys (followed markets, last market, followed
        // vegetables), so the three screens keep separate selections.
        marketType = getIntent().getIntExtra(EXTRA_MARKET_TYPE, 0);
        if (marketType == 1) {
            attentionMarkets = (ArrayList<MarketModel>) InstanceContainer.instance().getDataCache().get("lkguanzhushichang");
            lastestMarket = (MarketModel) InstanceContainer.instance().getDataCache().get("lkzuihoushichang");
            attentionVegetables = (ArrayList<MarketVegetableItem>) InstanceContainer.instance().getDataCache().get("lkguanshucai");
        } else if (marketType == 2) {
            attentionMarkets = (ArrayList<MarketModel>) InstanceContainer.instance().getDataCache().get("xsguanzhushichang");
            lastestMarket = (MarketModel) InstanceContainer.instance().getDataCache().get("xszuihoushichang");
            attentionVegetables = (ArrayList<MarketVegetableItem>) InstanceContainer.instance().getDataCache().get("xsguanshucai");
        } else if (marketType == 3) {
            attentionMarkets = (ArrayList<MarketModel>) InstanceContainer.instance().getDataCache().get("cmguanzhushichang");
            lastestMarket = (MarketModel) InstanceContainer.instance().getDataCache().get("cmzuihoushichang");
            attentionVegetables = (ArrayList<MarketVegetableItem>) InstanceContainer.instance().getDataCache().get("cmguanshucai");
            // Type 3 relabels the range column and the vegetable header. The header keeps its ∨
            // glyph, which the popup handlers swap with ∧.
            tvPriceRange.setText("备注");
            tvVegetable.setText("菜苗∨");
        }

        // initializeViews reads marketType to choose the title, so marketType has to be set first.
        initializeViews();

        allVegetables = new ArrayList<>();

        presenter = new MarketPriceListPresenter(InstanceContainer.instance().getMarketOneDayPricesUseCase(),
                InstanceContainer.instance().getMarketsUseCase(), InstanceContainer.instance().getMarketVegetableListUseCase());
        presenter.setView(this);

        // The popups and their adapters must exist before the presenter answers, because
        // loadMarkets fills marketAdapter and loadMarketVegetables fills vegetableAdapter.
        initPopup();
        // Prices are not requested here; loadMarkets requests them once a market is known.
        presenter.loadMarkets(0, 3);
        presenter.loadMarketVegetables();
    }

    @Override
    protected void initializeViews() {
        if (marketType == 1)
            this.setTitle("今日采购市场行情");
        else if (marketType == 2)
            this.setTitle("今日销售市场行情");
        else if (marketType == 3)
            this.setTitle("今日菜苗市场行情");

        // Opens the trend screen using the tapped row's marketId and vegetableName. In
        // cross-market modes each grouped row holds its own inner list, which handles taps on
        // individual markets.
        lvPrices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MarketOneDayPriceModel model = (MarketOneDayPriceModel) lvPrices.getAdapter().getItem(position);
                startActivity(MarketPriceTrendActivity.getCallingIntent(MarketPriceActivity.this, marketType, model.marketId, model.vegetableName));
            }
        });

        // Starts empty and is filled by loadPrices; showError and the selection handlers clear it.
        adapter = new MarketsAdapter(this, R.layout.market_price_item, new ArrayList<MarketOneDayPriceModel>());
        lvPrices.setAdapter(adapter);
    }

    private void initPopup() {
        // for market and vegetable popup view
        darkView = findViewById(R.id.main_darkview);
        animIn = AnimationUtils.loadAnimation(this, R.anim.popup_show);
        animOut = AnimationUtils.loadAnimation(this, R.anim.popup_hidden);

        initMarketPopWindow();
        initVegetablePopWindow();
    }

    /**
     * Builds the market dropdown as a single list; tapping an entry selects that market for mode
     * 0.
     */
    private void initMarketPopWindow() {
        popupWindow_market = new PopupWindow(this);
        View view_market = LayoutInflater.from(this).inflate(R.layout.content_pop_layout, null);
        leftLV = (ListView) view_market.findViewById(R.id.pop_listview_left);

        marketAdapter = new MarketItemAdapter(this, R.layout.content_pop_layout_item, new ArrayList<MarketModel>());
        leftLV.setAdapter(marketAdapter);

        popupWindow_market.setContentView(view_market);
        initPopup(popupWindow_market);
        //取消监听
        popupWindow_market.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                // Runs however the popup closes (selection, outside tap or a second header tap),
                // so the header arrow always returns to ∨ and the shade is hidden.
                tvMarket.setText(tvMarket.getText().toString().replace("∧", "∨"));
                darkView.startAnimation(animOut);
                darkView.setVisibility(View.GONE);
            }
        });

        leftLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popupWindow_market.dismiss();
                MarketModel item = (MarketModel) leftLV.getAdapter().getItem(i);
                // Picking a market returns the screen to mode 0. The wider vegetable column and
                // hidden market-name column match single-market rows, and the list shows loading
                // until loadPrices answers. The choice is then cached as the last market.
                if (item != null) {
                    lastestMarket = item;
                    tvMarket.setText(item.name + "∨");
                    tvVegetable.setWidth(100);
                    showPriceType = 0;
                    adapter.clear();
                    lvPrices.showLoadingView();
                    tvMarketName.setVisibility(View.GONE);
                    presenter.loadPrices();
                    saveMarket();
                }
            }
        });
    }

    /**
     * Builds the vegetable popup: all/followed tabs, a search box, a checkable grid, and two
     * buttons that start the cross-market modes.
     */
    private void initVegetablePopWindow() {
        popupWindow_vegetable = new PopupWindow(this);

        View view_vegetable = LayoutInflater.from(this).inflate(R.layout.content_select_market_vegeble, null);
        popupWindow_vegetable.setContentView(view_vegetable);
        initPopup(popupWindow_vegetable);
        //取消监听
        popupWindow_vegetable.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                tvVegetable.setText(tvVegetable.getText().toString().replace("∧", "∨"));
                darkView.startAnimation(animOut);
                darkView.setVisibility(View.GONE);
            }
        });

        tvAllVegetables = (TextView) view_vegetable.findViewById(R.id.tv_allVegetables);
        tvAttentionVegetables = (TextView) view_vegetable.findViewById(R.id.tv_attentionVegetables);
        rlSearchFrameDelete = (RelativeLayout) view_vegetable.findViewById(R.id.rlSearchFrameDelete);
        edtSearch = (EditText) view_vegetable.findViewById(R.id.edtSearch);
        ivDeleteText = (ImageView) view_vegetable.findViewById(R.id.ivDeleteText);

        // Type 3 swaps the tab labels and the search hint for seedling wording.
        if (marketType == 3) {
            tvAllVegetables.setText("全部菜苗");
            tvAttentionVegetables.setText("关注菜苗");
            edtSearch.setHint("请输入想要查找的菜苗名...");
        }

        btnShowAll = (Button) view_vegetable.findViewById(R.id.btn_show_all);
        btnShowAttention = (Button) view_vegetable.findViewById(R.id.btn_show_attention);
        griViewVegetables = (MultiStateGridView) view_vegetable.findViewById(R.id.gridView);
        vegetableAdapter = new MarketVegetableAdpter(this, R.layout.checked_text_view, new ArrayList<MarketVegetableItem>());
        griViewVegetables.setAdapter(vegetableAdapter);

        setTvAttentionVegetablesClick();
        setTvAllVegetablesClick();
        setBtnShowAttentionClick();
        setBtnShowAllClick();

        // Attaches the search watcher last, after edtSearch and ivDeleteText have been found.
        SearchByVegetable();
    }

    private void SearchByVegetable() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change reloads the vegetable list, and marketVegetableRequest sends the
                // box text as veg_like. The clear icon shows only while the box has text.
                if (s.length() > 0) {
                    ivDeleteText.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteText.setVisibility(View.GONE);
                }
                presenter.loadMarketVegetables();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edtSearch.addTextChangedListener(textWatcher);
        ivDeleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which reloads the unfiltered list.
                edtSearch.setText("");
                ivDeleteText.setVisibility(View.GONE);
            }
        });
    }

    private void setTvAttentionVegetablesClick() {
        tvAttentionVegetables.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search box is hidden on the followed tab because the followed list is shown
                // as stored, with no search filter. The list is created lazily so that addItems
                // never receives null.
                rlSearchFrameDelete.setVisibility(View.GONE);
                tvAttentionVegetables.setBackground(getResources().getDrawable(R.color.lightgray_c7));
                tvAttentionVegetables.setTextColor(getResources().getColor(R.color.white));
                tvAllVegetables.setBackground(getResources().getDrawable(R.color.white));
                tvAllVegetables.setTextColor(getResources().getColor(R.color.gray));
                if (attentionVegetables == null)
                    attentionVegetables = new ArrayList<>();
                showVegetableType = 1;
                vegetableAdapter.clear();
                vegetableAdapter.addItems(attentionVegetables);
            }
        });
    }

    private void setTvAllVegetablesClick() {
        tvAllVegetables.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The all tab shows the search box again and refills the grid from allVegetables,
                // which reflects the last search result.
                rlSearchFrameDelete.setVisibility(View.VISIBLE);
                tvAllVegetables.setBackground(getResources().getDrawable(R.color.lightgray_c7));
                tvAllVegetables.setTextColor(getResources().getColor(R.color.white));
                tvAttentionVegetables.setBackground(getResources().getDrawable(R.color.white));
                tvAttentionVegetables.setTextColor(getResources().getColor(R.color.gray));
                showVegetableType = 0;
                vegetableAdapter.clear();
                vegetableAdapter.addItems(allVegetables);
            }
        });
    }

    private void setBtnShowAttentionClick() {
        btnShowAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Followed mode needs at least one followed vegetable. With none, only a toast
                // appears and the popup stays open.
                if (attentionVegetables != null && attentionVegetables.size() > 0) {
                    popupWindow_vegetable.dismiss();
                    adapter.clear();
                    tvVegetable.setWidth(55);
                    lvPrices.showLoadingView();
                    tvMarket.setText("市场∨");
                    // Mode 2 makes pricesRequest send every shown market id plus the followed
                    // vegetable names; the header returns to the generic market label.
                    showPriceType = 2;
                    tvMarketName.setVisibility(View.VISIBLE);
                    presenter.loadPrices();
                } else {
                    showInfo("没有关注的蔬菜列表！");
                }
            }
        });
    }

    private void setBtnShowAllClick() {
        btnShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_vegetable.dismiss();
                adapter.clear();
                lvPrices.showLoadingView();
                tvVegetable.setWidth(55);
                tvMarket.setText("市场∨");
                // Mode 1 sends every shown market id and no vegetable filter, so prices for all
                // vegetables come back grouped by vegetable.
                showPriceType = 1;
                tvMarketName.setVisibility(View.VISIBLE);
                presenter.loadPrices();
            }
        });
    }

    /**
     * Any marketType other than 1 or 2 writes the cm key, so type 0 would share the type-3 slot.
     */
    private void saveMarket() {
        if (marketType == 1)
            InstanceContainer.instance().getDataCache().add("lkzuihoushichang", lastestMarket);
        else if (marketType == 2)
            InstanceContainer.instance().getDataCache().add("xszuihoushichang", lastestMarket);
        else
            InstanceContainer.instance().getDataCache().add("cmzuihoushichang", lastestMarket);
    }

    /**
     * Called after every grid tap, so the followed list in the cache always matches
     * attentionVegetables; it uses the same type-to-key fallback as saveMarket.
     */
    private void saveMarketVegetable() {
        if (marketType == 1)
            InstanceContainer.instance().getDataCache().add("lkguanshucai", attentionVegetables);
        else if (marketType == 2)
            InstanceContainer.instance().getDataCache().add("xsguanshucai", attentionVegetables);
        else
            InstanceContainer.instance().getDataCache().add("cmguanshucai", attentionVegetables);
    }

    /**
     * 显示popWindow，点击弹出按钮来控制
     */
    private void setPopupWindow(PopupWindow popupWindow) {
        // Acts as a toggle: a second header tap closes the popup. Opening anchors the popup under
        // main_div_line and fades in darkView, which the dismiss listeners fade out.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(findViewById(R.id.main_div_line));
            popupWindow.setAnimationStyle(-1);
            darkView.startAnimation(animIn);
            darkView.setVisibility(View.VISIBLE);
        }
    }

    private void initPopup(PopupWindow popupWindow) {
        // A background drawable together with focusable makes outside taps and the back key
        // dismiss the popup. The half-screen height is a default that both header handlers
        // overwrite before each show.
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setHeight(ScreenUtils.getScreenH(this) / 2);
        popupWindow.setWidth(ScreenUtils.getScreenW(this));
    }

    @OnClick(R.id.tv_market)
    void market_Click() {
        // The height is reset on each open; the vegetable popup uses two thirds of the screen
        // instead.
        popupWindow_market.setHeight(ScreenUtils.getScreenH(this) / 2);
        setPopupWindow(popupWindow_market);
        // isShowing, checked after the toggle, tells whether this tap opened the popup; only then
        // does the arrow flip to ∧, and the dismiss listener flips it back.
        if (popupWindow_market.isShowing()) {
            tvMarket.setText(tvMarket.getText().toString().replace("∨", "∧"));
        }
    }

    @OnClick(R.id.tv_vegetable)
    void vegetable_Click() {
        popupWindow_vegetable.setHeight(ScreenUtils.getScreenH(this) * 2 / 3);
        setPopupWindow(popupWindow_vegetable);
        if (popupWindow_vegetable.isShowing()) {
            tvVegetable.setText(tvVegetable.getText().toString().replace("∨", "∧"));
        }
    }

    @Override
    public GetMarketOneDayPricesRequest pricesRequest() {
        // Mode 0 sends only the selected market id, so lastestMarket must be set. Modes 1 and 2
        // send every id in showMarkets, and mode 2 also sends the followed names. Example: shown
        // ids 4 and 9 with followed names A and B in mode 2 give market_sn_list [4, 9] and
        // vegname_list [A, B].
        GetMarketOneDayPricesRequest request = new GetMarketOneDayPricesRequest();
        request.userId = WowApplication.getUserInfo().userId;
        if (showPriceType == 0)
            request.marketId = lastestMarket.id;
        else {

            request.market_sn_list = new ArrayList<Integer>();
            for (MarketModel showMarket : showMarkets) {
                request.market_sn_list.add(showMarket.id);
            }
            if (showPriceType == 2) {
                request.vegname_list = new ArrayList<String>();
                // With a null followed list, mode 2 sends an empty name list rather than none.
                if (attentionVegetables != null) {
                    for (MarketVegetableItem attentionVegetable : attentionVegetables) {
                        request.vegname_list.add(attentionVegetable.vegname);
                    }
                }
            }
        }
        // The request is always for the current day, taken from DateUtil.getNow.
        Date date = DateUtil.getNow();
        request.date = date;
        request.marketType = marketType;
        return request;
    }

    @Override
    public GetMarketsRequest marketRequest() {
        GetMarketsRequest request = new GetMarketsRequest();
        request.userId = WowApplication.getUserInfo().userId;
        request.marketType = marketType;
        return request;
    }

    @Override
    public GetMarketVegetableListCondition marketVegetableRequest() {
        GetMarketVegetableListCondition con = new GetMarketVegetableListCondition();
        con.query_type = 2;
        con.market_type = marketType;
        // The current search text, which is an empty string after the box is cleared.
        con.veg_like = edtSearch.getText().toString();
        return con;
    }

    @Override
    public void loadMarkets(List<MarketModel> markets, int level) {
        // A null or empty result is ignored, so the previous markets and selection stay in place.
        if (markets != null && markets.size() > 0) {
            showMarkets = new ArrayList<>();
            if (marketType == 1) {
                // The outer loop runs over the fixed names, so display order follows the array,
                // not the server. Example: server markets [B, A, X] with names [A, B, C] give [A,
                // B]; X is dropped and the missing C is skipped.
                for (String s : lkMarketArr) {
                    for (MarketModel market : markets) {
                        if (market.name.equals(s))
                            showMarkets.add(market);
                    }
                }
            } else if (marketType == 2) {
                for (String s : xsMarketArr) {
                    for (MarketModel market : markets) {
                        if (market.name.equals(s))
                            showMarkets.add(market);
                    }
                }
            } else {
                // Type 3 has no name filter and shows the server list as returned.
                showMarkets = markets;
            }
            marketAdapter.clear();
            marketAdapter.addItems(showMarkets);
            // On a first visit with no cached market, the first shown market is chosen and cached;
            // this needs at least one server name to match the array.
            if (lastestMarket == null) {
                lastestMarket = showMarkets.get(0);
                saveMarket();
            }
            // Every market reload resets the screen to mode 0 for lastestMarket and requests its
            // prices, discarding any cross-market view.
            tvMarket.setText(lastestMarket.name + "∨");
            tvVegetable.setWidth(100);
            showPriceType = 0;
            presenter.loadPrices();
        }
    }

    @Override
    public void loadMarketVegetables(List<MarketVegetableItem> marketVegetableItems) {
        // A null result leaves the grid unchanged; an empty list clears it.
        if (marketVegetableItems != null) {
            allVegetables = new ArrayList<>();
            allVegetables.addAll(marketVegetableItems);
            // Marks as checked each fresh item whose name equals a followed name. This keeps check
            // marks across search reloads, at a cost of followed × all comparisons.
            if (attentionVegetables != null && attentionVegetables.size() > 0) {
                for (MarketVegetableItem attentionVegetable : attentionVegetables) {
                    for (MarketVegetableItem marketVegetableItem : allVegetables) {
                        if (marketVegetableItem.vegname.equals(attentionVegetable.vegname))
                            marketVegetableItem.checked = true;
                    }
                }
            }
            // The grid is refilled from the full list whichever tab is active.
            vegetableAdapter.clear();
            vegetableAdapter.addItems(allVegetables);
        }
    }

    @Override
    public void loadPrices(List<MarketOneDayPriceModel> prices) {
        // An empty result shows the empty view. Non-empty results are appended, so callers clear
        // the adapter before loading.
        if (prices.size() == 0)
            lvPrices.showEmptyView();
        else if (showPriceType == 0) {
            adapter.addItems(prices);
        } else {
            // Cross-market results arrive flat and are grouped by vegetable; names keep the order
            // they first appear in. Example: [(A,m1), (B,m1), (A,m2)] becomes row A with [(A,m1),
            // (A,m2)] and row B with [(B,m1)].
            List<String> lstVegetables = new ArrayList<>();
            for (MarketOneDayPriceModel pricesModel : prices) {
                if (!lstVegetables.contains(pricesModel.vegetableName)) {
                    lstVegetables.add(pricesModel.vegetableName);
                }
            }
            List<MarketOneDayPriceModel> lstSortPrices = new ArrayList<>();
            for (String vegetable : lstVegetables) {
                List<MarketOneDayPriceModel> lstModels = new ArrayList<>();
                for (MarketOneDayPriceModel pricesModel : prices) {
                    if (pricesModel.vegetableName.equals(vegetable))
                        lstModels.add(pricesModel);
                }
                // The grouped row sets only a name and the nested list; MarketsAdapter takes the
                // nested layout whenever marketPricesModels is non-null.
                MarketOneDayPriceModel model = new MarketOneDayPriceModel();
                model.vegetableName = vegetable;
                model.marketPricesModels = lstModels;
                lstSortPrices.add(model);
            }
            adapter.addItems(lstSortPrices);
        }
    }

    @Override
    public void showLoading() {
        lvPrices.showLoadingView();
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
        // Clears the rows first so the error view is not shown over stale prices; the message text
        // is not shown.
        adapter.clear();
        lvPrices.showErrorView();
    }

    @Override
    public void showInfo(String message) {
        showShortToast(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    /**
     * Renders the main price list; the shape of each row depends on whether the item carries a
     * nested per-market list.
     */
    class MarketsAdapter extends UniversalAdapter<MarketOneDayPriceModel> {
        public MarketsAdapter(Context context, int layoutId, List<MarketOneDayPriceModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, MarketOneDayPriceModel item) {
            TextView tvVegetableName = holder.getView(R.id.tvName);
            TextView tvMarketItem = holder.getView(R.id.tvMarket);
            TextView tvPrice = holder.getView(R.id.tvPrice);
            TextView tvPriceRange = holder.getView(R.id.tvPriceRange);
            TextView tvDelta = holder.getView(R.id.tvDelta);
            LinearLayout llytContent = holder.getView(R.id.llyt_content);
            NoScrollListView lvContent = holder.getView(R.id.lv_content);

            tvVegetableName.setText(item.vegetableName);

            // A grouped row hides its own price block and fills an inner list with
            // MarketPriceAdapter, one line per market. Taps on the inner list open that market's
            // trend for the vegetable.
            if (item.marketPricesModels != null) {
                tvVegetableName.setWidth(55);
                tvVegetableName.setTextSize(13);
                llytContent.setVisibility(View.GONE);
                lvContent.setVisibility(View.VISIBLE);
                MarketPriceAdapter adapter = new MarketPriceAdapter(MarketPriceActivity.this, R.layout.market_price_item, item.marketPricesModels);
                lvContent.setAdapter(adapter);

                lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        MarketOneDayPriceModel model = (MarketOneDayPriceModel) lvContent.getAdapter().getItem(position);
                        startActivity(MarketPriceTrendActivity.getCallingIntent(MarketPriceActivity.this, marketType, model.marketId, model.vegetableName));
                    }
                });
            } else {
                // A single-market row hides the market column and the inner list and shows the
                // price block. Both branches set every visibility, so a row's look depends only on
                // its own item.
                tvVegetableName.setWidth(100);
                tvMarketItem.setVisibility(View.GONE);
                llytContent.setVisibility(View.VISIBLE);
                lvContent.setVisibility(View.GONE);
                // Two decimals, so 3.456 shows as 3.46. Types 1 and 2 show the price range, and
                // other types show the note.
                tvPrice.setText(String.format("%.2f", item.avgPrice));
                if (marketType == 1 || marketType == 2)
                    tvPriceRange.setText(item.range);
                else
                    tvPriceRange.setText(item.note);

                // The sign of delta picks the arrow and colour: 0.5 shows "0.50 ↑" in red, -0.5
                // shows "-0.50 ↓" in green (the minus sign is kept), and 0 shows "→".
                if (item.delta > 0) {
                    tvDelta.setText(String.format("%.2f ↑", item.delta));
                    tvDelta.setTextColor(getResources().getColor(R.color.red));
                } else if (item.delta < 0) {
                    tvDelta.setText(String.format("%.2f ↓", item.delta));
                    tvDelta.setTextColor(getResources().getColor(R.color.green));
                } else {
                    tvDelta.setText("→");
                    tvDelta.setTextColor(getResources().getColor(R.color.table_content));
                }
            }
        }
    }

    /**
     * Draws one market's line inside a grouped row: it hides the vegetable name, shows the market
     * name in smaller 12sp text, and uses the same price, range and delta rules as the flat rows.
     */
    class MarketPriceAdapter extends UniversalAdapter<MarketOneDayPriceModel> {
        public MarketPriceAdapter(Context context, int layoutId, List<MarketOneDayPriceModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, MarketOneDayPriceModel item) {
            TextView tvVegetableName = holder.getView(R.id.tvName);
            TextView tvMarketItem = holder.getView(R.id.tvMarket);
            TextView tvPrice = holder.getView(R.id.tvPrice);
            TextView tvPriceRange = holder.getView(R.id.tvPriceRange);
            TextView tvDelta = holder.getView(R.id.tvDelta);

            tvMarketItem.setTextSize(12);
            tvPrice.setTextSize(12);
            tvPriceRange.setTextSize(12);
            tvDelta.setTextSize(12);
            tvVegetableName.setVisibility(View.GONE);
            tvMarketItem.setVisibility(View.VISIBLE);

            tvMarketItem.setText(item.marketName);
            tvPrice.setText(String.format("%.2f", item.avgPrice));
            if (marketType == 1 || marketType == 2)
                tvPriceRange.setText(item.range);
            else
                tvPriceRange.setText(item.note);
            if (item.delta > 0) {
                tvDelta.setText(String.format("%.2f ↑", item.delta));
                tvDelta.setTextColor(getResources().getColor(R.color.red));
            } else if (item.delta < 0) {
                tvDelta.setText(String.format("%.2f ↓", item.delta));
                tvDelta.setTextColor(getResources().getColor(R.color.green));
            } else {
                tvDelta.setText("→");
                tvDelta.setTextColor(getResources().getColor(R.color.table_content));
            }
        }
    }

    /**
     * Puts only the market name into each entry of the market popup.
     */
    class MarketItemAdapter extends UniversalAdapter<MarketModel> {
        public MarketItemAdapter(Context context, int layoutId, List<MarketModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, MarketModel item) {
            holder.setText(R.id.tv_name, item.name);
        }
    }

    /**
     * Draws the vegetable grid; each cell's check shows whether the vegetable is followed, and a
     * tap toggles that.
     */
    class MarketVegetableAdpter extends UniversalAdapter<MarketVegetableItem> {
        public MarketVegetableAdpter(Context context, int layoutId, List<MarketVegetableItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, MarketVegetableItem item) {
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            CheckedTextView chkVegetableItem = holder.getView(R.id.textView);
            chkVegetableItem.setLayoutParams(params);
            chkVegetableItem.setText(item.vegname);
            // The check mark is kept in the grid's item-checked state and restored from
            // item.checked each time a cell is bound.
            griViewVegetables.setItemChecked(holder.getPosition(), item.checked);
            chkVegetableItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Finds the tapped vegetable by its shown name in the adapter's current data,
                    // then sets checked to the opposite of the view's current check.
                    CheckedTextView tvChecked = (CheckedTextView) v;
                    MarketVegetableItem vegetableItem = null;
                    for (MarketVegetableItem marketVegetableItem : vegetableAdapter.getData()) {
                        if (marketVegetableItem.vegname.equals(tvChecked.getText())) {
                            marketVegetableItem.checked = !tvChecked.isChecked();
                            vegetableItem = marketVegetableItem;
                            break;
                        }
                    }
                    if (attentionVegetables == null)
                        attentionVegetables = new ArrayList<MarketVegetableItem>();
                    // Adds the vegetable only if no followed entry has the same name, so repeated
                    // taps never make duplicates.
                    if (vegetableItem.checked) {
                        boolean bIsExisted = false;
                        for (MarketVegetableItem attentionVegetable : attentionVegetables) {
                            if (attentionVegetable.vegname.equals(vegetableItem.vegname)) {
                                bIsExisted = true;
                                break;
                            }
                        }
                        if (!bIsExisted) {
                            attentionVegetables.add(vegetableItem);
                        }
                    } else {
                        // Removes the first entry with that name; break stops the loop right after
                        // the removal. The matching entry in allVegetables is also unchecked,
                        // since an item tapped on the followed tab can be a different object from
                        // the all-list entry.
                        for (MarketVegetableItem attentionVegetable : attentionVegetables) {
                            if (attentionVegetable.vegname.equals(vegetableItem.vegname)) {
                                attentionVegetables.remove(attentionVegetable);
                                break;
                            }
                        }
                        for (MarketVegetableItem marketVegetableItem : allVegetables) {
                            if (marketVegetableItem.vegname.equals(vegetableItem.vegname))
                                marketVegetableItem.checked = false;
                        }
                    }
                    // Caches the followed list on every tap, then refills the grid for the active
                    // tab, so a vegetable that is unfollowed leaves the followed tab at once.
                    saveMarketVegetable();
                    vegetableAdapter.clear();
                    if (showVegetableType == 1) {
                        vegetableAdapter.addItems(attentionVegetables);
                    } else {
                        vegetableAdapter.addItems(allVegetables);
                    }
                }
            });
        }
    }
}
