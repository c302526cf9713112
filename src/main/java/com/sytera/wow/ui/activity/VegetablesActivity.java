/*
 * Lets the user pick a vegetable from one of two grids and returns it to the caller as the
 * "vegetable" extra with RESULT_OK. CompanyVegetablePresenter fills the main grid, using the
 * request built in getRequest. The second grid shows recently picked items, kept in the shared
 * data cache under STAT_VEGETABLE_CACHE_KEY and updated by picks from the main grid.
 * initializeViews must run before initializeData and onDestroy, because it creates the presenter
 * they both use.
 */
package com.sytera.wow.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.gridview.MultiStateGridView;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.stat.GetCompanyVegetablesRequest;
import com.sytera.wow.domain.model.response.stat.CompanyVegetableModel;
import com.sytera.wow.presenter.CompanyVegetablePresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseProgressActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.LazyLoadDataListView;

import java.util.ArrayList;
import java.util.List;

public class VegetablesActivity extends BaseProgressActivity implements LazyLoadDataListView<CompanyVegetableModel, GetCompanyVegetablesRequest> {

    @Bind(R.id.gridView)
    MultiStateGridView gridView;
    @Bind(R.id.gridViewLastest)
    MultiStateGridView gridViewLastest;
    private CompanyVegetablePresenter presenter;
    private UniversalAdapter<CompanyVegetableModel> adapter;
    private UniversalAdapter<CompanyVegetableModel> adapter_lastest;
    private ArrayList<CompanyVegetableModel> lastestVegetables;
    public static final String STAT_VEGETABLE_CACHE_KEY = "zuijinliulanshucai";
    private String gs_guid;

    /**
     * Start this screen with getCallingIntent: initializeViews reads the extras without a null
     * check, so an intent without extras fails there.
     */
    private static final String EXTRA_GS_GUID = "gs_guid";
    public static Intent getCallingIntent(Context context, String gs_guid) {
        Intent callingIntent = new Intent(context, VegetablesActivity.class);
        callingIntent.putExtra(EXTRA_GS_GUID, gs_guid);
        return callingIntent;
    }

    @Override
    public void clear() {

    }

    @Override
    public LoadMode getLoadMode() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // presenter is assigned only in initializeViews, so this relies on that method having run.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void initializeViews() {
        ButterKnife.bind(this);
        // Null means nothing has been picked yet, and the recent grid then stays empty.
        lastestVegetables = (ArrayList<CompanyVegetableModel>) InstanceContainer.instance().getDataCache().get(STAT_VEGETABLE_CACHE_KEY);
        gs_guid = getIntent().getExtras().getString(EXTRA_GS_GUID);
        adapter = new UniversalAdapter<CompanyVegetableModel>(VegetablesActivity.this, R.layout.checked_text_view, new ArrayList<CompanyVegetableModel>()) {
            @Override
            public void convert(ViewHolder holder, CompanyVegetableModel item) {
                // Grid children take AbsListView.LayoutParams; MATCH_PARENT width makes each text
                // cell fill its column and WRAP_CONTENT height fits it to the name.
                AbsListView.LayoutParams param = new AbsListView.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                TextView textView = holder.getView(R.id.textView);
                textView.setLayoutParams(param);
                textView.setText(item.vegname);
            }
        };

        // Same cell rendering as the main grid, but fed only from lastestVegetables.
        adapter_lastest = new UniversalAdapter<CompanyVegetableModel>(VegetablesActivity.this, R.layout.checked_text_view, new ArrayList<CompanyVegetableModel>()) {
            @Override
            public void convert(ViewHolder holder, CompanyVegetableModel item) {
                AbsListView.LayoutParams param = new AbsListView.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                TextView textView = holder.getView(R.id.textView);
                textView.setLayoutParams(param);
                textView.setText(item.vegname);
            }
        };

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent data = new Intent();
                CompanyVegetableModel v = adapter.getItem(position);
                data.putExtra("vegetable", v);
                setResult(RESULT_OK, data);

                // Most recent first; drop the oldest entry when the list is full
                if (lastestVegetables == null)
                    lastestVegetables = new ArrayList<CompanyVegetableModel>();
                // An existing entry is removed first, then at 6 entries the oldest entry is dropped.
                // With six entries [a..f], picking g gives [g,a,b,c,d,e]. Picking c gives
                // [c,a,b,d,e,f].
                // Duplicates are detected through the model's equals.
                lastestVegetables.remove(v);
                if (lastestVegetables.size() >= 6)
                    lastestVegetables.remove(lastestVegetables.size() - 1);
                lastestVegetables.add(0, v);
                // Storing the list under the key is what lets the next opening of this screen show
                // the updated order.
                InstanceContainer.instance().getDataCache().add(STAT_VEGETABLE_CACHE_KEY, lastestVegetables);

                finish();
            }
        });
        gridViewLastest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent data = new Intent();
                // A pick from the recent grid returns the item but leaves the list order
                // unchanged; only main-grid picks move items to the front.
                CompanyVegetableModel v = adapter_lastest.getItem(position);
                data.putExtra("vegetable", v);
                setResult(RESULT_OK, data);

                finish();
            }

        });
        gridView.setAdapter(adapter);
        gridViewLastest.setAdapter(adapter_lastest);
        // Filled at once from the cache; no request is made for this grid.
        if (lastestVegetables != null) {
            adapter_lastest.addItems(lastestVegetables);
        }

        presenter = new CompanyVegetablePresenter(InstanceContainer.instance().getCompanyVegetablesUseCase());
        presenter.setView(this);
    }

    @Override
    protected void initializeData() {
        presenter.load();
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_vegetables;
    }

    @Override
    public void load(List<CompanyVegetableModel> data) {
        // A null or zero-length result shows the empty view. Items are appended, so a second load
        // call adds to what the first one added.
        if (data != null && data.size()!= 0) {
            adapter.addItems(data);
        } else {
            gridView.showEmptyView();
        }
    }

    @Override
    public GetCompanyVegetablesRequest getRequest() {
        // Each call builds a fresh request from the signed-in user's id in WowApplication and the
        // gs_guid taken from the launching intent.
        GetCompanyVegetablesRequest req = new GetCompanyVegetablesRequest();
        req.userId = WowApplication.getUserInfo().userId;
        req.gsGuid = gs_guid;
        return req;
    }

    @Override
    public void showLoading() {
        gridView.showLoadingView();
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
        showShortToast(message);
        // Besides the toast, only the main grid switches to its error view; the recent grid keeps
        // its items.
        gridView.showErrorView();
    }

    @Override
    public void showInfo(String message) {
        showShortToast(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return null;
    }
}
