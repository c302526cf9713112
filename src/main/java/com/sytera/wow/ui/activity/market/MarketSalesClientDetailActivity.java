/*
 * Screen for adding a sales client or editing an existing one, chosen by whether the launching
 * intent carries a client model. Adding disables submit and asks the presenter to load data.
 * loadSaleClients then rejects a name already in the list it is given, builds an add condition
 * from the form and hands it to the presenter, and the result comes back through addSalesClient.
 * Editing checks the form and calls the presenter's update, and the result comes back through
 * updateSalesClient. Successful saves, except an add launched with from 1, open a finish screen
 * under FINISH_UPDATE_SALESCLIENT, and onActivityResult closes this screen when that one returns.
 * A contact picker can fill in the name and phone.
 */
package com.sytera.wow.ui.activity.market;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.AddSalesClientCondition;
import com.sytera.wow.domain.model.request.market.GetSalesClientCondition;
import com.sytera.wow.domain.model.response.market.SalesClientModel;
import com.sytera.wow.presenter.SalesClientPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.market.SalesClientView;

import java.util.List;

public class MarketSalesClientDetailActivity extends BaseActivity implements SalesClientView {

    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.edt_Phone)
    EditText edtPhone;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.edt_companyName)
    EditText edtCompanyName;
    @Bind(R.id.edt_credit_limit)
    EditText edtCreditLimit;
    @Bind(R.id.edt_credit_warn)
    EditText edtCreditWarn;
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.progressContainer)
    LinearLayout progressContainer;
    @Bind(R.id.loadingView)
    FrameLayout loadingView;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.viewContainer)
    RelativeLayout viewContainer;
    @Bind(R.id.edt_debt)
    EditText edtDebt;
    @Bind(R.id.edt_remark)
    EditText edt_remark;

    /**
     * Null in add mode, otherwise the client being edited; btnSubmit_click and onCreate branch on
     * it.
     */
    private SalesClientModel salesClientModel;
    private static String EXTRA_FROM = "from";
    private static String INPUT_PARAM = "param";
    private static String INPUT_DEBT_LIMIT = "debt_limit";
    /**
     * When positive, an edit must keep the credit limit at or above this amount, and
     * updateSalesClient passes debt_limit > 0 on to the finish screen.
     */
    private double debt_limit = 0;
    /**
     * A value of 1 makes a successful add return RESULT_OK to the caller and close at once; any
     * other value shows the finish screen instead.
     */
    private int from = 0;
    /**
     * Request code for the finish screen started after a save; onActivityResult matches it in
     * order to close this screen as well.
     */
    private static int FINISH_UPDATE_SALESCLIENT = 15;


    /**
     * Sets from to 0, so a successful add goes through the finish screen; pass a null model to
     * open in add mode.
     */
    public static Intent getCallingIntent(Context context, SalesClientModel model, double debt_limit) {
        return getCallingIntent(context, model, debt_limit, 0);
    }

    /**
     * model may be null for add mode; onCreate reads it back with getSerializableExtra.
     */
    public static Intent getCallingIntent(Context context, SalesClientModel model, double debt_limit, int from) {
        Intent callingIntent = new Intent(context, MarketSalesClientDetailActivity.class);
        callingIntent.putExtra(INPUT_PARAM, model);
        callingIntent.putExtra(INPUT_DEBT_LIMIT, debt_limit);
        callingIntent.putExtra(EXTRA_FROM, from);
        return callingIntent;
    }

    private SalesClientPresenter salesClientPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_sales_client_detail);
        // Intents built by getCallingIntent always carry these extras; getDouble gives 0 if the
        // key is absent, which turns the credit check off.
        debt_limit = getIntent().getExtras().getDouble(INPUT_DEBT_LIMIT);
        from = getIntent().getExtras().getInt(EXTRA_FROM, 0);
        // Binding must come before any view field is touched below, or those fields would still be
        // null.
        ButterKnife.bind(this);
        salesClientModel = (SalesClientModel) getIntent().getSerializableExtra(INPUT_PARAM);
        if (salesClientModel == null) {
            initTitleBar("新增客户");
            // Add mode starts with a credit limit of 50000 and a warning level of 40000, and the
            // user can change both before submitting.
            edtCreditLimit.setText("50000");//初始值
            edtCreditWarn.setText("40000");//初始值
        } else {
            initTitleBar("编辑客户信息");
            // Edit mode fills the form from the model: the debt uses the value_amount format and
            // the two credit values use value_intAmount, both taken from string resources.
            edtDebt.setText(String.format(getResources().getString(R.string.value_amount), salesClientModel.debt));
            // The name cannot be changed while editing, so the edit path submits the name as it
            // was loaded.
            edtName.setEnabled(false);
            edtName.setText(salesClientModel.name);
            edtPhone.setText(salesClientModel.mobile);
            edt_remark.setText(salesClientModel.note);
            edtCompanyName.setText(salesClientModel.org);

            edtCreditLimit.setText(String.format(getResources().getString(R.string.value_intAmount), salesClientModel.credit_limit));
            edtCreditWarn.setText(String.format(getResources().getString(R.string.value_intAmount), salesClientModel.credit_warn));
        }
        // The presenter is created after the form is filled and before onCreate returns, so it
        // exists before any tap reaches btnSubmit_click.
        initialize();
    }

    void initialize() {
        InstanceContainer instance = InstanceContainer.instance();
        // The presenter gets the list, add, update and debt-confirm use cases from the shared
        // InstanceContainer, and setView gives it this activity as its view.
        this.salesClientPresenter = new SalesClientPresenter(instance.getSalesClientsUseCase(), instance.addSalesClientUseCase(), instance.updateSalesClientUseCase(), instance.confirmSalesClientDebtUseCase());
        this.salesClientPresenter.setView(this, null);
    }

    /**
     * Request code for the system contact picker that addFromContracts starts.
     */
    private static final int REQUEST_CODE_CONTACTS = 562;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and the custom code 1 are handled; any other result, including a
        // cancelled picker, is ignored.
        if (resultCode == RESULT_OK) {
            // The finish screen returned OK, so this screen reports RESULT_OK to its own caller
            // and closes.
            if (requestCode == FINISH_UPDATE_SALESCLIENT) {
                this.setResult(RESULT_OK, null);
                this.finish();
                super.onBackPressed();
            } else if (REQUEST_CODE_CONTACTS == requestCode) {
                if (data == null)
                    return;
                // 处理返回的data,获取选择的联系人信息
                ContentResolver reContentResolver = this.getContentResolver();
                Uri contactData = data.getData();
                // managedQuery returns a cursor tied to this activity's lifecycle, and moveToFirst
                // places it on the picked contact so its name and id can be read.
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                cursor.moveToFirst();
                Cursor phones = null;
                try {
                    String username = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String contactId = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.Contacts._ID));
                    String phone = "";
                    // Phone numbers are stored apart from the contact row and keyed by contact id,
                    // so a second query fetches every number of the picked contact.
                    phones = reContentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{contactId}, null);
                    // Each row overwrites both fields, so with several numbers the last one read
                    // is shown; with none, the fields keep their earlier text.
                    while (phones.moveToNext()) {
                        phone = phones
                                .getString(phones
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        edtName.setText(username);
                        edtPhone.setText(phone);
                    }
                } catch (Exception ex) {
                    // Any failure while reading the contact clears both fields instead of leaving
                    // them partly filled.
                    edtName.setText("");
                    edtPhone.setText("");
                } finally {
                    // The phones cursor is closed whether or not reading succeeded; it is still
                    // null if the query was never reached.
                    if (phones != null) {
                        phones.close();
                    }
                }
            }
        } else if (resultCode == 1) {
            // Code 1 from a child screen is passed on unchanged to this screen's caller before
            // this screen closes.
            this.setResult(1, null);
            this.finish();
            super.onBackPressed();
        }

    }

    @OnClick(R.id.btn_submit)
    void btnSubmit_click() {
        // In add mode the name must contain something other than whitespace; for example "  "
        // fails the trimmed length check and shows an error.
        if (salesClientModel == null) {
            if (edtName.getText().length() > 0
                    && edtName.getText().toString().trim().length() > 0) {
                // Submit stays disabled until loadSaleClients or addSalesClient enables it again,
                // which blocks a second add while the duplicate check runs.
                setSubmitEnable(btnSubmit, false);
                this.salesClientPresenter.loadData();
            } else {
                showError("请输入客户姓名！");
            }
        } else {
            // Edit mode builds the condition straight from the form, with no duplicate-name check.
            AddSalesClientCondition addParam = new AddSalesClientCondition();
            addParam.name = edtName.getText().toString().trim();
            addParam.org = edtCompanyName.getText().toString().trim();
            addParam.mobile = edtPhone.getText().toString().toString();
            addParam.note = edt_remark.getText().toString();
            // An empty field leaves the value at the condition's default. Non-numeric text shows
            // an error and nothing is submitted.
            try {
                if (edtDebt.getText().length() > 0) {
                    addParam.debt = Double.parseDouble(edtDebt.getText().toString());
                }
                if (edtCreditLimit.getText().length() > 0) {
                    addParam.credit_limit = Double.parseDouble(edtCreditLimit.getText().toString());
                }
                if (edtCreditWarn.getText().length() > 0) {
                    addParam.credit_warn = Double.parseDouble(edtCreditWarn.getText().toString());
                }
            } catch (NumberFormatException e) {
                showError("请输入正确的数字！");
                return;
            }
            // With debt_limit 3000 and a typed credit limit of 2500, 2500 < 3000, so a message
            // asking for at least 3000.00 appears and nothing is sent; when debt_limit is 0 the
            // check is skipped.
            if (debt_limit > 0 && addParam.credit_limit < debt_limit) {
                showInfo(String.format("赊账额度至少要调整到￥%1$.2f才能保证本次出货！", debt_limit));
                return;
            }
            // Submit is not disabled on this path; updateSalesClient enables it again when the
            // result arrives.
            this.salesClientPresenter.updateSalesClient(addParam);
        }
    }

    @OnClick(R.id.btnContacts)
    void addFromContracts() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_CONTACTS);
    }

    /**
     * The loading and retry callbacks leave the screen as it is.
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

    /**
     * Returns the application context, not the activity; the success handlers also pass it to
     * formatDisplayTime2.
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
     * Acts as the add path's duplicate check: if any client's name exactly equals the trimmed
     * typed name, the add stops and submit is enabled again. For example, typing " Lee " matches a
     * stored "Lee" but not "lee".
     */
    @Override
    public void loadSaleClients(List<SalesClientModel> list) {
        String salesClientName = edtName.getText().toString().trim();
        if (list.size() > 0) {
            for (SalesClientModel model : list) {
                if (model.name.equals(salesClientName)) {
                    showError("该客户已存在！");
                    setSubmitEnable(btnSubmit, true);
                    return;
                }
            }
        }
        // Uses the same fields and parsing as the edit path in btnSubmit_click, but a parse error
        // here also enables submit again, because it was disabled before the lookup.
        AddSalesClientCondition addParam = new AddSalesClientCondition();
        addParam.name = edtName.getText().toString().trim();
        addParam.org = edtCompanyName.getText().toString().trim();
        addParam.mobile = edtPhone.getText().toString().toString();
        addParam.note = edt_remark.getText().toString();
        try {
            if (edtDebt.getText().length() > 0) {
                addParam.debt = Double.parseDouble(edtDebt.getText().toString());
            }
            if (edtCreditLimit.getText().length() > 0) {
                addParam.credit_limit = Double.parseDouble(edtCreditLimit.getText().toString());
            }
            if (edtCreditWarn.getText().length() > 0) {
                addParam.credit_warn = Double.parseDouble(edtCreditWarn.getText().toString());
            }
        } catch (NumberFormatException e) {
            showError("请输入正确的数字！");
            setSubmitEnable(btnSubmit, true);
            return;
        }
        // Adding has no debt_limit check.
        this.salesClientPresenter.addSalesClient(addParam);
    }

    /**
     * The trimmed name is always set; the mobile is set only when the phone field is non-empty,
     * and otherwise keeps the condition's default.
     */
    @Override
    public GetSalesClientCondition getSalesClientCondition() {
        GetSalesClientCondition getParam = new GetSalesClientCondition();
        getParam.name = edtName.getText().toString().trim();
        if (edtPhone.getText().length() > 0) {
            getParam.mobile = edtPhone.getText().toString().trim();
        }
        return getParam;
    }

    @Override
    public void addSalesClient(boolean isSuccess, AddSalesClientCondition addSalesClientCondition) {
        // Submit is enabled again on both success and failure; a failure shows nothing more here.
        setSubmitEnable(btnSubmit, true);
        if (isSuccess) {
            if (from == 1) {
                setResult(RESULT_OK);
                finish();
            } else {
                // The finish screen gets four strings: a heading, the success message, the current
                // user's name and the current time formatted for display.
                String[] infos = new String[4];
                infos[0] = "客户管理";
                infos[1] = "新加销售客户成功！";
                infos[2] = WowApplication.getUserInfo().userName;
                infos[3] = CommonUtils.formatDisplayTime2(getContext(), DateUtil.getNow());
                getNavigator().navigateToFinish(this, FINISH_UPDATE_SALESCLIENT, infos, false);
            }
        }
    }

    @Override
    public void updateSalesClient(boolean isSuccess, AddSalesClientCondition updateSalesClientCondition) {
        setSubmitEnable(btnSubmit, true);
        if (isSuccess) {
            String[] infos = new String[4];
            infos[0] = "客户管理";
            infos[1] = "更新销售客户信息成功！";
            infos[2] = WowApplication.getUserInfo().userName;
            infos[3] = CommonUtils.formatDisplayTime2(getContext(), DateUtil.getNow());
            // The last argument is true only when debt_limit is positive, while the add path
            // always passes false.
            getNavigator().navigateToFinish(this, FINISH_UPDATE_SALESCLIENT, infos, (debt_limit > 0));
        }
    }

    /**
     * Debt-confirmation results are ignored on this screen.
     */
    @Override
    public void ConfirmSalesClientDebt(boolean isCanConfirm) {

    }
}
