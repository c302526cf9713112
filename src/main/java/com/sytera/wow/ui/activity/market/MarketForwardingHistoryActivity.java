/*
 * Shows a market's forwarding notes, filtered by settlement state and optionally by client, and
 * lets the user settle one note's freight or open batch confirmation for a chosen client. Typing
 * in the search box asks the presenter for matching clients, which appear in a suggestion list.
 * Picking one fixes the client, shows its debt and reloads the notes. The presenter pulls its
 * queries from getRequest and getForwardingClient and pushes results back through load,
 * loadForwardingClients and confirmForwardingNote. The search, client-pick and state-switch paths
 * reset the shared paging fields before calling loadData.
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
import com.sytera.wow.data.entity.market.BatchConfirmForwardingNoteResultEntity;
import com.sytera.wow.domain.model.request.market.ConfirmForwardingNoteCondition;
import com.sytera.wow.domain.model.request.market.GetForwardingClientCondition;
import com.sytera.wow.domain.model.request.market.GetForwardingNotesRequest;
import com.sytera.wow.domain.model.response.market.ForwardingClientModel;
import com.sytera.wow.domain.model.response.market.ForwardingInfoModel;
import com.sytera.wow.presenter.ForwardingManagePresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.view.LazyLoadDataListView;
import com.sytera.wow.view.market.ForwardingManageView;

import java.util.ArrayList;
import java.util.List;

/*
    * 生鲜市场-代运历史记录
    * 代运结算模块
*/
public class MarketForwardingHistoryActivity extends PullToRefreshLoadListActivity<ForwardingInfoModel, GetForwardingNotesRequest> implements ForwardingManageView {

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
    @Bind(R.id.llyt_state)
    LinearLayout llytState;
    @Bind(R.id.lv_content)
    PullToRefreshMultiStateListView multiStateListView;
    @Bind(R.id.tv_debt)
    TextView tvDebt;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.llyt_debt)
    LinearLayout llytDebt;

    private ForwardingClientAdapter clientAdapter;
    private ForwardingManagePresenter presenter;

    /**
     * Holds the recid of the last loaded note, which is sent as start_id for the next page; 0
     * means start from the beginning.
     */
    private int skip = 0;
    /**
     * Holds the size of the most recent non-empty page; it is set in load and reset together with
     * skip.
     */
    private int lastTake = 0;
    private int SALES_HISTORY = 1;
    private static final int TAKE_NUM = 20;
    private String clientName = "";//客户名称 (搜索用)
    private int queryState = 1;  //状态查询 1：待结算 2：已完成
    private TextWatcher textWatcher;
    /**
     * Request code for the batch confirm screen; onActivityResult uses it to drop the chosen
     * client after returning.
     */
    private int CONFIRM_SALES_CLIENT = 2;
    private String salesClientName = "";
    /**
     * Holds the client picked from the suggestions. It is null until one is picked and again after
     * returning from batch confirmation, and it is passed as-is to that screen.
     */
    private ForwardingClientModel clientModel;


    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, MarketForwardingHistoryActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_forwarding_history);
        // Binding must come before any field use; the keyboard hiding just below already needs
        // edtSearch.
        ButterKnife.bind(this);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
        setTitle("代运管理");
        initializeViews();
        clientAdapter = new ForwardingClientAdapter(this, R.layout.content_company_name, new ArrayList<>());
        listView.setAdapter(clientAdapter);
        // initialize creates the presenter and starts the first load. SearchByForwardingClient
        // runs after it because its watcher and click handler both call the presenter.
        initialize();
        multiStateListView.setFocusable(true);
        SearchByForwardingClient();
    }

    private void SearchByForwardingClient() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any edit hides the debt row, since the typed text no longer belongs to a picked
                // client.
                llytDebt.setVisibility(View.GONE);
                // An empty box drops the suggestions and the stored client tag, resets paging and
                // reloads notes with no name filter. Non-empty text refetches suggestions, which
                // arrive through loadForwardingClients.
                if (edtSearch.length() <= 0) {
                    if (clientAdapter != null) {
                        clientAdapter.clear();
                        edtSearch.setTag(null);
                    }
                    listView.setVisibility(View.GONE);
                    adapter.clear();
                    skip = 0;
                    lastTake = 0;
                    presenter.loadData();
                } else {
                    // Clearing first matters because loadForwardingClients appends results with
                    // addItems.
                    clientAdapter.clear();
                    presenter.loadForwardingClient();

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
                ForwardingClientModel model = (ForwardingClientModel) clientAdapter.getItem(position);
                // The watcher is removed around setText so that filling in the chosen name does
                // not trigger another suggestion fetch and reopen the list.
                edtSearch.removeTextChangedListener(textWatcher);
                edtSearch.setText(model.name);
                edtSearch.setTag(model);
                clientModel = model;
                // The debt row is shown only for a positive debt, formatted through the
                // value_money string resource; zero or negative hides it.
                if (model.debt > 0) {
                    llytDebt.setVisibility(View.VISIBLE);
                    tvDebt.setText("欠款：" + String.format(getResources().getString(R.string.value_money), model.debt));
                } else {
                    llytDebt.setVisibility(View.GONE);
                }
                edtSearch.addTextChangedListener(textWatcher);
                listView.setVisibility(View.GONE);
                adapter.clear();
                // The reload then filters by the name just set, because getRequest reads the
                // search text.
                skip = 0;
                lastTake = 0;
                presenter.loadData();
            }
        });
    }


    /**
     * The presenter gets its use cases from the shared InstanceContainer. setView must come before
     * loadData so that results have a view to reach.
     */
    private void initialize() {
        InstanceContainer instance = InstanceContainer.instance();
        presenter = new ForwardingManagePresenter(
                instance.updateForwardingNoteUseCase(),
                instance.getForwardingNotesUseCase(),
                instance.getForwardingClientUseCase(),
                instance.confirmForwardingNoteUseCase(),
                instance.batchConfirmForwardingNotesUseCase());
        presenter.setView(this);
        presenter.loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen returning result code 1 closes this screen as well and passes 1 on to
        // this screen's caller.
        if (resultCode == 1) {
            setResult(1, null);
            finish();
            super.onBackPressed();
        } else {
            // After batch confirmation, the chosen client and the search text are cleared.
            // Clearing non-empty text fires the watcher, which resets paging and reloads on its
            // own.
            if (requestCode == CONFIRM_SALES_CLIENT) {
                salesClientName = "";
                clientModel = null;
                edtSearch.setText("");
            }
            presenter.loadData();
        }
    }

    @OnClick(R.id.btn_ok)
    void btnOK_click() {
        // clientModel is null here if no suggestion has been picked.
        getNavigator().navigateToForwardingBatchConfirm(this, clientModel, CONFIRM_SALES_CLIENT);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK tells the caller this screen closed normally.
        setResult(RESULT_OK, null);
        finish();
        super.onBackPressed();
    }

    /*等待结算, 交易完成*/
    @OnClick({R.id.btn_waittingConfirm, R.id.btn_finished})
    void salesStateChanged(View view) {
        Button btnState = (Button) view;
        // The buttons are told apart by their displayed text: 等待结算 selects state 1 and 交易完成
        // selects state 2. The chosen button turns warn_color and the other turns gray. Text
        // matching neither case leaves queryState unchanged but still reloads.
        switch (btnState.getText().toString()) {
            case "等待结算":
                queryState = 1;
                btnWaittingConfirm.setTextColor(getResources().getColor(R.color.warn_color));
                btnFinished.setTextColor(Color.GRAY);
                break;
            case "交易完成":
                queryState = 2;
                btnWaittingConfirm.setTextColor(Color.GRAY);
                btnFinished.setTextColor(getResources().getColor(R.color.warn_color));
                break;
        }
        // Paging restarts so that notes of the previous state are not mixed into the list.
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
    protected UniversalAdapter<ForwardingInfoModel> createAdapter() {
        return new ForwardingHistoryAdapter(this, R.layout.content_market_forwarding_history_item, new ArrayList<ForwardingInfoModel>());
    }

    /**
     * Tapping a note does nothing; settlement goes through the tv_confirm control in each row.
     */
    @Override
    protected void onListItemClick(int position, ForwardingInfoModel item) {

    }

    @Override
    protected void onLoadData() {
        presenter.loadData();
    }

    @Override
    public void load(List<ForwardingInfoModel> items) {
        // Example: a page of 20 notes whose last recid is 345 sets lastTake to 20 and skip to 345,
        // so the next More load sends start_id 345. An empty page leaves both fields untouched.
        super.load(items);
        if (items.size() > 0) {
            lastTake = items.size();
            skip = items.get(lastTake - 1).recid;
        }
    }

    @Override
    public GetForwardingNotesRequest getRequest() {
        // Any load other than More starts again from skip 0.
        if (getLoadMode() != LazyLoadDataListView.LoadMode.More) {
            // 如果是刷新操作，重新载入数据
            skip = 0;
        }
        GetForwardingNotesRequest condition = new GetForwardingNotesRequest();

        // kehu_name is set only when the box has text, and the text is trimmed; a non-empty
        // clientName overrides it.
        if (edtSearch.getText() != null && edtSearch.getText().length() > 0) {
            condition.kehu_name = edtSearch.getText().toString().trim();
        }
        if (clientName.length() > 0) {
            condition.kehu_name = clientName;
        }

        // maxreturn is always TAKE_NUM, which is 20, and state carries the current 1 or 2 filter.
        condition.start_id = skip;
        condition.maxreturn = TAKE_NUM;
        condition.state = queryState;

        return condition;
    }

    @Override
    public GetForwardingClientCondition getForwardingClient() {
        GetForwardingClientCondition request = new GetForwardingClientCondition();
        // Suggestions are requested with the untrimmed search text.
        String text = edtSearch.getText().toString();
        request.name = text;
        return request;
    }

    @Override
    public void loadForwardingClients(List<ForwardingClientModel> models) {
        // A non-empty result is appended and the list is shown; an empty result clears and hides
        // the suggestion list.
        if (models.size() > 0) {
            clientAdapter.addItems(models);
            listView.setVisibility(View.VISIBLE);
        } else {
            clientAdapter.clear();
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void confirmForwardingNote(boolean result) {
        // A successful settlement reloads the notes so the row shows its new state; a failure
        // changes nothing.
        if (result) {
            presenter.loadData();
        }
    }

    @Override
    public void batchConfirmForwardingNotes(BatchConfirmForwardingNoteResultEntity entity) {

    }


    /*显示代运客户信息*/
    class ForwardingClientAdapter extends UniversalAdapter<ForwardingClientModel> {
        public ForwardingClientAdapter(Context context, int layoutId, List<ForwardingClientModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, ForwardingClientModel item) {
            holder.setText(R.id.tv_name, item.name);
        }
    }

    class ForwardingHistoryAdapter extends UniversalAdapter<ForwardingInfoModel> {
        public int currentPosition;

        public ForwardingHistoryAdapter(Context context, int layoutId, List<ForwardingInfoModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, final ForwardingInfoModel item) {
            // The phone number is shown as 无 when it is null or empty.
            String clientTel = "无";
            if (item.kehu_mobile != null && item.kehu_mobile.length() > 0) {
                clientTel = item.kehu_mobile;
            }
            // The amount already paid is shown with no decimals; count, unit price and per-unit
            // freight are shown with two.
            holder.setText(R.id.tv_clientInfo, String.format("%1$s(联系电话：%2$s)", item.kehu_name, clientTel))
                    .setText(R.id.tv_realpay, String.format("已结￥%1$.0f", item.realpay))//已结款
                    .setText(R.id.tv_vegetableName, item.vegname)
                    .setText(R.id.tv_count, String.format("%1$.2f", item.amount))
                    .setText(R.id.tv_unitPrice, String.format("￥%1$.2f", item.unitprice))
                    .setText(R.id.tv_freight, String.format("￥%1$.2f", item.logiprice));


            // The four table cells each get the same background drawable and gray text color.
            int backgroundRes = R.drawable.table_item_background;
            TextView tvVegetbaleName = holder.getView(R.id.tv_vegetableName);
            tvVegetbaleName.setBackgroundResource(backgroundRes);
            tvVegetbaleName.setTextColor(getResources().getColor(R.color.gray));
            TextView tvUnitPrice = holder.getView(R.id.tv_unitPrice);
            tvUnitPrice.setBackgroundResource(backgroundRes);
            tvUnitPrice.setTextColor(getResources().getColor(R.color.gray));
            TextView tvCount = holder.getView(R.id.tv_count);
            tvCount.setBackgroundResource(backgroundRes);
            tvCount.setTextColor(getResources().getColor(R.color.gray));
            TextView tvFreight = holder.getView(R.id.tv_freight);
            tvFreight.setBackgroundResource(backgroundRes);
            tvFreight.setTextColor(getResources().getColor(R.color.gray));
            // Total freight is amount × per-unit freight, rounded with Math.rint (ties go to the
            // even number). For example, amount 12.5 with logiprice 3.0 gives 37.5, which is shown
            // as 38.
            final double totalFreight = item.amount * item.logiprice;
            holder.setText(R.id.tv_sumInfo, String.format("运费总计￥%1$.0f", Math.rint(totalFreight)));

            final TextView tvConfirm = holder.getView(R.id.tv_confirm);
            // Settled notes (state 2) hide the confirm control; every other state shows it.
            if (item.state == 2) {//已结算
                tvConfirm.setVisibility(View.GONE);
            } else {//待结算
                tvConfirm.setVisibility(View.VISIBLE);
                // The note is stored as the tag so that the click handler reads the row's note
                // from the clicked view.
                tvConfirm.setTag(item);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ForwardingInfoModel model = (ForwardingInfoModel) v.getTag();
                        // The amount offered is the rounded total freight minus what is already
                        // paid. With a total of 38 and realpay 10, the dialog asks to settle ¥28,
                        // and the same 28 is sent on confirm.
                        new AlertDialog.Builder(MarketForwardingHistoryActivity.this)
                                .setTitle("提示")
                                .setMessage(String.format("确定结算￥%1$.0f运费吗？", Math.rint(totalFreight) - item.realpay))
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The note is identified by recid and recdate; the
                                        // presenter reports the outcome back through
                                        // confirmForwardingNote.
                                        ConfirmForwardingNoteCondition condition = new ConfirmForwardingNoteCondition();
                                        condition.recid = model.recid;
                                        condition.recdate = model.recdate;
                                        condition.action = 1;//1确认结算
                                        condition.realpay = Math.rint(totalFreight) - item.realpay;

                                        presenter.confirmForwardingNote(condition);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            // Cancel only closes the dialog; nothing is sent.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                    }
                });
            }
        }
    }
}
