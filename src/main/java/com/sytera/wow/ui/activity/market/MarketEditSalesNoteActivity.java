/*
 * Edits an existing sales note passed in the intent: inventory is loaded, cut down to the note's
 * own vegetable lines, and each row's quantity and unit price can be changed. Every edit runs
 * StatTotalPrice, which rebuilds totalPrice and the list of changed lines that btnOK_Click later
 * sends. On save, the client's credit limit is checked against the new total. If it is exceeded,
 * the client detail screen opens, and its result reloads the client and retries the save through
 * loadSaleClients. The money field means prepayment when the note's state is 1. In state 2 it
 * means amount actually paid, kept at or below the rounded total, and the shortfall is written
 * off.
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
import android.text.TextWatcher;
import android.view.View;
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
import com.sytera.wow.domain.model.request.market.AddSalesClientCondition;
import com.sytera.wow.domain.model.request.market.AddSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.model.request.market.GetSalesClientCondition;
import com.sytera.wow.domain.model.request.market.UpdateSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.UpdateSalesVegetableListCondition;
import com.sytera.wow.domain.model.response.market.InventoryItem;
import com.sytera.wow.domain.model.response.market.SalesClientModel;
import com.sytera.wow.domain.model.response.market.SalesNoteModel;
import com.sytera.wow.domain.model.response.market.SalesVegetableItem;
import com.sytera.wow.presenter.SalesClientPresenter;
import com.sytera.wow.presenter.SalesInventoryPresenter;
import com.sytera.wow.presenter.SalesPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.widget.InventoryTextWatcher;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.view.market.InventoryView;
import com.sytera.wow.view.market.SalesClientView;
import com.sytera.wow.view.market.SalesView;
import com.jakewharton.rxbinding.view.RxView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

// 编辑出货单
public class MarketEditSalesNoteActivity extends PullToRefreshLoadListActivity<InventoryItem, GetResultCondition> implements InventoryView, SalesView, SalesClientView {
    /**
     * Extra key under which getCallingIntent stores the note and onCreate reads it back.
     */
    private static String INPUT_MODEL = "input";
    /**
     * Request code for the client detail screen; onActivityResult acts on it whatever the result
     * code is.
     */
    private static int FINISH_UPDATE_SALES_CLIENT = 0x0001;
    @Bind(R.id.lv_content)
    PullToRefreshMultiStateListView multiStateListView;
    @Bind(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.tv_imprest)
    TextView tvImprest;
    @Bind(R.id.edt_imprest)
    EditText edtImprest;
    @Bind(R.id.tv_debt_cancel)
    TextView tvDebtCancel;
    @Bind(R.id.llyt_realPay)
    LinearLayout llytRealPay;
    @Bind(R.id.edt_date)
    EditText edtDate;
    @Bind(R.id.llyt_date)
    LinearLayout llytDate;
    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;
    /**
     * The note being edited; initControl, initialize and most later methods dereference it, so it
     * must be present in the intent.
     */
    SalesNoteModel model;
    protected int category = -1;
    private SalesInventoryPresenter presenter;
    private SalesPresenter salesPresenter;
    private SalesClientPresenter salesClientPresenter;
    private int FINISH_ADD = 0x0001;
    /**
     * Kept in a field so code that writes edtImprest itself can detach and reattach it, stopping
     * the watcher from reacting to its own text.
     */
    private TextWatcher textWatcher;
    private double MIN_MARK = 0;
    private double MAX_MARK = 100;
    /**
     * Note lines whose quantity or unit price differ from the note, rebuilt by StatTotalPrice;
     * when empty, no line update is sent and the credit check is skipped.
     */
    List<SalesVegetableItem> salesVegetableItems = null;
    /**
     * First client found by the note's first client name; stays null when the note has no client,
     * and then no credit check is made.
     */
    SalesClientModel salesClientModel = null;

    /**
     * The note goes in as an extra and is read back with getSerializableExtra, so SalesNoteModel
     * travels by serialization.
     */
    public static Intent getCallingIntent(Context context, SalesNoteModel model) {
        Intent intent = new Intent(context, MarketEditSalesNoteActivity.class);
        intent.putExtra(INPUT_MODEL, model);
        return intent;
    }

    /**
     * Order matters: model must be read before initControl and initialize, which both use it.
     * salesVegetableItems starts empty so a save pressed before inventory arrives sends no line
     * update.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_sales_add_note);
        ButterKnife.bind(this);
        setTitle("编辑出货单");
        btnOk.setText("保存");
        model = (SalesNoteModel) getIntent().getSerializableExtra(INPUT_MODEL);// 获取出货单
        salesVegetableItems = new ArrayList<>();// 初始化更新菜脚列表
        initControl();// 初始化控件
        initializeViews();
        initialize();
        // throttleFirst lets the first tap through and drops the rest within 5000 ms, e.g. taps at
        // 0 s and 3 s give one save and a tap at 6 s gives another. The isEnabled check also skips
        // taps while the button is disabled.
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
     * Fills the money field from the note: state 1 shows the prepayment, any other state shows the
     * paid amount. "%1$.0f" prints a whole number, so 12.6 shows as 13.
     */
    private void initControl() {
        llytRealPay.setVisibility(View.VISIBLE);
        llytDate.setVisibility(View.VISIBLE);
        if (model.state == 1) {
            tvImprest.setText("预  付  款：");// 如果出货单未确认，更新预付款
            edtImprest.setText(String.format("%1$.0f", model.imprest));
        } else {
            edtImprest.setText(String.format("%1$.0f", model.realpay));// 如果出货单已确认，更新实付款
        }
        edtDate.setText(DateUtil.formatShortDateString(model.recdate));// 入账日期
        // TYPE_NULL keeps the keyboard from opening, so the date changes only through the picker
        // shown on click.
        edtDate.setInputType(InputType.TYPE_NULL);
        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog((EditText) view);
            }
        });
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only in state 2, a typed amount above the total is replaced by the rounded total,
            // e.g. total 120.4 and input 150 become "120". Text that does not parse is left as
            // typed for btnOK_Click to reject. The watcher is removed around setText so it does
            // not run again on its own change.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    double price;
                    try {
                        price = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (model.state == 2) {
                        if (price > totalPrice) {
                            edtImprest.removeTextChangedListener(textWatcher);
                            edtImprest.setText(String.format("%1$.0f", Math.rint(totalPrice)));
                            edtImprest.addTextChangedListener(textWatcher);
                        }
                    }
                }
            }
        };
        edtImprest.addTextChangedListener(textWatcher);
    }

    /**
     * Builds the three presenters from InstanceContainer and starts the inventory load, whose
     * result arrives in load. The client is fetched only when the note has at least one client
     * entry, because getSalesClientCondition reads the first one.
     */
    private void initialize() {
        InstanceContainer instanceContainer = InstanceContainer.instance();
        presenter = new SalesInventoryPresenter(instanceContainer.getInventoryUseCase());
        presenter.setView(this);
        presenter.loadInventory();
        salesPresenter = new SalesPresenter(instanceContainer.getSalesNotesUseCase(),
                instanceContainer.addSalesNoteUseCase(), instanceContainer.confirmSalesNoteUseCase(),
                instanceContainer.returnSalesNoteUseCase(), instanceContainer.removeSalesNoteUseCase(),
                instanceContainer.updateSalesVegetableListUseCase(), instanceContainer.updateSalesNoteUseCase());
        salesPresenter.setView(this, null);
        // 获取销货单客户
        salesClientPresenter = new SalesClientPresenter(instanceContainer.getSalesClientsUseCase(),
                instanceContainer.addSalesClientUseCase(), instanceContainer.updateSalesClientUseCase(),
                instanceContainer.confirmSalesClientDebtUseCase());
        salesClientPresenter.setView(this, null);
        if (model.khdata != null && model.khdata.size() > 0)
            salesClientPresenter.loadData();
    }

    /**
     * The credit-limit dialog opens the client detail screen with this request code. Any return,
     * including a cancel, sets updateSalesClient and reloads the client, and loadSaleClients then
     * calls btnOK_Click again with the fresh limit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FINISH_UPDATE_SALES_CLIENT) {
            updateSalesClient = true;
            salesClientPresenter.loadData();
        }
    }

    /**
     * The picker opens on today's date, not on the date in the field. Its month is 0-based, hence
     * the +1: month index 2, day 5 is written as "-03-05".
     */
    protected void showDateDialog(final EditText editText) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog =
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        editText.setText(String.format("%d-%02d-%02d", year, month+1, day));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Totals over every adapter row, of quantity and of quantity times unit price, set only by
     * StatTotalPrice.
     */
    double totalAmount = 0;
    double totalPrice = 0;
    /**
     * Marks that the client was reloaded after the credit screen, so loadSaleClients resubmits the
     * save.
     */
    private boolean updateSalesClient = false;

    // 保存更改
    void btnOK_Click() {
        // Builds up to two requests, one for the changed lines and one for the note header, and
        // sends both together; either may be null. The presenter reports the outcome to
        // UpdateSalesNote.
        UpdateSalesVegetableListCondition para = null;
        double beforeEditTotalPrice = 0;
        // beforeEditTotalPrice sums the note's original lines so the client's debt can be moved
        // from the old total to the new one.
        if (salesVegetableItems.size() > 0) {
            for (SalesVegetableItem salesVegetableItem : model.vegdata) {
                beforeEditTotalPrice += salesVegetableItem.totalprice;
            }
            if (salesClientModel != null) {
                double totalDebt = salesClientModel.debt - beforeEditTotalPrice + totalPrice;
                if (salesClientModel.credit_limit < totalDebt) {
                    // 要货大于授信额度
                    String showInfo = String.format("%1$s额度还剩￥%2$.2f，要进￥%3$.2f的货，点确定修改额度，点取消修改出货数！", salesClientModel.name,
                            salesClientModel.credit_limit - salesClientModel.debt + beforeEditTotalPrice, totalPrice);
                    new AlertDialog.Builder(this).setTitle("提示").setMessage(showInfo)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    getNavigator().navigateToSalesClientDetail(MarketEditSalesNoteActivity.this,
                                            FINISH_UPDATE_SALES_CLIENT, salesClientModel, totalDebt);// 打开修改销货客户
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    }).show();
                    // Saving stops here; the button is re-enabled so the user can cut quantities
                    // and try again. Below the limit but at or above credit_warn, only a notice is
                    // shown and the save goes on.
                    setSubmitEnable(btnOk, true);
                    return;
                } else if (totalDebt >= salesClientModel.credit_warn) {
                    // 提示
                    showInfo(salesClientModel.name + "额度还剩"
                            + String.format(getString(R.string.value_money), (salesClientModel.credit_limit - totalDebt)) + "!");
                }
            }
            // The line request carries the full list of changed lines as built by StatTotalPrice.
            para = new UpdateSalesVegetableListCondition();// 修改菜脚
            para.xs_guid = model.xs_guid;
            para.gs_guid = WowApplication.getGsGuid();
            para.recid = model.recid;
            para.recdate = model.recdate;
            para.billsnum = model.billsnum;
            para.data_save = salesVegetableItems;
        }
        UpdateSalesNoteCondition para2 = new UpdateSalesNoteCondition();// 修改销货单据
        para2.xs_guid = model.xs_guid;
        para2.gs_guid = WowApplication.getGsGuid();
        para2.recid = model.recid;
        para2.recdate = model.recdate;
        // An empty field counts as 0; text that does not parse aborts the save with a message.
        double price = 0;
        try {
            if (edtImprest.getText().length() > 0)// 预付或者实收
                price = Double.valueOf(edtImprest.getText().toString());
        } catch (NumberFormatException e) {
            showInfo("请输入正确的金额！");
            return;
        }
        // In state 2, e.g. total 300 and paid 280 give debt_cancel 20.
        if (model.state == 1) {
            para2.imprest = price;
        } else {
            para2.realpay = price;
            para2.debt_cancel = (totalPrice - price);
        }
        // The new booking time joins the picked date with the time of day from the original
        // recdate, so only the date can change. A parse failure is caught and recdate_mod stays
        // unassigned.
        try {
            String date = String.valueOf(edtDate.getText().toString());
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String time = sdf.format(model.recdate);
            para2.recdate_mod = DateUtil.parseDate(date + " " + time);// 入账日期
        } catch (ParseException e) {
        }
        // When prepayment (state 1), or paid amount and write-off (state 2), and the date all
        // equal the note's values, the header request is dropped. The doubles are compared
        // exactly.
        if (((model.state == 1 && model.imprest == para2.imprest) ||
                (model.state == 2 && model.realpay == para2.realpay
                        && model.debt_cancel == para2.debt_cancel)) && model.recdate.equals(para2.recdate_mod)) {
            para2 = null;
        }
        salesPresenter.updateSalesNote(para2, para);// 修改出货单据及菜脚
    }

    /**
     * Keeps only inventory rows whose vegname matches one of the note's lines. Stock adds back the
     * note's quantity, which was already taken out: stock 40 plus note 10 gives 50 available. The
     * row starts at the note's quantity and price, and a note line missing from inventory gets no
     * row.
     */
    @Override
    public void load(List<InventoryItem> inventoryItems) {
        List<InventoryItem> models = new ArrayList<>();// 重新生成要处理的存货数据
        for (InventoryItem item : inventoryItems) {
            for (SalesVegetableItem salesVegetableItem : model.vegdata) {
                if (salesVegetableItem.vegname.equals(item.vegname)) {
                    InventoryItem model = new InventoryItem();
                    model.vegname = item.vegname;
                    model.unitcost = item.unitcost;
                    model.amount = item.amount + salesVegetableItem.amount;
                    model.totalcost = item.totalcost;
                    model.editAmount = salesVegetableItem.amount;
                    model.editCost = salesVegetableItem.unitprice;
                    models.add(model);
                }
            }
        }
        // Old rows are cleared first so a reload replaces unsaved edits instead of appending.
        // StatTotalPrice then recomputes totals, which in state 2 also resets the paid amount to
        // the rounded total.
        clear();
        super.load(models);
        StatTotalPrice();// 金额统计和菜脚更新统计
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return multiStateListView;
    }

    @Override
    protected UniversalAdapter<InventoryItem> createAdapter() {
        return new SalesAdapter(this, R.layout.content_maket_sales_item, new ArrayList<InventoryItem>());
    }

    @Override
    protected void onListItemClick(int position, InventoryItem model) {

    }

    /**
     * Pull-to-refresh reloads inventory, which rebuilds every row from the note through load.
     */
    @Override
    protected void onLoadData() {
        presenter.loadInventory();
    }

    /**
     * The whole inventory arrives in one load, so paging is off.
     */
    @Override
    protected boolean moreLoadEnable() {
        return false;
    }

    /**
     * Binds one row per inventory item. The +/- buttons and the two inputs write straight into the
     * row's InventoryItem, and the input watchers then call StatTotalPrice.
     */
    class SalesAdapter extends UniversalAdapter<InventoryItem> {
        public SalesAdapter(Context context, int layoutResId, List<InventoryItem> data) {
            super(context, layoutResId, data);
        }

        @Override
        public void convert(final ViewHolder holder, InventoryItem inventoryItem) {
            holder.setText(R.id.tv_vegetableName, inventoryItem.vegname)
                    .setText(R.id.tv_cost, String.format(getResources().getString(R.string.value_money), inventoryItem.unitcost))
                    .setText(R.id.edt_cost, String.format(getResources().getString(R.string.value_amount), inventoryItem.editCost))
                    .setText(R.id.tv_inventory, String.format(getResources().getString(R.string.value_amount), inventoryItem.amount));
            // Zero quantity leaves the field empty so its hint shows.
            if (inventoryItem.editAmount > 0) {
                holder.setText(R.id.edt_amount, String.format(getResources().getString(R.string.value_amount), inventoryItem.editAmount));
            } else {
                holder.setText(R.id.edt_amount, "");
            }
            TextView tvInventory = holder.getView(R.id.tv_inventory);
            TextView tvInventoryName = holder.getView(R.id.tv_inventoryName);
            // Stock colour: 0 or less is gray, up to 30 is the warning colour, above 30 the main
            // colour, e.g. 30 warns and 30.5 does not.
            if (inventoryItem.amount <= 0) {
                tvInventoryName.setTextColor(getResources().getColor(R.color.gray));
                tvInventory.setTextColor(getResources().getColor(R.color.gray));
            } else if (inventoryItem.amount <= 30) {
                tvInventoryName.setTextColor(getResources().getColor(R.color.warn_color));
                tvInventory.setTextColor(getResources().getColor(R.color.warn_color));
            } else {
                tvInventoryName.setTextColor(getResources().getColor(R.color.maincolor));
                tvInventory.setTextColor(getResources().getColor(R.color.maincolor));
            }
            // 外部绑定数据，去触发数据事件
            final EditText edtAmount = holder.getView(R.id.edt_amount);
            final TextView tvSubAmount = holder.getView(R.id.tv_subtract_amount);
            final TextView tvPlusAmount = holder.getView(R.id.tv_plus_amount);
            final EditText edtCost = holder.getView(R.id.edt_cost);
            final TextView tvSubCost = holder.getView(R.id.tv_subtract_cost);
            final TextView tvPlusCost = holder.getView(R.id.tv_plus_cost);
            // Each button's tag carries the current holder and item, so its handler reads the pair
            // bound last rather than a captured one.
            Object[] object = new Object[]{holder, inventoryItem};
            tvPlusAmount.setTag(object);
            tvSubAmount.setTag(object);
            tvSubCost.setTag(object);
            tvPlusCost.setTag(object);
            edtAmount.setHint(WowApplication.getVegetbaleUnit() + "数");
            // Lowers quantity by 1, floored at 0, e.g. 0.5 becomes 0. The setText fires the amount
            // watcher, which updates the totals.
            tvSubAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Object[] obj = (Object[]) view.getTag();
                    InventoryItem item = (InventoryItem) obj[1];
                    ViewHolder holder = (ViewHolder) obj[0];
                    EditText edtAmount = holder.getView(R.id.edt_amount);// 得到修改项
                    if (item.editAmount >= 1) {
                        item.editAmount -= 1;
                    } else {
                        item.editAmount = 0;
                    }
                    edtAmount.setText(String.format(getResources().getString(R.string.value_amount), item.editAmount));
                }
            });
            // Raises quantity by 1 while below stock, e.g. 49.5 with stock 50 becomes 50.5. The
            // setText then fires the amount watcher, which cuts it back to 50.
            tvPlusAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Object[] obj = (Object[]) view.getTag();
                    InventoryItem item = (InventoryItem) obj[1];
                    ViewHolder holder = (ViewHolder) obj[0];
                    EditText edtAmount = holder.getView(R.id.edt_amount);// 得到修改项
                    if (item.editAmount < item.amount) {
                        item.editAmount += 1;
                    } else {
                        item.editAmount = item.amount;
                    }
                    edtAmount.setText(String.format(getResources().getString(R.string.value_amount), item.editAmount));
                }
            });
            // 文本变更事件
            edtAmount.addTextChangedListener(new InventoryTextWatcher(object) {
                // A new watcher is added on every bind, so a reused row's field collects watchers
                // for earlier items. The vegname check below ignores any watcher whose item is not
                // the one the row now shows.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // Input above stock is set to the stock and rewritten. That fires this watcher
                // again with a value not above stock, so it stops. An empty field counts as 0.
                @Override
                public void afterTextChanged(Editable s) {
                    Object[] obj = getInventoryItem();
                    InventoryItem inventoryItem = (InventoryItem) obj[1];
                    ViewHolder holder1 = (ViewHolder) obj[0];
                    TextView tvVegName = holder1.getView(R.id.tv_vegetableName);
                    String vegetableName = tvVegName.getText().toString();
                    EditText edtAmt = holder1.getView(R.id.edt_amount);
                    if (vegetableName.equals(inventoryItem.vegname)) {
                        if (s.length() > 0) {
                            double num = Double.parseDouble(s.toString());
                            if (num > inventoryItem.amount) {
                                // 超过最大值
                                inventoryItem.editAmount = inventoryItem.amount;
                                edtAmt.setText(String.format(getResources().getString(R.string.value_amount), inventoryItem.editAmount));
                            } else {
                                inventoryItem.editAmount = num;
                            }
                        } else {
                            inventoryItem.editAmount = 0;
                        }
                        StatTotalPrice();// 金额统计和菜脚更新统计
                    }
                }
            });
            // Lowers unit price by 1, floored at 0; raising it below has no upper bound.
            tvSubCost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Object[] obj = (Object[]) view.getTag();
                    InventoryItem item = (InventoryItem) obj[1];
                    ViewHolder holder = (ViewHolder) obj[0];
                    EditText edtAmount = holder.getView(R.id.edt_cost);// 得到修改项
                    if (item.editCost >= 1) {
                        item.editCost -= 1;
                    } else {
                        item.editCost = 0;
                    }
                    edtAmount.setText(String.format(getResources().getString(R.string.value_amount), item.editCost));
                }
            });
            tvPlusCost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Object[] obj = (Object[]) view.getTag();
                    InventoryItem item = (InventoryItem) obj[1];
                    ViewHolder holder = (ViewHolder) obj[0];
                    EditText edtAmount = holder.getView(R.id.edt_cost);// 得到修改项
                    item.editCost += 1;
                    edtAmount.setText(String.format(getResources().getString(R.string.value_amount), item.editCost));
                }
            });
            edtCost.addTextChangedListener(new InventoryTextWatcher(object) {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Unit price has no cap; an empty field counts as 0.
                @Override
                public void afterTextChanged(Editable s) {
                    Object[] obj = getInventoryItem();
                    InventoryItem inventoryItem = (InventoryItem) obj[1];
                    ViewHolder holder1 = (ViewHolder) obj[0];
                    TextView tvVegName = holder1.getView(R.id.tv_vegetableName);
                    String vegetableName = tvVegName.getText().toString();
                    if (vegetableName.equals(inventoryItem.vegname)) {
                        if (s.length() > 0) {
                            double num = Double.parseDouble(s.toString());
                            inventoryItem.editCost = num;
                        } else {
                            inventoryItem.editCost = 0;
                        }
                        StatTotalPrice();// 金额统计和菜脚更新统计
                    }
                }
            });
        }
    }

    /**
     * The inventory request is sent with no conditions set.
     */
    @Override
    public GetResultCondition getRequest() {
        return new GetResultCondition();
    }

    @Override
    public void addSalesClient(boolean result, AddSalesClientCondition para) {
    }

    /**
     * Takes the first client returned; an empty list keeps the previous one. When the reload came
     * from the credit screen, the save is retried at once.
     */
    @Override
    public void loadSaleClients(List<SalesClientModel> list) {
        if (list.size() > 0) {
            salesClientModel = list.get(0);
            if (updateSalesClient) {
                btnOK_Click();
            }
        }
    }

    /**
     * Needs at least one client entry on the note. loadData runs only when one exists, or from
     * onActivityResult, which is reachable only once a client was loaded.
     */
    @Override
    public GetSalesClientCondition getSalesClientCondition() {
        GetSalesClientCondition condition = new GetSalesClientCondition();
        condition.name = model.khdata.get(0).name;// 初始获取数据的销货客户
        return condition;
    }
    @Override
    public void updateSalesClient(boolean result, AddSalesClientCondition para) {
    }

    @Override
    public void ConfirmSalesClientDebt(boolean result) {
    }

    @Override
    public void addSalesNote(boolean result, AddSalesNoteCondition para) {

    }

    @Override
    public void updateSalesNote(AddSalesClientCondition para) {

    }

    /**
     * On failure the button is re-enabled for another try; on success the caller gets RESULT_OK
     * and the screen closes.
     */
    @Override
    public void UpdateSalesNote(boolean result) {
        if (!result) {
            setSubmitEnable(btnOk, true);
            return;
        }
        showInfo("修改出货单据成功！");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Rebuilds the changed-line list and both totals from all adapter rows. E.g. row A with 2 at
     * 3.5 and row B with 4 at 1 give totalAmount 6 and totalPrice 11.
     */
    private void StatTotalPrice() {
        salesVegetableItems = new ArrayList<>();
        totalPrice = 0;
        totalAmount = 0;
        for (InventoryItem inventoryItem : adapter.getData()){
            for (SalesVegetableItem salesVegetableItem : model.vegdata) {
                // A changed line is sent with its new quantity, price and their product as
                // totalprice; unchanged lines are left out.
                if (salesVegetableItem.vegname.equals(inventoryItem.vegname)) {
                    // 数量或单价有变动的菜脚加入更新列表
                    if (inventoryItem.editAmount != salesVegetableItem.amount || inventoryItem.editCost != salesVegetableItem.unitprice) {
                        SalesVegetableItem salesVegetableItemDTO = new SalesVegetableItem();
                        salesVegetableItemDTO.vegname = inventoryItem.vegname;
                        salesVegetableItemDTO.amount = inventoryItem.editAmount;
                        salesVegetableItemDTO.unitprice = inventoryItem.editCost;
                        salesVegetableItemDTO.totalprice = inventoryItem.editAmount * inventoryItem.editCost;
                        salesVegetableItems.add(salesVegetableItemDTO);
                    }
                }
            }
            totalAmount += inventoryItem.editAmount;
            totalPrice += inventoryItem.editAmount * inventoryItem.editCost;
        }
        // In state 2 every recompute sets the paid amount to the rounded total, with the watcher
        // detached so its cap check does not run.
        if (model.state == 2) {
            edtImprest.removeTextChangedListener(textWatcher);
            edtImprest.setText(String.format("%1$.0f", Math.rint(totalPrice)));
            edtImprest.addTextChangedListener(textWatcher);
        }
        tvTotalPrice.setText(String.format(getResources().getString(R.string.text_sumInfo), totalAmount, WowApplication.getVegetbaleUnit(), totalPrice));

    }
}
