/*
 * Lets an operator record produce losses against current stock and submit them as one batch.
 * SalesInventoryPresenter delivers stock to load, which keeps only items with stock above zero.
 * The row adapter writes each item's editAmount and remarks in place and calls StatTotalPrice,
 * which rebuilds the pending list and the total. OK sends one request per pending entry through
 * LossPresenter, and the addLossNote callback counts the replies. After the last reply a finish
 * screen opens, and its RESULT_OK return reloads the stock.
 */
package com.sytera.wow.ui.activity.market;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.AddLossCondition;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.model.response.basic.BaseVegetableItem;
import com.sytera.wow.domain.model.response.market.InventoryItem;
import com.sytera.wow.domain.model.response.market.LossVegetableItem;
import com.sytera.wow.presenter.LossPresenter;
import com.sytera.wow.presenter.SalesInventoryPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.widget.InventoryTextWatcher;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.market.InventoryView;
import com.sytera.wow.view.market.LossView;
import com.jakewharton.rxbinding.view.RxView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Serves as both LossView and InventoryView, so the two presenters call back into load and
 * addLossNote on this same instance.
 */
public class MarketLossMainActivity extends PullToRefreshLoadListActivity<InventoryItem, GetResultCondition> implements LossView, InventoryView {
    @Bind(R.id.lv_content) PullToRefreshMultiStateListView lvContent;
    @Bind(R.id.btn_ok) Button btnOk;
    @Bind(R.id.tv_totalAmount) TextView tvTotalAmount;
    @Bind(R.id.tv_viewHistory) TextView tvViewHistory;
    @Bind(R.id.topBar) NavigationView topBar;
    @Bind(R.id.edt_date) EditText edtDate;
    private LossPresenter presenter;
    private SalesInventoryPresenter salesInventoryPresenter;
    /**
     * Pending loss entries, rebuilt by StatTotalPrice from each row with editAmount above zero.
     * btnOK_Click sends one request per entry; load and the last batch reply clear the list.
     */
    private List<LossVegetableItem> lossVegetableItems;
    /**
     * Request code for the finish screen; onActivityResult reloads stock only when that screen
     * returns RESULT_OK under this code.
     */
    private static final int FINISH_LOSS = 4;
    /**
     * Replies received in the current batch. With iSentCount it forms the idle test iFinishCount
     * >= iSentCount, which holds at start (0 >= 0) and again after the last reply.
     */
    private int iFinishCount = 0;
    private int iSuccessCount = 0;
    private int iSentCount = 0;
    /**
     * Floor for editAmount, used by the minus button and when the amount field is emptied.
     */
    private double MIN_MARK = 0;
    private double MAX_MARK = 100;

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, MarketLossMainActivity.class);

        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_loss_main);
        ButterKnife.bind(this);
        lossVegetableItems = new ArrayList<>();
        initializeViews();
        initialize();
        setTitle("损耗");
        // OK starts disabled; StatTotalPrice enables it once some row has a loss amount.
        setSubmitEnable(btnOk, false);
        TextView tvOperator = (TextView) findViewById(R.id.tv_operator);
        // The operator label is set only when a user with a non-empty name is available; otherwise
        // the layout's own text stays.
        if (WowApplication.getUserInfo() != null && WowApplication.getUserInfo().userName != null && WowApplication.getUserInfo().userName.length() > 0) {
            tvOperator.setText("操作员：" + WowApplication.getUserInfo().userName);
        }

        tvViewHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNavigator().navigateToLossHistory(MarketLossMainActivity.this);
            }
        });

        // TYPE_NULL keeps the soft keyboard closed, so the date changes only through the picker.
        // The field starts at today's day.
        edtDate.setInputType(InputType.TYPE_NULL);
        edtDate.setText(DateUtil.formatDateDay(DateUtil.getNow()));
        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog((EditText) v);
            }
        });

        // throttleFirst passes the first tap and drops further taps for five seconds. The
        // isEnabled check skips taps while submission is switched off, so one batch is not sent
        // twice.
        RxView.clicks(btnOk).throttleFirst(5000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (btnOk.isEnabled()) {
                    btnOK_Click();
                }

            }
        });
    }

    /**
     * Opens a picker preset to today, not to the field's current text, and writes the chosen day
     * as zero-padded year-month-day. DatePicker months start at 0, hence the +1, so month index 0
     * becomes "01".
     */
    protected void showDateDialog(final EditText editText) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                editText.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, onDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();
        // Hides the keyboard and drops focus when the user starts dragging the list.
        lvContent.setOnScrollListener(new ClearFocusListViewScrollListener());
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, null);
        finish();
        super.onBackPressed();
    }

    /**
     * Builds both presenters from the shared InstanceContainer and attaches this activity as their
     * view. It then starts the first inventory load, whose result arrives in load.
     */
    private void initialize() {
        InstanceContainer instance = InstanceContainer.instance();

        presenter = new LossPresenter(
                instance.addLossNoteUseCase(),
                instance.getLossResultUseCase(),
                instance.removeLossNoteUseCase(), instance.updateSalesDateUseCase());
        presenter.setView(this, null);

        salesInventoryPresenter = new SalesInventoryPresenter(instance.getInventoryUseCase());
        salesInventoryPresenter.setView(this);
        salesInventoryPresenter.loadInventory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a completed batch the finish screen returns RESULT_OK under FINISH_LOSS, and stock
        // is reloaded to show the recorded losses. A result code of 1 is passed on to this
        // activity's caller and the activity closes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FINISH_LOSS:
                    salesInventoryPresenter.loadInventory();
                    break;
            }
        } else if (resultCode == 1) {
            setResult(1, null);
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Sends the pending entries as separate single-vegetable requests. The counters are reset and
     * iSentCount is set before any request goes out, so the callback can tell when the last reply
     * arrives; OK stays disabled until then. StatTotalPrice adds only amounts above zero, so every
     * entry passes the amount check and iSentCount equals the number of requests sent.
     */
    void btnOK_Click() {
        if (lossVegetableItems != null && lossVegetableItems.size() > 0) {
            setSubmitEnable(btnOk, false);
            iFinishCount = 0;
            iSuccessCount = 0;
            iSentCount = lossVegetableItems.size();

            for (LossVegetableItem item : lossVegetableItems) {
                if (item.amount > 0) {
                    AddLossCondition condition = new AddLossCondition();
                    List<BaseVegetableItem> vegetableItems = new ArrayList<>();
                    BaseVegetableItem vegetableItem = new BaseVegetableItem();
                    vegetableItem.vegname = item.vegname;
                    vegetableItem.amount = item.amount;
                    vegetableItems.add(vegetableItem);
                    condition.vegdata = vegetableItems;
                    condition.remarks = item.remarks;

                    try {
                        String dateString = edtDate.getText().toString();
                        // recdate joins the day chosen in edtDate, a space, and the current clock
                        // time as HH:mm:ss.
                        String timeString = (new SimpleDateFormat("HH:mm:ss")).format(DateUtil.getNow());
                        condition.recdate = DateUtil.parseDate(dateString + " " + timeString);
                    } catch (ParseException e) {
                    }
                    presenter.addLossNote(condition);
                }
            }
        }
    }

    @Override
    public void load(List<InventoryItem> vegetableItems) {
        List<InventoryItem> validInventoryItems = new ArrayList<>();
        for (InventoryItem item : vegetableItems) {
            if (item.amount > 0) {
                validInventoryItems.add(item);
            }
        }
        lossVegetableItems.clear();
        adapter.clear();
        super.load(validInventoryItems);
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return lvContent;
    }

    @Override
    protected UniversalAdapter<InventoryItem> createAdapter() {
        return new VegetableDataAdapter(this, R.layout.content_market_edit_item, new ArrayList<InventoryItem>());
    }

    @Override
    protected void onListItemClick(int position, InventoryItem item) {

    }

    @Override
    protected void onLoadData() {
        // Pull-to-refresh reloads stock through the same presenter call used in initialize. Paging
        // and the base reload path are switched off below.
        salesInventoryPresenter.loadInventory();
    }

    @Override
    protected boolean moreLoadEnable() {
        return false;
    }

    @Override
    protected boolean reLoadEnable() {
        return false;
    }

    @Override
    public GetResultCondition getRequest() {
        return new GetResultCondition();
    }

    /**
     * Runs once per request sent by btnOK_Click. When the reply count reaches iSentCount the batch
     * is complete: OK is re-enabled, pending entries are dropped, and the finish screen opens with
     * the success count, operator name and current time. For example, three requests with one
     * failure show a count of 2.
     */
    @Override
    public void addLossNote(boolean result, AddLossCondition condition) {
        iFinishCount++;
        if (result) {
            iSuccessCount++;
        }
        if (iFinishCount >= iSentCount) {
            setSubmitEnable(btnOk, true);
            lossVegetableItems.clear();
            String[] infos = {"损耗", "共计成功录入" + iSuccessCount + "种蔬菜损耗记录", WowApplication.getUserInfo().userName, CommonUtils.formatDisplayTime2(getContext(), DateUtil.getNow())};
            getNavigator().navigateToFinish(this, FINISH_LOSS, infos, false);

        }
    }

    /**
     * Recomputes the pending list and total from each adapter row's editAmount after any amount or
     * reason edit. Rows at zero are left out; edits of 2, 0 and 1.5 give two entries and a total
     * of 3.5. OK is enabled only when something is pending and no batch is awaiting replies.
     */
    private void StatTotalPrice() {
        lossVegetableItems = new ArrayList<>();

        double totalAmount = 0;
        for (InventoryItem inventoryItem : adapter.getData()) {
            if (inventoryItem.editAmount > 0) {
                LossVegetableItem item = new LossVegetableItem();
                item.vegname = inventoryItem.vegname;
                item.amount = inventoryItem.editAmount;
                item.remarks = inventoryItem.remarks;
                lossVegetableItems.add(item);
                totalAmount += item.amount;
            }
        }
        if (lossVegetableItems.size() > 0 && iFinishCount >= iSentCount) {
            setSubmitEnable(btnOk, true);
        } else {
            setSubmitEnable(btnOk, false);
        }
        tvTotalAmount.setText(String.format(getResources().getString(R.string.text_lossSumInfo), totalAmount));
    }

    /**
     * Each row edits its InventoryItem's editAmount and remarks directly, so the adapter data is
     * what StatTotalPrice reads.
     */
    class VegetableDataAdapter extends UniversalAdapter<InventoryItem> {

        public VegetableDataAdapter(Context context, int layoutId, List<InventoryItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, InventoryItem item) {
            holder.setText(R.id.tv_vegetableName, item.vegname)
                    .setText(R.id.edt_amount, String.format(getResources().getString(R.string.value_intAmount), item.editAmount))
                    .setText(R.id.tv_inventory, String.format(getResources().getString(R.string.value_amount), item.amount))
                    .setText(R.id.edt_reason, item.remarks);

            TextView tvInventory = (TextView) holder.getView(R.id.tv_inventory);
            TextView tvInventoryName = (TextView) holder.getView(R.id.tv_inventoryName);
            LinearLayout layout = (LinearLayout) holder.getView(R.id.llyt_reason);
            layout.setVisibility(View.VISIBLE);
            // Stock colour bands: zero or less is gray, up to 30 is the warning colour, and above
            // that the main colour. For example, 30 shows as a warning and 31 does not.
            if (item.amount <= 0) {
                tvInventoryName.setTextColor(getResources().getColor(R.color.gray));
                tvInventory.setTextColor(getResources().getColor(R.color.gray));
            } else if (item.amount <= 30) {
                tvInventoryName.setTextColor(getResources().getColor(R.color.warn_color));
                tvInventory.setTextColor(getResources().getColor(R.color.warn_color));
            } else {
                tvInventoryName.setTextColor(getResources().getColor(R.color.maincolor));
                tvInventory.setTextColor(getResources().getColor(R.color.maincolor));
            }

            final EditText edtAmount = (EditText) holder.getView(R.id.edt_amount);
            TextView tvSubtract = (TextView) holder.getView(R.id.tv_subtract_amount);
            TextView tvPlus = (TextView) holder.getView(R.id.tv_plus_amount);
            EditText edtReason = (EditText) holder.getView(R.id.edt_reason);
            TextView tvDrop = (TextView) holder.getView(R.id.tv_drop);

            // The holder and item are stored as tags on the buttons, and each bind replaces the
            // tag. Click handlers therefore read the row's current item, not the one present when
            // the listener was made.
            Object[] objects = new Object[]{holder, item};
            tvPlus.setTag(objects);
            tvSubtract.setTag(objects);
            tvDrop.setTag(objects);

            // Keeps remarks in step with the reason field, storing the text even after the field
            // has been emptied.
            edtReason.addTextChangedListener(new InventoryTextWatcher(objects) {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    Object[] tagged = (Object[]) getInventoryItem();
                    InventoryItem item = (InventoryItem) tagged[1];
                    ViewHolder tagHolder = (ViewHolder) tagged[0];
                    TextView tvVegetableName = (TextView) tagHolder.getView(R.id.tv_vegetableName);
                    String vegetableName = tvVegetableName.getText().toString();
                    EditText edtReason = (EditText) tagHolder.getView(R.id.edt_reason);

                    // Watchers are added on every bind and keep the objects array from that bind.
                    // When a reused row now shows another item's name, this check fails and the
                    // older watcher changes nothing.
                    if (vegetableName.equals(item.vegname)) {
                        item.remarks = edtReason.getText().toString();
                        StatTotalPrice();
                    }
                }
            });

            tvSubtract.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Object[] tagged = (Object[]) v.getTag();
                    InventoryItem item = (InventoryItem) tagged[1];
                    final EditText edtAmount = (EditText) ((ViewHolder) tagged[0]).getView(R.id.edt_amount);

                    // Lowers the amount by one but never below MIN_MARK; for example, 0.5 becomes
                    // 0, not -0.5. Setting the text fires the amount watcher, which stores the
                    // value and updates the total.
                    if (item.editAmount - 1 >= MIN_MARK) {
                        item.editAmount--;
                    } else {
                        item.editAmount = MIN_MARK;
                    }
                    edtAmount.setText(String.format(getResources().getString(R.string.value_intAmount), item.editAmount));

                }
            });

            tvPlus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Object[] tagged = (Object[]) v.getTag();
                    InventoryItem item = (InventoryItem) tagged[1];
                    final EditText edtAmount = (EditText) ((ViewHolder) tagged[0]).getView(R.id.edt_amount);

                    // Raises the amount by one while it is below the stock and otherwise pins it
                    // at the stock; stock 5 with 5 entered stays at 5. Updating the text runs the
                    // amount watcher, which also caps any value above the stock.
                    if (item.editAmount < item.amount) {
                        item.editAmount++;
                    } else {
                        item.editAmount = item.amount;
                    }
                    edtAmount.setText(String.format(getResources().getString(R.string.value_intAmount), item.editAmount));

                }
            });
            edtAmount.addTextChangedListener(new InventoryTextWatcher(objects) {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    Object[] tagged = (Object[]) getInventoryItem();
                    InventoryItem item = (InventoryItem) tagged[1];
                    ViewHolder tagHolder = (ViewHolder) tagged[0];
                    TextView tvVegetableName = (TextView) tagHolder.getView(R.id.tv_vegetableName);
                    String vegetableName = tvVegetableName.getText().toString();
                    EditText edtAmount = (EditText) tagHolder.getView(R.id.edt_amount);

                    if (vegetableName.equals(item.vegname)) {
                        // A typed amount above the stock is replaced by the stock, so 8 against a
                        // stock of 5 gives 5. Writing the capped text back re-enters this watcher
                        // with the new text. An empty field counts as MIN_MARK.
                        if (s.length() > 0) {
                            double salesAmount = Double.parseDouble(s.toString());
                            if (salesAmount > item.amount) {
                                item.editAmount = item.amount;
                                edtAmount.setText(String.format(getResources().getString(R.string.value_intAmount), item.editAmount));
                            } else {
                                item.editAmount = salesAmount;
                            }
                        } else {
                            item.editAmount = MIN_MARK;
                        }

                        StatTotalPrice();
                    }
                }
            });
            // Updates remarks only for non-empty text, then recomputes the total. It runs
            // alongside the reason watcher added above.
            edtReason.addTextChangedListener(new InventoryTextWatcher(objects) {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    Object[] tagged = (Object[]) getInventoryItem();
                    InventoryItem item = (InventoryItem) tagged[1];
                    ViewHolder tagHolder = (ViewHolder) tagged[0];
                    TextView tvVegetableName = (TextView) tagHolder.getView(R.id.tv_vegetableName);
                    String vegetableName = tvVegetableName.getText().toString();
                    EditText view = (EditText) tagHolder.getView(R.id.edt_reason);

                    if (vegetableName.equals(item.vegname)) {
                        if (s.length() > 0) {
                            item.remarks = s.toString();
                        }
                        StatTotalPrice();
                    }
                }
            });

            // Offers three fixed reasons; picking one sets the reason field, whose watchers then
            // copy it into remarks.
            tvDrop.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Object[] tagged = (Object[]) v.getTag();
                    InventoryItem dropItem = (InventoryItem) tagged[1];
                    final EditText edtReason = (EditText) ((ViewHolder) tagged[0]).getView(R.id.edt_reason);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MarketLossMainActivity.this);
                    builder.setTitle("选择一个损耗原因");
                    final String[] reasons = new String[]{"腐烂", "损坏", "少货"};
                    builder.setItems(reasons, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String reason = reasons[which];
                            edtReason.setText(reason);
                        }
                    });
                    builder.show();
                }
            });
        }
    }

    /**
     * Hiding the keyboard and clearing focus when a drag starts means no row's edit field keeps
     * focus while rows scroll.
     */
    class ClearFocusListViewScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            //滑动时删除焦点
            if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                View currentFocus = getCurrentFocus();
                if (null != currentFocus) {
                    InputMethodManager inputManager =
                            (InputMethodManager) getApplicationContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    currentFocus.clearFocus();
                }
            }

        }
    }
}
