/*
 * Shows one sales point, identified by the org guid passed in the launching intent, and lets the
 * user edit it, delete it or open its permission screen. OrganizationPresenter does the loading
 * and deleting, and the view callbacks store the loaded detail in model and fill the text views.
 * Every button handler does nothing until model is set. After an edit returns with RESULT_OK the
 * detail is loaded again. Leaving the screen, whether by back or after a delete, always reports
 * RESULT_OK to the caller.
 */
package com.sytera.wow.ui.activity.pointOfSale;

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

public class SalesDetailActivity extends BaseActivity implements OrganizationManageView {

    /**
     * Extra key that carries the org guid from getCallingIntent to getDetailRequest.
     */
    private static final String PARAM_TYPE = "param_type";
    /**
     * Request code for the edit screen; onActivityResult matches on it to reload the detail.
     */
    private static final int EDIT_DETAIL = 0x03;

    @Bind(R.id.btnSubmit)
    TextView btnSubmit;

    @Bind(R.id.topBar)
    NavigationView topBar;

    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_person)
    TextView tvPerson;
    @Bind(R.id.tv_tel)
    TextView tvTel;
    @Bind(R.id.tv_vegetable)
    TextView tvVegetable;
    @Bind(R.id.tv_vegetableUnit)
    TextView tvVegetableUnit;
    @Bind(R.id.btn_delete)
    Button btnDelete;
    @Bind(R.id.btn_viewPower)
    Button btnViewPower;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    private OrganizationPresenter presenter;
    private String org_guid = "";//机构标识
    /**
     * Null until loadOrganizationDetail delivers a result; the click handlers check this before
     * using it.
     */
    private OrganizationDetailModel model;


    public static Intent getCallingIntent(Context context, String org_guid) {
        //机构标识
        Intent callingIntent = new Intent(context, SalesDetailActivity.class);
        // Without this extra, getDetailRequest sends a null id.
        callingIntent.putExtra(PARAM_TYPE, org_guid);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointofsale_detail);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just inflated.
        ButterKnife.bind(this);
        initTitleBar("销售点详情");

        InstanceContainer instance = InstanceContainer.instance();
        presenter = new OrganizationPresenter(
                instance.getOrganizationListUseCase(),
                instance.getOrganizationDetailUseCase(),
                instance.registOrganizationUseCase(),
                instance.updateOrganizationUseCase(),
                instance.removeOrganizationUseCase());
        // Only the second view slot is filled here; the list screen passes itself in the first
        // slot and null in the second.
        presenter.setView(null, this);

        // The detail load starts as soon as the screen is created, so a button tapped before the
        // result arrives is ignored by the model guards.
        presenter.loadOrganizationDetail();
    }


    @OnClick(R.id.btn_delete)
    void btnDelete_Click() {

        // Asks for confirmation first; the negative button has an empty handler, and the dialog
        // simply closes.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要删除销售点吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (model == null) {
                            return;
                        }
                        RemoveOrganizationCondition condition = new RemoveOrganizationCondition();
                        // Reached only once model has been set by loadOrganizationDetail.
                        condition.org_guid = model.id;
                        // On success the removeOrganization view callback shows a message and
                        // leaves the screen.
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
        // Passes the loaded model so the register screen opens in edit mode; on RESULT_OK it comes
        // back under EDIT_DETAIL.
        getNavigator().navigateToPointOfSaleRegister(this, EDIT_DETAIL, model);
    }

    @OnClick(R.id.btn_viewPower)
    void btnViewPower_click() {
        if (model == null) {
            return;
        }
        // Builds a permission query for this sales point as an "org" resource, on behalf of the
        // logged-in user.
        QueryResFuncRequest request = new QueryResFuncRequest();
        request.userid = WowApplication.getUserInfo().userId;
        request.res_guid = model.id;
        request.res_type = "org";
        getNavigator().navigateToEmpowerMain(this, request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled edit keeps the current detail.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EDIT_DETAIL:
                    presenter.loadOrganizationDetail();
                    break;
            }
        }
    }

    @Override
    public void loadOrganizationDetail(OrganizationDetailModel model) {

        // Stored first so the button handlers can use it, even if a later line fails.
        this.model = model;

        tvCompanyName.setText(model.companyName);
        tvName.setText(model.name);
        tvAddress.setText(model.address);
        tvPerson.setText(model.manager);
        tvTel.setText(model.tel);
        tvVegetable.setText(model.business);
        // A vegunit of 1 shows 箱; any other value, such as 0 or 2, shows 公斤.
        tvVegetableUnit.setText(model.vegunit == 1 ? "箱" : "公斤");

        // The buttons are hidden when funcset lacks 资料管理 and are never made visible again here, so
        // a reload cannot restore them.
        if (!model.funcset.contains("资料管理")) {
            btnSubmit.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            btnViewPower.setVisibility(View.GONE);
        }
    }

    /**
     * This screen never registers or updates, so these two callbacks are left empty.
     */
    @Override
    public void RegisterOrganization(RegisterOrganizationCondition condition) {

    }

    @Override
    public void updateOrganization(RegisterOrganizationCondition condition) {

    }

    @Override
    public void removeOrganization(RemoveOrganizationCondition condition) {

        showInfo("删除销售点成功！");
        // Goes through the override below, so the list screen gets RESULT_OK and reloads without
        // the deleted item.
        onBackPressed();
    }

    @Override
    public GetOrganizationDetailRequest getDetailRequest() {
        GetOrganizationDetailRequest request = new GetOrganizationDetailRequest();
        request.userId = WowApplication.getUserInfo().userId;
        // Reads the guid written by getCallingIntent.
        request.id = getIntent().getStringExtra(PARAM_TYPE);
        return request;
    }

    @Override
    public void onBackPressed() {
        // Set on every exit, even when nothing changed, so the caller's reload under its request
        // code always runs.
        setResult(RESULT_OK, null);
        super.onBackPressed();
    }

    /**
     * The loading and retry callbacks are no-ops, so no progress or retry UI is shown.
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
        // Returns the application context, not this activity.
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }
}
