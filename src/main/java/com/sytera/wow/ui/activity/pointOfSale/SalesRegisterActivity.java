/*
 * Shows a form that either registers a new point of sale under an existing company or edits one
 * passed in through the intent; a null extra chooses registration. Typing in the company field
 * asks the presenter for matching companies and lists them, and picking one tags the field with
 * that company. Submitting in registration mode resolves the company from the last list. It then
 * reuses the same list query, with bIsRegister set, to check that the point-of-sale name is free
 * before registering. The presenter calls back into getOrganizationListRequest,
 * loadOrganizationList and the register and update callbacks, and bIsRegister decides how the
 * first two behave.
 */
package com.sytera.wow.ui.activity.pointOfSale;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.common.info.CompanyOrganizationDetail;
import com.sytera.wow.domain.model.request.org.GetOrganizationDetailRequest;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.request.org.RegisterOrganizationCondition;
import com.sytera.wow.domain.model.request.org.RemoveOrganizationCondition;
import com.sytera.wow.domain.model.request.org.detail.CompanyRegisterCondition;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.org.OrganizationDetailModel;
import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;
import com.sytera.wow.presenter.OrganizationPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.DistrictPopupWindow;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.view.org.OrganizationManageView;
import com.sytera.wow.view.org.OrganizationView;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.List;

public class SalesRegisterActivity extends BaseActivity implements
        OrganizationView, OrganizationManageView {

    /**
     * Extra key for the OrganizationDetailModel being edited; getCallingIntent writes it and
     * onCreate reads it back with getSerializableExtra.
     */
    private static final String PARAM_TYPE = "param_type";
    @Bind(R.id.topBar)
    NavigationView topbar;
    @NotEmpty(messageResId = R.string.validation_required)
    @Bind(R.id.edt_CompanyName)
    EditText edtCompanyName;
    @NotEmpty(messageResId = R.string.validation_required)
    @Bind(R.id.edt_pointOfSale)
    EditText edtPointOfSale;
    @Bind(R.id.edt_address)
    EditText edtAddress;
    @Bind(R.id.edt_addressEx)
    EditText edtAddressEx;
    @Bind(R.id.edt_person)
    EditText edtPerson;
    @Bind(R.id.edt_Phone)
    EditText edtPhone;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.edt_saleType)
    EditText edtSaleType;
    private OrganizationPresenter presenter;
    private TextWatcher textWatcher;
    private RegisterAdapter adapter;

    /**
     * Last non-empty company search result. Register looks up the typed name here, so a company id
     * is found only when the trimmed input equals an entry's name exactly.
     */
    private List<OrganizationLiteModel> companyList;

    /**
     * The point of sale being edited, or null in registration mode; onCreate and btnSubmit_click
     * branch on it.
     */
    private OrganizationDetailModel model;

    @Bind(R.id.listView)
    ListView listView;

    @Bind(R.id.tv_pointOfSale)
    TextView tvPointOfSale;
    /**
     * Position 0 holds "箱" and position 1 holds "公斤". Submitting maps "公斤" to vegunit 2 and
     * anything else to 1, and onCreate maps vegunit 1 back to position 0 and every other value to
     * position 1.
     */
    ArrayAdapter typeAdapter;

    /**
     * Set only by Register just before the duplicate check. While true, getOrganizationListRequest
     * asks for points of sale under the chosen company, and loadOrganizationList treats the reply
     * as that check. It is cleared when that reply arrives or when showError runs.
     */
    private Boolean bIsRegister = false;

    @Bind(R.id.spn_vegUnit)
    Spinner spnVegUnit;

    @Bind(R.id.content)
    LinearLayout content;

    @Bind(R.id.progressContainer)
    LinearLayout progressContainer;

    @Bind(R.id.loadingView)
    FrameLayout loadingView;

    @Bind(R.id.viewContainer)
    RelativeLayout viewContainer;

    /**
     * A null model opens the screen in registration mode; a non-null one opens it for editing that
     * point of sale.
     */
    public static Intent getCallingIntent(Context context,
                                          OrganizationDetailModel model) {
        Intent logoutIntent = new Intent(context, SalesRegisterActivity.class);
        logoutIntent.putExtra(PARAM_TYPE, model);
        return logoutIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pans instead of resizing when the keyboard opens, and keeps the keyboard hidden on
        // entry.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_pointofsale_register);
        ButterKnife.bind(this);

        typeAdapter = new ArrayAdapter(this,
                R.layout.spinner_style);
        // The order matters: the selection indices set below and the vegunit mapping depend on
        // these two positions.
        typeAdapter.add("箱");
        typeAdapter.add("公斤");
        spnVegUnit.setAdapter(typeAdapter);

        model = (OrganizationDetailModel) getIntent().getSerializableExtra(PARAM_TYPE);
        if (model == null) {
            initTitleBar("销售点注册");

            spnVegUnit.setSelection(0);
            btnSubmit.setText("注 册");

        } else {
            // Both names are locked while editing, so Update sends the stored point-of-sale name
            // back unchanged.
            this.edtCompanyName.setEnabled(false);
            this.edtPointOfSale.setEnabled(false);

            this.edtCompanyName.setText(model.companyName);
            this.edtPointOfSale.setText(model.name);
            this.edtAddress.setText(model.zoneStr);
            // The address field carries a DistrictModel tag, so Update can send the existing zone
            // id even if no new district is picked.
            DistrictModel districtModel = new DistrictModel(model.zoneId, model.zoneStr);
            this.edtAddress.setTag(districtModel);

            this.edtPerson.setText(model.manager);
            this.edtPhone.setText(model.tel);
            spnVegUnit.setSelection(model.vegunit == 1 ? 0 : 1);
            this.edtAddressEx.setText(model.addressEx);
            this.edtSaleType.setText(model.business);

            initTitleBar("编辑销售点");
            btnSubmit.setText("保 存");
        }

        // No keyboard opens for the address; its text and tag change only through the district
        // popup.
        edtAddress.setInputType(InputType.TYPE_NULL);


        companyList = new ArrayList<OrganizationLiteModel>();

        InstanceContainer instance = InstanceContainer.instance();

        // The presenter must exist before the text watcher is attached below, because the watcher
        // calls it on every change. This activity serves as both of its views.
        presenter = new OrganizationPresenter(instance.getOrganizationListUseCase(),
                instance.getOrganizationDetailUseCase(), instance.registOrganizationUseCase(), //注册销售点
                instance.updateOrganizationUseCase(), instance.removeOrganizationUseCase());
        presenter.setView(this, this);
        initializeView();

        // The watcher is attached only after the edit-mode setText calls above, so prefilling the
        // company name starts no search.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field hides the suggestions and drops any picked company. Any other
                // text, including each typed character, sends a new company search, whose result
                // arrives in loadOrganizationList.
                if (edtCompanyName.length() <= 0) {
                    if (adapter != null) {
                        adapter.clear();
                        edtCompanyName.setTag(null);
                    }
                    listView.setVisibility(View.GONE);
                } else {
                    presenter.loadOrganizationList();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edtCompanyName.addTextChangedListener(textWatcher);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrganizationLiteModel model = (OrganizationLiteModel) adapter.getItem(position);
                // The watcher is removed while the chosen name is written; otherwise setText would
                // start a new search and reopen the list that is hidden just below.
                edtCompanyName.removeTextChangedListener(textWatcher);
                edtCompanyName.setText(model.name);
                // The tag keeps the chosen company for getOrganizationListRequest and
                // loadOrganizationList during registration.
                edtCompanyName.setTag(model);
                edtCompanyName.addTextChangedListener(textWatcher);

                listView.setVisibility(View.GONE);
            }
        });
    }

    private void initializeView() {
        adapter = new RegisterAdapter(this, R.layout.content_company_name, new ArrayList<OrganizationLiteModel>());
        listView.setAdapter(adapter);
    }

    @OnItemSelected(R.id.spn_vegUnit)
    void spnVegUnit_OnItemSelected(View view) {
        // The selected item's view can be null, so styling is applied only when a view is given.
        TextView tv = (TextView) view;
        if (tv != null) {
            tv.setPadding(0, 0, 0, 0);//设置下拉框字体四周的间距大小
            tv.setTextSize((float) 13.5);//设置字体大小
            tv.setTextColor(getResources().getColor(R.color.table_content));//设置字体的颜色
            tv.setGravity(Gravity.LEFT);//设置字体的位置
        }
    }

    @OnClick(R.id.edt_address)
    void pickDistrict() {
        showDistrictPopupWindow(edtAddress);
    }

    private DistrictPopupWindow districtPopupWindow;

    /**
     * 点击输入框显示区域选择浮动窗口
     */
    protected void showDistrictPopupWindow(EditText editText) {

        // Dims the whole window to 40% opacity while the popup is open; the dismiss listener
        // restores full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = (float) 0.4;
        getWindow().setAttributes(lp);

        // The popup is built once and reused. It is full width and half the screen height, so a
        // screen 1920 px tall gives a 960 px popup.
        if (districtPopupWindow == null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

            int height = outMetrics.heightPixels; // 获取屏幕分辨率高度
            districtPopupWindow = new DistrictPopupWindow(getContext(), ActionBar.LayoutParams.MATCH_PARENT, (int) (height * 0.5));
            districtPopupWindow
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1;
                            getWindow().setAttributes(lp);
                        }
                    });

        }
        // The listener is replaced on every call, so the chosen district goes to the field passed
        // this time. A null selection leaves the field untouched.
        districtPopupWindow.setOnSelectedListener(new DistrictPopupWindow.OnSelectedListener() {
            @Override
            public void select(DistrictModel district) {

                if (district != null) {
                    editText.setText(district.districtName);
                    editText.setTag(district);
                }
            }
        });

        districtPopupWindow.update();
        // The popup is shown at the bottom centre of the window that holds viewContainer.
        districtPopupWindow.showAtLocation((View) findViewById(R.id.viewContainer),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.btn_submit)
    void btnSubmit_click() {
        if (model == null) {
            Register();
        } else {
            Update();
        }

    }

    /**
     * 编辑销售点信息
     */
    private void Update() {
        // The button stays disabled until updateOrganization or showError enables it again, so a
        // second tap cannot send a second update.
        btnSubmit.setEnabled(false);

        CompanyRegisterCondition condition = new CompanyRegisterCondition();
        // Edit requests carry org_type -1, the point's own id and its company's id.
        condition.org_type = -1;
        condition.org_guid = this.model.id;
        condition.super_guid = this.model.companyId;
        if (spnVegUnit.getSelectedItem() != null)
            condition.vegunit = spnVegUnit.getSelectedItem().toString().equals("公斤") ? 2 : 1;
        condition.org_name = edtPointOfSale.getText().toString().trim();
        condition.ctr_name = edtPerson.getText().toString().trim();
        // The phone number is sent untrimmed, unlike the name fields.
        condition.ctr_tel = edtPhone.getText().toString();
        DistrictModel model = (DistrictModel) edtAddress.getTag();
        if (model != null) {
            condition.zone = model.districtId;
        }
        // An empty extra address leaves condition.address at the value CompanyRegisterCondition
        // starts with.
        if (edtAddressEx.getText().length() > 0) {
            condition.address = edtAddressEx.getText().toString();
        }

        condition.business = edtSaleType.getText().toString().trim();
        condition.detail = new CompanyOrganizationDetail();

        presenter.updateOrganization(condition);
    }

    /**
     * 注册销售点
     */
    private void Register() {

        // The checks run in order: company name, then point-of-sale name, then whether the company
        // appears in companyList. Each failure shows a message and returns.
        String cmpName = edtCompanyName.getText().toString().trim();

        String cmpGuid = "";
        if (cmpName.length() <= 0) {
            showInfo("请输入公司名称！");
            return;
        }
        if (edtPointOfSale.getText().toString().trim().length() <= 0) {
            showInfo("请输入销售点名称！");
            return;
        }

        // Example: companyList holds entries named A and B, and the input is " A ". The trimmed
        // name matches A, so A's id becomes cmpGuid and the field is tagged with A for the later
        // steps.
        for (OrganizationLiteModel model : companyList) {
            if (model.name.equals(cmpName)) {
                cmpGuid = model.id;
                edtCompanyName.setTag(model);
                break;
            }
        }

        btnSubmit.setEnabled(false);

        // With no match, the button is enabled again and nothing is sent. Otherwise the list query
        // is reused as a duplicate check, and its reply in loadOrganizationList finishes
        // registration.
        if (cmpGuid.length() <= 0) {
            btnSubmit.setEnabled(true);
            showInfo("该公司没有注册，请先到冷库综合管理系统软件上进行注册！");
            return;
        } else {

            bIsRegister = true;
            presenter.loadOrganizationList();
        }
    }

    /**
     * Builds the new point of sale (org_type 3) under the given company id; the reply arrives in
     * RegisterOrganization or showError.
     */
    private void RegisterPointOfSale(String cmpGuid) {
        CompanyRegisterCondition condition = new CompanyRegisterCondition();
        condition.org_type = 3;
        condition.super_guid = cmpGuid;
        condition.org_name = edtPointOfSale.getText().toString().trim();
        condition.ctr_name = edtPerson.getText().toString().trim();
        condition.ctr_tel = edtPhone.getText().toString();
        if (spnVegUnit.getSelectedItem() != null)
            condition.vegunit = spnVegUnit.getSelectedItem().toString().equals("公斤") ? 2 : 1;
        DistrictModel model = (DistrictModel) edtAddress.getTag();
        if (model != null) {
            condition.zone = model.districtId;
        }

        if (edtAddressEx.getText().length() > 0) {
            condition.address = edtAddressEx.getText().toString();
        }
        condition.business = edtSaleType.getText().toString().trim();
        condition.detail = new CompanyOrganizationDetail();

        presenter.registerOrganization(condition);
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
     * Any failure enables submit again and clears bIsRegister, so the next list reply is handled
     * as a company search.
     */
    @Override
    public void showError(String message) {
        btnSubmit.setEnabled(true);
        bIsRegister = false;
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    /**
     * Returns the application context, which is also what the district popup is built with.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @Override
    public void loadOrganizationList(List<OrganizationLiteModel> organizationLiteModels) {
        // During the duplicate check, any existing point with the typed name under the company
        // stops registration. An empty reply registers the point using the company tagged in
        // Register.
        if (bIsRegister) {
            if (organizationLiteModels != null && organizationLiteModels.size() > 0) {
                showInfo("该销售点已经注册！");
                btnSubmit.setEnabled(true);
                bIsRegister = false;
            } else {
                OrganizationLiteModel model = (OrganizationLiteModel) edtCompanyName.getTag();
                bIsRegister = false;
                RegisterPointOfSale(model.id);
            }
        } else {
            if (organizationLiteModels != null && organizationLiteModels.size() > 0) {
                // A company search replaces companyList and the suggestions only when it finds
                // something. An empty reply hides the list but keeps the previous companyList for
                // Register to match against.
                companyList = organizationLiteModels;
                adapter.clear();
                adapter.addItems(companyList);

                listView.setVisibility(View.VISIBLE);
            } else {
                if (adapter != null)
                    adapter.clear();

                listView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public GetOrganizationListRequest getOrganizationListRequest() {
        GetOrganizationListRequest request = new GetOrganizationListRequest();
        request.userId = WowApplication.getUserInfo().userId;

        // Duplicate checks ask for type 3 under the tagged company, with the point-of-sale name.
        // Company searches ask for type 1 and send a name only when the field is not empty.
        if (bIsRegister) {
            request.type = 3;
            OrganizationLiteModel model = (OrganizationLiteModel) edtCompanyName.getTag();
            if (model != null) {
                request.higherId = model.id;
            }
            request.name = edtPointOfSale.getText().toString().trim();
        } else {
            request.type = 1; //企业
            if (edtCompanyName.getText().length() > 0) {
                request.name = edtCompanyName.getText().toString();
            }
        }

        return request;
    }

    @Override
    public void loadOrganizationDetail(OrganizationDetailModel model) {

    }


    @Override
    public GetOrganizationDetailRequest getDetailRequest() {
        return null;
    }

    @Override
    public void RegisterOrganization(RegisterOrganizationCondition condition) {

        // An org_type of 1 means a company was registered, so the point of sale is registered
        // under its new id. Any other type ends the flow with a success message and closes the
        // screen.
        if (condition.org_type == 1) { //注册企业
            RegisterPointOfSale(condition.org_guid);
        } else {
            btnSubmit.setEnabled(true);
            showInfo("销售点注册成功！");
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Every back press, whether after saving or not, returns RESULT_OK to the caller.
        setResult(RESULT_OK, null);
        super.onBackPressed();
    }

    @Override
    public void updateOrganization(RegisterOrganizationCondition condition) {

        btnSubmit.setEnabled(true);
        showInfo("销售点信息保存成功！");
        onBackPressed();
    }

    @Override
    public void removeOrganization(RemoveOrganizationCondition condition) {

    }

    /**
     * Adapter for the suggestion list: each content_company_name row shows one company's name in
     * tv_name.
     */
    class RegisterAdapter extends UniversalAdapter<OrganizationLiteModel> {

        public RegisterAdapter(Context context, int layoutId, List<OrganizationLiteModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, OrganizationLiteModel item) {
            holder.setText(R.id.tv_name, item.name);
        }
    }
}
