/*
 * Accepts a return against one sales note passed in through the intent. onCreate reads the note,
 * lists only the vegetables whose sold amount is above 0, and routes OK button taps through a
 * five-second throttle. Each row's amount field feeds returnVegetableItems through a text watcher,
 * which also recomputes the total price and the count on the button. btnOk_click checks that list
 * and sends it to SalesPresenter as a ReturnSalesNoteCondition. After a successful returnSalesNote
 * callback it opens the finish page, and onActivityResult then passes that page's result code back
 * and closes this screen.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.ConfirmSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.GetSalesNoteResultCondition;
import com.sytera.wow.domain.model.request.market.ReturnSalesNoteCondition;
import com.sytera.wow.domain.model.response.market.ReturnVegetableItem;
import com.sytera.wow.domain.model.response.market.SalesNoteModel;
import com.sytera.wow.domain.model.response.market.SalesVegetableItem;
import com.sytera.wow.presenter.SalesPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.NoScrollListView;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.market.SalesManageView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MarketSalesReturnActivity extends BaseActivity implements SalesManageView {

    /**
     * 详情数据
     */
    private final static String INFORMATION_MODEL = "information_model";

    @Bind(R.id.topBar)
    NavigationView topBar;

    @Bind(R.id.tv_date)
    TextView tvDate;

    @Bind(R.id.lv_content)
    NoScrollListView lvContent;

    @Bind(R.id.tv_totalAmount)
    TextView tvTotalAmount;

    @Bind(R.id.btn_ok)
    Button btnOk;

    /**
     * model
     */
    private SalesNoteModel model;

    /**
     * 蔬菜关系适配器
     */
    private VegetableDataAdapter adapter;

    /**
     * 要退货的蔬菜列表
     */
    private List<ReturnVegetableItem> returnVegetableItems;

    /**
     * 退货单
     */
    private static final int RETURN_NOTE = 1;

    /**
     * 完成信息
     */
    private static final int FINISH_RETURN_SALES_NOTE = 7;

    private SalesPresenter presenter;

    /**
     * getCallingIntent
     * @param context context
     * @param model SalesNoteModel
     * @return Intent
     */
    public static Intent getCallingIntent(Context context, SalesNoteModel model) {
        Intent callingIntent = new Intent(context, MarketSalesReturnActivity.class);
        // The model travels as a Serializable extra, and onCreate reads it back with
        // getSerializableExtra under the same key.
        callingIntent.putExtra(INFORMATION_MODEL, model);
        return callingIntent;
    }

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState if the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in onSaveInstanceState(Bundle). <b>Note: Otherwise it is null.</b>
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_sales_return);
        ButterKnife.bind(this);
        initTitleBar("退货受理");

        // 初始化数据
        returnVegetableItems = new ArrayList<>();
        // 获取传递的对象信息
        model = (SalesNoteModel)getIntent().getSerializableExtra(INFORMATION_MODEL);

        // 初始化页面
        initializeView();

        InstanceContainer container = InstanceContainer.instance();
        presenter = new SalesPresenter(container.getSalesNotesUseCase(), container.addSalesNoteUseCase(),
                container.confirmSalesNoteUseCase(), container.returnSalesNoteUseCase(),
                container.removeSalesNoteUseCase(), container.updateSalesVegetableListUseCase(),
                container.updateSalesNoteUseCase());
        // Registers this activity with the presenter as its SalesManageView.
        presenter.setView(null, this);

        // 多次提交处理
        RxView.clicks(btnOk).throttleFirst(5000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (btnOk.isEnabled()) {
                    btnOk_click();
                }
            }
        });
    }

    /**
     * 初始化页面
     */
    private void initializeView() {
        // 适配器
        adapter = new VegetableDataAdapter(this, R.layout.content_market_edit_item, new ArrayList<SalesVegetableItem>());
        lvContent.setAdapter(adapter);

        // 设置数据
        List<SalesVegetableItem> tempItems = new ArrayList<>();
        // Only rows with a sold amount above 0 are shown. For example, sold amounts 3, 0 and 2
        // give two rows, for the amounts 3 and 2.
        for(SalesVegetableItem item : model.vegdata){
            if(item.amount > 0){
                tempItems.add(item);
            }
        }
        adapter.addItems(tempItems);

        tvDate.setText("出货时间：" + CommonUtils.formatDisplayTime2(getContext(), model.recdate));
    }

    /**
     * onActivityResult
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param data data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles every request code the same way. The result code from the finish page, started
        // with request code 7, goes back to the caller with no data, and then this screen closes.
        setResult(resultCode, null);
        finish();
        super.onBackPressed();
    }

    /**
     * 提交退货信息
     */
    void btnOk_click() {
        // An entry is added the first time a row's field changes, even if it later returns to 0.
        // So the check looks for at least one entry with an amount above 0.
        boolean hasAmount = false;
        // An empty list leaves hasAmount false. Entries with amounts 0 and 0 also give the info
        // message, while amounts 0 and 2 lead to a submit.
        for (ReturnVegetableItem returnItem : returnVegetableItems) {
            if (returnItem.amount > 0) {
                hasAmount = true;
            }
        }
        if (!hasAmount) {
            showInfo("请输入退货数量！");
        } else {
            // The button stays disabled until returnSalesNote runs, so the throttled click handler
            // ignores taps in between.
            setSubmitEnable(btnOk, false);
            ReturnSalesNoteCondition condition = new ReturnSalesNoteCondition();
            condition.recid = model.recid;
            condition.recdate = model.recdate;
            // The condition holds the list itself, so entries whose amount went back to 0 are sent
            // as well.
            condition.vegdata = returnVegetableItems;
            presenter.returnSalesNote(condition);
        }
    }

    @Override
    public void confirmSalesNote(boolean result, ConfirmSalesNoteCondition condition) {
        // 不操作
    }

    @Override
    public void returnSalesNote(boolean result, ReturnSalesNoteCondition condition) {
        // Re-enabled whatever the result, so the user can submit again after a failure.
        setSubmitEnable(btnOk, true);
        if (result) {
            // 跳转到完成页面
            String[] infos = new String[]{"订单退货", "订单退货成功！", WowApplication.getUserInfo().userName, CommonUtils.formatDisplayTime2(getContext(), condition.recdate)};
            // FINISH_RETURN_SALES_NOTE is the request code, so the finish page's result arrives in
            // onActivityResult.
            getNavigator().navigateToFinish(this, FINISH_RETURN_SALES_NOTE, infos, false);
        }
    }

    @Override
    public void deleteSalesNote(int position) {
        // 不更新
    }

    @Override
    public void showLoading() {
        // 不操作
    }

    @Override
    public void hideLoading() {
        // 不操作
    }

    @Override
    public void showRetry() {
        // 不操作
    }

    @Override
    public void hideRetry() {
        // 不操作
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity; the date formatting in initializeView
        // and returnSalesNote uses it.
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @Override
    public void load(List<SalesNoteModel> models) {
        // 不操作
    }

    @Override
    public GetSalesNoteResultCondition getRequest() {
        // This screen loads no note lists, so there is no request condition to give.
        return null;
    }


    /**
     * 蔬菜关系适配器
     */
    class VegetableDataAdapter extends UniversalAdapter<SalesVegetableItem> {

        public VegetableDataAdapter(Context context, int layoutId, List<SalesVegetableItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, final SalesVegetableItem item) {
            // The third column shows the sold amount, which is the upper limit for the return
            // amount typed in this row.
            holder.setText(R.id.tv_vegetableName, item.vegname).
                    setText(R.id.tv_inventoryName, "销售数").
                    setText(R.id.tv_inventory, String.format(getResources().getString(R.string.value_amount), item.amount));

            // 监视内容监视处理
            final EditText edtAmount = holder.getView(R.id.edt_amount);
            edtAmount.setHint(WowApplication.getVegetbaleUnit() + "数");

            // 减数量
            TextView tvSubstract = holder.getView(R.id.tv_subtract_amount);
            tvSubstract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field becomes "0". Text that does not parse counts as 0 and changes
                    // nothing. Otherwise the value drops by 1 and never goes below 0: "2.5"
                    // becomes "1.5", "0.5" becomes "0.0", and "3" becomes "2.0", because
                    // String.valueOf on a double always writes a decimal part.
                    if(edtAmount.getText().length() > 0){
                        double amount;
                        try {
                            amount = Double.parseDouble(edtAmount.getText().toString());
                        } catch (NumberFormatException e) {
                            amount = 0;
                        }
                        if(amount <= 0){ // 正常不会到达此处
                            return;
                        } else {
                            edtAmount.setText(String.valueOf(Math.max(amount - 1, 0)));
                        }
                    } else {
                        edtAmount.setText("0");
                    }
                }
            });

            // 加数量
            TextView tvPlus = holder.getView(R.id.tv_plus_amount);
            tvPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field becomes "1". At or above the sold amount nothing changes.
                    // Below it the value rises by 1, so with a sold amount of 5, "4.5" becomes
                    // "5.5", and the watcher then clamps that to 5.
                    if(edtAmount.getText().length() > 0){
                        double amount;
                        try {
                            amount = Double.parseDouble(edtAmount.getText().toString());
                        } catch (NumberFormatException e) {
                            amount = 0;
                        }
                        // 最大数限制
                        if(amount >= item.amount){
                            return;
                        } else {
                            edtAmount.setText(String.valueOf(amount + 1));
                        }
                    } else {
                        edtAmount.setText("1");
                    }
                }
            });

            // 监视内容监视处理
            final TextView tvVegetableName = holder.getView(R.id.tv_vegetableName);
            edtAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // A recycled row keeps the watchers of the items it showed before; only the
                    // one of the item it shows now reacts.
                    if (!item.vegname.equals(tvVegetableName.getText().toString())) {
                        return;
                    }
                    double amount = 0;
                    // Empty or unparsable text counts as an amount of 0, and that 0 is still
                    // recorded for the row.
                    if (edtAmount.getText().length() > 0) {
                        try {
                            amount = Double.parseDouble(edtAmount.getText().toString());
                        } catch (NumberFormatException e) {
                            amount = 0;
                        }
                    }

                    // Typed values above the sold amount are cut back to it. The setText call runs
                    // this watcher a second time; on that pass the amount equals the limit, so the
                    // clamp does not fire again and the calls stop.
                    if (amount > item.amount) {
                        amount = item.amount;
                        edtAmount.setText(String.valueOf(item.amount));
                    }
                    // 处理数据返回
                    ReturnVegetableItem returnItem = new ReturnVegetableItem();
                    returnItem.vegname = item.vegname;
                    returnItem.amount = amount;
                    // The line price uses the clamped amount. For example, a unit price of 2.5
                    // with an amount of 4 gives 10.0.
                    returnItem.totalprice = item.unitprice * amount;

                    // ReturnVegetableItem.equals decides whether this row already has an entry. A
                    // match has its amount and price overwritten, and anything else is appended.
                    if (returnVegetableItems.contains(returnItem)) {
                        // 如果 存在实体对象交收数量和总收入
                        for (int i = 0; i < returnVegetableItems.size(); i++) {
                            if (returnVegetableItems.get(i).equals(returnItem)) {
                                returnVegetableItems.get(i).amount = returnItem.amount;
                                returnVegetableItems.get(i).totalprice = returnItem.totalprice;
                            }
                        }
                    } else {
                        // 否则直接添加
                        returnVegetableItems.add(returnItem);
                    }

                    // 设置总收入信息
                    double totalAmount = 0;
                    double totalPrice = 0;
                    for (int i = 0; i < returnVegetableItems.size(); i++) {
                        // totalAmount is a double, so fractional amounts are kept: amounts 1.5
                        // and 2.0 give 3.5.
                        totalAmount += returnVegetableItems.get(i).amount;
                        totalPrice += returnVegetableItems.get(i).totalprice;
                    }
                    tvTotalAmount.setText(String.format(getResources().getString(R.string.text_totalprice), totalPrice));
                    // The button label shows that total.
                    btnOk.setText("退 货(" + (totalAmount == (long) totalAmount ? String.valueOf((long) totalAmount) : String.valueOf(totalAmount)) + ")");
                }
            });
        }
    }
}
