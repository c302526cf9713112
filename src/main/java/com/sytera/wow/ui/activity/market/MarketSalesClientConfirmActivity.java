/*
 * Settles a sales client's debt. The screen shows the client's name and debt from the model passed
 * in the intent, then collects an actual payment, a write-off amount and a date, and sends them to
 * SalesClientPresenter as a ConfirmSalesClientDedtCondition. Two text watchers keep the OK button
 * enabled only while one of the two amounts parses as positive. A throttled click runs
 * btnOK_click, which disables the button until the presenter answers through
 * ConfirmSalesClientDebt. On success a finish screen opens with request code 16, and when it
 * returns OK this screen passes the result back and closes.
 */
package com.sytera.wow.ui.activity.market;

import android.app.DatePickerDialog;
import android.content.Context;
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

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.AddSalesClientCondition;
import com.sytera.wow.domain.model.request.market.ConfirmSalesClientDedtCondition;
import com.sytera.wow.domain.model.request.market.GetSalesClientCondition;
import com.sytera.wow.domain.model.response.market.SalesClientModel;
import com.sytera.wow.presenter.SalesClientPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.market.SalesClientView;
import com.jakewharton.rxbinding.view.RxView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MarketSalesClientConfirmActivity extends BaseActivity implements SalesClientView {
    /**
     * Extra key that getCallingIntent writes the model under and onCreate reads it back from.
     */
    private static String INPUT_PARAM = "param";

    @Bind(R.id.topBar)
    NavigationView topBar;

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_debt)
    TextView tvDebt;

    @Bind(R.id.tv_wipe_out)
    TextView tvWipeOut;
    @Bind(R.id.edt_wipe_out)
    EditText edtWipeOut;


    @Bind(R.id.tv_actualPriceName)
    TextView tvActualPriceName;
    @Bind(R.id.edt_actualPrice)
    EditText edtActualPrice;

    @Bind(R.id.edt_date)
    EditText edtDate;

    @Bind(R.id.btn_ok)
    Button btnOk;

    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;

    private SalesClientModel salesClientModel;
    private SalesClientPresenter salesClientPresenter;
    /**
     * Request code handed to navigateToFinish and matched again in onActivityResult.
     */
    private static int FINISH_SALESCLIENT_CONFIRM = 16;

    /**
     * onCreate reads the model back with getSerializableExtra, so callers must go through this
     * method or use the same key and type.
     */
    public static Intent getCallingIntent(Context context, SalesClientModel salesClientModel) {
        Intent intent = new Intent(context, MarketSalesClientConfirmActivity.class);
        intent.putExtra(INPUT_PARAM, salesClientModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_sales_client_confirm);
        // Binding must come before any field access below, or the view fields are still null.
        ButterKnife.bind(this);

        initialize();

        initTitleBar("客户结算");

        // Precondition: the intent carries the model; without it the name and debt lines below
        // fail.
        salesClientModel = (SalesClientModel) getIntent().getSerializableExtra(INPUT_PARAM);
        edtDate.setText(DateUtil.formatShortDateString(DateUtil.getNow()));

        tvName.setText(salesClientModel.name);
        // Math.rint rounds half to even before formatting, e.g. 120.5 shows as 120 and 121.5 as
        // 122.
        tvDebt.setText("￥   "+String.format(getResources().getString(R.string.value_intAmount), Math.rint(salesClientModel.debt)));
        // Both amount fields start empty, so there is nothing to submit yet.
        setSubmitEnable(btnOk, false);

        initEditText();

        // throttleFirst drops taps within 5000 ms of an accepted one. The isEnabled check also
        // ignores taps while the button is disabled, e.g. while a request is pending.
        RxView.clicks(btnOk).throttleFirst(5000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (btnOk.isEnabled()) {
                    btnOK_click();
                }
            }
        });
    }

    void initialize() {
        InstanceContainer container = InstanceContainer.instance();
        // The presenter gets four use cases from the shared container; this screen only calls
        // confirmSalesClientDebt.
        salesClientPresenter = new SalesClientPresenter(container.getSalesClientsUseCase(), container.addSalesClientUseCase(), container.updateSalesClientUseCase(), container.confirmSalesClientDebtUseCase());
        salesClientPresenter.setView(this, null);
    }

    /**
     * The two watchers mirror each other: whichever field changes is checked first, then the
     * other. The button is enabled if either holds a positive number.
     */
    void initEditText() {
        edtActualPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !editable.equals("")) {
                    double inputValue = 0;
                    // Unparsable text such as "." or "-" leaves 0, which counts as no amount.
                    try {
                        inputValue = Double.parseDouble(editable.toString());
                    } catch (NumberFormatException e) {
                    }
                    // E.g. actual price "0" with write-off "50" fails here but passes the
                    // write-off check below.
                    if (inputValue > 0) {
                        setSubmitEnable(btnOk, true);
                        return;
                    }
                }

                if (edtWipeOut.getText().length() > 0) {
                    double inputValue = 0;
                    try {
                        inputValue = Double.parseDouble(edtWipeOut.getText().toString());
                    } catch (NumberFormatException e) {
                    }
                    if (inputValue > 0) {
                        setSubmitEnable(btnOk, true);
                        return;
                    }
                }

                // Reached only when neither field holds a positive number.
                setSubmitEnable(btnOk, false);
            }
        });

        edtWipeOut.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !editable.equals("")) {
                    double inputValue = 0;
                    try {
                        inputValue = Double.parseDouble(editable.toString());
                    } catch (NumberFormatException e) {
                    }
                    if (inputValue > 0) {
                        setSubmitEnable(btnOk, true);
                        return;
                    }
                }

                if (edtActualPrice.getText().length() > 0) {
                    double inputValue = 0;
                    try {
                        inputValue = Double.parseDouble(edtActualPrice.getText().toString());
                    } catch (NumberFormatException e) {
                    }
                    if (inputValue > 0) {
                        setSubmitEnable(btnOk, true);
                        return;
                    }
                }

                setSubmitEnable(btnOk, false);
            }
        });

        // TYPE_NULL keeps the keyboard from opening, so the date is set only through the picker.
        edtDate.setInputType(InputType.TYPE_NULL);
        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog((EditText) view);
            }
        });
    }

    /**
     * The picker always opens on today rather than on the date already in the field.
     */
    protected void showDateDialog(final EditText editText) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1. E.g. month index 2 and day 5
                // give "-03-05" after the year.
                editText.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dateDialog.show();
    }

    /**
     * Builds the settlement request from the fields, checks it against the debt, then submits it.
     */
    void btnOK_click() {
        ConfirmSalesClientDedtCondition saveCondition = new ConfirmSalesClientDedtCondition();

        saveCondition.kehu_name = salesClientModel.name;
        // An empty or unparsable field leaves realpay untouched.
        if (edtActualPrice.getText().length() > 0) {
            try {
                saveCondition.realpay = Double.parseDouble(edtActualPrice.getText().toString());
            } catch (NumberFormatException e) {
            }
        }

        if (edtWipeOut.getText().length() > 0) {
            try {
                saveCondition.debt_cancel = Double.parseDouble(edtWipeOut.getText().toString());
            } catch (NumberFormatException e) {
            }
        }

        // Allows a tolerance of 1. E.g. with debt 100, realpay 60 and write-off 40.9 the excess is
        // 0.9 and passes; with write-off 41.5 the excess is 1.5 and is rejected.
        if (saveCondition.realpay + saveCondition.debt_cancel - salesClientModel.debt > 1) {
            showInfo("输入的金额总和大于了欠款数，请重新输入！");
            return;
        }


        // Joins the picked date with the current clock time. A parse failure leaves date unset,
        // and the request is still sent.
        try {
            String dateStr = edtDate.getText().toString();
            String timeStr = new SimpleDateFormat("HH:mm:ss").format(DateUtil.getNow());
            saveCondition.date = DateUtil.parseDate(dateStr + " " + timeStr);
        } catch (ParseException e) {
        }

        // Stays disabled until ConfirmSalesClientDebt re-enables it, so a second submit cannot
        // start meanwhile.
        setSubmitEnable(btnOk, false);
        salesClientPresenter.confirmSalesClientDebt(saveCondition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK closes this screen only for the finish screen's request code. A result code of
        // 1 is passed on from any request.
        if (resultCode == RESULT_OK) {
            if (requestCode == FINISH_SALESCLIENT_CONFIRM) {
                setResult(RESULT_OK, null);
                finish();
                super.onBackPressed();
            }
        } else if (resultCode == 1) {
            setResult(1, null);
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void addSalesClient(boolean result, AddSalesClientCondition addSalesClientCondition) {

    }

    @Override
    public void loadSaleClients(List<SalesClientModel> salesClients) {

    }

    @Override
    public GetSalesClientCondition getSalesClientCondition() {
        return null;
    }

    @Override
    public void updateSalesClient(boolean result, AddSalesClientCondition addSalesClientCondition) {

    }

    /**
     * Re-enables the button whatever the result so a failed submit can be retried. On success it
     * opens the finish screen with a title, message, user name and current time.
     */
    @Override
    public void ConfirmSalesClientDebt(boolean result) {
        setSubmitEnable(btnOk, true);

        if (result) {
            String[] paramArray = {"客户结算", "客户结算成功！", WowApplication.getUserInfo().userName, CommonUtils.formatDisplayTime2(getContext(), DateUtil.getNow())};
            getNavigator().navigateToFinish(this, FINISH_SALESCLIENT_CONFIRM, paramArray, true);
        }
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

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    /**
     * Returns the application context rather than the activity itself.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }
}
