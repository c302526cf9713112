/*
 * Shows one truck record loaded through the organization presenter, and lets a user holding the
 * needed function edit it, delete it or open its permission screen. onCreate binds the views,
 * builds the presenter and asks it to load. getDetailRequest builds the request from the guid that
 * getCallingIntent put in the intent, and loadOrganizationDetail stores the result in model and
 * fills the views. The three button handlers do nothing until model is set. Coming back from the
 * edit screen with RESULT_OK reloads the detail, and leaving this screen reports RESULT_OK to the
 * caller.
 */
package com.sytera.wow.ui.activity.truck;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.org.GetOrganizationDetailRequest;
import com.sytera.wow.domain.model.request.org.RegisterOrganizationCondition;
import com.sytera.wow.domain.model.request.org.RemoveOrganizationCondition;
import com.sytera.wow.domain.model.request.user.QueryResFuncRequest;
import com.sytera.wow.domain.model.response.org.OrganizationDetailModel;
import com.sytera.wow.presenter.OrganizationPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.view.org.OrganizationManageView;

public class TruckDetailActivity extends BaseActivity implements OrganizationManageView {
    /**
     * Request code for the edit screen; onActivityResult matches it to decide whether to reload.
     */
    private static final int EDIT_DETAIL = 3;
    /**
     * Intent extra key for the organization guid, written by getCallingIntent and read by
     * getDetailRequest.
     */
    private static final String PARAM_TYPE = "param_type";
    @Bind(R.id.btnSubmit)
    TextView btnSubmit;
    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.tv_plateName)
    TextView tvPlateName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.tv_weightType)
    TextView tvWeightType;
    @Bind(R.id.tv_buyDate)
    TextView tvBuyDate;
    @Bind(R.id.tv_person)
    TextView tvPerson;
    @Bind(R.id.tv_tel)
    TextView tvTel;
    @Bind(R.id.btn_delete)
    Button btnDelete;
    @Bind(R.id.btn_viewPower)
    Button btnViewPower;
    @Bind(R.id.bottom)
    LinearLayout bottom;

    private String org_guid = "";
    private OrganizationPresenter presenter;
    /**
     * Last loaded detail. It stays null until loadOrganizationDetail runs, which is why each click
     * handler checks it first.
     */
    private OrganizationDetailModel model;

    public static Intent getCallingIntent(Context context, String org_guid) {
        Intent intent = new Intent(context, TruckDetailActivity.class);
        intent.putExtra(PARAM_TYPE, org_guid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_detail);
        ButterKnife.bind(this);

        initTitleBar("车辆详情");

        InstanceContainer instance = InstanceContainer.instance();
        presenter = new OrganizationPresenter(instance.getOrganizationListUseCase(),
                instance.getOrganizationDetailUseCase(), instance.registOrganizationUseCase(),
                instance.updateOrganizationUseCase(), instance.removeOrganizationUseCase());
        // This screen is passed in the second view slot, as the manage view, and the first slot is
        // left null.
        presenter.setView(null, this);
        presenter.loadOrganizationDetail();
    }

    @OnClick(R.id.btn_delete)
    void btnDelete_Click() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage("确定要删除车辆信息吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Checked again inside the dialog, because the detail may still be missing
                        // when the user confirms.
                        if (model == null) {
                            return;
                        }
                        RemoveOrganizationCondition condition = new RemoveOrganizationCondition();
                        condition.org_guid = model.id;
                        // Success is reported through removeOrganization below, which closes this
                        // screen.
                        presenter.removeOrganization(condition);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @OnClick(R.id.btnSubmit)
    void btnSubmit_Click() {
        if (model == null) {
            return;
        }
        // Passes the loaded model and EDIT_DETAIL as the request code, so a RESULT_OK from the
        // edit screen triggers a reload in onActivityResult.
        getNavigator().navigateToTruckRegister(this, EDIT_DETAIL, model);
    }

    @OnClick(R.id.btn_viewPower)
    void btnViewPower_click() {
        if (model == null) {
            return;
        }
        QueryResFuncRequest queryResFuncRequest = new QueryResFuncRequest();
        queryResFuncRequest.userid = WowApplication.getUserInfo().userId;
        queryResFuncRequest.res_guid = model.id;
        // The "org" type, together with model.id as res_guid, names the resource whose permissions
        // the next screen shows for the current user.
        queryResFuncRequest.res_type = "org";
        getNavigator().navigateToEmpowerMain(TruckDetailActivity.this, queryResFuncRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads; any other result leaves the shown data as it is.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case EDIT_DETAIL:{
                    presenter.loadOrganizationDetail();
                    break;
                }
            }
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

    @Override
    public Context getContext() {
        // Returns the application context, not this activity.
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @Override
    public void loadOrganizationDetail(OrganizationDetailModel model) {
        // model is stored before the views are filled, so the click handlers can use it as soon as
        // this runs.
        this.model = model;

        tvPlateName.setText(model.name);
        tvAddress.setText(model.address);
        tvPerson.setText(model.manager);
        tvTel.setText(model.tel);
        // detail is optional. When it is null, the buy date, weight and type views keep their
        // earlier text. A capacity of 2.5 is shown as "2.5".
        if (model.detail != null) {
            tvBuyDate.setText(model.detail.purchase_date);
            tvWeight.setText(Double.toString(model.detail.capacity));
            tvWeightType.setText(model.detail.model);
        }
        // If funcset lacks the "资料管理" entry, the edit, delete and permission buttons are hidden.
        if (!model.funcset.contains("资料管理")){
            btnSubmit.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            btnViewPower.setVisibility(View.GONE);
        }
    }

    @Override
    public GetOrganizationDetailRequest getDetailRequest() {
        GetOrganizationDetailRequest request = new GetOrganizationDetailRequest();
        request.userId = WowApplication.getUserInfo().userId;
        // The id comes from the intent extra and is null if the activity was started without it.
        request.id = getIntent().getStringExtra(PARAM_TYPE);
        return request;
    }

    @Override
    public void RegisterOrganization(RegisterOrganizationCondition condition) {

    }

    @Override
    public void updateOrganization(RegisterOrganizationCondition condition) {

    }

    @Override
    public void removeOrganization(RemoveOrganizationCondition condition) {
        showInfo("删除销售点成功！");
        // Going through onBackPressed sets RESULT_OK, so the list screen reloads without the
        // removed truck.
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every back press, so the caller reloads whether or not anything
        // changed.
        this.setResult(RESULT_OK,null);
        super.onBackPressed();
    }
}
