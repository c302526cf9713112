/*
 * Settles a forwarding client's debt: the screen shows the client's name and rounded debt, takes
 * an amount paid and a date, and submits them through the presenter. The client arrives as a
 * serialized model in the intent built by getCallingIntent, and initialize registers this activity
 * as the presenter's view so results come back here. On success batchConfirmForwardingNotes opens
 * the finish screen under request code 1. onActivityResult then closes this screen with the same
 * result code, passing it on to this screen's own caller.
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
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.data.entity.market.BatchConfirmForwardingNoteResultEntity;
import com.sytera.wow.domain.model.request.market.BatchConfirmForwardingNoteCondition;
import com.sytera.wow.domain.model.request.market.GetForwardingClientCondition;
import com.sytera.wow.domain.model.request.market.GetForwardingNotesRequest;
import com.sytera.wow.domain.model.response.market.ForwardingClientModel;
import com.sytera.wow.domain.model.response.market.ForwardingInfoModel;
import com.sytera.wow.presenter.ForwardingManagePresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.market.ForwardingManageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 代运客户结算
 */
public class MarketForwardingBatchConfirmActivity extends BaseActivity implements ForwardingManageView {

    private static String INPUT_PARAM = "param";
    /**
     * Request code for the finish screen; onActivityResult checks it before passing RESULT_OK
     * upward.
     */
    private static int FINISH_FORWARDINGCLIENT_CONFIRM = 1;

    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_debt)
    TextView tvDebt;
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

    private ForwardingClientModel clientModel;

    private ForwardingManagePresenter presenter;

    public static Intent getCallingIntent(Context context, ForwardingClientModel model) {
        Intent callingIntent = new Intent(context, MarketForwardingBatchConfirmActivity.class);
        callingIntent.putExtra(INPUT_PARAM, model);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_forwarding_batch_confirm);
        ButterKnife.bind(this);
        initialize();
        initTitleBar("代运客户结算");
        // The extra must be present, because clientModel is dereferenced just below and again in
        // the text watcher and the submit handler.
        clientModel = (ForwardingClientModel) getIntent().getSerializableExtra(INPUT_PARAM);
        // The date field starts at today, so a submit without opening the picker still has a date
        // to send.
        edtDate.setText(DateUtil.formatShortDateString(DateUtil.getNow()));
        tvName.setText(clientModel.name);
        // Math.rint rounds half to even, so a debt of 120.5 shows as 120 and 120.6 as 121; the
        // watcher caps the amount with the same rounding.
        tvDebt.setText("￥   " + String.format(getResources().getString(R.string.value_intAmount), Math.rint(clientModel.debt)));
        setSubmitEnable(btnOk, false);
        initEditText();
    }

    /**
     * Builds the presenter from the shared use cases and registers this activity as its view, so
     * results arrive through the ForwardingManageView callbacks below.
     */
    private void initialize() {
        InstanceContainer instance = InstanceContainer.instance();
        this.presenter = new ForwardingManagePresenter(
                instance.updateForwardingNoteUseCase(),
                instance.getForwardingNotesUseCase(),
                instance.getForwardingClientUseCase(),
                instance.confirmForwardingNoteUseCase(),
                instance.batchConfirmForwardingNotesUseCase());
        this.presenter.setView(this);
    }

    void initEditText() {
        edtActualPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !editable.equals("")) {
                    double val = 0;
                    // Text that does not parse, such as "." or "-", leaves val at 0 and so
                    // disables submit.
                    try {
                        val = Double.parseDouble(editable.toString());
                    } catch (NumberFormatException e) {
                    }
                    // An amount above the rounded debt is replaced by that debt without decimals,
                    // and setText runs this watcher again. With a debt of 120.6, typing 150
                    // becomes "121", and the nested call, seeing 121 is not above 121, enables
                    // submit.
                    if (val > Math.rint(clientModel.debt)) {
                        edtActualPrice.setText(String.format("%1$.0f", Math.rint(clientModel.debt)));
                    }
                    if (val > 0)
                        setSubmitEnable(btnOk, true);
                    else
                        setSubmitEnable(btnOk, false);
                } else
                    setSubmitEnable(btnOk, false);
            }
        });

        // TYPE_NULL keeps the soft keyboard closed, so the date changes only through the picker
        // opened on click.
        edtDate.setInputType(InputType.TYPE_NULL);
        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog((EditText) view);
            }
        });
    }

    protected void showDateDialog(final EditText editText) {
        Calendar calendar = Calendar.getInstance();

        // The picker always opens on the current date, not on the one in the field. DatePicker
        // months are zero-based, so the listener adds one, and month index 0 with day 5 is written
        // as "01" and "05".
        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // 更新EditText控件日期 小于10加0
                editText.setText(String.format("%d-%02d-%02d", year, (month + 1), day));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }

    @OnClick(R.id.btn_ok)
    void btnOK_click() {
        BatchConfirmForwardingNoteCondition condition = new BatchConfirmForwardingNoteCondition();
        condition.kehu_name = clientModel.name;
        // An empty amount leaves realpay at its default instead of failing to parse.
        if (edtActualPrice.getText().length() > 0)
            condition.realpay = Double.parseDouble(edtActualPrice.getText().toString());
        try {
            // The picked date has no time, so the current clock time in HH:mm:ss is appended
            // before parsing. If DateUtil.parseDate rejects the string, date stays unset and the
            // request is still sent.
            String tmpStr = edtDate.getText().toString();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            Date today = DateUtil.getNow();
            tmpStr += " " + sdf.format(today);
            condition.date = DateUtil.parseDate(tmpStr);
        } catch (ParseException e) {

        }
        // The button stays disabled until the presenter's callback re-enables it, so a second tap
        // cannot send a duplicate settlement.
        setSubmitEnable(btnOk, false);
        this.presenter.batchConfirmForwardingNotes(condition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK under request code 1 closes this screen with RESULT_OK, and result code 1
        // under any request closes it with code 1, so each code is passed one level up.
        if (resultCode == RESULT_OK) {
            if (requestCode == FINISH_FORWARDINGCLIENT_CONFIRM) {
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

    /**
     * Loading and retry states draw nothing here; the disabled submit button is the only sign that
     * a request is in flight.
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

    /**
     * The client lookup and note loading callbacks have nothing to do here, because this screen
     * issues only the batch confirm request.
     */
    @Override
    public GetForwardingClientCondition getForwardingClient() {
        return null;
    }

    @Override
    public void loadForwardingClients(List<ForwardingClientModel> clients) {

    }

    @Override
    public void confirmForwardingNote(boolean b) {

    }

    @Override
    public void load(List<ForwardingInfoModel> notes) {

    }

    @Override
    public GetForwardingNotesRequest getRequest() {
        return null;
    }

    /**
     * Called by the presenter with the settlement result. The button is re-enabled either way, and
     * only a respnum above zero opens the finish screen.
     */
    @Override
    public void batchConfirmForwardingNotes(BatchConfirmForwardingNoteResultEntity result) {
        setSubmitEnable(btnOk, true);
        if (result.respnum > 0) {
            // The finish screen uses index 0 as its title and index 1 as its message, while
            // indexes 2 and 3 carry the operator name and the formatted time.
            String[] infos = new String[4];
            infos[0] = "代运客户结算";
            infos[1] = "代运客户结算成功！";
            infos[2] = WowApplication.getUserInfo().userName;
            infos[3] = CommonUtils.formatDisplayTime2(getContext(), DateUtil.getNow());
            // With needReturn true, both the finish screen's button and its back key answer
            // RESULT_OK, which onActivityResult turns into closing this screen.
            getNavigator().navigateToFinish(MarketForwardingBatchConfirmActivity.this, FINISH_FORWARDINGCLIENT_CONFIRM, infos, true);
        }
    }
}
