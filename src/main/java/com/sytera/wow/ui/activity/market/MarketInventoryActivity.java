/*
 * Lets the user adjust the stock amount, unit cost and remark of each vegetable in a
 * pull-to-refresh list, mark rows for deletion, add vegetables not yet listed, and submit. The
 * inventory presenter fills the list through load(), which copies each loaded amount and cost into
 * edit fields. Row controls and text watchers change those fields and call StatTotalPrice, which
 * rebuilds the save list. Each row's delete toggle keeps the delete list. On submit, the manage
 * presenter reads both lists through getCondition() and answers through updateInventory(boolean).
 */
package com.sytera.wow.ui.activity.market;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.AddLocalPurchaseCondition;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.model.request.market.UpdateInventoryCondition;
import com.sytera.wow.domain.model.request.market.VegetableNameItem;
import com.sytera.wow.domain.model.request.market.VegetableRemarksItem;
import com.sytera.wow.domain.model.response.market.InventoryItem;
import com.sytera.wow.domain.model.response.vegetable.VegetableModel;
import com.sytera.wow.presenter.LocalPurchasePresenter;
import com.sytera.wow.presenter.SalesInventoryManagePresenter;
import com.sytera.wow.presenter.SalesInventoryPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.widget.InventoryTextWatcher;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.market.InventoryManageView;
import com.sytera.wow.view.market.InventoryView;
import com.sytera.wow.view.market.LocalPurchaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场采购 库存盘点
 */
public class MarketInventoryActivity extends PullToRefreshLoadListActivity<InventoryItem, GetResultCondition> implements
        InventoryView, InventoryManageView, LocalPurchaseView {
    /**
     * Request code used when opening the finish screen after a successful submit.
     */
    private static int FINISH_UPDATE = 1;
    /**
     * Request code for the vegetable-selection screen; onActivityResult turns the names it returns
     * into new rows.
     */
    private static int INVENTORY_MAIN = 2;
    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.btn_add_vegetable)
    Button btn_add_vegetable;
    @Bind(R.id.lv_content)
    PullToRefreshMultiStateListView lvContent;
    @Bind(R.id.llyt_content)
    LinearLayout llytContent;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;
    private SalesInventoryPresenter presenter;
    private SalesInventoryManagePresenter managePresenter;
    /**
     * Catalogue from the purchase presenter, set by loadVegetables. It is null until that callback
     * runs, and addVegetables_click treats null like an empty catalogue.
     */
    private List<VegetableModel> vegetableModels;
    private LocalPurchasePresenter purchasePresenter;
    /**
     * Save list sent as data_save. StatTotalPrice replaces it wholesale, and load clears it.
     */
    private List<VegetableRemarksItem> updateInventory;
    /**
     * Delete list sent as data_del, one name entry per row toggled to deleted. Only the row's
     * delete control adds or removes entries.
     */
    private List<VegetableNameItem> deleteInventory;
    /**
     * Names of rows added from the selection screen since the last load. StatTotalPrice keeps
     * these in the save list even when unedited, and load clears the list.
     */
    private List<String> addedVegetables = new ArrayList<>();

    @Override
    protected UniversalAdapter<InventoryItem> createAdapter() {
        // The adapter starts with no rows; rows arrive through load().
        return new InventoryAdapter(this, R.layout.content_market_inventory_edit_item, new ArrayList<InventoryItem>());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_inventory);
        ButterKnife.bind(this);
        // initializeViews runs after ButterKnife.bind because it uses the bound lvContent.
        initializeViews();
        initialize();
        setTitle("库存管理");
        // Submitting starts disabled; only a row edit or a delete toggle can enable it.
        setSubmitEnable(btnOk, false);
        updateInventory = new ArrayList<>();
        deleteInventory = new ArrayList<>();
        TextView tvOperator = (TextView) findViewById(R.id.tv_operator);
        // The operator label is set only when there is a user with a non-empty name; otherwise the
        // layout's text stays.
        if (WowApplication.getUserInfo() != null && WowApplication.getUserInfo().userName != null && WowApplication.getUserInfo().userName.length() > 0) {
            tvOperator.setText("操作员：" + WowApplication.getUserInfo().userName);
        }
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();
        // Scrolling the list is what takes focus and the keyboard away from a row's edit field.
        lvContent.setOnScrollListener(new ClearFocusListViewScrollListener());
    }

    /**
     * Hides the soft keyboard and clears focus from the field being edited as soon as the user
     * starts dragging the list.
     */
    class ClearFocusListViewScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL, the finger-down drag; idle and fling
            // states do nothing.
            if (1 == scrollState) {
                View currentFocus = getCurrentFocus();
                if (null != currentFocus) {
                    InputMethodManager inputManager = (InputMethodManager) MarketInventoryActivity.this.getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    currentFocus.clearFocus();
                }
            }
        }
    }

    /**
     * Builds the three presenters from use cases in InstanceContainer and starts two loads. The
     * inventory comes back through load(), and the vegetable catalogue comes back through
     * loadVegetables(). The manage presenter acts only when btnOk_click calls its
     * updateInventory().
     */
    private void initialize() {
        InstanceContainer instance = InstanceContainer.instance();
        presenter = new SalesInventoryPresenter(instance.getInventoryUseCase());
        presenter.setView(this);
        presenter.loadInventory();
        purchasePresenter = new LocalPurchasePresenter(instance.addLocalPurchaseNoteUseCase(),
                instance.getLocalPurchaseResultUseCase(),
                instance.removeLocalPurchaseNoteUseCase(),
                instance.getVegetablesUseCase()
        );
        // Only this activity is registered as the view; the second view argument is passed as
        // null.
        purchasePresenter.setView(this, null);
        purchasePresenter.loadVegetables();
        managePresenter = new SalesInventoryManagePresenter(instance.updateInventoryUseCase());
        managePresenter.setView(this);
    }

    /**
     * Builds an explicit intent for this screen with no extras.
     */
    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, MarketInventoryActivity.class);
        return callingIntent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 clears both pending lists, passes result code 1 on to this screen's
        // caller and closes the screen.
        if (resultCode == 1) {
            updateInventory.clear();
            deleteInventory.clear();
            setResult(1, null);
            finish();
            super.onBackPressed();
        } else if (resultCode == Activity.RESULT_OK) {
            // Only the selection screen's result adds rows. An OK result for any other request
            // reloads the inventory, and load() then drops pending edits.
            if (requestCode == INVENTORY_MAIN) {
                ArrayList<String> selectVegetables = data.getStringArrayListExtra("information_select_items");
                // Each chosen name becomes three things: a row with only its name set, a bare save
                // entry, and an addedVegetables entry. For example, choosing two names appends two
                // rows and grows both lists by two. StatTotalPrice later replaces the bare entries
                // with entries built from the rows.
                if (selectVegetables.size() > 0) {
                    for (String s : selectVegetables) {
                        InventoryItem item = new InventoryItem();
                        item.vegname = s;
                        adapter.addItem(item);

                        VegetableRemarksItem vegetableItem = new VegetableRemarksItem();
                        vegetableItem.vegname = s;
                        updateInventory.add(vegetableItem);
                        addedVegetables.add(s);
                    }
                    // A single refresh after the loop redraws all the appended rows.
                    adapter.notifyDataSetChanged();
                }
            } else {
                presenter.loadInventory();
            }
        }
    }

    @OnClick(R.id.btn_ok)
    void btnOk_click() {
        List<VegetableRemarksItem> items = new ArrayList<>();
        for (int i = 0; i < updateInventory.size(); i++) {
            if (deleteInventory.contains(updateInventory.get(i))) {
                items.add(updateInventory.get(i));
            }
        }
        if (items.size() > 0) {
            updateInventory.removeAll(items);
        }
        if (deleteInventory.size() > 0 || updateInventory.size() > 0) {
            setSubmitEnable(btnOk, false);
            managePresenter.updateInventory();
        }
    }

    @OnClick(R.id.btn_add_vegetable)
    void addVegetables_click() {
        if (vegetableModels == null || vegetableModels.size() <= 0) {
            showInfo("没有可添加的蔬菜品种！");
        } else {
            ArrayList<String> models = new ArrayList<>();
            ArrayList<String> unValidModels = new ArrayList<>();
            for (int i = 0; i < vegetableModels.size(); i++) {
                for (InventoryItem inventoryItem : adapter.getData()) {
                    // The inner loop stops at the first row match, so each catalogue name is
                    // marked at most once; removeAll then drops it from the offer.
                    if (inventoryItem.vegname.equals(vegetableModels.get(i).name)) {
                        unValidModels.add(inventoryItem.vegname);
                        break;
                    }
                }
                models.add(vegetableModels.get(i).name);
            }
            models.removeAll(unValidModels);
            if (models.size() <= 0) {
                showInfo("没有可添加的蔬菜品种！");
            } else {
                getNavigator().navigateToSelectVegetables(this, INVENTORY_MAIN, models);
            }
        }
    }

    @Override
    public void load(List<InventoryItem> vegetableItems) {
        updateInventory.clear();
        deleteInventory.clear();
        addedVegetables.clear();
        for (InventoryItem vegetableItem : vegetableItems) {
            vegetableItem.editAmount = vegetableItem.amount;
            vegetableItem.editCost = vegetableItem.unitcost;
        }
        // Old rows are cleared before the base class shows the new ones.
        adapter.clear();
        super.load(vegetableItems);
    }

    @Override
    public void addLocalPurchaseNote(boolean result, AddLocalPurchaseCondition condition) {

    }

    @Override
    public void updateInventory(boolean result) {
        setSubmitEnable(btnOk, true);
        if (result) {
            String[] infos = new String[4];
            infos[0] = "库存调整";
            infos[1] = "库存调整成功！";
            infos[2] = WowApplication.getUserInfo().userName;
            infos[3] = CommonUtils.formatDisplayTime2(getContext(), DateUtil.getNow());
            getNavigator().navigateToFinish(this, FINISH_UPDATE, infos, false);
        }
    }

    /**
     * Rebuilds the save list from every adapter row, replacing the earlier list object, including
     * the bare entries added by onActivityResult. Each entry stores its own total cost; no overall
     * total is kept.
     */
    private void StatTotalPrice() {
        updateInventory = new ArrayList<>();
        for (InventoryItem inventoryItem : adapter.getData()) {
            // A row goes into the save list when it was newly added or its edited amount or cost
            // differs from the loaded value; for a loaded row, a change to the remark alone never
            // adds it. For example, amount 10
            // edited to 12 at cost 3.5 gives totalcost 12 × 3.5 = 42.0.
            if (addedVegetables.contains(inventoryItem.vegname) || inventoryItem.editAmount != inventoryItem.amount || inventoryItem.editCost != inventoryItem.unitcost) {
                VegetableRemarksItem item = new VegetableRemarksItem();
                item.vegname = inventoryItem.vegname;
                item.amount = inventoryItem.editAmount;
                item.unitcost = inventoryItem.editCost;
                item.totalcost = inventoryItem.editAmount * inventoryItem.editCost;
                item.remarks = inventoryItem.remarks;
                updateInventory.add(item);
            }
        }
        // The OK button is enabled exactly when the save or the delete list has an entry; for
        // example, a single row marked deleted with no edits is enough.
        if (updateInventory.size() <= 0 && deleteInventory.size() <= 0) {
            setSubmitEnable(btnOk, false);
        } else {
            setSubmitEnable(btnOk, true);
        }
    }

    @Override
    public void loadVegetables(List<VegetableModel> vegetableModels) {
        // Keeps the catalogue reference for addVegetables_click.
        this.vegetableModels = vegetableModels;
    }

    @Override
    public UpdateInventoryCondition getCondition() {
        UpdateInventoryCondition condition = new UpdateInventoryCondition();
        condition.data_del = deleteInventory;
        condition.data_save = updateInventory;
        return condition;
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        // The base list activity drives pull-to-refresh through this view.
        return lvContent;
    }

    @Override
    protected boolean moreLoadEnable() {
        return false;
    }

    @Override
    protected void onLoadData() {
        presenter.loadInventory();
    }

    @Override
    public GetResultCondition getRequest() {
        return new GetResultCondition();
    }

    @Override
    protected void onListItemClick(int position, InventoryItem item) {
    }

    /**
     * Binds each inventory item into a row of editable fields and step buttons. Edits are written
     * straight into the item's edit fields and the activity's save and delete lists.
     */
    class InventoryAdapter extends UniversalAdapter<InventoryItem> {

        public InventoryAdapter(Context context, int layoutId, List<InventoryItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(final ViewHolder holder, InventoryItem item) {
            holder.setText(R.id.tv_vegetableName, item.vegname);
            // A zero value uses the integer format resource and any other value the amount format
            // resource. The same rule is repeated wherever a field is rewritten.
            if (item.editCost == 0) {
                holder.setText(R.id.edt_cost, String.format(getResources().getString(R.string.value_intAmount), item.editCost));
            } else {
                holder.setText(R.id.edt_cost, String.format(getResources().getString(R.string.value_amount), item.editCost));
            }
            if (item.editAmount == 0) {
                holder.setText(R.id.edt_amount, String.format(getResources().getString(R.string.value_intAmount), item.editAmount));
            } else {
                holder.setText(R.id.edt_amount, String.format(getResources().getString(R.string.value_amount), item.editAmount));
            }

            // The remark field shows the item's stored remark, which the reason watcher and the
            // reason dialog both feed.
            holder.setText(R.id.edt_reason, item.remarks);

            LinearLayout llytMainItem = (LinearLayout) holder.getView(R.id.llyt_main_item);
            TextView tvVegetableName = (TextView) holder.getView(R.id.tv_vegetableName);
            TextView tvState = (TextView) holder.getView(R.id.tv_state);
            TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
            // Every bind shows the grey, deleted look when the delete list holds the row's name,
            // and the normal look otherwise.
            boolean deleted = false;
            for (VegetableNameItem deleteItem : deleteInventory) {
                if (deleteItem.vegname.equals(item.vegname)) {
                    deleted = true;
                    break;
                }
            }
            if (deleted) {
                llytMainItem.setBackgroundColor(getResources().getColor(R.color.main_background));
                tvVegetableName.setTextColor(getResources().getColor(R.color.gray));
                tvState.setVisibility(View.VISIBLE);
                tvDelete.setBackground(getResources().getDrawable(R.mipmap.img_resume));
            } else {
                llytMainItem.setBackgroundColor(Color.WHITE);
                tvVegetableName.setTextColor(getResources().getColor(R.color.maincolor));
                tvState.setVisibility(View.GONE);
                tvDelete.setBackground(getResources().getDrawable(R.mipmap.img_remove));
            }

            final EditText edtAmount = (EditText) holder.getView(R.id.edt_amount);
            final TextView tvSubtract = (TextView) holder.getView(R.id.tv_subtract_amount);
            final TextView tvPlus = (TextView) holder.getView(R.id.tv_plus_amount);
            final EditText edtCost = (EditText) holder.getView(R.id.edt_cost);
            final TextView tvSubstractCost = (TextView) holder.getView(R.id.tv_subtract_cost);
            final TextView tvPlusCost = (TextView) holder.getView(R.id.tv_plus_cost);
            final EditText edtReason = (EditText) holder.getView(R.id.edt_reason);
            final TextView tvDrop = (TextView) holder.getView(R.id.tv_drop);

            // Controls carry the row's holder and item so listeners act on the current row data
            final Object[] objects = {holder, item};
            tvPlus.setTag(objects);
            tvSubtract.setTag(objects);
            tvSubstractCost.setTag(objects);
            tvPlusCost.setTag(objects);
            tvDelete.setTag(objects);
            tvDrop.setTag(objects);

            // Toggles the row between normal and deleted. The current state is read from tvState's
            // visibility, not from the list: a visible state label means the row is deleted, and
            // the tap restores it.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[] objects = (Object[]) v.getTag();
                    InventoryItem item = (InventoryItem) objects[1];
                    ViewHolder holder = (ViewHolder) objects[0];
                    LinearLayout llytMainItem = (LinearLayout) holder.getView(R.id.llyt_main_item);
                    TextView tvVegetableName = (TextView) holder.getView(R.id.tv_vegetableName);
                    TextView tvState = (TextView) holder.getView(R.id.tv_state);
                    TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
                    if (tvState.getVisibility() != View.GONE) {
                        llytMainItem.setBackgroundColor(Color.WHITE);
                        tvVegetableName.setTextColor(getResources().getColor(R.color.maincolor));
                        tvDelete.setBackground(getResources().getDrawable(R.mipmap.img_remove));
                        tvState.setVisibility(View.GONE);
                        // Only the first entry with this name is removed, matching the single
                        // entry the marking branch adds.
                        for (int i = 0; i < deleteInventory.size(); i++) {
                            if (deleteInventory.get(i).vegname.equals(item.vegname)) {
                                deleteInventory.remove(i);
                                break;
                            }
                        }
                        if (updateInventory.size() <= 0 && deleteInventory.size() <= 0) {
                            setSubmitEnable(btnOk, false);
                        } else {
                            setSubmitEnable(btnOk, true);
                        }
                    } else {
                        llytMainItem.setBackgroundColor(getResources().getColor(R.color.main_background));
                        tvVegetableName.setTextColor(getResources().getColor(R.color.gray));
                        tvDelete.setBackground(getResources().getDrawable(R.mipmap.img_resume));
                        tvState.setVisibility(View.VISIBLE);
                        // Marking adds one name entry to the delete list, which alone enables the
                        // OK button.
                        VegetableNameItem deleteItem = new VegetableNameItem();
                        deleteItem.vegname = item.vegname;
                        deleteInventory.add(deleteItem);
                        if (updateInventory.size() <= 0 && deleteInventory.size() <= 0) {
                            setSubmitEnable(btnOk, false);
                        } else {
                            setSubmitEnable(btnOk, true);
                        }
                    }
                }
            });

            tvSubtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[] objects = (Object[]) v.getTag();
                    InventoryItem item = (InventoryItem) objects[1];
                    ViewHolder holder = (ViewHolder) objects[0];
                    EditText edtAmount = (EditText) holder.getView(R.id.edt_amount);
                    // The amount only steps down while it is 1 or more, so it never goes below
                    // zero.
                    if (item.editAmount >= 1) {
                        item.editAmount -= 1;
                    } else {
                        item.editAmount = 0;
                    }
                    // Rewriting the field fires its text watcher, which parses the text back into
                    // editAmount and runs StatTotalPrice. Button steps therefore reach the save
                    // list the same way typing does.
                    if (item.editAmount == 0) {
                        edtAmount.setText(String.format(getResources().getString(R.string.value_intAmount), item.editAmount));
                    } else {
                        edtAmount.setText(String.format(getResources().getString(R.string.value_amount), item.editAmount));
                    }
                }
            });
            // Adds exactly 1 with no upper limit; for example, 2.5 becomes 3.5.
            tvPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[] objects = (Object[]) v.getTag();
                    InventoryItem item = (InventoryItem) objects[1];
                    ViewHolder holder = (ViewHolder) objects[0];
                    EditText edtAmount = (EditText) holder.getView(R.id.edt_amount);
                    item.editAmount += 1;
                    if (item.editAmount == 0) {
                        edtAmount.setText(String.format(getResources().getString(R.string.value_intAmount), item.editAmount));
                    } else {
                        edtAmount.setText(String.format(getResources().getString(R.string.value_amount), item.editAmount));
                    }
                }
            });

            // The watcher carries the holder-and-item pair from this bind and reads it back
            // through getInventoryItem.
            edtAmount.addTextChangedListener(new InventoryTextWatcher(objects) {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Object[] objects = getInventoryItem();
                    InventoryItem item = (InventoryItem) objects[1];
                    ViewHolder holder = (ViewHolder) objects[0];
                    TextView tvVegetableName = (TextView) holder.getView(R.id.tv_vegetableName);
                    String vegetableName = tvVegetableName.getText().toString();
                    EditText view = (EditText) holder.getView(R.id.edt_amount);
                    // Acts only while the row's displayed name still equals this watcher's item,
                    // so a watcher left on a reused row view does not write into another item.
                    if (vegetableName.equals(item.vegname)) {
                        // An empty or unparsable field counts as 0.
                        if (s.length() > 0) {
                            try {
                                double salesAmount = Double.parseDouble(s.toString());
                                item.editAmount = salesAmount;
                            } catch (NumberFormatException e) {
                                item.editAmount = 0;
                            }
                        } else {
                            item.editAmount = 0;
                        }
                        // Every accepted change reruns StatTotalPrice, so the save list and the OK
                        // button follow each keystroke.
                        StatTotalPrice();
                    }
                }
            });
            tvSubstractCost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[] objects = (Object[]) v.getTag();
                    InventoryItem item = (InventoryItem) objects[1];
                    ViewHolder holder = (ViewHolder) objects[0];
                    EditText edtCost = (EditText) holder.getView(R.id.edt_cost);
                    // Cost steps like amount: down by 1 while at least 1, otherwise to 0. For
                    // example, 3.5 becomes 2.5 and 0.4 becomes 0.
                    if (item.editCost >= 1) {
                        item.editCost -= 1;
                    } else {
                        item.editCost = 0;
                    }

                    if (item.editCost == 0) {
                        edtCost.setText(String.format(getResources().getString(R.string.value_intAmount), item.editCost));
                    } else {
                        edtCost.setText(String.format(getResources().getString(R.string.value_amount), item.editCost));
                    }
                }
            });
            tvPlusCost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[] objects = (Object[]) v.getTag();
                    InventoryItem item = (InventoryItem) objects[1];
                    ViewHolder holder = (ViewHolder) objects[0];
                    EditText edtCost = (EditText) holder.getView(R.id.edt_cost);
                    // Adds 1 to the cost with no upper limit; the rewritten text then passes
                    // through the cost watcher.
                    item.editCost += 1;
                    if (item.editCost == 0) {
                        edtCost.setText(String.format(getResources().getString(R.string.value_intAmount), item.editCost));
                    } else {
                        edtCost.setText(String.format(getResources().getString(R.string.value_amount), item.editCost));
                    }
                }
            });
            edtCost.addTextChangedListener(new InventoryTextWatcher(objects) {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Object[] objects = getInventoryItem();
                    InventoryItem item = (InventoryItem) objects[1];
                    ViewHolder holder = (ViewHolder) objects[0];
                    TextView tvVegetableName = (TextView) holder.getView(R.id.tv_vegetableName);
                    String vegetableName = tvVegetableName.getText().toString();
                    // Same name check as the amount watcher, so a reused row view cannot change
                    // another item's cost.
                    if (vegetableName.equals(item.vegname)) {
                        // Empty or unparsable cost text counts as 0.
                        if (s.length() > 0) {
                            try {
                                item.editCost = Double.parseDouble(s.toString());
                            } catch (NumberFormatException e) {
                                item.editCost = 0;
                            }
                        } else {
                            item.editCost = 0;
                        }
                        StatTotalPrice();
                    }
                }
            });
            edtReason.addTextChangedListener(new InventoryTextWatcher(objects) {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Object[] objects = getInventoryItem();
                    InventoryItem item = (InventoryItem) objects[1];
                    ViewHolder holder = (ViewHolder) objects[0];
                    TextView tvVegetableName = (TextView) holder.getView(R.id.tv_vegetableName);
                    String vegetableName = tvVegetableName.getText().toString();
                    EditText view = (EditText) holder.getView(R.id.edt_reason);
                    if (vegetableName.equals(item.vegname)) {
                        // Only non-empty text overwrites the remark, so clearing the field keeps
                        // the previous remark in the item.
                        if (s.length() > 0) {
                            item.remarks = s.toString();
                        }
                        // StatTotalPrice reruns so the new remark is copied into this row's save
                        // entry whenever the row is in the save list.
                        StatTotalPrice();
                    }
                }
            });
            // Shows a dialog with two fixed adjustment reasons. The chosen reason is written into
            // the reason field, whose watcher then copies it into item.remarks.
            tvDrop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[] objects = (Object[]) v.getTag();
                    InventoryItem item = (InventoryItem) objects[1];
                    ViewHolder holder = (ViewHolder) objects[0];
                    final EditText edtReason = (EditText) holder.getView(R.id.edt_reason);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MarketInventoryActivity.this);
                    builder.setTitle("选择一个调整原因");
                    final String[] reasons = {"偿还", "少货"};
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
}
