/*
 * Shows a selection grid of organizations of a numeric type. The list can be narrowed to those
 * under a higher-level organization guid. initializeViews reads the extras, sets up the adapter
 * and click handling, and creates a CorpListPresenter. initializeData starts the load, and results
 * arrive through load. Tapping a cell returns the chosen CorpModel under the extra "corp" with
 * RESULT_OK and closes the screen.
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
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.presenter.CorpListPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseProgressActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.LazyLoadDataListView;

import java.util.ArrayList;
import java.util.List;

public class CorpsActivity extends BaseProgressActivity
    implements LazyLoadDataListView<CorpModel, GetOrganizationListRequest> {

  //region Field
  private static final String EXTRA_CORP_TYPE = "corp_type";
  private static final String EXTRA_SUPER_GUID = "super_guid";
  private UniversalAdapter<CorpModel> adapter;
  /**
   * Holds the type code taken from the intent and sent as the request's type.
   */
  private Integer CorpTyp;
  private CorpListPresenter presenter;
  /**
   * Stays null when the activity is started through the single-argument getCallingIntent.
   */
  private String super_guid;
  //endregion

  //region Widget
  @Bind(R.id.gridView) MultiStateGridView gridView;
  //endregion

  public static Intent getCallingIntent(Context context, int CorpTyp) {
    Intent callingIntent = new Intent(context, CorpsActivity.class);
    callingIntent.putExtra(EXTRA_CORP_TYPE, CorpTyp);
    return callingIntent;
  }

  /**
   * Variant that also restricts results to organizations under the given higher-level guid.
   */
  public static Intent getCallingIntent(Context context, int CorpTyp, String super_guid) {
    Intent callingIntent = new Intent(context, CorpsActivity.class);
    callingIntent.putExtra(EXTRA_CORP_TYPE, CorpTyp);
    callingIntent.putExtra(EXTRA_SUPER_GUID, super_guid);
    return callingIntent;
  }

  @Override protected void onDestroy() {
    presenter.destroy();
    super.onDestroy();
  }

  @Override protected void initializeViews() {
    ButterKnife.bind(this);
    // getInt returns 0 when the extra is absent, and getString returns null. getExtras is null
    // only if the intent carries no extras at all.
    CorpTyp = getIntent().getExtras().getInt(EXTRA_CORP_TYPE);
    super_guid = getIntent().getExtras().getString(EXTRA_SUPER_GUID);
    // Each cell gets full column width and wraps its height, and it shows only the organization's
    // name.
    adapter = new UniversalAdapter<CorpModel>(this, R.layout.checked_text_view, new ArrayList<CorpModel>()) {
      @Override public void convert(ViewHolder holder, CorpModel item) {
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
            AbsListView.LayoutParams.MATCH_PARENT,
            AbsListView.LayoutParams.WRAP_CONTENT);

        TextView textView = (TextView) holder.getView(R.id.textView);
        textView.setLayoutParams(params);
        textView.setText(item.name);
      }
    };
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // The tapped position indexes the adapter's items, and that model is passed back to the
        // caller.
        CorpModel item = (CorpModel) adapter.getItem(position);
        data.putExtra("corp", item);
        setResult(Activity.RESULT_OK, data);
        finish();
      }
    });
    gridView.setAdapter(this.adapter);

    // Uses the same presenter and use case as CorpListActivity, but this screen builds its own
    // request.
    presenter = new CorpListPresenter(InstanceContainer.instance().getCorpListUseCase());
    presenter.setView(this);
  }

  @Override protected void initializeData() {
    presenter.load();
  }

  @Override protected int contentLayoutId() {
    return R.layout.activity_corps;
  }

  @Override public void load(List<CorpModel> corps) {
    // A null or empty result shows the grid's empty view and leaves the adapter untouched.
    // Otherwise the models go to the adapter's addItems.
    if (corps == null || corps.size() == 0) {
      gridView.showEmptyView();
      return;
    }
    adapter.addItems(corps);
  }

  @Override public GetOrganizationListRequest getRequest() {
    GetOrganizationListRequest request = new GetOrganizationListRequest();
    // The user id is read with no login check. higherId is null when no guid was passed.
    request.userId = WowApplication.getUserInfo().userId;
    request.type = CorpTyp;
    request.higherId = super_guid;
    // Sends a fixed authority label with every request, together with the type code and the
    // optional parent guid.
    request.auth = "数据查看";
    return request;
  }

  @Override public void showLoading() {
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
