/*
 * Shows a sales note for confirmation and submits either a settlement ("结算") or a debt write-off
 * ("抹账") amount for it. The note arrives as a serializable intent extra built by
 * `getCallingIntent`, and `onCreate` reads it before anything else. `initializeView` then fills
 * the vegetable table and the amount labels. A text watcher keeps the entered amount and the
 * "still owed" label in step as the user types. A throttled button click builds a
 * `ConfirmSalesNoteCondition` and passes it to `SalesPresenter`. The presenter answers through
 * `confirmSalesNote`, which re-enables the button and, on success, opens the finish screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.ConfirmSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.GetSalesNoteResultCondition;
import com.sytera.wow.domain.model.request.market.ReturnSalesNoteCondition;
import com.sytera.wow.domain.model.response.market.SalesNoteModel;
import com.sytera.wow.domain.model.response.market.SalesVegetableItem;
import com.sytera.wow.presenter.SalesPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.BuildVegetableDataAdapter;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.market.SalesManageView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MarketSalesConfirmActivity extends BaseActivity implements SalesManageView {

    /**
     * Intent extra key that links `getCallingIntent` to `onCreate`; both must use the same key.
     */
    private static final String IMPORMATION_MODEL = "information_model";

    private static final int CONFIRM_NOTE = 1;
    private static final int FINISH_CONFIRM_SALES_NOTE = 6;

    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_totalCost)
    TextView tvTotalPrice;
    @Bind(R.id.tv_imprest)
    TextView tvImprest;
    @Bind(R.id.edt_actualPrice)
    EditText edtActualPrice;
    @Bind(R.id.tv_actualPrice)
    TextView tvActualPrice;
    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.table)
    TableFixHeaders table;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @Bind(R.id.tv_actualPriceName)
    TextView tvActualPriceName;
    @Bind(R.id.tv_realpay)
    TextView tvRealpay;
    @Bind(R.id.llyt_realPay)
    LinearLayout llytRealPay;
    @Bind(R.id.tv_canel_debt)
    TextView tvCanelDebt;
    @Bind(R.id.llyt_cancel_debt)
    LinearLayout llytCancelDebt;
    @Bind(R.id.tv_operator)
    TextView tvOperator;

    private VegetableDataAdapter adapter;

    private SalesNoteModel model;

    private TextWatcher watcher;

    private SalesPresenter presenter;

    /**
     * Callers must start this screen with this intent, because `onCreate` casts the extra straight
     * to `SalesNoteModel` and dereferences `handleType`.
     */
    public static Intent getCallingIntent(Context context, SalesNoteModel model) {
        Intent intent = new Intent(context, MarketSalesConfirmActivity.class);
        intent.putExtra(IMPORMATION_MODEL, model);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_sales_confirm);

        ButterKnife.bind(this);

        this.model = (SalesNoteModel) getIntent().getSerializableExtra(IMPORMATION_MODEL);
        // `handleType` drives the title and also picks which of two modes the screen runs in. It
        // is compared against "结算" (settle) and "抹账" (write-off) throughout the class.
        initTitleBar(model.handleType);

        // In write-off mode, the amount label and button are retitled; settle mode keeps the
        // labels from the layout.
        if(model.handleType.equals("抹账")){
            tvActualPriceName.setText("抹账：");
            btnOk.setText("抹 账");
        }

        if(WowApplication.getUserInfo() != null && WowApplication.getUserInfo().userName != null && WowApplication.getUserInfo().userName.length() > 0)
            tvOperator.setText("操作员："+WowApplication.getUserInfo().userName);

        initializeView();

        InstanceContainer container = InstanceContainer.instance();
        // The presenter receives all seven sales use cases from the shared container. This screen
        // calls only `confirmSalesNote`.
        this.presenter = new SalesPresenter(container.getSalesNotesUseCase(),
                                container.addSalesNoteUseCase(),container.confirmSalesNoteUseCase(),
                                container.returnSalesNoteUseCase(), container.removeSalesNoteUseCase(),
                                container.updateSalesVegetableListUseCase(), container.updateSalesNoteUseCase());
        this.presenter.setView(null,this);

        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recomputes the outstanding amount, `needpay`, on each edit. Example: total 120,
            // prepaid 20, paid 30, written off 0 gives 70. Entering 100 is clamped to 70 and the
            // label shows owed 0. Entering 50 shows owed 20. An unparsable entry such as "." is
            // ignored.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    double i;
                    try {
                        i = Double.valueOf(edtActualPrice.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Unlike `initializeView`, this rounds only the final difference, not the
                    // total first. `Math.rint` rounds halves to the even neighbour, so 2.5 becomes
                    // 2.
                    double needpay = model.totalprice - model.imprest - model.realpay - model.debt_cancel;
                    needpay = Math.rint(needpay);
                    if (i > needpay && needpay > 0) {
                        // Clamp the entered amount to what is still owed
                        edtActualPrice.removeTextChangedListener(watcher);
                        edtActualPrice.setText(String.format(getResources().getString(R.string.value_intAmount), needpay));
                        edtActualPrice.addTextChangedListener(watcher);
                        tvActualPrice.setText("欠款：￥0");
                    } else if(needpay < 0){
                        edtActualPrice.removeTextChangedListener(watcher);
                        edtActualPrice.setText(String.format(getResources().getString(R.string.value_intAmount), 0.0));
                        edtActualPrice.addTextChangedListener(watcher);
                    }else if (i < needpay) {
                        double d = needpay - i;
                        tvActualPrice.setText("欠款：￥" + String.format(getResources().getString(R.string.value_intAmount), d));
                    } else {
                        tvActualPrice.setText("欠款：￥0");
                    }
                }
            }
        };

        edtActualPrice.addTextChangedListener(watcher);

        // `throttleFirst` drops any click within 5 seconds of the last accepted one. The
        // `isEnabled` check also skips clicks while a submission is pending, since `btnOk_click`
        // disables the button until the presenter answers.
        RxView.clicks(btnOk)
                .throttleFirst(5000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                            if (btnOk.isEnabled()) btnOk_click();
                    }
                });
    }

    /**
     * Fills the table from `model.vegdata`. It shows the date and the prepaid amount. It shows the
     * paid and written-off amounts only when they are positive, because their rows stay hidden
     * otherwise.
     */
    private void initializeView() {
        TableDataItem[][] tableData = BuildVegetableDataAdapter.buildSalesDataSource(model.vegdata);

        // The fully qualified name is required: the inner class `VegetableDataAdapter` below
        // shadows the adapter package's class of the same name.
        com.sytera.wow.ui.adpter.VegetableDataAdapter adapter = new com.sytera.wow.ui.adpter.VegetableDataAdapter(this, tableData);
        table.setAdapter(adapter);

        tvDate.setText("出货时间："+ CommonUtils.formatDisplayTime2(getContext(),model.recdate));
        tvImprest.setText("￥   " + String.format(getResources().getString(R.string.value_intAmount), model.imprest));
        if (model.realpay > 0.0){
            llytRealPay.setVisibility(View.VISIBLE);
            tvRealpay.setText("￥   " + String.format(getResources().getString(R.string.value_intAmount), model.realpay));
        }
        if (model.debt_cancel > 0.0){
            llytCancelDebt.setVisibility(View.VISIBLE);
            tvCanelDebt.setText("￥   " + String.format(getResources().getString(R.string.value_intAmount), model.debt_cancel));
        }

        // Here the total is rounded before the subtraction. Example: total 120.4, prepaid 20, paid
        // 30 gives 120 − 50 = 70, shown as owed 70. With 150 prepaid instead, `needpay` is −30 and
        // the label shows "预存" (credit) 30.
        double needpay = Math.rint(model.totalprice) - model.imprest - model.realpay - model.debt_cancel;
        needpay = Math.rint(needpay);
        tvTotalPrice.setText("￥   " + String.format(getResources().getString(R.string.value_intAmount), Math.rint(model.totalprice)));

        if (needpay < 0) {
            // Only settle mode pre-fills the field: 0 when in credit, otherwise the owed amount.
            // Write-off mode leaves the field empty for the user to enter.
            if (model.handleType.equals("结算"))
                edtActualPrice.setText(String.format(getResources().getString(R.string.value_intAmount), (double) 0));
            tvActualPrice.setText("预存：" + String.format(getResources().getString(R.string.value_intAmount), (-1 * needpay)));
        } else {
            if (model.handleType.equals("结算"))
                edtActualPrice.setText(String.format(getResources().getString(R.string.value_intAmount), needpay));
            tvActualPrice.setText("欠款：￥" + String.format(getResources().getString(R.string.value_intAmount), (needpay)));
        }
    }

    /**
     * Any result coming back to this screen is passed on to its own caller with no data, and the
     * screen closes, whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode,null);
        finish();
    }

    class VegetableDataAdapter extends UniversalAdapter<SalesVegetableItem> {

        public VegetableDataAdapter(Context context, int layoutId, List<SalesVegetableItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, SalesVegetableItem item) {
            holder.setText(R.id.tv_vegetableName, item.vegname)
                    .setText(R.id.tv_unitPrice, Double.toString(item.unitprice))
                    .setText(R.id.tv_count,Double.toString(item.amount))
                    .setText(R.id.tv_totalPrice,Double.toString(item.totalprice));
        }
    }

    /**
     * Validates the entry, then disables the button before calling the presenter;
     * `confirmSalesNote` turns it back on. An empty field gives a mode-specific prompt, and an
     * unparsable one gives a generic error.
     */
    void btnOk_click()
    {
        double needpay = model.totalprice - model.imprest - model.realpay - model.debt_cancel;
        needpay = Math.rint(needpay);
        if (edtActualPrice.getText().length() <= 0) {
            if (model.handleType.equals("结算"))
                showInfo("请输入实际结算金额！");
            else
                showInfo("请输入抹账金额！");
            return;
        }

        double actualPrice;
        try {
            actualPrice = Double.parseDouble(edtActualPrice.getText().toString());
        } catch (NumberFormatException e) {
            showInfo("请输入正确的金额！");
            return;
        }

        // A negative entry becomes 0 only when the note is already in credit. Other negative
        // entries are submitted as they are.
        if (actualPrice < 0 && needpay < 0) {
            actualPrice = 0.0;
        }
        setSubmitEnable(btnOk,false);
        ConfirmSalesNoteCondition condition = new ConfirmSalesNoteCondition();
        // The amount is sent as `realpay` when settling, or as `debt_cancel` when writing off.
        if (model.handleType.equals("结算"))
            condition.realpay = actualPrice;
        else
            condition.debt_cancel = actualPrice;
        // `action` is 1 when the amount covers the outstanding `needpay`, and 0 otherwise.
        // Example: with `needpay` 70, 70 gives 1 and 50 gives 0.
        if (actualPrice >= needpay)
            condition.action = 1;
        else
            condition.action = 0;
        condition.recid = model.recid;
        condition.recdate = model.recdate;
        presenter.confirmSalesNote(condition);
    }

    @Override
    public void confirmSalesNote(boolean result, ConfirmSalesNoteCondition condition) {
        setSubmitEnable(btnOk,true);
        if(result){
            String[] infos = new String[4];
            infos[0] = "订单"+model.handleType;
            infos[1] = "订单"+model.handleType+"成功！";
            infos[2] = WowApplication.getUserInfo().userName;
            infos[3] = CommonUtils.formatDisplayTime2(getContext(),condition.recdate);
            getNavigator().navigateToFinish(this,FINISH_CONFIRM_SALES_NOTE,infos,true);
        }
    }

    @Override
    public void returnSalesNote(boolean result, ReturnSalesNoteCondition condition) {

    }

    @Override
    public void deleteSalesNote(int id) {

    }

    @Override
    public void load(List<SalesNoteModel> data) {

    }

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
     * Errors and info messages are both shown as toasts.
     */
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
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @Override
    public GetSalesNoteResultCondition getRequest() {
        return null;
    }
}
