/*
 * Confirms a sales note passed in from an earlier screen: it lists the note's vegetable lines and
 * rounded total, and takes a client, an advance amount and a date before submitting through
 * SalesPresenter. Client lookups go through SalesClientPresenter, which answers in
 * loadSaleClients. The salesClientName and updateSalesClient fields decide what that answer does:
 * fill the suggestion list, store the full client list, or resume a pending submit. Submitting
 * with an unknown client name first creates the client, then re-enters btnOK_click once the
 * reloaded list arrives. onActivityResult handles the name pickers, the finish screen and the
 * client-detail screen.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.sytera.wow.domain.model.request.market.AddSalesClientCondition;
import com.sytera.wow.domain.model.request.market.AddSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.GetSalesClientCondition;
import com.sytera.wow.domain.model.response.market.SalesClientModel;
import com.sytera.wow.domain.model.response.market.SalesVegetableItem;
import com.sytera.wow.presenter.SalesClientPresenter;
import com.sytera.wow.presenter.SalesPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.NoScrollListView;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.market.SalesClientView;
import com.sytera.wow.view.market.SalesView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 添加出货单
 */
public class MarketAddSalesNoteFinishActivity extends BaseActivity implements SalesView, SalesClientView {

    /**
     * Extra key under which getCallingIntent stores the note condition and onCreate reads it back.
     */
    private static final String INFORMATION_CONDITION = "information_condition";
    /**
     * Request codes for the finish screen and the client-detail screen; onActivityResult branches
     * on them.
     */
    private static final int FINISH_ADD_SALES_NOTE = 5;
    private static final int FINISH_UPDATE_SALES_CLIENT = 6;

    /**
     * Request codes for the sorted name pickers opened by the two "view more" links.
     */
    private static final int VIEW_ACCOUNT = 1;
    private static final int VIEW_COMPANY = 2;

    @Bind(R.id.lv_content)
    NoScrollListView lvContent;
    @Bind(R.id.edt_accountName)
    EditText edtAccountName;
    @Bind(R.id.tv_viewMoreAccount)
    TextView tvViewMoreAccount;
    /**
     * Suggestion list under the client-name field; it becomes visible only when a filtered lookup
     * returns.
     */
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.edt_companyName)
    EditText edtCompanyName;
    @Bind(R.id.edt_date)
    EditText edtDate;

    @Bind(R.id.tv_viewMoreCompany)
    TextView tvViewMoreCompany;
    /**
     * Client mobile number: typed in by hand for a new client, or filled from the model when an
     * existing client is picked.
     */
    @Bind(R.id.tv_accountTel)
    EditText tvAccountTel;
    @Bind(R.id.tv_imprest)
    TextView tvImprest;
    /**
     * Amount paid now; the watcher in onCreate caps it at the rounded total.
     */
    @Bind(R.id.edt_imprest)
    EditText edtImprest;
    @Bind(R.id.tv_debt_cancel)
    TextView tvDebtCancel;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.tv_totalCost)
    TextView tvTotalPrice;
    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;

    @Bind(R.id.topBar)
    NavigationView topBar;

    private SalesPresenter presenter;

    private SalesClientPresenter salesClientPresenter;

    private VegetableDataAdapter adapter;

    private SalesClientAdapter salesClientAdapter;

    /**
     * Full client list, null until the first lookup returns; the pickers and the name match in
     * addNoteWithSaleClient read it.
     */
    private List<SalesClientModel> salesClientModels;

    /**
     * Note being built; btnOK_click writes imprest, kehu_name, recdate and state into it before
     * submitting.
     */
    private AddSalesNoteCondition condition;

    /**
     * Sum of the line totals, rounded to a whole number in initializeView.
     */
    private double totalPrice = 0.0;

    private double amount = 0.0;

    /**
     * Lookup filter read by getSalesClientCondition; when it is non-empty, loadSaleClients treats
     * the result as a filtered list.
     */
    private String salesClientName;

    /**
     * When true, the next loadSaleClients result is stored as the full list and the submit is
     * retried.
     */
    private boolean updateSalesClient;

    /**
     * Client matched at submit time; it is kept in a field because the credit dialog's click
     * handler reads it later.
     */
    private SalesClientModel model;

    /**
     * Kept so it can be detached while code sets the name, which stops that text change from
     * starting a lookup.
     */
    private TextWatcher textWatcher;

    /**
     * The condition travels as a Serializable extra, matching getSerializableExtra in onCreate.
     */
    public static Intent getCallingIntent(Context context, AddSalesNoteCondition condition) {
        Intent intent = new Intent(context, MarketAddSalesNoteFinishActivity.class);
        intent.putExtra(INFORMATION_CONDITION, condition);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_sales_finish_add_note);
        ButterKnife.bind(this);
        initTitleBar("确认出货单");

        TextView tvOperator = (TextView) findViewById(R.id.tv_operator);
        // The operator label is filled only when a non-empty user name exists.
        if (WowApplication.getUserInfo() != null && WowApplication.getUserInfo().userName != null && WowApplication.getUserInfo().userName.length() > 0) {
            tvOperator.setText("操  作  员：" + WowApplication.getUserInfo().userName);
        }

        // initializeView lists the condition's lines, so it is read first.
        condition = (AddSalesNoteCondition) getIntent().getSerializableExtra(INFORMATION_CONDITION);
        initializeView();
        InstanceContainer instance = InstanceContainer.instance();
        presenter = new SalesPresenter(instance.getSalesNotesUseCase(),
                instance.addSalesNoteUseCase(),
                instance.confirmSalesNoteUseCase(),
                instance.returnSalesNoteUseCase(),
                instance.removeSalesNoteUseCase(),
                instance.updateSalesVegetableListUseCase(),
                instance.updateSalesNoteUseCase());
        presenter.setView(this, null);

        salesClientPresenter = new SalesClientPresenter(instance.getSalesClientsUseCase(),
                instance.addSalesClientUseCase(),
                instance.updateSalesClientUseCase(),
                instance.confirmSalesClientDebtUseCase());
        salesClientPresenter.setView(this, null);
        // salesClientName is still null here, so getSalesClientCondition sends an empty filter and
        // loadSaleClients stores the result as the full list.
        salesClientPresenter.loadData();

        updateSalesClient = false;
        // The date field is prefilled from the note's recdate only when it is empty.
        if (edtDate.getText().length() <= 0)
            edtDate.setText(DateUtil.formatShortDateString(condition.recdate));
        // TYPE_NULL keeps the soft keyboard away, so the date can only change through the dialog.
        edtDate.setInputType(InputType.TYPE_NULL);
        edtDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDateDialog((EditText) v);
            }
        });

        // 1.注册TextWatcher监听
        textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the name drops the picked client tag, the company and the phone, and
                // hides the suggestions.
                if (s.length() <= 0) {
                    if (salesClientAdapter != null) {
                        salesClientAdapter.clear();
                        edtAccountName.setTag(null);
                    }
                    edtCompanyName.setText("");
                    tvAccountTel.setText("");
                    listView.setVisibility(View.GONE);
                } else {
                    // 2. 加载输入后的数据。
                    salesClientName = edtAccountName.getText().toString();
                    salesClientPresenter.loadData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With a client named, the amount is an advance; with no client, it is the full
                // settlement, which matches the rule in btnOK_click.
                if (s.length() > 0) {
                    tvImprest.setText("预付金额：");
                } else {
                    tvImprest.setText("结算金额：");
                }
            }
        };
        edtAccountName.addTextChangedListener(textWatcher);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SalesClientModel model = salesClientAdapter.getItem(position);
                // The watcher is detached around setText so that picking a client does not start
                // another lookup and reopen the list.
                edtAccountName.removeTextChangedListener(textWatcher);
                edtAccountName.setText(model.name);
                edtAccountName.setTag(model);
                edtCompanyName.setText(model.org);
                tvAccountTel.setText(model.mobile);
                tvImprest.setText("预付金额：");
                edtAccountName.addTextChangedListener(textWatcher);
                listView.setVisibility(View.GONE);
            }
        });

        edtImprest.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only edits starting past the second character are checked here; shorter input is
                // capped in afterTextChanged instead.
                if (start > 1) {
                    double price;
                    try {
                        price = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Example: with a total of 1234, typing 2000 resets the text to "1234". The
                    // text set here fires the watcher again, but that value equals the cap, so it
                    // stops.
                    if (price > Math.rint(totalPrice)) {
                        String s1 = String.format("%1$.0f", Math.rint(totalPrice));
                        edtImprest.setText(s1);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.equals("")) {
                    double markVal = 0;
                    try {
                        // Text that cannot be parsed leaves markVal at 0, so it is never capped.
                        markVal = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {

                    }
                    if (markVal > Math.rint(totalPrice)) {
                        // java.lang.NumberFormatException:
                        // s.toString()不为数字时会出现该异常
                        edtImprest.setText(String.format("%1$.0f", Math.rint(totalPrice)));
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == VIEW_ACCOUNT) {
                // The picker returns the chosen name; company and phone come from every client
                // with that name, so the last match wins when names repeat.
                String accountName = data.getStringExtra("information_select_items");
                if (accountName.length() > 0) {
                    edtAccountName.removeTextChangedListener(textWatcher);
                    edtAccountName.setText(accountName);
                    tvImprest.setText("预付金额：");
                    edtAccountName.addTextChangedListener(textWatcher);
                    for (SalesClientModel salesClientModel : salesClientModels) {
                        if (salesClientModel.name.equals(accountName)) {
                            edtCompanyName.setText(salesClientModel.org);
                            tvAccountTel.setText(salesClientModel.mobile);
                        }
                    }
                }
            } else if (requestCode == VIEW_COMPANY) {
                String companyName = data.getStringExtra("information_select_items");
                if (companyName.length() > 0) {
                    edtCompanyName.setText(companyName);
                }
            } else if (requestCode == FINISH_ADD_SALES_NOTE) {
                // A confirmed finish screen passes RESULT_OK on to this screen's caller and
                // closes.
                setResult(RESULT_OK, null);
                onBackPressed();
            } else if (requestCode == FINISH_UPDATE_SALES_CLIENT) {
                // After the client is edited, the list is reloaded with the flag set, so
                // loadSaleClients reruns btnOK_click against the new credit limit.
                updateSalesClient = true;
                model = null;
                salesClientName = edtAccountName.getText().toString().trim();
                salesClientPresenter.loadData();
            }
        } else if (resultCode == RESULT_FIRST_USER) {
            setResult(RESULT_FIRST_USER, null);
            super.onBackPressed();
        }
    }

    /**
     * The picker always opens on today, not on the field's current value. DatePicker months are
     * 0-based, so index 2 is written as "03".
     */
    protected void showDateDialog(final EditText editText) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog mDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                editText.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mDialog.show();
    }

    @OnClick(R.id.tv_viewMoreAccount)
    void tvViewMoreAccount_click() {
        // Nothing opens before the first lookup fills salesClientModels; empty names are skipped.
        if (salesClientModels != null && salesClientModels.size() > 0) {
            ArrayList<String> models = new ArrayList<>();
            for (int i = 0; i < salesClientModels.size(); i++) {
                if (salesClientModels.get(i).name != null && salesClientModels.get(i).name.length() > 0) {
                    models.add(salesClientModels.get(i).name);
                }
            }
            getNavigator().navigateToSortList(this, VIEW_ACCOUNT, models);
        }
    }

    @OnClick(R.id.tv_viewMoreCompany)
    void tvViewMoreCompany_click() {
        if (salesClientModels != null && salesClientModels.size() > 0) {
            ArrayList<String> models = new ArrayList<>();
            for (int i = 0; i < salesClientModels.size(); i++) {
                if (salesClientModels.get(i).org != null && salesClientModels.get(i).org.length() > 0) {
                    models.add(salesClientModels.get(i).org);
                }
            }
            // Unlike the account picker, this one opens only when at least one company name
            // exists.
            if (models.size() > 0) {
                getNavigator().navigateToSortList(this, VIEW_COMPANY, models);
            }
        }
    }

    /**
     * 初始化View.
     */
    private void initializeView() {
        // Both adapters start empty; the note's lines are added right after.
        salesClientAdapter = new SalesClientAdapter(this, R.layout.content_company_name, new ArrayList<SalesClientModel>());
        listView.setAdapter(salesClientAdapter);

        adapter = new VegetableDataAdapter(this, R.layout.content_common_head, new ArrayList<SalesVegetableItem>());
        lvContent.setAdapter(adapter);
        adapter.addItems(condition.vegdata);

        totalPrice = 0;
        amount = 0;
        for (SalesVegetableItem salesVegetableItem : condition.vegdata) {
            totalPrice += salesVegetableItem.totalprice;
            amount += salesVegetableItem.amount;
        }


        // Example: line totals 10.4 and 20.3 sum to 30.7, which becomes 31. The amount stays
        // unrounded.
        totalPrice = Math.rint(totalPrice);
        tvTotalPrice.setText(String.format(getResources().getString(R.string.text_sumInfo), amount, WowApplication.getVegetbaleUnit(), totalPrice));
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

    @Override
    public void addSalesNote(boolean result, AddSalesNoteCondition condition) {
        // The button is re-enabled whatever the result; on success the finish screen opens with
        // the recdate that btnOK_click adjusted.
        setSubmitEnable(btnOk, true);
        if (result) {
            String[] infos = new String[4];
            infos[0] = "出货";
            infos[1] = "出货成功！";
            infos[2] = WowApplication.getUserInfo().userName;
            infos[3] = CommonUtils.formatDisplayTime2(getContext(), condition.recdate);
            getNavigator().navigateToFinish(this, FINISH_ADD_SALES_NOTE, infos, false);
        }
    }

    @Override
    public void UpdateSalesNote(boolean result) {

    }

    @Override
    public void ConfirmSalesClientDebt(boolean result) {

    }

    @Override
    public void addSalesClient(boolean result, AddSalesClientCondition condition) {
        // On success, the name and flag make the next loadSaleClients resume the submit; on
        // failure, the button disabled in btnOK_click is released.
        if (result) {
            updateSalesClient = true;
            salesClientName = condition.name;
            salesClientPresenter.loadData();
        } else {
            setSubmitEnable(btnOk, true);
        }
    }

    @Override
    public void updateSalesClient(boolean result, AddSalesClientCondition condition) {

    }

    @Override
    public void loadSaleClients(List<SalesClientModel> models) {
        // There are three outcomes: a pending retry stores the list and calls btnOK_click again; a
        // filtered search fills the suggestions; an unfiltered load stores the full list.
        if (salesClientName != null && salesClientName.length() > 0) {
            if (updateSalesClient) {
                salesClientModels = models;
                updateSalesClient = false;
                btnOK_click();
            } else {
                salesClientAdapter.clear();
                salesClientAdapter.addItems(models);
                listView.setVisibility(View.VISIBLE);
            }
        } else {
            salesClientModels = models;
        }
    }

    @Override
    public GetSalesClientCondition getSalesClientCondition() {
        // A single ASCII letter searches by pinyin initial ("w" goes to name_pinyin); any longer
        // or non-Latin text, such as "wa", is a name search. A null filter returns everything.
        GetSalesClientCondition condition = new GetSalesClientCondition();
        if (salesClientName != null) {
            if (salesClientName.length() == 1) {
                Pattern p = Pattern.compile("[a-zA-Z]");
                Matcher m = p.matcher(salesClientName);
                if (m.matches()) {
                    condition.name_pinyin = salesClientName;
                    return condition;
                }
            }
            condition.name = salesClientName;
        }
        return condition;
    }

    @OnClick(R.id.btn_ok)
    void btnOK_click() {
        if (edtImprest.getText().length() > 0) {
            // Unparseable input keeps whatever imprest the condition already holds.
            try {
                condition.imprest = Double.parseDouble(edtImprest.getText().toString());
            } catch (NumberFormatException e) {
            }
        }

        // From here, every path that stops early must re-enable the button, except the new-client
        // path, which waits for addSalesClient.
        setSubmitEnable(btnOk, false);
        condition.kehu_name = edtAccountName.getText().toString().trim();
        try {
            String dateString = edtDate.getText().toString();
            // The time of day is kept from the original recdate and only the date part is
            // replaced; a parse failure leaves recdate unchanged.
            String timeString = new SimpleDateFormat("HH:mm:ss").format(condition.recdate);
            condition.recdate = DateUtil.parseDate(dateString + " " + timeString);
        } catch (ParseException e) {
        }
        if (condition.kehu_name.length() > 0) {
            if (!addNoteWithSaleClient()) {
                return;
            }
        } else {
            // With no client, the unpaid part may be at most a tenth of the rounded total.
            // Example: with a total of 1000, an amount of 900 passes and is marked settled, while
            // 899 is rejected.
            if ((Math.rint(totalPrice) - condition.imprest) > Math.rint(totalPrice / 10)) {
                showInfo(String.format("抹账金额不能超过￥%1$.0f!", Math.rint(totalPrice / 10)));
                setSubmitEnable(btnOk, true);
                return;
            } else {
                condition.state = 2;// 已结算
            }
        }
        presenter.addSalesNote(condition);
    }

    /**
     * Returns true when the submit may go ahead; false means another screen or callback takes
     * over.
     */
    private boolean addNoteWithSaleClient() {
        // 按当前输入的客户名重新查找，避免沿用上次的客户
        model = null;
        if (salesClientModels != null && salesClientModels.size() > 0) {
            for (SalesClientModel salesClientModel : salesClientModels) {
                if (salesClientModel.name.equals(condition.kehu_name)) {
                    model = salesClientModel;
                    break;
                }
            }
        }
        // An unknown name creates the client with a fixed limit of 50000 and a warning level of
        // 40000. The submit then resumes through addSalesClient and loadSaleClients.
        if (model == null) {
            AddSalesClientCondition salesClientCondition = new AddSalesClientCondition();
            salesClientCondition.name = edtAccountName.getText().toString().trim();
            salesClientCondition.mobile = tvAccountTel.getText().toString().trim();
            salesClientCondition.org = edtCompanyName.getText().toString().trim();
            salesClientCondition.credit_limit = 50000;
            salesClientCondition.credit_warn = 40000;
            salesClientPresenter.addSalesClient(salesClientCondition);
            return false;
        } else {
            // A payment covering the whole total marks the note settled.
            if (totalPrice <= condition.imprest) {
                condition.state = 2;// 已结算
            }
            final double needPayPrice = totalPrice - condition.imprest;
            double debt = model.debt;
            final double warnPrice = needPayPrice + debt;
            // Example: total 1000 and imprest 200 give 800 still to pay; a debt of 49500 against a
            // 50000 limit leaves only 500, so the dialog shows. Confirm opens the client detail
            // with a proposed debt of 50300.
            if (model.credit_limit - model.debt < needPayPrice && needPayPrice > 0) {
                String showInfo = String.format("%1$s额度还剩￥%2$.0f，要进￥%3$.0f的货，点确定修改额度，点取消修改预付款或者出货数！", model.name, (model.credit_limit - model.debt), needPayPrice);
                new AlertDialog.Builder(this).setTitle("提示").setMessage(showInfo).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getNavigator().navigateToSalesClientDetail(MarketAddSalesNoteFinishActivity.this, FINISH_UPDATE_SALES_CLIENT, model,
                                model.debt + needPayPrice);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

                // The dialog does not block, so the button is released at once.
                setSubmitEnable(btnOk, true);
                return false;
            }

            // This warning does not stop the submit. With a debt of 39500 and 800 due, 40300
            // reaches the 40000 warning level, and the message shows 9700 left.
            if (warnPrice >= model.credit_warn) {
                showInfo(model.name + "额度还剩" + String.format(getString(R.string.value_money1), (model.credit_limit - warnPrice)) + "!");
            }
        }
        return true;
    }

    /**
     * Fills the read-only line table; rows alternate between two backgrounds based on whether
     * their position is even or odd.
     */
    class VegetableDataAdapter extends UniversalAdapter<SalesVegetableItem> {

        public VegetableDataAdapter(Context context, int layoutId, List<SalesVegetableItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, SalesVegetableItem item) {
            holder.setText(R.id.tv_vegetableName, item.vegname)
                    .setText(R.id.tv_unitPrice, String.format(getResources().getString(R.string.value_money), item.unitprice))
                    .setText(R.id.tv_count, String.format(getResources().getString(R.string.value_amount), item.amount))
                    .setText(R.id.tv_totalPrice, String.format(getResources().getString(R.string.value_money), item.totalprice));

            int bg = 0;
            if (holder.getPosition() % 2 == 0) {
                bg = R.drawable.table_item_background;
            } else {
                bg = R.drawable.table_item_background_1;
            }
            TextView tvVegetbaleName = (TextView) holder.getView(R.id.tv_vegetableName);
            tvVegetbaleName.setBackgroundResource(bg);
            tvVegetbaleName.setTextColor(getResources().getColor(R.color.gray));
            TextView tvUnitPrice = (TextView) holder.getView(R.id.tv_unitPrice);
            tvUnitPrice.setBackgroundResource(bg);
            tvUnitPrice.setTextColor(getResources().getColor(R.color.gray));
            TextView tvCount = (TextView) holder.getView(R.id.tv_count);
            tvCount.setBackgroundResource(bg);
            tvCount.setTextColor(getResources().getColor(R.color.gray));
            TextView tvTotalPrice = (TextView) holder.getView(R.id.tv_totalPrice);
            tvTotalPrice.setBackgroundResource(bg);
            tvTotalPrice.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * Suggestion rows show only the client name.
     */
    class SalesClientAdapter extends UniversalAdapter<SalesClientModel> {

        public SalesClientAdapter(Context context, int layoutId, List<SalesClientModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, SalesClientModel item) {
            holder.setText(R.id.tv_name, item.name);
        }
    }

    @Override
    public void updateSalesNote(AddSalesClientCondition condition) {

    }

    /**
     * Returns the application context, which addSalesNote uses to format the display time.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * Both presenters and the click handlers navigate through the shared navigator from
     * InstanceContainer.
     */
    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }
}
