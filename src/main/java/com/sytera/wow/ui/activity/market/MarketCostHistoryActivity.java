/*
 * Shows a paged, filterable list of spending records and lets the user delete them. Two mode
 * buttons switch the query tag between '杂费' and '转账'; the cost type dialog, the remit direction
 * buttons, the destination picker result and the clear links adjust the remaining filter fields.
 * Every filter change resets the paging cursor, empties the adapter and asks the presenter to load
 * again. getRequest turns the current fields into a GetSpendingNotesRequest of at most 20 rows
 * keyed by the last seen record id, and load advances that cursor from each returned page. The row
 * adapter's delete link sends a removal whose outcome arrives in removeIncidentalNote.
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
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.market.DeleteSpendNoteItem;
import com.sytera.wow.domain.model.request.market.DeleteSpendingNoteCondition;
import com.sytera.wow.domain.model.request.market.GetSpendingNotesRequest;
import com.sytera.wow.domain.model.response.market.SpendingNoteModel;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.presenter.SalesCostPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.LazyLoadDataListView;
import com.sytera.wow.view.market.SalesCostManageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the base list hooks and uses its adapter and getLoadMode; as the presenter's view it
 * builds each request and receives the loaded pages and delete results.
 */
public class MarketCostHistoryActivity extends PullToRefreshLoadListActivity<SpendingNoteModel, GetSpendingNotesRequest> implements SalesCostManageView {

    @Bind(R.id.lv_content)
    PullToRefreshMultiStateListView multiStateListView;

    @Bind(R.id.btn_incidental)
    Button btnIncidental;

    @Bind(R.id.btn_transfer)
    Button btnTransfer;

    @Bind(R.id.btn_remit_out)
    Button btnRemitOut;
    @Bind(R.id.btn_remit_in)
    Button btnRemitIn;

    @Bind(R.id.llyt_remit)
    LinearLayout llytRemit;

    @Bind(R.id.tv_dst_name)
    TextView tvDstName;

    @Bind(R.id.spn_dst_type)
    Spinner spnDstType;
    @Bind(R.id.edt_dst)
    EditText edtDst;

    @Bind(R.id.tv_viewDstList)
    TextView tvViewDstList;


    @Bind(R.id.tv_clear_dst)
    TextView tvClearDst;

    @Bind(R.id.llyt_dst)
    LinearLayout llytDst;

    @Bind(R.id.llyt_costType)
    LinearLayout llytCostType;
    @Bind(R.id.edt_costType)
    EditText edtCostType;

    @Bind(R.id.tv_viewCostType)
    TextView tvViewCostType;
    @Bind(R.id.tv_clear_cost)
    TextView tvClearCost;

    /**
     * Created in initialize; every reload path goes through it, so it must exist before any
     * handler runs.
     */
    private SalesCostPresenter presenter;
    private ArrayAdapter adapterDstType;

    /**
     * Page size, sent as maxreturn in every request.
     */
    private static final int TAKE_NUM = 20;

    /**
     * Paging cursor: 0 for a first page, otherwise the recid of the last row loaded; sent as
     * start_id.
     */
    private int skip = 0;
    /**
     * Row count of the last non-empty page; reset together with skip on each filter change.
     */
    private int lastTake = 0;

    /**
     * Current mode: '杂费' filters by cost_name; any other value ('转账') filters by transfer_name and
     * dst_guid.
     */
    private String tag = "杂费";

    /**
     * Chosen cost type, or null for no type filter; sent only in '杂费' mode.
     */
    private String cost_name = null;
    /**
     * Remit direction, '汇款支出' or '汇款收入', matching the highlighted remit button; sent only in '转账'
     * mode.
     */
    private String transfer_name = "汇款支出";
    /**
     * Id of the picked destination corp, or null for no destination filter.
     */
    private String dst_guid = null;

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, MarketCostHistoryActivity.class);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_cost_history);
        ButterKnife.bind(this);
        setTitle("开支记录");

        // Starts in '杂费' mode, so the destination and remit rows stay hidden until the transfer
        // button is pressed.
        llytDst.setVisibility(View.GONE);
        llytRemit.setVisibility(View.GONE);
        // Input type 0 keeps the keyboard from editing this field; its text is only set from a
        // picked corp or cleared.
        edtDst.setInputType(0);

        // viewDstList compares the selection with '冷库' to choose which corp list to open, so these
        // texts must stay in step with it.
        adapterDstType = new ArrayAdapter(this, R.layout.spinner_style);
        adapterDstType.add("冷库");
        adapterDstType.add("销售点");

        spnDstType.setAdapter(adapterDstType);
        spnDstType.setSelection(0);

        // The clear links start hidden; the text watchers below show them once their field has
        // text.
        tvClearCost.setVisibility(View.GONE);
        tvClearDst.setVisibility(View.GONE);

        initializeViews();
        // Creates the presenter and starts the first load with the default '杂费' filters.
        initialize();

        edtDst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Shows the clear link only while the destination field has text, whether it was
                // set by a pick or emptied.
                if (s.length() > 0

                        ) {

                    tvClearDst.setVisibility(View.VISIBLE);


                } else {
                    tvClearDst.setVisibility(View.GONE);
                }

            }
        });

        edtCostType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same rule for the cost type field and its clear link.
                if (s.length() > 0

                        ) {

                    tvClearCost.setVisibility(View.VISIBLE);


                } else {
                    tvClearCost.setVisibility(View.GONE);
                }

            }
        });
    }

    private void initialize() {
        //noinspection ConstantConditions
        InstanceContainer instance = InstanceContainer.instance();

        presenter = new SalesCostPresenter(
                instance.updatePurplusNoteUseCase(),
                instance.getPurplusNoteUseCase(),
                instance.addSpendingNoteUseCase(),
                instance.getSpendingNotesUseCase(),
                instance.removeSpendingNoteUseCase(),
                instance.updateSpendingNoteUseCase()
        );

        // Registers this activity as the presenter's sales cost view; the first argument is null
        // here.
        presenter.setView(null, this);

        presenter.loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 7003 is handled; anything else leaves the
        // filters unchanged.
        if (resultCode == RESULT_OK) {

            // corp picked from the corp list
            if (requestCode == 7003) {
                // The extras must hold a CorpModel under 'corp': its name is shown, the model is
                // kept as the field's tag and its id becomes the destination filter.
                CorpModel corpModel = (CorpModel) data.getExtras().getSerializable("corp");
                edtDst.setText(corpModel.name);
                edtDst.setTag(corpModel);
                dst_guid = corpModel.id;

                // Resetting the cursor and emptying the list makes the next load start from the
                // first page of the new filter, with no rows left over from the old one.
                skip = 0;
                lastTake = 0;
                adapter.clear();

                presenter.loadData();
            }
        }
    }

    /**
     * Switches to '杂费' mode and shows only the cost type row; dst_guid and the remit direction are
     * kept but not sent in this mode.
     */
    @OnClick(R.id.btn_incidental)
    void btnIncidental_click() {
        tag = "杂费";

        btnIncidental.setTextColor(getResources().getColor(R.color.warn_color));
        btnTransfer.setTextColor(Color.GRAY);

        llytDst.setVisibility(View.GONE);
        llytRemit.setVisibility(View.GONE);
        llytCostType.setVisibility(View.VISIBLE);

        skip = 0;
        lastTake = 0;
        adapter.clear();

        presenter.loadData();

    }

    /**
     * Switches to '转账' mode, showing the destination and remit rows; cost_name is kept but
     * getRequest ignores it in this mode.
     */
    @OnClick(R.id.btn_transfer)
    void btnTransfer_click() {
        tag = "转账";

        btnIncidental.setTextColor(Color.GRAY);
        btnTransfer.setTextColor(getResources().getColor(R.color.warn_color));

        llytDst.setVisibility(View.VISIBLE);
        llytRemit.setVisibility(View.VISIBLE);
        llytCostType.setVisibility(View.GONE);

        skip = 0;
        lastTake = 0;
        adapter.clear();

        presenter.loadData();
    }

    /**
     * Outgoing direction: the destination is labelled as the payee ('收款方').
     */
    @OnClick(R.id.btn_remit_out)
    void btnRemitOut_click() {
        transfer_name = "汇款支出";
        btnRemitOut.setTextColor(getResources().getColor(R.color.warn_color));
        btnRemitIn.setTextColor(Color.GRAY);
        tvDstName.setText("收款方");

        skip = 0;
        lastTake = 0;
        adapter.clear();

        presenter.loadData();
    }

    /**
     * Incoming direction: the destination is labelled as the remitter ('汇款方').
     */
    @OnClick(R.id.btn_remit_in)
    void btnRemitIn_click() {
        transfer_name = "汇款收入";
        btnRemitIn.setTextColor(getResources().getColor(R.color.warn_color));
        btnRemitOut.setTextColor(Color.GRAY);
        tvDstName.setText("汇款方");

        skip = 0;
        lastTake = 0;
        adapter.clear();

        presenter.loadData();
    }

    //开支类型，进门费、档口费，运输尾款、卸货费、杂费
    @OnClick(R.id.tv_viewCostType)
    void viewCostType() {

        // Picking an item sets both the shown text and cost_name, then reloads from the first
        // page; dismissing the dialog changes nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择一个费用类型");
        // which indexes this array, so the order here is the order shown.
        final String[] reasons = new String[]{"进门费", "档口费", "运输尾款", "卸货费", "杂费"};
        builder.setItems(reasons, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                String type = reasons[which];
                edtCostType.setText(type);
                cost_name = type;

                skip = 0;
                lastTake = 0;
                adapter.clear();

                presenter.loadData();
            }
        });
        builder.show();
    }

    @OnClick(R.id.tv_clear_cost)
    void ClearCostType() {
        edtCostType.setText("");
        // A null cost_name makes getRequest send a null name.
        cost_name=null;

        skip = 0;
        lastTake = 0;
        adapter.clear();

        presenter.loadData();
    }

    /**
     * Drops the destination text, the stored CorpModel tag and the id filter, then reloads.
     */
    @OnClick(R.id.tv_clear_dst)
    void ClearDstGuid() {
        edtDst.setText("");
        edtDst.setTag(null);
        dst_guid =null;

        skip = 0;
        lastTake = 0;
        adapter.clear();

        presenter.loadData();
    }


    /**
     * Runs on every spinner selection, including the one made when the spinner is first laid out;
     * restyles the row view and discards any picked destination, which belonged to the old type.
     */
    @OnItemSelected(R.id.spn_dst_type)
    void spnDstType_OnItemSelected(View view) {
        TextView tv = (TextView) view;
        if (tv != null) {

            tv.setPadding(5, 0, 0, 0);
            tv.setTextSize(13.5f);
            tv.setTextColor(getResources().getColor(R.color.table_content));
            tv.setGravity(Gravity.LEFT);
        }

        // Reloads only when a destination was set, so the first selection (dst_guid still null)
        // adds no second load. Example: a corp is picked and the user switches '冷库' to '销售点':
        // hadDst is true, so the filter is cleared and the list reloads.
        boolean hadDst = dst_guid != null;
        edtDst.setText("");
        edtDst.setTag(null);
        dst_guid=null;

        if (hadDst) {
            skip = 0;
            lastTake = 0;
            adapter.clear();

            presenter.loadData();
        }

    }

    @OnClick(R.id.tv_viewDstList)
    void viewDstList() {

        // Opens the corp list with 2 when '冷库' is selected and 3 for any other entry; the pick
        // returns through onActivityResult.
        if (spnDstType.getSelectedItem().toString().equals("冷库")) {
            //noinspection ConstantConditions
            InstanceContainer.instance().navigator().navigateToCorps(this, 2);
        } else {
            //noinspection ConstantConditions
            InstanceContainer.instance().navigator().navigateToCorps(this, 3);
        }
    }


    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return multiStateListView;
    }

    @Override
    protected UniversalAdapter createAdapter() {
        return new IncidentalHistoryAdapter(this, R.layout.content_cost_history_item, new ArrayList<SpendingNoteModel>());
    }

    /**
     * Tapping a row does nothing; deletion goes through the row's delete link.
     */
    @Override
    protected void onListItemClick(int position, SpendingNoteModel item) {

    }

    /**
     * Delegates to the presenter, the same path the filter handlers use.
     */
    @Override
    protected void onLoadData() {
        presenter.loadData();
    }


    /**
     * After the base class takes the page, moves the cursor to the last row's recid. Example: 20
     * rows ending at recid 5400 give skip 5400 and lastTake 20. An empty page leaves both
     * unchanged, and the size check avoids reading index -1.
     */
    @Override
    public void load(List<SpendingNoteModel> list) {
        super.load(list);

        if (list.size() > 0) {
            lastTake = list.size();
            skip = list.get(lastTake - 1).recid;
        }
    }

    @Override
    public GetSpendingNotesRequest getRequest() {
        // Any load that is not a 'More' load starts again from the first page, even without a
        // filter change.
        if (getLoadMode() != LazyLoadDataListView.LoadMode.More) {
            skip = 0;
        }

        GetSpendingNotesRequest condition = new GetSpendingNotesRequest();
        condition.tag = tag;
        // Example: transfer mode, incoming, no corp picked gives tag '转账', name '汇款收入', dst_guid
        // null, start_id 0, maxreturn 20.
        if (tag.equals("杂费")) {
            condition.name = cost_name;
        } else {
            condition.name = transfer_name;
            condition.dst_guid = dst_guid;
        }

        condition.start_id = skip;
        condition.maxreturn = TAKE_NUM;

        return condition;
    }

    /**
     * No update action exists on this screen, so this result is ignored.
     */
    @Override
    public void updateIncidentalNote(boolean result) {

    }

    /**
     * Only success changes the list: the row at position is removed, and when none remain the base
     * class is given an empty list so it treats the list as empty. A failure shows nothing.
     */
    @Override
    public void removeIncidentalNote(int position, boolean result) {
        if (result) {
            adapter.removeItem(position);
            if (adapter.getCount() <= 0) {
                super.load(new ArrayList<SpendingNoteModel>());
            }
            showInfo("记录删除成功！");
        }
    }

    /**
     * Inner class so row callbacks can reach the activity's presenter and open dialogs on it.
     */
    class IncidentalHistoryAdapter extends UniversalAdapter<SpendingNoteModel> {
        public IncidentalHistoryAdapter(Context context, int layoutId, List<SpendingNoteModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, final SpendingNoteModel item) {

            holder.setText(R.id.tv_recdate, CommonUtils.formatDisplayTime2(MarketCostHistoryActivity.this.getContext(), item.recdate));
            String remarks = "";

            // The remark is shown only when desc is non-empty; otherwise the detail text is set to
            // empty, which clears text left on a reused row.
            if (item.desc != null && item.desc.length() > 0) {
                remarks = "(备注：" + item.desc + ")";
            }

            // Amounts show without a sign and rounded to whole units: money -35.6 shows '￥36', 120
            // shows '￥120'.
            holder.setText(R.id.tv_totalPrice,
                    String.format("￥%1$.0f",
                            (item.money.doubleValue() > 0 ? item.money.doubleValue() : -1 * item.money.doubleValue())
                    )).setText(R.id.tv_detailInfo, remarks);

            LinearLayout llytdst = (LinearLayout)  holder.getView(R.id.llyt_dst);
            // Transfer rows label the counterparty by direction and blank the name; other rows
            // show the cost name and hide the counterparty row.
            if(item.tag.equals("转账"))
            {
                llytdst.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_name, "");
                // Any name other than '汇款支出' is labelled as the remitter ('汇款方：').
                holder.setText(R.id.tv_dst_name, item.name.equals("汇款支出") ? "收款方：" + item.dst_name : "汇款方：" + item.dst_name);
            }else
            {
                holder.setText(R.id.tv_name, item.name);
                llytdst.setVisibility(View.GONE);
            }


            TextView textView = holder.getView(R.id.tv_delete);

            // The record is stored in the view's tag and read back on click, so a reused row
            // deletes the record it was last bound to.
            textView.setTag(item);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SpendingNoteModel model = (SpendingNoteModel) v.getTag();
                    new AlertDialog.Builder(MarketCostHistoryActivity.this)
                            .setTitle("提示").setMessage("确定要删除" + model.tag + "(" + model.name + ")记录吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Each request carries one item, identified by the record's
                                    // recid and recdate.
                                    DeleteSpendingNoteCondition condition = new DeleteSpendingNoteCondition();
                                    condition.data = new ArrayList<>();

                                    DeleteSpendNoteItem deleteItem = new DeleteSpendNoteItem();
                                    deleteItem.recid = model.recid;
                                    deleteItem.recdate = model.recdate;

                                    condition.data.add(deleteItem);

                                    // The position is looked up at confirm time, not bind time, so
                                    // earlier deletions do not shift it; removeIncidentalNote
                                    // removes that index on success.
                                    presenter.removeSpendingNote(condition, data.indexOf(model));
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                }
            });
        }
    }
}
