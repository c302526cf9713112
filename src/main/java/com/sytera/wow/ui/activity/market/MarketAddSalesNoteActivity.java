/*
 * Lets the user pick quantities and unit prices from current stock to build an outgoing sales
 * note. The presenter loads inventory into load, which keeps only items in stock and seeds
 * editable fields. SalesAdapter draws one row per item with plus/minus buttons and two text
 * fields, all writing into the shared InventoryItem objects. Every text change calls
 * StatTotalPrice, which rebuilds salesVegetableItems, updates the total line and enables the
 * submit button. btnOK_Click passes that list to the next screen, and a FINISH_ADD result from it
 * closes this one as well.
 */
package com.sytera.wow.ui.activity.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.AddSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.model.response.market.InventoryItem;
import com.sytera.wow.domain.model.response.market.SalesVegetableItem;
import com.sytera.wow.presenter.SalesInventoryPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.widget.InventoryTextWatcher;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.view.market.InventoryView;

import java.util.ArrayList;
import java.util.List;

public class MarketAddSalesNoteActivity extends PullToRefreshLoadListActivity<InventoryItem, GetResultCondition> implements InventoryView {
    protected int category = -1;
    private SalesInventoryPresenter presenter;
    /**
     * Used both as the request code when opening the next screen and as the result code that means
     * the note was completed there.
     */
    private int FINISH_ADD = 1;
    private double MIN_MARK = 0;
    private double MAX_MARK = 100;
    @Bind(R.id.lv_content)
    PullToRefreshMultiStateListView multiStateListView;
    @Bind(R.id.tv_totalPrice)
    TextView tvTotalPrice;

    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.btn_ok)
    Button btnOk;
    /**
     * Rebuilt from scratch by StatTotalPrice after each edit, so it holds only rows whose entered
     * amount and price are both positive; btnOK_Click sends exactly this list.
     */
    List<SalesVegetableItem> salesVegetableItems = null;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, MarketAddSalesNoteActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_sales_add_note);
        ButterKnife.bind(this);
        setTitle("出货");
        salesVegetableItems = new ArrayList<>();
        initializeViews();
        initialize();
        // The button starts disabled, and only StatTotalPrice turns it on, once at least one row
        // counts toward the total.
        setSubmitEnable(btnOk, false);
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();
        // Scrolling hides the keyboard and drops focus, so a field losing its row to recycling is
        // not left with the cursor.
        multiStateListView.setOnScrollListener(new ClearFocusListViewScrollListener());
    }

    private void initialize() {
        InstanceContainer component = InstanceContainer.instance();
        presenter = new SalesInventoryPresenter(component.getInventoryUseCase());
        // The view is attached before the first load so the presenter has somewhere to deliver the
        // inventory.
        presenter.setView(this);
        presenter.loadInventory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, is checked: FINISH_ADD is passed back up so the
        // previous screen also learns the note was completed.
        if (resultCode == FINISH_ADD) {
            //关闭当前activity，并更新上一个页面
            setResult(FINISH_ADD, null);
            finish();
            super.onBackPressed();
        } else if (resultCode == Activity.RESULT_OK) {
            // Reloading replaces every row with fresh copies whose entered amount is 0, so amounts
            // typed earlier are lost.
            presenter.loadInventory();
        }
    }

    @OnClick(R.id.btn_ok)
    void btnOK_Click() {
        // Nothing happens until some row has both a positive amount and a positive price.
        if (salesVegetableItems.size() > 0) {
            AddSalesNoteCondition addSalesNoteCondition = new AddSalesNoteCondition();
            addSalesNoteCondition.vegdata = salesVegetableItems;
            addSalesNoteCondition.state = 1;

            // The outcome arrives in onActivityResult under FINISH_ADD.
            getNavigator().navigateToFinishAddSalesNote(this, addSalesNoteCondition, FINISH_ADD);
        }
    }

    @Override
    public void load(List<InventoryItem> data) {
        List<InventoryItem> inventoryItems = new ArrayList<>();
        for (InventoryItem item : data) {
            // Items with no stock are dropped here and never shown.
            if (item.amount > 0) {
                InventoryItem salesInventoryItem = new InventoryItem();
                salesInventoryItem.vegname = item.vegname;
                salesInventoryItem.unitcost = item.unitcost;
                salesInventoryItem.amount = item.amount;
                salesInventoryItem.totalcost = item.totalcost;
                salesInventoryItem.editAmount = 0;
                // The suggested price prefers the last sale price: lastprice 4 gives editCost 4,
                // while lastprice 0 with unitcost 3.2 gives 3.2.
                if (item.lastprice > 0) {
                    salesInventoryItem.editCost = item.lastprice;
                } else {
                    salesInventoryItem.editCost = item.unitcost;
                }
                inventoryItems.add(salesInventoryItem);
            }
        }
        // Clearing first makes each load replace the list instead of appending to it.
        clear();
        super.load(inventoryItems);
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
    protected void onListItemClick(int position, InventoryItem item) {
    }

    @Override
    protected void onLoadData() {
        presenter.loadInventory();
    }

    @Override
    protected boolean moreLoadEnable() {
        // Inventory comes back in one piece, so paging is turned off.
        return false;
    }

    @Override
    protected boolean reLoadEnable() {
        return false;
    }

    @Override
    public GetResultCondition getRequest() {
        GetResultCondition condition = new GetResultCondition();
        return condition;
    }

    private void StatTotalPrice() {
        // A fresh list on each call means rows whose amount or price went back to 0 drop out of
        // the note.
        salesVegetableItems = new ArrayList<>();
        double totalAmount = 0;
        double totalPrice = 0;
        for (InventoryItem inventoryItem : adapter.getData()) {

            // A row needs both values above 0: amount 2.5 at price 4 adds 2.5 to the amount and 10
            // to the price, while amount 3 at price 0 adds nothing.
            if (inventoryItem.editAmount > 0 && inventoryItem.editCost > 0) {
                SalesVegetableItem salesVegetableItem = new SalesVegetableItem();
                salesVegetableItem.vegname = inventoryItem.vegname;
                salesVegetableItem.amount = inventoryItem.editAmount;
                salesVegetableItem.unitprice = inventoryItem.editCost;
                salesVegetableItem.totalprice = inventoryItem.editAmount * inventoryItem.editCost;
                salesVegetableItems.add(salesVegetableItem);
                totalAmount += salesVegetableItem.amount;
                totalPrice += salesVegetableItem.totalprice;
            }
        }
        if (salesVegetableItems.size() > 0) {
            setSubmitEnable(btnOk, true);
        } else {
            setSubmitEnable(btnOk, false);
        }
        // The summary format takes the total amount, the unit name and the total price, in that
        // order.
        tvTotalPrice.setText(String.format(getResources().getString(R.string.text_sumInfo), totalAmount, WowApplication.getVegetbaleUnit(), totalPrice));
    }

    /**
     * Renders each stock row and turns its buttons and text fields into edits of that row's
     * InventoryItem, relying on the fields' text watchers to recompute the total.
     */
    class SalesAdapter extends UniversalAdapter<InventoryItem> {
        public SalesAdapter(Context context, int layoutId, List<InventoryItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(final ViewHolder holder, final InventoryItem item) {
            holder.setText(R.id.tv_vegetableName,
                    item.vegname).setText(R.id.tv_cost,
                    String.format(getResources().getString(R.string.value_money), item.unitcost))
                    .setText(R.id.edt_cost,
                            String.format(getResources().getString(R.string.value_amount), item.editCost))
                    .setText(R.id.tv_inventory,
                            String.format(getResources().getString(R.string.value_amount), item.amount));
            // An amount of 0 leaves the field empty so the hint shows instead of a zero.
            if (item.editAmount > 0) {
                holder.setText(R.id.edt_amount, String.format(getResources().getString(R.string.value_amount), item.editAmount));
            } else {
                holder.setText(R.id.edt_amount, "");
            }

            TextView tvInventory = (TextView) holder.getView(R.id.tv_inventory);
            TextView tvInventoryName = (TextView) holder.getView(R.id.tv_inventoryName);

            // Stock colour bands: 0 or less is gray, up to 30 warns (30 is warn, 31 is main
            // colour), above that uses the main colour.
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

            EditText edtAmount = (EditText) holder.getView(R.id.edt_amount);
            TextView tvSubtractAmount = (TextView) holder.getView(R.id.tv_subtract_amount);
            TextView tvPlusAmount = (TextView) holder.getView(R.id.tv_plus_amount);
            EditText edtCost = (EditText) holder.getView(R.id.edt_cost);
            TextView tvSubtractCost = (TextView) holder.getView(R.id.tv_subtract_cost);
            TextView tvPlusCost = (TextView) holder.getView(R.id.tv_plus_cost);
            // One array per bind, set as the tag on all four buttons; each bind replaces the tags,
            // so a tap on a recycled row acts on the item it shows now.
            Object[] holderAndItem = new Object[]{holder, item};
            tvPlusAmount.setTag(holderAndItem);
            tvSubtractAmount.setTag(holderAndItem);
            tvSubtractCost.setTag(holderAndItem);
            tvPlusCost.setTag(holderAndItem);
            edtAmount.setHint(WowApplication.getVegetbaleUnit() + "数");

            tvSubtractAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[] holderAndItem = (Object[]) v.getTag();
                    InventoryItem inventoryItem = (InventoryItem) holderAndItem[1];
                    ViewHolder viewHolder = (ViewHolder) holderAndItem[0];
                    EditText edtAmount = (EditText) viewHolder.getView(R.id.edt_amount);
                    // Steps down by 1 but never below 0, so 0.5 becomes 0.
                    if (inventoryItem.editAmount >= 1) {
                        inventoryItem.editAmount -= 1;
                    } else {
                        inventoryItem.editAmount = 0;
                    }
                    // The buttons do not call StatTotalPrice themselves; setting the text fires
                    // the field's watcher, which updates the item and the total.
                    edtAmount.setText(String.format(getResources().getString(R.string.value_amount), inventoryItem.editAmount));
                }
            });

            tvPlusAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[] holderAndItem = (Object[]) v.getTag();
                    InventoryItem inventoryItem = (InventoryItem) holderAndItem[1];
                    ViewHolder viewHolder = (ViewHolder) holderAndItem[0];
                    EditText edtAmount = (EditText) viewHolder.getView(R.id.edt_amount);
                    // Steps up by 1 while below stock; at stock (say 10 of 10) the value stays 10.
                    if (inventoryItem.editAmount < inventoryItem.amount) {
                        inventoryItem.editAmount += 1;
                    } else {
                        inventoryItem.editAmount = inventoryItem.amount;
                    }
                    edtAmount.setText(String.format(getResources().getString(R.string.value_amount), inventoryItem.editAmount));
                }
            });

            // The watcher captures this bind's holder and item, and the name check below decides
            // whether it still applies to what the row shows.
            edtAmount.addTextChangedListener(new InventoryTextWatcher(holderAndItem) {
                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable text) {
                    Object[] holderAndItem = (Object[]) getInventoryItem();
                    InventoryItem inventoryItem = (InventoryItem) holderAndItem[1];
                    ViewHolder viewHolder = (ViewHolder) holderAndItem[0];
                    TextView tvVegetableName = (TextView) viewHolder.getView(R.id.tv_vegetableName);
                    String vegName = tvVegetableName.getText().toString();

                    EditText edtAmount = (EditText) viewHolder.getView(R.id.edt_amount);

                    // Recycled rows keep older watchers; only react when the row still shows this item
                    if (vegName.equals(inventoryItem.vegname)) {
                        if (text.length() > 0) {
                            double amount;
                            try {
                                // Text that does not parse counts as 0 rather than throwing.
                                amount = Double.parseDouble(text.toString());
                            } catch (NumberFormatException e) {
                                amount = 0;
                            }

                            // Entering 15 against stock 12 stores 12 and rewrites the field; that
                            // rewrite runs this watcher again, and 12 is then accepted as is.
                            if (amount > inventoryItem.amount) {
                                inventoryItem.editAmount = inventoryItem.amount;
                                edtAmount.setText(String.format(getResources().getString(R.string.value_amount), inventoryItem.editAmount));
                            } else {
                                inventoryItem.editAmount = amount;
                            }

                        } else {
                            // Clearing the field means the row is no longer part of the note.
                            inventoryItem.editAmount = 0;
                        }

                        StatTotalPrice();
                    }
                }
            });

            tvSubtractCost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[] holderAndItem = (Object[]) v.getTag();
                    InventoryItem inventoryItem = (InventoryItem) holderAndItem[1];
                    ViewHolder viewHolder = (ViewHolder) holderAndItem[0];
                    EditText edtCost = (EditText) viewHolder.getView(R.id.edt_cost);
                    // A price of 1 or more drops by 1 per tap. A lower price is set to 0.
                    if (inventoryItem.editCost >= 1) {
                        inventoryItem.editCost -= 1;
                    } else {
                        inventoryItem.editCost = 0;
                    }
                    edtCost.setText(String.format(getResources().getString(R.string.value_amount), inventoryItem.editCost));
                }
            });

            tvPlusCost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[] holderAndItem = (Object[]) v.getTag();
                    InventoryItem inventoryItem = (InventoryItem) holderAndItem[1];
                    ViewHolder viewHolder = (ViewHolder) holderAndItem[0];
                    EditText edtCost = (EditText) viewHolder.getView(R.id.edt_cost);
                    // Price has no upper bound, unlike amount, which is capped at stock.
                    inventoryItem.editCost += 1;
                    edtCost.setText(String.format(getResources().getString(R.string.value_amount), inventoryItem.editCost));
                }
            });

            edtCost.addTextChangedListener(new InventoryTextWatcher(holderAndItem) {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable text) {
                    Object[] holderAndItem = (Object[]) getInventoryItem();
                    InventoryItem inventoryItem = (InventoryItem) holderAndItem[1];
                    ViewHolder viewHolder = (ViewHolder) holderAndItem[0];
                    TextView tvVegetableName = (TextView) viewHolder.getView(R.id.tv_vegetableName);
                    String vegName = tvVegetableName.getText().toString();

                    if (vegName.equals(inventoryItem.vegname)) {
                        // An empty or unparsable price becomes 0, which removes the row from the
                        // note until a positive price is entered.
                        if (text.length() > 0) {
                            try {
                                inventoryItem.editCost = Double.parseDouble(text.toString());
                            } catch (NumberFormatException e) {
                                inventoryItem.editCost = 0;
                            }
                        } else {
                            inventoryItem.editCost = 0;
                        }

                        StatTotalPrice();
                    }
                }
            });
        }
    }

    /**
     * Hides the keyboard when the user starts dragging the list.
     */
    class ClearFocusListViewScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL, so this runs once as a finger drag
            // begins, not on every scroll frame or fling.
            if (1 == scrollState) {
                View view2 = getCurrentFocus();
                if (view2 != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                    // Clearing focus after hiding the keyboard keeps the field from reopening it
                    // while its row is reused.
                    view2.clearFocus();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

}
