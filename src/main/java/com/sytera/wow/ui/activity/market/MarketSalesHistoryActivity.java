/*
 * Shows a paged, pull-to-refresh list of sales notes filtered by state and customer name, with a
 * live customer search above it. onCreate picks a mode from the intent's type string, binds views,
 * builds two presenters and starts the first load. The notes presenter reads paging and filters
 * through getRequest and hands each page to load. The client presenter reads
 * getSalesClientCondition and returns matches through loadSaleClients. The fields skip, lastTake
 * and queryState carry the paging cursor and state filter between these callbacks, and each path
 * that changes a filter resets paging and clears the adapter before reloading.
 */
package com.sytera.wow.ui.activity.market;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.AddSalesClientCondition;
import com.sytera.wow.domain.model.request.market.AddSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.ConfirmSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.GetSalesClientCondition;
import com.sytera.wow.domain.model.request.market.GetSalesNoteResultCondition;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.model.request.market.ReturnSalesNoteCondition;
import com.sytera.wow.domain.model.response.market.SalesClientModel;
import com.sytera.wow.domain.model.response.market.SalesNoteModel;
import com.sytera.wow.domain.model.response.market.SalesVegetableItem;
import com.sytera.wow.presenter.SalesClientPresenter;
import com.sytera.wow.presenter.SalesPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.BuildVegetableDataAdapter;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.VegetableDataAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.LazyLoadDataListView;
import com.sytera.wow.view.market.SalesClientView;
import com.sytera.wow.view.market.SalesManageView;
import com.sytera.wow.view.market.SalesView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 市场-销售模块-销售记录、结算订单，退货受理
 */
public class MarketSalesHistoryActivity extends PullToRefreshLoadListActivity<SalesNoteModel, GetSalesNoteResultCondition> implements SalesManageView, SalesView, SalesClientView {

    /**
     * Intent extra key under which getCallingIntent stores the mode string that onCreate reads.
     */
    private static final String PARAM_TYPE = "param_type";
    /**
     * Page size, sent as maxreturn on every notes request.
     */
    private static final int TAKE_NUM = 20;
    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.ivSearch)
    ImageView ivSearch;
    @Bind(R.id.edtSearch)
    EditText edtSearch;
    @Bind(R.id.ivDeleteText)
    ImageView ivDeleteText;
    @Bind(R.id.rlSearchFrameDelete)
    RelativeLayout rlSearchFrameDelete;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.btn_waittingConfirm)
    Button btnWaittingConfirm;
    @Bind(R.id.btn_finished)
    Button btnFinished;
    @Bind(R.id.btn_all)
    Button btnAll;
    @Bind(R.id.llyt_state)
    LinearLayout llytState;
    @Bind(R.id.lv_content)
    PullToRefreshMultiStateListView multiStateListView;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.tv_debt)
    TextView tvDebt;
    @Bind(R.id.llyt_debt)
    LinearLayout llytDebt;
    /**
     * Mode string taken from the intent. onCreate and SalesHistoryAdapter.convert compare it with
     * fixed strings to choose the title and which row buttons to show.
     */
    private String type = "";
    /**
     * Paging cursor sent as start_id. It holds the recid of the last loaded note, not an item
     * count, and is set back to 0 before every fresh load.
     */
    private int skip = 0;
    /**
     * Size of the last non-empty page received.
     */
    private int lastTake = 0;
    private SalesPresenter presenter;
    /**
     * Request codes passed to the navigator. onActivityResult adds extra handling only for
     * CONFIRM_SALES_CLIENT and CONFIRM_SALES_NOTE, so a return under SALES_HISTORY only goes
     * through the common reload.
     */
    private int SALES_HISTORY = 1;
    private int CONFIRM_SALES_CLIENT = 2;
    private int CONFIRM_SALES_NOTE = 3;
    private SalesClientPresenter salesClientPresenter;
    /**
     * Kept in a field so the suggestion-click handler can detach it while it sets the search text
     * in code, then attach it again.
     */
    private TextWatcher textWatcher;
    private String salesClientName = "";//客户销售记录时传来的客户名称
    private SalesClientAdapter salesClientAdapter;
    private SalesClientModel clientModel; //搜索名称后记录客户信息
    /**
     * State filter sent with each request. The three state buttons set 1, 2 or 0, and the row
     * adapter reads note states 1 and 2.
     */
    private int queryState = 1;

    /**
     * The type string chooses the mode: onCreate treats two fixed strings as list modes and any
     * other value as a customer name.
     */
    public static Intent getCallingIntent(final Context context, String type) {
        final Intent callingIntent = new Intent(context, MarketSalesHistoryActivity.class);
        callingIntent.putExtra(PARAM_TYPE, type);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_sales_history);
        // Views must be bound before anything below touches the annotated fields.
        ButterKnife.bind(this);
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);

        // Callers must supply this extra, because the type.equals calls below need a non-null
        // value.
        type = getIntent().getStringExtra(PARAM_TYPE);
        // Mode selection. The first fixed string keeps the full screen. The next two hide the
        // state buttons and pin queryState to 1.
        if (type.equals("\u9500\u552e\u8bb0\u5f55")) {
            setTitle(type);
        } else if (type.equals("\u8ba2\u5355\u7ed3\u7b97") || type.equals("\u9000\u8d27\u53d7\u7406")) {
            llytState.setVisibility(View.GONE);
            queryState = 1; //结算/退货订单根据状态只能显示待结算的销售记录
            setTitle(type);
        } else {
            // Any other value is treated as a customer name. The title wraps it in brackets,
            // getRequest filters by it on every load, and the search bar is hidden.
            setTitle("[" + type + "]" + "\u5ba2\u6237\u9500\u552e\u8bb0\u5f55");
            salesClientName = type;
            rlSearchFrameDelete.setVisibility(View.GONE);
        }
        initializeViews();

        //搜索客户
        salesClientAdapter = new SalesClientAdapter(this, R.layout.content_company_name, new ArrayList<>());
        listView.setAdapter(salesClientAdapter);
        // Creates both presenters and starts the first notes load. This runs before the watcher is
        // attached, so the presenters exist before any text change can use them.
        initialize();
        multiStateListView.setFocusable(true);
        SearchBySalesClient();
    }

    private void SearchBySalesClient() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the debt panel, because the shown debt belongs to a previously
                // chosen suggestion.
                llytDebt.setVisibility(View.GONE);
                // Empty text: clear the suggestions, reset paging and reload notes. getRequest
                // then omits the name filter, unless salesClientName is set.
                if (edtSearch.length() <= 0) {
                    ivDeleteText.setVisibility(View.GONE);
                    if (null != salesClientAdapter) {
                        salesClientAdapter.clear();
                        edtSearch.setTag(null);
                    }
                    listView.setVisibility(View.GONE);
                    adapter.clear();
                    skip = 0;
                    lastTake = 0;
                    presenter.loadData();
                } else {
                    ivDeleteText.setVisibility(View.VISIBLE);
                    // Suggestions are cleared before each query so that loadSaleClients' addItems
                    // replaces the list instead of appending to it. Typed text does not reload the
                    // notes; only choosing a suggestion does.
                    salesClientAdapter.clear();
                    salesClientPresenter.loadData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        edtSearch.addTextChangedListener(textWatcher);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a suggestion stores the client, puts its name in the search box and
                // filters the notes by that name.
                clientModel = (SalesClientModel) salesClientAdapter.getItem(position);
                // The watcher is detached while the text is set in code, so this change neither
                // starts another suggestion query nor hides the debt panel again.
                edtSearch.removeTextChangedListener(textWatcher);
                edtSearch.setText(clientModel.name);
                edtSearch.setTag(clientModel);
                // The debt panel appears only when the client owes a positive amount, formatted
                // with the value_money resource.
                if (clientModel.debt > 0) {
                    llytDebt.setVisibility(View.VISIBLE);
                    tvDebt.setText("\u6b20\u6b3e\uff1a" + String.format(getResources().
                            getString(R.string.value_money), clientModel.debt));
                } else {
                    llytDebt.setVisibility(View.GONE);
                }
                edtSearch.addTextChangedListener(textWatcher);
                // Then the suggestions are hidden and paging is reset, so the reload starts from
                // the first page with the chosen name as the filter.
                listView.setVisibility(View.GONE);
                adapter.clear();
                skip = 0;
                lastTake = 0;
                presenter.loadData();
            }
        });
        ivDeleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher's empty branch, which does the reload.
                edtSearch.setText("");
                ivDeleteText.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds both presenters from InstanceContainer's use cases. Each registers this activity in a
     * different view slot of setView, then the first notes load starts.
     */
    private void initialize() {
        InstanceContainer instance = InstanceContainer.instance();
        salesClientPresenter = new SalesClientPresenter(
                instance.getSalesClientsUseCase(),
                instance.addSalesClientUseCase(),
                instance.updateSalesClientUseCase(),
                instance.confirmSalesClientDebtUseCase());
        salesClientPresenter.setView(this, null);

        presenter = new SalesPresenter(
                instance.getSalesNotesUseCase(),
                instance.addSalesNoteUseCase(),
                instance.confirmSalesNoteUseCase(),
                instance.returnSalesNoteUseCase(),
                instance.removeSalesNoteUseCase(),
                instance.updateSalesVegetableListUseCase(),
                instance.updateSalesNoteUseCase());
        presenter.setView(null, this);
        presenter.loadData();
    }

    @OnClick(R.id.btn_ok)
    void btnOK_click() {
        // clientModel is null until a suggestion is chosen, and it goes back to null after a
        // CONFIRM_SALES_CLIENT result.
        getNavigator().navigateToConfirmSalesClientDebt(this, CONFIRM_SALES_CLIENT, clientModel);
    }

    /**
     * 销售修改、结算或退货结果页面回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from a child screen is passed on to this screen's caller, and this screen
        // closes.
        if (resultCode == 1) {
            setResult(1, null);
            finish();
        } else {
            // Any other result clears the base list state before the request-specific resets and
            // the reload.
            super.clear();
            // After a debt confirmation the customer filter is dropped. Emptying the search box
            // also runs the watcher's empty branch when the text actually changes.
            if (requestCode == CONFIRM_SALES_CLIENT) {
                salesClientName = "";
                clientModel = null;
                edtSearch.setText("");
            } else if (requestCode == CONFIRM_SALES_NOTE) {
                // After a note settlement, paging restarts so the reload begins at the first page.
                adapter.clear();
                skip = 0;
                lastTake = 0;
            }
            presenter.loadData();
        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK to the caller on back.
        setResult(RESULT_OK, null);
        finish();
        super.onBackPressed();
    }

    @OnClick({R.id.btn_waittingConfirm, R.id.btn_finished, R.id.btn_all})
    void salesStateChanged(View view) {
        // The button is chosen by its label text, not its id. A label matching none of the cases
        // leaves queryState and the colours unchanged, but still resets paging and reloads. The
        // chosen button is drawn in warn_color and the other two in gray.
        Button btnState = (Button) view;
        switch (btnState.getText().toString()) {
            case "\u7b49\u5f85\u7ed3\u7b97":
                queryState = 1;
                btnWaittingConfirm.setTextColor(getResources().getColor(R.color.warn_color));
                btnFinished.setTextColor(Color.GRAY);
                btnAll.setTextColor(Color.GRAY);
                break;
            case "\u4ea4\u6613\u5b8c\u6210":
                queryState = 2;
                btnWaittingConfirm.setTextColor(Color.GRAY);
                btnFinished.setTextColor(getResources().getColor(R.color.warn_color));
                btnAll.setTextColor(Color.GRAY);
                break;
            case "\u5168\u90e8":
                queryState = 0;
                btnWaittingConfirm.setTextColor(Color.GRAY);
                btnFinished.setTextColor(Color.GRAY);
                btnAll.setTextColor(getResources().getColor(R.color.warn_color));
                break;
        }
        // A state change always restarts paging from the first page.
        skip = 0;
        lastTake = 0;
        adapter.clear();
        presenter.loadData();
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return multiStateListView;

    }

    @Override
    protected UniversalAdapter<SalesNoteModel> createAdapter() {
        // Each row uses content_market_sales_history_item, filled by SalesHistoryAdapter.convert.
        return new SalesHistoryAdapter(this, R.layout.content_market_sales_history_item, new ArrayList<>());
    }

    /**
     * Tapping a row does nothing; all row actions come from the buttons in its bottom bar.
     */
    @Override
    protected void onListItemClick(int position, SalesNoteModel item) {

    }

    @Override
    protected void onLoadData() {
        // Base-class loads, such as refresh or load-more, go to the notes presenter, which calls
        // getRequest for its parameters.
        presenter.loadData();
    }

    /**
     * 页面加载列表，并记录起始下标
     */
    @Override
    public void load(List<SalesNoteModel> data) {
        // The cursor becomes the recid of the page's last note. For example, a page of 20 ending
        // at recid 345 sets lastTake to 20 and skip to 345, so the next More load sends start_id
        // 345. An empty page leaves both unchanged.
        super.load(data);
        if (data.size() > 0) {
            lastTake = data.size();
            skip = data.get(lastTake - 1).recid;
        }
    }

    @Override
    public void confirmSalesNote(boolean success, ConfirmSalesNoteCondition condition) {
    }

    @Override
    public void returnSalesNote(boolean success, ReturnSalesNoteCondition condition) {
    }

    @Override
    public void deleteSalesNote(int position) {
        // position is the currentPosition that the delete dialog passed to removeSalesNote.
        adapter.removeItem(position);
        showInfo("\u9500\u552e\u8bb0\u5f55\u5220\u9664\u6210\u529f\uff01");

    }

    @Override
    public GetSalesNoteResultCondition getRequest() {
        // Any load mode other than More restarts from start_id 0.
        if (getLoadMode() != LazyLoadDataListView.LoadMode.More) {
            skip = 0;
        }
        GetSalesNoteResultCondition request = new GetSalesNoteResultCondition();
        // The trimmed search text becomes the name filter. A set salesClientName overrides it,
        // which happens in customer mode. If both are empty, kehu_name is not set.
        if (edtSearch.getText() != null && edtSearch.getText().length() > 0) {
            request.kehu_name = edtSearch.getText().toString().trim();
        }
        if (salesClientName.length() > 0) {
            request.kehu_name = salesClientName;
        }
        request.start_id = skip;
        request.maxreturn = TAKE_NUM;
        request.state = queryState;
        return request;
    }

    @Override
    public void addSalesClient(boolean success, AddSalesClientCondition condition) {

    }

    @Override
    public void loadSaleClients(List<SalesClientModel> items) {
        // Non-empty results are appended to the cleared suggestion list and shown. An empty result
        // hides the list.
        if (items.size() > 0) {
            salesClientAdapter.addItems(items);
            listView.setVisibility(View.VISIBLE);
        } else {
            salesClientAdapter.clear();
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public GetSalesClientCondition getSalesClientCondition() {
        GetSalesClientCondition request = new GetSalesClientCondition();
        // A single ASCII letter is sent as name_pinyin with no name. Any other text is sent as
        // name. For example, "w" sets name_pinyin to "w", while "wa" sets name to "wa".
        String salesClient = edtSearch.getText().toString();
        if (salesClient.length() == 1) {
            Pattern p = Pattern.compile("[a-zA-Z]");
            Matcher m = p.matcher(salesClient);
            if (m.matches()) {
                request.name_pinyin = salesClient;
                return request;
            }
        }
        request.name = salesClient;
        return request;
    }

    @Override
    public void updateSalesClient(boolean success, AddSalesClientCondition condition) {

    }

    @Override
    public void ConfirmSalesClientDebt(boolean success) {

    }


    /**
     * 客户名称绑定（销售记录页面）
     */
    class SalesClientAdapter extends UniversalAdapter<SalesClientModel> {
        public SalesClientAdapter(Context context, int layoutResId, List<SalesClientModel> items) {
            super(context, layoutResId, items);
        }

        @Override
        public void convert(ViewHolder holder, SalesClientModel data) {
            // Each suggestion row shows only the client name.
            holder.setText(R.id.tv_name, data.name);
        }
    }

    /**
     * 销售记录绑定
     */
    class SalesHistoryAdapter extends UniversalAdapter<SalesNoteModel> {

        /**
         * Index of the note whose action was last triggered, found with indexOf on the adapter's
         * data. It is -1 if the note is no longer in the list.
         */
        public int currentPosition;

        public SalesHistoryAdapter(Context context, int layoutResId, List<SalesNoteModel> items) {
            super(context, layoutResId, items);
        }

        @Override
        public void convert(ViewHolder holder, SalesNoteModel data) {
            // 日期
            holder.setText(R.id.tv_date, CommonUtils.formatDisplayTime2(MarketSalesHistoryActivity.this.getContext(), data.recdate));
            // 客户
            if (data.khdata != null && data.khdata.size() > 0) {
                // The first entry in khdata names the customer. Notes without one show a fixed
                // label instead.
                holder.setText(R.id.tv_kh, data.khdata.get(0).name);
            } else {
                holder.setText(R.id.tv_kh, "\u5c0f\u6563\u6237");
            }
            //销售记录pad表格
            double sumSales = 0; //斤数合计
            // sumSales adds every item's amount, but only items with a positive amount go into the
            // table. vegdata must be non-null.
            List<SalesVegetableItem> vegetableItems = new ArrayList<>();
            for (SalesVegetableItem vegetable : data.vegdata) {
                sumSales += vegetable.amount;
                if (vegetable.amount > 0) {
                    vegetableItems.add(vegetable);
                }
            }

            //合计 斤数/总价
            holder.setText(R.id.tv_sumInfo, String.format(getResources().getString(R.string.text_sumInfo),
                    sumSales, WowApplication.getVegetbaleUnit(), data.totalprice));
            // The prepaid, settled and written-off amounts are each formatted with no decimal
            // places.
            String realpayInfo = "";
            realpayInfo += String.format("\u9884\u4ed8\uffe5%1$.0f", data.imprest);
            realpayInfo += String.format("  \u5df2\u7ed3\uffe5%1$.0f", data.realpay);
            realpayInfo += String.format("  \u62b9\u8d26\uffe5%1$.0f", data.debt_cancel);

            TableFixHeaders table_data = (TableFixHeaders) holder.getView(R.id.table);
            // The vegetable table is rebuilt, with a new adapter, every time the row is bound.
            TableDataItem[][] sourceData = BuildVegetableDataAdapter.buildSalesDataSource(vegetableItems);
            VegetableDataAdapter adapter = new VegetableDataAdapter(MarketSalesHistoryActivity.this, sourceData);
            table_data.setAdapter(adapter);

            LinearLayout llyBottom = (LinearLayout) holder.getView(R.id.layout_bottom);
            TextView tvState = (TextView) holder.getView(R.id.tv_state);
            TextView tvEdit = (TextView) holder.getView(R.id.tv_edit);
            TextView tvConfirm = (TextView) holder.getView(R.id.tv_confirm);
            TextView tvWipeOut = (TextView) holder.getView(R.id.tv_wipe_out);
            TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
            TextView tvReturn = (TextView) holder.getView(R.id.tv_return);
            // For state 2, rows that have a customer hide the action bar. Rows without one show
            // edit only among the four toggled buttons; delete keeps whatever visibility it
            // already has.
            if (data.state == 2) { //状态 1:待结算  2:交易完成
                if (data.khdata != null && data.khdata.size() > 0) {
                    llyBottom.setVisibility(View.GONE);
                } else {
                    llyBottom.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.VISIBLE);
                    tvConfirm.setVisibility(View.GONE);
                    tvReturn.setVisibility(View.GONE);
                    tvWipeOut.setVisibility(View.GONE);
                }
                tvState.setText("\u4ea4\u6613\u5b8c\u6210");
                //已结
                holder.setText(R.id.tv_realpay, realpayInfo);
            } else {
                // The outstanding amount is totalprice minus imprest, debt_cancel and realpay,
                // rounded with rint. For example, 100 − 20 − 5 − 30 gives 45.
                realpayInfo += String.format("  \u6b20\u6b3e\uffe5%1$.0f", Math.rint(data.totalprice - data.imprest - data.debt_cancel - data.realpay));
                tvState.setText("\u7b49\u5f85\u7ed3\u7b97");
                holder.setText(R.id.tv_realpay, realpayInfo);
                llyBottom.setVisibility(View.VISIBLE);
                // Pending notes get a mode-specific set of actions: the settlement mode shows
                // edit, confirm and wipe-out; the return mode shows edit and return; other modes
                // show all four.
                if (type.equals("\u8ba2\u5355\u7ed3\u7b97")) {
                    tvEdit.setVisibility(View.VISIBLE);
                    tvReturn.setVisibility(View.GONE);
                    tvConfirm.setVisibility(View.VISIBLE);
                    tvWipeOut.setVisibility(View.VISIBLE);
                } else if (type.equals("\u9000\u8d27\u53d7\u7406")) {
                    tvEdit.setVisibility(View.VISIBLE);
                    tvReturn.setVisibility(View.VISIBLE);
                    tvConfirm.setVisibility(View.GONE);
                    tvWipeOut.setVisibility(View.GONE);
                } else {
                    tvReturn.setVisibility(View.VISIBLE);
                    tvConfirm.setVisibility(View.VISIBLE);
                    tvWipeOut.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.VISIBLE);
                }
            }
            // The note goes in the view's tag so the listener reads the note currently bound to
            // this row; the row views are reused as the list scrolls.
            tvEdit.setTag(data);
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SalesNoteModel modifySaleNote = (SalesNoteModel) v.getTag();
                    currentPosition = SalesHistoryAdapter.this.data.indexOf(modifySaleNote);
                    // handleType is written on the model itself before it is handed to the next
                    // screen.
                    modifySaleNote.handleType = "\u7f16\u8f91";
                    getNavigator().navigateToEditSalesNote(MarketSalesHistoryActivity.this, modifySaleNote, SALES_HISTORY);
                }
            });
            tvConfirm.setTag(data);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SalesNoteModel modifySaleNote = (SalesNoteModel) v.getTag();
                    currentPosition = SalesHistoryAdapter.this.data.indexOf(modifySaleNote);
                    modifySaleNote.handleType = "\u7ed3\u7b97";
                    // Confirm uses CONFIRM_SALES_NOTE, so onActivityResult restarts paging when
                    // this screen returns.
                    getNavigator().navigateToConfirmSalesNote(MarketSalesHistoryActivity.this, modifySaleNote, CONFIRM_SALES_NOTE);
                }
            });
            tvWipeOut.setTag(data);
            tvWipeOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SalesNoteModel modifySaleNote = (SalesNoteModel) v.getTag();
                    currentPosition = SalesHistoryAdapter.this.data.indexOf(modifySaleNote);
                    modifySaleNote.handleType = "\u62b9\u8d26";
                    // Wipe-out goes to the same confirm screen but under SALES_HISTORY, so on
                    // return only the common reload runs.
                    getNavigator().navigateToConfirmSalesNote(MarketSalesHistoryActivity.this, modifySaleNote, SALES_HISTORY);
                }
            });
            tvReturn.setTag(data);
            tvReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SalesNoteModel modifySaleNote = (SalesNoteModel) v.getTag();
                    currentPosition = SalesHistoryAdapter.this.data.indexOf(modifySaleNote);
                    getNavigator().navigateToReturnSalesNote(MarketSalesHistoryActivity.this, modifySaleNote, SALES_HISTORY);
                }
            });
            tvDelete.setTag(data);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SalesNoteModel model = (SalesNoteModel) v.getTag();
                    // Deletion asks first. The positive button sends recid and recdate with the
                    // note's current index, and deleteSalesNote removes that index when the
                    // presenter reports success.
                    new AlertDialog.Builder(
                            MarketSalesHistoryActivity.this).setTitle("\u63d0\u793a").setMessage("\u786e\u5b9a\u8981\u5220\u9664\u9500\u552e\u8bb0\u5f55\u5417\uff1f").
                            setPositiveButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            RemoveNoteCondition condition = new RemoveNoteCondition();
                                            condition.recid = model.recid;
                                            condition.recdate = model.recdate;
                                            currentPosition = SalesHistoryAdapter.this.data.indexOf(model);
                                            presenter.removeSalesNote(condition, currentPosition);
                                        }
                                    })
                            .setNegativeButton("\u53d6\u6d88",
                                    new DialogInterface.OnClickListener() {
                                        // Cancel does nothing beyond closing the dialog.
                                        public void onClick(DialogInterface dialog,
                                                            int which) {

                                        }
                                    }).show();
                }
            });
        }
    }

    @Override
    public void addSalesNote(boolean success, AddSalesNoteCondition condition) {

    }

    @Override
    public void updateSalesNote(AddSalesClientCondition addSalesClientCondition) {

    }

    @Override
    public void UpdateSalesNote(boolean success) {

    }
}
