/*
 * Lists the current user's trucks and opens the detail or register screen from that list. onCreate
 * sets up an empty adapter first, then builds the presenter and asks for the list.
 * getOrganizationListRequest supplies the request, and loadOrganizationList replaces the adapter's
 * contents with the result. Tapping a row opens the detail screen for that row's id, and the
 * submit button opens the register screen. Both use VIEW_DETAIL as the request code, so RESULT_OK
 * from either one reloads the whole list.
 */
package com.sytera.wow.ui.activity.truck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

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
import com.sytera.wow.ui.widget.LazyLoadListView;
import com.sytera.wow.view.org.OrganizationView;

import java.util.ArrayList;
import java.util.List;

public class TruckMainActivity extends BaseFragmentActivity implements OrganizationView {
    /**
     * One request code shared by the detail and register screens; onActivityResult reloads for
     * either.
     */
    private static final int VIEW_DETAIL = 1;

    @Bind(R.id.listView)
    LazyLoadListView listView;

    private OrganizationPresenter presenter;
    private PointOfSaleAdapter adapter;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, TruckMainActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_main);
        ButterKnife.bind(this);

        initTitleBar("我的车辆");

        // Runs before the presenter load, so the adapter already exists when loadOrganizationList
        // delivers rows.
        initializeView();

        InstanceContainer instance = InstanceContainer.instance();
        presenter = new OrganizationPresenter(instance.getOrganizationListUseCase(),
                instance.getOrganizationDetailUseCase(), instance.registOrganizationUseCase(),
                instance.updateOrganizationUseCase(), instance.removeOrganizationUseCase());
        // This screen is passed in the first view slot, as the list view, and the manage slot is
        // left null.
        presenter.setView(this, null);
        presenter.loadOrganizationList();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item at the tapped position is cast to the lite model, and only its
                // id goes to the detail screen.
                OrganizationLiteModel model = (OrganizationLiteModel) adapter.getItem(position);
                getNavigator().navigateToTruckDetail(TruckMainActivity.this, VIEW_DETAIL, model.id);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case VIEW_DETAIL: {
                    presenter.loadOrganizationList();
                    break;
                }
            }
        }
    }

    /**
     * Fills each content_item_with_img row with the item's name, its address after the "注册地:"
     * prefix, and the same truck image for every row.
     */
    class PointOfSaleAdapter extends UniversalAdapter<OrganizationLiteModel> {

        public PointOfSaleAdapter(Context context, int layoutId, List<OrganizationLiteModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, OrganizationLiteModel item) {
            holder.setText(R.id.tv_r1_left, item.name)
                    .setText(R.id.tv_r3_left, "注册地:" + item.address);
            ImageView imageView = (ImageView) holder.getView(R.id.imageView);
            imageView.setImageResource(R.mipmap.img_truck);
        }
    }

    private void initializeView() {
        adapter = new PointOfSaleAdapter(this, R.layout.content_item_with_img, new ArrayList<OrganizationLiteModel>());
        listView.setAdapter(adapter);
    }

    @Override
    public void loadOrganizationList(List<OrganizationLiteModel> organizationLiteModels) {
        // The list is cleared before adding, so a reload replaces the old rows instead of
        // appending to them. An empty result leaves the list empty.
        adapter.clear();
        adapter.addItems(organizationLiteModels);
    }

    @Override
    public GetOrganizationListRequest getOrganizationListRequest() {
        GetOrganizationListRequest request = new GetOrganizationListRequest();
        request.userId = WowApplication.getUserInfo().userId;
        // The auth string and the type value are the same fixed values on every list request; only
        // the user id varies.
        request.auth = "资料查看";
        request.type = 4;
        return request;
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

    @OnClick(R.id.btnSubmit)
    void btnSubmit_click(){
        // Passes no model, where the detail screen passes the loaded one. VIEW_DETAIL as the
        // request code makes a RESULT_OK return reload the list.
        getNavigator().navigateToTruckRegister(this, VIEW_DETAIL,null);
    }
}
