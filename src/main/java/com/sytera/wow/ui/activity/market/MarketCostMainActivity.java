/*
 * Runs the screen for recording an incidental expense, recording a transfer, or setting the cash
 * surplus, switching between these three modes through queryState. Text watchers on the amount,
 * description and date fields write each edit straight into the draft of the current mode. Because
 * of this, the two AddSpendingNoteItem drafts keep their values across tab switches, and the
 * fields are refilled from them. btnOK_click validates the current draft and hands it to
 * SalesCostPresenter, disabling OK until the presenter answers through addIncidentalNote or
 * updatePurplusNote. The surplus arrives through getPurplusNote. Unit and surplus pickers run as
 * separate activities, and their results return through onActivityResult.
 */
package com.sytera.wow.ui.activity.market;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.AddSpendingNoteItem;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.presenter.SalesCostPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.view.market.SalesCostMainView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 销售：开支、结余<br/>
 */
public class MarketCostMainActivity extends BaseActivity
        implements SalesCostMainView {

    /**
     * 查看历史开支记录
     */
    private static final int VIEW_HISTORY = 0x01;
    /**
     * 修改结余
     */
    private static final int MONDIFY_SURPLUS = 0x02;
    /**
     * 0=杂费，1=转账，2=结余
     */
    private int queryState = 0;
    /**
     * Built in initialize from the container's use cases; every save and the surplus lookup go
     * through it, and its answers come back as the SalesCostMainView callbacks below.
     */
    private SalesCostPresenter presenter;
    @Bind(R.id.topBar)
    NavigationView topBar;

    @Bind(R.id.tv_viewHistory)
    TextView tvViewHistory;
    @Bind(R.id.llyt_viewHistory)
    LinearLayout llytViewHistory;

    @Bind(R.id.btn_cost)
    Button btnCost;
    @Bind(R.id.btn_remit)
    Button btnRemit;
    @Bind(R.id.btn_surplus)
    Button btnSurplus;
    @Bind(R.id.llyt_state)
    LinearLayout llytState;

    @Bind(R.id.edt_costType)
    EditText edtCostType;
    @Bind(R.id.tv_viewCostType)
    TextView tvViewCostType;
    @Bind(R.id.llyt_costType)
    LinearLayout llytCostType;
    @Bind(R.id.edt_price)
    EditText edtPrice;
    @Bind(R.id.edt_desc)
    EditText edtDesc;
    @Bind(R.id.llyt_desc)
    LinearLayout llytDesc;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.btn_ok)
    Button btnOk;

    @Bind(R.id.edt_date)
    EditText edtDate;
    @Bind(R.id.llyt_date)
    LinearLayout llytDate;

    @Bind(R.id.edt_dst)
    EditText edtDst;
    @Bind(R.id.tv_viewDstList)
    TextView tvViewDstList;
    @Bind(R.id.llyt_dst)
    LinearLayout llytDst;
    @Bind(R.id.spn_dst_type)
    Spinner spnDstType;
    /**
     * Holds the labels "冷库" and "销售点"; viewDstList compares the selected label against "冷库", so
     * those texts must stay in step.
     */
    private ArrayAdapter adapterDstType;
    @Bind(R.id.spn_transfer_type)
    Spinner spnTransferType;
    /**
     * The selected label is copied into remitItem.name and decides the wording of tvDstName.
     */
    private ArrayAdapter adapterTransferType;
    @Bind(R.id.llyt_transfer_type)
    LinearLayout llytTransferType;

    @Bind(R.id.tv_dst_name)
    TextView tvDstName;
    /**
     * 当前结余
     */
    @Bind(R.id.tv_surplus)
    TextView tvSurplus;
    /**
     * Loaded from the presenter and edited in mode 2: the amount watcher overwrites it while that
     * mode is active, and getPurplusNote overwrites it again whenever the presenter reports.
     */
    private double purplusMoney;
    /**
     * 当前的杂费开支单
     */
    private AddSpendingNoteItem incidentalItem;
    /**
     * 当前的转账
     */
    private AddSpendingNoteItem remitItem;

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, MarketCostMainActivity.class);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind must follow setContentView, because the binder finds each view in the
        // layout just set.
        this.setContentView(R.layout.activity_market_cost_main);
        ButterKnife.bind(this);

        this.initTitleBar("开支结余");

        // With no input type the keyboard never opens for this field, so its text and tag change
        // only through the unit picker result and the clear-outs in this class.
        this.edtDst.setInputType(InputType.TYPE_NULL);

        //杂费
        this.incidentalItem = new AddSpendingNoteItem();
        this.incidentalItem.recdate = DateUtil.getNow();
        this.incidentalItem.tag = "杂费";
        // No amount yet: 0, which the submit check refuses and the tab switch shows.
        this.incidentalItem.money = 0.0;
        // The incidental draft is booked against the current point of sale from the start; the
        // transfer draft gets its dst_guid only at submit, from the picked unit.
        this.incidentalItem.dst_guid = WowApplication.getPointOfSaleInfo().id;

        // 转账
        this.remitItem = new AddSpendingNoteItem();
        this.remitItem.recdate = DateUtil.getNow();
        this.remitItem.tag = "转账";
        this.remitItem.money = 0.0;
        // Matches the first transfer-type entry selected below; the spinner's selection callback
        // then rewrites it from the spinner anyway.
        this.remitItem.name = "汇款支出";

        this.purplusMoney = 0;
        this.edtDst.setText("");

        this.edtDst.setTag(null);
        this.llytDst.setVisibility(View.GONE);
        this.llytTransferType.setVisibility(View.GONE);

        this.adapterDstType=new ArrayAdapter(this,R.layout.spinner_style);
        this.adapterDstType.add("冷库");
        this.adapterDstType.add("销售点");
        this.spnDstType.setAdapter(this.adapterDstType);
        // A Spinner also reports its first selection, so spnDstType_OnItemSelected runs once after
        // layout and clears edtDst again.
        this.spnDstType.setSelection(0);

        this.adapterTransferType =new ArrayAdapter(this,R.layout.spinner_style);
        this.adapterTransferType.add("汇款支出");
        this.adapterTransferType.add("汇款收入");
        this.spnTransferType.setAdapter(adapterTransferType);
        this.spnTransferType.setSelection(0);

        // initialize must run before the surplus is needed, and initControl after the drafts
        // exist, because it reads incidentalItem.recdate; the first surplus request goes out
        // before any text watcher is attached.
        this.initialize();
        this.initControl();

        TextView tvViewHistory = (TextView) findViewById(R.id.tv_viewHistory);
        tvViewHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult has no branch for VIEW_HISTORY, so returning from history
                // changes nothing on this screen.
                MarketCostMainActivity.this.getNavigator().navigateToSalesCostHistory(MarketCostMainActivity.this, VIEW_HISTORY);
            }
        });
    }

    /***
     * @see #onCreate(Bundle)
     */
    private void initialize() {
        InstanceContainer manager = InstanceContainer.instance();

        this.presenter = new SalesCostPresenter(
                manager.updatePurplusNoteUseCase(),
                manager.getPurplusNoteUseCase(),
                manager.addSpendingNoteUseCase(),
                manager.getSpendingNotesUseCase(),
                manager.removeSpendingNoteUseCase(),
                manager.updateSpendingNoteUseCase()
        );
        this.presenter.setView(this, null);

        // The answer arrives later through getPurplusNote, which fills purplusMoney and tvSurplus.
        this.presenter.getPurplusMoney();
    }

    /**
     * @see #onCreate(Bundle)
     */
    private void initControl() {

        this.edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or unparsable text leaves price at 0. For example, "12.5" stores 12.5,
                // while "" or "abc" make parseDouble throw and store 0, which btnOK_click then
                // refuses in modes 0 and 1.
                double price = 0;
                if (s != null
                        && !s.equals("")) {
                    try {
                        price = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        // invalid input counts as 0
                    }
                }

                // The value goes to the draft of the mode active at the moment of the edit;
                // salesStateChanged sets queryState before refilling the field, so the refill
                // lands in the newly shown draft, not the one just left.
                switch (queryState) {
                    case 0:
                        incidentalItem.money = price;
                        break;
                    case 1:
                        remitItem.money = price;
                        break;
                    case 2:
                        purplusMoney = price;
                        break;
                }
            }
        });

        this.edtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In mode 2 the description row is hidden and edits are not stored anywhere.
                switch (queryState) {
                    case 0:
                        incidentalItem.desc = s.toString();
                        break;
                    case 1:
                        remitItem.desc = s.toString();
                        break;
                }
            }
        });

        this.edtDate.setInputType(InputType.TYPE_NULL);
        // Set before the watcher below is added, so this first text is not parsed back into a
        // draft.
        this.edtDate.setText(DateUtil.formatDateDay(incidentalItem.recdate));
        this.edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketCostMainActivity.this.showDateDialog((EditText) v);
            }
        });
        this.edtDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String strDate = MarketCostMainActivity.this.edtDate.getText().toString();

                    // The picked day has no time, so the current time of day is appended before
                    // parsing; if DateUtil.parseDate throws, the draft keeps its earlier recdate,
                    // and in mode 2 nothing is stored.
                    String timeStamp = new SimpleDateFormat("HH:mm:ss").format(DateUtil.getNow());
                    switch (queryState) {
                        case 0:
                            incidentalItem.recdate = DateUtil.parseDate(strDate + " " + timeStamp);
                            break;
                        case 1:
                            remitItem.recdate = DateUtil.parseDate(strDate + " " + timeStamp);
                            break;
                    }

                } catch (ParseException ex) {
                    // keep the previous date
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 7003:
                    // Request code 7003 must carry a CorpModel under "corp"; its name is shown and
                    // the object is kept as the field's tag, which btnOK_click reads for
                    // transfers.
                    CorpModel corpModel = (CorpModel) data.getExtras().getSerializable("corp");
                    this.edtDst.setText(corpModel.name);
                    this.edtDst.setTag(corpModel);
                    break;
                case MONDIFY_SURPLUS:
                    // After the surplus editor returns OK, the surplus is fetched again rather
                    // than taken from the result.
                    this.presenter.getPurplusMoney();
                    break;
            }
        }
    }

    /**
     * 显示日期选择框
     *
     * @param editText
     */
    protected void showDateDialog(final EditText editText) {

        // The dialog opens on today's date, not on the date already in the field.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                MarketCostMainActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months count from 0, so monthOfYear 0 with day 5 is written as
                // "-01-05"; this text then reaches the date watcher, which parses it into the
                // current draft.
                editText.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        datePickerDialog.show();
    }

    @OnItemSelected(R.id.spn_transfer_type)
    void spnTransferType_OnItemSelected(View view) {
        TextView tv = (TextView) view;
        // The row view can be null, and styling is then skipped; the selected label is read from
        // the spinner either way.
        if (tv != null) {
            tv.setPadding(5,0, 0, 0);
            tv.setTextSize(13.5f);
            tv.setTextColor(this.getResources().getColor(R.color.table_content));
            tv.setGravity(Gravity.LEFT);
        }
        this.remitItem.name = spnTransferType.getSelectedItem().toString();
        // Only the exact label "汇款支出" gives "收款方："; any other selection gives "汇款方：", which
        // btnOK_click later reuses in its prompt.
        if (this.remitItem.name.equals("汇款支出")) {
            this.tvDstName.setText("收款方：");
        } else {
            this.tvDstName.setText("汇款方：");
        }
    }

    @OnItemSelected(R.id.spn_dst_type)
    void spnDstType_OnItemSelected(View view) {
        TextView tv = (TextView) view;
        if (tv != null) {
            tv.setPadding(5,0, 0, 0);
            tv.setTextSize(13.5f);
            tv.setTextColor(this.getResources().getColor(R.color.table_content));
            tv.setGravity(Gravity.LEFT);
        }
        // A unit chosen under one type is dropped when the type changes, so a transfer cannot keep
        // a unit from the other list.
        this.edtDst.setText("");
        this.edtDst.setTag(null);
    }

    /**
     * 查看常用的费用类型
     */
    @OnClick(R.id.tv_viewCostType)
    void viewCostType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择一个费用类型");
        final String reasons[] = new String[]{"进门费", "档口费", "运输尾款", "卸货费", "杂费"};
        builder.setItems(reasons, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking an entry only fills edtCostType; typed text works too, and btnOK_click
                // takes whatever the field holds as the expense name.
                String type = reasons[which];
                edtCostType.setText(type);
            }
        });
        builder.show();
    }

    /**
     * 查看单位列表
     */
    @OnClick(R.id.tv_viewDstList)
    void viewDstList() {
        // The selected label decides the number passed to navigateToCorps: 2 for "冷库", 3 for any
        // other entry.
        if (this.spnDstType.getSelectedItem().toString().equals("冷库")) {
            InstanceContainer.instance().navigator().navigateToCorps(this
                    , 2);
        } else {
            InstanceContainer.instance().navigator().navigateToCorps(this
                    , 3);
        }
    }

    /**
     * 转换开支的状态
     */
    @OnClick({R.id.btn_cost, R.id.btn_remit, R.id.btn_surplus})
    void salesStateChanged(final View view) {
        Button btnState = (Button) view;
        // Modes are chosen by button text, so the labels must read exactly "杂费", "转账" or "资金结余";
        // any other label matches no case and leaves the screen unchanged.
        switch (btnState.getText().toString()) {
            case "杂费":
                // queryState changes before the fields are refilled, so the watchers fired by
                // setText write back into this draft; formatMoney keeps the shown amount equal to
                // what the watcher re-parses, e.g. 0.0 shows "0" and parses back to 0.
                this.queryState = 0;
                this.btnCost.setTextColor(this.getResources().getColor(R.color.warn_color));
                this.btnRemit.setTextColor(Color.GRAY);
                this.btnSurplus.setTextColor(Color.GRAY);

                this.llytCostType.setVisibility(View.VISIBLE);
                this.llytDst.setVisibility(View.GONE);
                this.llytTransferType.setVisibility(View.GONE);
                this.llytDesc.setVisibility(View.VISIBLE);
                this.llytDate.setVisibility(View.VISIBLE);

                this.edtDate.setText(DateUtil.formatDateDay(incidentalItem.recdate));
                //金额
                this.edtPrice.setText(formatMoney(incidentalItem.money));
                this.edtDesc.setText(incidentalItem.desc);
                break;
            case "转账":
                this.queryState = 1;
                this.btnRemit.setTextColor(this.getResources().getColor(R.color.warn_color));
                this.btnCost.setTextColor(Color.GRAY);
                this.btnSurplus.setTextColor(Color.GRAY);
                this.llytCostType.setVisibility(View.GONE);
                this.llytDst.setVisibility(View.VISIBLE);
                this.llytTransferType.setVisibility(View.VISIBLE);
                this.llytDate.setVisibility(View.VISIBLE);
                this.llytDesc.setVisibility(View.VISIBLE);

                //金额
                this.edtPrice.setText(formatMoney(remitItem.money));
                this.edtDate.setText(DateUtil.formatDateDay(remitItem.recdate));
                this.edtDesc.setText(remitItem.desc);
                break;
            // Surplus mode hides date and description; the amount field shows purplusMoney, which
            // the amount watcher then edits directly.
            case "资金结余":
                this.queryState = 2;
                this.btnSurplus.setTextColor(this.getResources().getColor(R.color.warn_color));
                this.btnCost.setTextColor(Color.GRAY);
                this.btnRemit.setTextColor(Color.GRAY);
                this.llytDst.setVisibility(View.GONE);
                this.llytTransferType.setVisibility(View.GONE);
                this.llytCostType.setVisibility(View.GONE);
                this.llytDate.setVisibility(View.GONE);
                this.llytDesc.setVisibility(View.GONE);
                //金额
                this.edtPrice.setText(formatMoney(purplusMoney));
                break;
        }
    }

    /**
     * 提交
     */
    @OnClick(R.id.btn_ok)
    void btnOK_click() {
        switch (this.queryState) {
            case 0:
                // Checks run in order: a cost-type name first, then an amount above 0. Only when
                // both pass is the name copied from the field and the draft sent.
                if (this.edtCostType.getText().length() <= 0) {
                    showInfo("请输入或选择杂费项！");
                } else if (this.incidentalItem.money <= 0) {
                    showInfo("请输入金额！");
                } else {
                    this.incidentalItem.name = this.edtCostType.getText().toString();
                    // OK stays disabled until addIncidentalNote re-enables it, which blocks a
                    // second submit of the same draft meanwhile.
                    this.setSubmitEnable(this.btnOk, false);
                    this.presenter.addSpendingNote(this.incidentalItem);
                }
                break;
            case 1:
                CorpModel corp = (CorpModel) this.edtDst.getTag();
                if (corp == null) {
                    // The prompt reuses the destination label without its full-width colon, e.g.
                    // "收款方：" gives "请选择收款方!".
                    String name = this.tvDstName.getText().toString().replace("：", "");
                    showInfo("请选择" + name + "!");
                } else if (remitItem.money <= 0) {
                    showInfo("请输入金额！");
                } else {
                    remitItem.dst_guid = corp.id;
                    this.setSubmitEnable(this.btnOk, false);
                    this.presenter.addSpendingNote(remitItem);
                }
                break;
            case 2:
                // Surplus mode has no checks: any value, including 0, goes to the presenter, and
                // OK is re-enabled in updatePurplusNote.
                this.setSubmitEnable(this.btnOk, false);
                this.presenter.updatePurplusItem(purplusMoney);
                break;
        }
    }


    /**
     * 修改结余
     */
    @OnClick(R.id.tv_surplus)
    void ModifySurplus() {
        // Opens the surplus editor with the current amount; an OK return triggers a reload in
        // onActivityResult.
        this.getNavigator().navigateToModifySurplus(this, purplusMoney, MONDIFY_SURPLUS);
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
        this.showToast(message);
    }

    @Override
    public void showInfo(String message) {
        this.showToast(message);
    }

    @Override
    public Context getContext() {
        // Hands out the application context rather than this activity.
        return this.getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @Override
    public void addIncidentalNote(boolean result) {
        // OK is re-enabled whether or not the save worked; on success the fields and the current
        // mode's draft are reset, while the other draft and remitItem.name are left as they were.
        this.setSubmitEnable(this.btnOk, true);
        if (result) {
            // Clearing edtPrice also fires the amount watcher, which stores 0 in the current draft
            // because parsing "" fails.
            this.edtPrice.setText("");
            this.edtDesc.setText("");

            this.edtDst.setTag(null);
            this.edtDst.setText("");

            if (this.queryState == 0) {
                this.incidentalItem.name = null;
                this.incidentalItem.desc = null;
                this.incidentalItem.money = 0.0;
                this.edtCostType.setText("");
            } else if (this.queryState == 1) {
                this.remitItem.money = 0.0;
                this.remitItem.desc = null;
                this.remitItem.dst_guid = null;
            }
        }

        // The surplus is requested again after every save attempt, successful or not.
        this.presenter.getPurplusMoney();

    }

    @Override
    public void getPurplusNote(Double money) {
        this.purplusMoney = money;
        // Shows two decimals, e.g. 1234.5 becomes "当前结余：￥1234.50".
        this.tvSurplus.setText(String.format("当前结余：￥%1$.2f", this.purplusMoney));
    }

    @Override
    public void updatePurplusNote(boolean result) {
        // Only re-enables OK; the result is neither shown nor followed by a surplus reload.
        this.setSubmitEnable(this.btnOk, true);
    }

    /**
     * Shows an amount with all its decimals; a whole amount shows without ".0".
     */
    private static String formatMoney(double money) {
        // NaN and infinities have no plain decimal form, so they are returned as String.valueOf
        // prints them.
        if (Double.isNaN(money) || Double.isInfinite(money)) {
            return String.valueOf(money);
        }
        // BigDecimal.valueOf goes through Double.toString, so 12.0 gives "12.0", which is cut to
        // "12"; 12.5 stays "12.5"; and 1e10 prints as "10000000000" rather than in exponent form.
        String text = BigDecimal.valueOf(money).toPlainString();
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }
}
