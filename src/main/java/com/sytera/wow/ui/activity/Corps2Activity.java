/*
 * Shows a selection grid of resources that belong to one point-of-sale id passed in the intent.
 * initializeViews binds the grid, sets up the adapter and click handling, and creates a
 * Corps2Presenter. initializeData then starts the load. The presenter calls back through the view
 * methods here. Tapping a cell returns the chosen ResourceModel to the caller under the extra
 * "corp" with RESULT_OK and closes the screen.
 */
package com.sytera.wow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.gridview.MultiStateGridView;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.org.GetResourceListRequest;
import com.sytera.wow.domain.model.response.org.ResourceModel;
import com.sytera.wow.presenter.Corps2Presenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseProgressActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.LazyLoadDataListView;

import java.util.ArrayList;
import java.util.List;

public class Corps2Activity extends BaseProgressActivity
    implements LazyLoadDataListView<ResourceModel, GetResourceListRequest> {

  //region Field
  private static final String EXTRA_POINT_OF_SALE_ID = "pos_id";
  private UniversalAdapter<ResourceModel> adapter;
  /**
   * The id is read from the intent in initializeViews and sent as xs_guid in every request.
   */
  private String posId;
  private Corps2Presenter presenter;
  //endregion

  //region Widget
  @Bind(R.id.gridView) MultiStateGridView gridView;
  //endregion

  public static Intent getCallingIntent(Context context, String posId) {
    Intent callingIntent = new Intent(context, Corps2Activity.class);
    callingIntent.putExtra(EXTRA_POINT_OF_SALE_ID, posId);

    return callingIntent;
  }

  @Override protected void onDestroy() {
    presenter.destroy();
    super.onDestroy();
  }

  @Override protected void initializeViews() {
    // Binding must come before any use of gridView below.
    ButterKnife.bind(this);
    posId = getIntent().getStringExtra(EXTRA_POINT_OF_SALE_ID);
    adapter = new UniversalAdapter<ResourceModel>(this, R.layout.checked_text_view, new ArrayList<ResourceModel>()) {
      @Override public void convert(ViewHolder holder, ResourceModel item) {
        // Each cell gets full column width and wraps its height, so long names wrap inside the
        // cell.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
            AbsListView.LayoutParams.MATCH_PARENT,
            AbsListView.LayoutParams.WRAP_CONTENT);

        TextView textView = (TextView) holder.getView(R.id.textView);
        textView.setLayoutParams(params);
        textView.setText(item.res_name);
      }
    };
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // The tapped position indexes straight into the adapter's items, and that model is what
        // the caller receives.
        ResourceModel item = (ResourceModel) adapter.getItem(position);
        data.putExtra("corp", item);
        setResult(Activity.RESULT_OK, data);
        finish();
      }
    });
    gridView.setAdapter(this.adapter);

    // initializeData calls load on this presenter, so it has to be created here first.
    presenter = new Corps2Presenter(InstanceContainer.instance().getResourceListUseCase());
    presenter.setView(this);
  }

  @Override protected void initializeData() {
    presenter.load();
  }

  @Override protected int contentLayoutId() {
    return R.layout.activity_corps_2;
  }

  @Override public void load(List<ResourceModel> models) {
    // A null or empty result shows the grid's empty view and leaves the adapter untouched.
    // Otherwise the models go to the adapter's addItems.
    if (models == null || models.size() == 0) {
      gridView.showEmptyView();
      return;
    }
    adapter.addItems(models);
  }

  @Override public GetResourceListRequest getRequest() {
    GetResourceListRequest request = new GetResourceListRequest();
    // The user id is taken without a login check. xs_guid is null if the activity started without
    // the extra.
    request.userId = WowApplication.getUserInfo().userId;
    request.xs_guid = posId;

    return request;
  }

  @Override public void showLoading() {
    // The grid leaves the loading state through showEmptyView, showErrorView or new adapter data,
    // which is why hideLoading and the retry hooks do nothing.
    gridView.showLoadingView();
  }

  @Override public void hideLoading() {

  }

  @Override public void showRetry() {

  }

  @Override public void hideRetry() {

  }

  @Override public void showError(String message) {
    // Shows the message as a toast and also switches the grid to its error view.
    showShortToast(message);
    gridView.showErrorView();
  }

  @Override public void showInfo(String message) {
    showShortToast(message);
  }

  @Override public Context getContext() {
    return this;
  }

  @Override public Navigator getNavigator() {
    return null;
  }

  @Override public void clear() {

  }

  @Override public LoadMode getLoadMode() {
    // Always reports the initial load mode, so every presenter load is treated as a first load.
    return LoadMode.Initial;
  }
}
