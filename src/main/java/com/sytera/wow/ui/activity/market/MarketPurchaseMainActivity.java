/*
 * Builds a local purchase list and submits it as one record. The user picks a vegetable name from
 * a picker screen, types a unit price and an amount, and adds the line to a list. onCreate binds
 * the views and registers text watchers that keep the line total and the add button in step with
 * the inputs. It also creates LocalPurchasePresenter and asks it for the vegetable names the
 * picker needs. Each add or row delete recomputes the list totals from PurchaseAdapter's data.
 * Submit hands that data to the presenter, whose addLocalPurchaseNote callback opens a finish
 * screen; an OK reply from that screen clears the form.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.AddLocalPurchaseCondition;
import com.sytera.wow.domain.model.response.basic.VegetableItem;
import com.sytera.wow.domain.model.response.vegetable.VegetableModel;
import com.sytera.wow.presenter.LocalPurchasePresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.market.LocalPurchaseView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 直采入口
 */
public class MarketPurchaseMainActivity extends BaseActivity implements LocalPurchaseView {
    /**
     * onActivityResult matches this request code to read the chosen vegetable name.
     */
    private final static int MARKET_PURCHASE = 12;//选取蔬菜的请求码

    /**
     * An OK reply carrying this request code clears the list and every input.
     */
    private final static int FINISH_PURCHASE = 2;//完成直采
    /**
     * onActivityResult has no branch for this code. Only a result code of 1, from any screen,
     * makes this activity react.
     */
    private final static int VIEW_HISTORY = 3;

    @Bind(R.id.tv_viewHistory)
    TextView tvViewHistory;

    @Bind(R.id.topBar)
    NavigationView topBar;

    @Bind(R.id.edt_purchase_vegetable)
    EditText edtPurchaseVegetable;

    @Bind(R.id.edt_price)
    EditText edtPrice;

    @Bind(R.id.edt_amount)
    EditText edtAmount;

    @Bind(R.id.lv_content)
    ListView lvContent;


    /**
     * Shows the whole-list summary (total amount, unit and total price). tvSum shows only the
     * current line's total.
     */
    @Bind(R.id.tv_sumInfo)
    TextView tvTotalPrice;

    @Bind(R.id.tv_sum)
    TextView tvSum;

    @Bind(R.id.btn_ok)
    Button btnOk;

    @Bind(R.id.llyt_viewHistory)
    LinearLayout llytViewHistory;

    @Bind(R.id.tv_localPurchase_unitPrice)
    TextView tvLocalPurchaseUnitPrice;

    @Bind(R.id.tv_subtract_price)
    TextView tvSubtractPrice;

    @Bind(R.id.tv_plus_price)
    TextView tvPlusPrice;

    @Bind(R.id.tv_purchase_count)
    TextView tvPurchaseCount;

    @Bind(R.id.tv_subtract_amount)
    TextView tvSubtractAmount;

    @Bind(R.id.tv_plus_amount)
    TextView tvPlusAmount;

    @Bind(R.id.btn_purchase_add)
    Button btnPurchaseAdd;

    @Bind(R.id.tv_operator)
    TextView tvOperator;

    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;

    @Bind(R.id.tv_viewMoreVegetable)
    TextView tvViewMoreVegetable;

    /**
     * Stays null until the presenter calls loadVegetables. Until then, tapping the picker link
     * does nothing.
     */
    private List<VegetableModel> vegetableModels;

    private LocalPurchasePresenter presenter;

    /**
     * The adapter's list is the single source for the totals, the duplicate check and the data
     * that gets submitted.
     */
    private PurchaseAdapter adapter;

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, MarketPurchaseMainActivity.class);
        return callingIntent;
    }


    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden. It pans the window instead of resizing it, so the bottom
        // layout keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_market_purchase_main);
        // Must run before initializeView, which sets an adapter on lvContent.
        ButterKnife.bind(this);

        initializeView();
        initTitleBar("直采");
        // The amount hint combines the application's unit with a fixed suffix.
        edtAmount.setHint(WowApplication.getVegetbaleUnit() + "数");

        // This local variable shadows the bound field but refers to the same view.
        TextView tvOperator = (TextView) findViewById(R.id.tv_operator);
        // The operator label is set only when a non-empty user name exists; otherwise the layout's
        // own text stays.
        if (WowApplication.getUserInfo() != null && WowApplication.getUserInfo().userName != null && WowApplication.getUserInfo().userName.length() > 0) {
            tvOperator.setText("操作员：" + WowApplication.getUserInfo().userName);
        }

        // The watchers are registered before any programmatic setText, so later resets also
        // recompute tvSum and the add button.
        amountValueChanged();

        priceValueChanged();
        tvViewHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNavigator().navigateToLocalPurchaseHistory(MarketPurchaseMainActivity.this, VIEW_HISTORY);
            }
        });
        // Runs after the views are bound, so presenter callbacks can safely touch them.
        initialize();

        // Both buttons start disabled. Submit becomes usable only after a line is added.
        setSubmitEnable(btnOk, false);

        setButtonEnable(btnPurchaseAdd, false);
        // throttleFirst lets the first click through and drops any others within the next 5000 ms.
        // The handler then runs only while btnOk reports enabled.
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
     * Builds the presenter from four use cases out of the shared container and registers this
     * activity as its view. The vegetable list comes back through loadVegetables(List).
     */
    private void initialize() {
        final InstanceContainer instance = InstanceContainer.instance();
        presenter = new LocalPurchasePresenter(
                instance.addLocalPurchaseNoteUseCase(),
                instance.getLocalPurchaseResultUseCase(),
                instance.removeLocalPurchaseNoteUseCase(),
                instance.getVegetablesUseCase());
        presenter.setView(this, null);
        presenter.loadVegetables();
    }

    /**
     * The adapter starts with an empty list, which btnPurchase_Click then appends to.
     */
    private void initializeView() {
        adapter = new PurchaseAdapter(this, R.layout.content_market_purchase_add_item, new ArrayList<VegetableItem>());
        lvContent.setAdapter(adapter);
    }

    /**
     * Keeps the enabled state, background and text color consistent, so a disabled button also
     * looks disabled.
     */
    void setButtonEnable(Button button, boolean enable) {
        button.setEnabled(enable);
        button.setBackgroundResource(enable ? R.drawable.button_with_border_edit : R.drawable.button_with_border_delete);
        button.setTextColor(enable ? getResources().getColor(R.color.warn_color) : getResources().getColor(R.color.gray));
    }

    /**
     * The add button is enabled only when a name is chosen and both amount and price parse to
     * values above 0. Text that does not parse counts as 0. For example, amount "2" with price
     * "3.5" enables it, while amount "." fails to parse and disables it.
     */
    private void SetPurchaseAddEnable() {
        if ((edtPurchaseVegetable.getText().length() > 0) && (edtAmount.getText().length() > 0)) {
            double markVal = 0;
            try {
                markVal = Double.parseDouble(edtAmount.getText().toString());
            } catch (NumberFormatException ex) {
            }

            if (markVal > 0 && edtPrice.getText().length() > 0) {
                double markPrice = 0;
                try {
                    markPrice = Double.parseDouble(edtPrice.getText().toString());
                } catch (NumberFormatException ex) {
                }

                if (markPrice > 0) {
                    setButtonEnable(btnPurchaseAdd, true);
                    return;
                }
            }
        }
        setButtonEnable(btnPurchaseAdd, false);
    }


    /**
     * After every amount edit, tvSum shows amount × price in the text_totalprice format. For
     * example, 2.5 and 4 give 10.0. An empty or unparsable field shows 0.0. The add button is then
     * re-evaluated.
     */
    private void amountValueChanged() {
        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // s is the amount field's own text, so only the price has to be read from the
                // other field.
                if (edtPrice.getText().length() > 0 && edtAmount.getText().length() > 0) {
                    try {
                        double amount = Double.parseDouble(s.toString());
                        double price = Double.parseDouble(edtPrice.getText().toString());
                        tvSum.setText(String.format(getResources().getString(R.string.text_totalprice), amount * price));
                    } catch (NumberFormatException ex) {
                        tvSum.setText(String.format(getResources().getString(R.string.text_totalprice), 0.0));
                    }
                } else {
                    tvSum.setText(String.format(getResources().getString(R.string.text_totalprice), 0.0));
                }

                SetPurchaseAddEnable();
            }
        });
    }

    /**
     * Mirrors amountValueChanged, with the roles of price and amount swapped.
     */
    private void priceValueChanged() {
        edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edtPrice.getText().length() > 0 && edtAmount.getText().length() > 0) {
                    try {
                        double amount = Double.parseDouble(edtAmount.getText().toString());
                        double price = Double.parseDouble(s.toString());
                        tvSum.setText(String.format(getResources().getString(R.string.text_totalprice), amount * price));
                    } catch (NumberFormatException ex) {
                        tvSum.setText(String.format(getResources().getString(R.string.text_totalprice), 0.0));
                    }
                } else {
                    tvSum.setText(String.format(getResources().getString(R.string.text_totalprice), 0.0));
                }

                SetPurchaseAddEnable();
            }
        });
    }

    /**
     * An empty field becomes "0". A value above 0 drops by 1 and is written as a double, so "3"
     * becomes "2.0". A value of 0 or below, or unparsable text, is left unchanged.
     */
    @OnClick(R.id.tv_subtract_amount)
    void tvSubtractAmount_click() {
        if (edtAmount.getText().length() > 0) {
            double amount = 0;
            try {
                amount = Double.parseDouble(edtAmount.getText().toString());
            } catch (NumberFormatException ex) {
            }
            if (amount <= 0) {
            } else {
                edtAmount.setText(String.valueOf(amount - 1));
            }
        } else {
            edtAmount.setText("0");
        }
    }

    /**
     * Unparsable text counts as 0, so it becomes "1.0"; "3" becomes "4.0". An empty field becomes
     * "1". Each setText fires the amount watcher.
     */
    @OnClick(R.id.tv_plus_amount)
    void tvPlusAmount_click() {
        if (edtAmount.getText().length() > 0) {
            double amount = 0;
            try {
                amount = Double.parseDouble(edtAmount.getText().toString());
            } catch (NumberFormatException ex) {
            }
            edtAmount.setText(String.valueOf(amount + 1));
        } else {
            edtAmount.setText("1");
        }
    }

    /**
     * Same rules as the amount decrement, applied to the price field.
     */
    @OnClick(R.id.tv_subtract_price)
    void tvSubtractPrice_click() {
        if (edtPrice.getText().toString().length() > 0) {
            double price = 0;
            try {
                price = Double.parseDouble(edtPrice.getText().toString());
            } catch (NumberFormatException ex) {
            }
            if (price <= 0) {
            } else {
                edtPrice.setText(String.valueOf(price - 1));
            }
        } else {
            edtPrice.setText("0");
        }
    }

    /**
     * Same rules as the amount increment, applied to the price field.
     */
    @OnClick(R.id.tv_plus_price)
    void tvPlusPrice_click() {
        if (edtPrice.getText().toString().length() > 0) {
            double price = 0;
            try {
                price = Double.parseDouble(edtPrice.getText().toString());
            } catch (NumberFormatException ex) {
            }
            edtPrice.setText(String.valueOf(price + 1));
        } else {
            edtPrice.setText("1");
        }
    }


    /**
     * Only RESULT_OK and the result code 1 are handled. Any other result leaves the screen
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == MARKET_PURCHASE) {
                // The picker returns the chosen name under this extra. A null value keeps whatever
                // name was there before.
                String vegname = data.getStringExtra("information_select_items");
                if (vegname != null) {
                    edtPurchaseVegetable.setText(vegname);
                }
                // The name field has no watcher, so the add button must be re-evaluated here by
                // hand.
                SetPurchaseAddEnable();
            } else if (requestCode == FINISH_PURCHASE) {
                if (adapter != null) {
                    adapter.clear();
                }
                // Clearing the price and amount fires their watchers. The add and submit buttons
                // are then set explicitly and both summaries are reset to zero.
                edtPurchaseVegetable.setText("");
                edtAmount.setText("");
                edtPrice.setText("");
                setButtonEnable(btnPurchaseAdd, false);
                setSubmitEnable(btnOk, false);
                tvSum.setText(String.format(getResources().getString(R.string.text_totalprice), 0.0));
                tvTotalPrice.setText(String.format(getResources().getString(R.string.text_sumInfo), 0.0, WowApplication.getVegetbaleUnit(), 0.0));
            }
        } else if (resultCode == 1) {
            // Passes result 1 on to this activity's caller and closes it.
            setResult(1, null);
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Validates the form and shows a message for the first problem found. It then rejects a name
     * already in the list, appends a new line and recomputes the list totals.
     */
    @OnClick(R.id.btn_purchase_add)
    void btnPurchase_Click() {
        if (edtPurchaseVegetable.getText().length() == 0) {
            showInfo("请选择品名");
            return;
        }

        if (edtPrice.getText().toString() == "") {
            showInfo("请输入进货单价");
            return;
        } else {
            double price = Double.parseDouble(edtPrice.getText().toString());
            if (price <= 0) {
                showInfo("请输入有效的进货单价");
                return;
            }

        }
        if (edtAmount.getText().toString() == "") {
            showInfo("请输入进货数量");
            return;
        }
        double amount = Double.parseDouble(edtAmount.getText().toString());
        if (amount <= 0) {
            showInfo("请输入有效的进货数量");
            return;
        }

        List<VegetableItem> vegetableItems = adapter.getData();
        if (vegetableItems != null && vegetableItems.size() > 0) {
            for (VegetableItem vegetableItem : vegetableItems) {
                // Duplicates are detected by exact name match against the existing rows.
                if (vegetableItem.vegname.equals(edtPurchaseVegetable.getText().toString())) {
                    showInfo("该品种蔬菜已经在进货列表中");
                    return;
                }
            }

        }

        VegetableItem item = new VegetableItem();
        item.vegname = edtPurchaseVegetable.getText().toString();
        item.unitcost = Double.parseDouble(edtPrice.getText().toString());
        item.amount = Double.parseDouble(edtAmount.getText().toString());
        // The line total is stored on the item, so the summary loops add the stored values instead
        // of multiplying again.
        item.totalcost = item.unitcost * item.amount;
        adapter.addItem(item);

        vegetableItems = adapter.getData();
        double totalAmount = 0;
        double totalPrice = 0;
        // The totals are recomputed over all rows rather than incremented. For example, rows 2 @ 3
        // and 1.5 @ 4 give a total amount of 3.5 and a total price of 12.0.
        for (int i = 0; i < vegetableItems.size(); i++) {
            totalAmount += vegetableItems.get(i).amount;
            totalPrice += vegetableItems.get(i).totalcost;
        }
        tvTotalPrice.setText(String.format(getResources().getString(R.string.text_sumInfo), totalAmount, WowApplication.getVegetbaleUnit(), totalPrice));
        tvTotalPrice.setVisibility(View.VISIBLE);

        setSubmitEnable(btnOk, true);

        // Clearing the fields fires the watchers. tvSum is then overwritten with a fixed literal
        // instead of the text_totalprice format.
        setButtonEnable(btnPurchaseAdd, false);
        edtPurchaseVegetable.setText("");
        edtAmount.setText("");
        edtPrice.setText("");
        tvSum.setText("总计：￥0");
    }

    /**
     * When the list is empty, the current form entry is added first, so a single filled-in line
     * can be submitted directly. Submit is disabled while the request is pending;
     * addLocalPurchaseNote enables it again.
     */
    void btnOK_Click() {
        List<VegetableItem> vegetableItems = adapter.getData();
        if (vegetableItems == null || vegetableItems.size() <= 0) {
            btnPurchase_Click();
        }

        vegetableItems = adapter.getData();
        if (vegetableItems != null && vegetableItems.size() > 0) {
            setSubmitEnable(btnOk, false);
            AddLocalPurchaseCondition addLocalPurchaseCondition = new AddLocalPurchaseCondition();
            // The record is stamped with the current time. The finish screen later displays that
            // same recdate.
            addLocalPurchaseCondition.recdate = DateUtil.getNow();
            addLocalPurchaseCondition.vegdata = vegetableItems;
            presenter.addLocalPurchaseNote(addLocalPurchaseCondition);
        }
    }

    /**
     * Sends every loaded vegetable name to the sort-list screen under MARKET_PURCHASE. It does
     * nothing when the list is not loaded yet or is empty.
     */
    @OnClick(R.id.tv_viewMoreVegetable)
    void tvViewVegetable_Click() {
        if (vegetableModels != null && vegetableModels.size() > 0) {
            ArrayList<String> models = new ArrayList<String>();

            for (int i = 0; i < vegetableModels.size(); i++) {
                models.add(vegetableModels.get(i).name);
            }
            getNavigator().navigateToSortList(this, MARKET_PURCHASE, models);
        }
    }

    /**
     * The loading and retry callbacks are empty, so this screen shows no progress indicator and no
     * retry control.
     */
    @Override
    public void showLoading() {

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

    /**
     * Errors and info messages both end up as the same kind of toast.
     */
    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    /**
     * Returns the application context, not this activity.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }


    /**
     * An inner class, so each row's delete handler can reach the activity's adapter, summary view
     * and submit button.
     */
    class PurchaseAdapter extends UniversalAdapter<VegetableItem> {
        /**
         * Holds the index of the row removed most recently.
         */
        public int currentPosition;

        public PurchaseAdapter(Context context, int layoutId, List<VegetableItem> data) {
            super(context, layoutId, data);
        }

        /**
         * Each row shows the name and a detail line formatted from unitcost and amount. Its delete
         * handler removes the item and recomputes the summary. When the last row goes, it hides
         * the summary and disables submit.
         */
        @Override
        public void convert(ViewHolder holder, final VegetableItem item) {
            holder.setText(R.id.tv_vegetable, item.vegname)
                    .setText(R.id.tv_detailInfo, String.format(getResources().getString(R.string.value_totalPriceDetail), item.unitcost, item.amount));

            TextView textView = (TextView) holder.getView(R.id.tv_delete);
            textView.setTag(item);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up at click time, not at bind time, because earlier
                    // deletes shift the positions.
                    currentPosition = PurchaseAdapter.this.data.indexOf(item);
                    adapter.removeItem(currentPosition);
                    List<VegetableItem> vegetableItems = adapter.getData();
                    if (vegetableItems.size() <= 0) {
                        tvTotalPrice.setVisibility(View.GONE);
                        setSubmitEnable(btnOk, false);
                    } else {
                        double totalAmount = 0;
                        double totalPrice = 0;
                        for (int i = 0; i < vegetableItems.size(); i++) {
                            totalAmount += vegetableItems.get(i).amount;
                            totalPrice += vegetableItems.get(i).totalcost;
                        }
                        tvTotalPrice.setText(String.format(getResources().getString(R.string.text_sumInfo), totalAmount, WowApplication.getVegetbaleUnit(), totalPrice));
                        tvTotalPrice.setVisibility(View.VISIBLE);
                        setSubmitEnable(btnOk, true);
                    }
                }
            });
        }
    }

    /**
     * Only stores the list. The picker reads it later, when the user asks for it.
     */
    @Override
    public void loadVegetables(List<VegetableModel> vegetableModels) {
        this.vegetableModels = vegetableModels;
    }

    @Override
    public void addLocalPurchaseNote(boolean result, AddLocalPurchaseCondition condition) {
        // Submit is re-enabled whether or not the request succeeded, so a failed submission can be
        // retried.
        setSubmitEnable(btnOk, true);
        if (result) {
            // The finish screen receives two fixed labels, the operator name and the record date
            // formatted for display.
            String[] infos = new String[]{"本地进货", "本地进货处理成功！", WowApplication.getUserInfo().userName, CommonUtils.formatDisplayTime2(getContext(), condition.recdate)};
            getNavigator().navigateToFinish(this, FINISH_PURCHASE, infos, false);
        }

    }
}
