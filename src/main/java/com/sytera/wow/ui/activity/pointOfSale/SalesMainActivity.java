/*
 * Shows the user's sales points in a list and opens the detail or register screen from it. The
 * adapter is created empty in initializeView, then the presenter's list result replaces its
 * contents in loadOrganizationList. Tapping a row opens the detail screen for that row's id, and
 * the submit button opens the register screen. Both use the request code VIEW_DETAIL, so any
 * RESULT_OK return reloads the whole list.
 */
package com.sytera.wow.ui.activity.pointOfSale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;
import com.sytera.wow.presenter.OrganizationPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseFragmentActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.org.OrganizationView;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售点管理页面
 */
public class SalesMainActivity extends BaseFragmentActivity implements OrganizationView {
    @Bind(R.id.listView)
    ListView listView;
    private PointOfSaleAdapter adapter;
    /**
     * Shared by the detail and register navigations; onActivityResult does not tell them apart.
     */
    private static final int VIEW_DETAIL = 0x01;
    private OrganizationPresenter presenter;

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, SalesMainActivity.class);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointofsale_main);
        ButterKnife.bind(this);
        initTitleBar("我的销售点");
        // The adapter has to exist before the list load starts, because loadOrganizationList
        // writes into it.
        initializeView();

        InstanceContainer instance = InstanceContainer.instance();
        presenter = new OrganizationPresenter(
                instance.getOrganizationListUseCase(),
                instance.getOrganizationDetailUseCase(),
                instance.registOrganizationUseCase(),
                instance.updateOrganizationUseCase(),
                instance.removeOrganizationUseCase());
        // Registers this activity only in the list slot; the detail screen uses the other slot.
        presenter.setView(this, null);

        presenter.loadOrganizationList();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the adapter's current data, so the list must not change
                // between the load and the tap.
                OrganizationLiteModel model = (OrganizationLiteModel) adapter.getItem(position);
                //机构id
                getNavigator().navigateToPointOfSaleDetail(SalesMainActivity.this, VIEW_DETAIL, model.id);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the list as it is.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case VIEW_DETAIL:
                    presenter.loadOrganizationList();
                    break;
            }
    }

    private void initializeView() {
        // Starts with an empty list; rows appear once loadOrganizationList runs.
        adapter = new PointOfSaleAdapter(this, R.layout.content_item_with_img, new ArrayList<>());
        listView.setAdapter(adapter);
    }

    @Override
    public void loadOrganizationList(List<OrganizationLiteModel> organizationLiteModels) {
        // The adapter is cleared before adding, so each reload replaces the rows instead of
        // appending duplicates.
        adapter.clear();
        adapter.addItems(organizationLiteModels);
    }

    @Override
    public GetOrganizationListRequest getOrganizationListRequest() {
        GetOrganizationListRequest request = new GetOrganizationListRequest();
        request.userId = WowApplication.getUserInfo().userId;
        // The list is requested with a fixed auth value and a fixed type for the current user.
        request.auth = "资料查看";
        request.type = 3;
        return request;
    }

    @OnClick(R.id.btnSubmit)
    void btnSubmit_click() {
        // A null model opens the register screen for a new sales point; a RESULT_OK return reloads
        // the list.
        getNavigator().navigateToPointOfSaleRegister(this, VIEW_DETAIL, null);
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
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    /**
     * PointOfSaleAdapter listView adapter
     */
    class PointOfSaleAdapter extends UniversalAdapter<OrganizationLiteModel> {
        /**
         * Passes the layout id and the initial list straight to UniversalAdapter.
         */
        public PointOfSaleAdapter(Context context, int layoutId, List<OrganizationLiteModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, OrganizationLiteModel item) {
            // Fills one row: company name on the first line, then the sales point name and
            // address, each after a fixed label.
            holder.setText(R.id.tv_r1_left, item.companyName)
                    .setText(R.id.tv_r2_left, "销售点：" + item.name)
                    .setText(R.id.tv_r3_left, "所在地：" + item.address);

            // The 管理员 label is set only when func contains 资料管理. Other rows get an empty
            // tv_r1_right.
            if (item.func.contains("资料管理"))
                holder.setText(R.id.tv_r1_right, "管理员");
            else
                holder.setText(R.id.tv_r1_right, "");
        }
    }
}
