/*
 * Shows distribution notes for the first organization the user can see, in a pull-to-refresh list
 * that pages 20 notes at a time. initialize first asks an OrganizationPresenter for the
 * organization list. loadOrganizationList keeps the first entry and starts the first load through
 * DistributeNotePresenter. getRequest builds each page request from that organization's id and a
 * cursor kept in skip. load advances that cursor to the recid of the last note received, so a
 * following "more" load continues after it.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.GetDistributeNotesRequest;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.response.market.DistributeNoteModel;
import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;
import com.sytera.wow.presenter.DistributeNotePresenter;
import com.sytera.wow.presenter.OrganizationPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.BuildVegetableDataAdapter;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.VegetableDataAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.LazyLoadDataListView;
import com.sytera.wow.view.market.DistributeNoteView;
import com.sytera.wow.view.org.OrganizationView;

import java.util.ArrayList;
import java.util.List;

public class MarketViewDistributeNotesActivity extends PullToRefreshLoadListActivity<DistributeNoteModel, GetDistributeNotesRequest> implements DistributeNoteView ,OrganizationView{

    /**
     * Maximum number of notes asked for per request.
     */
    private static final int TAKE_NUM = 20;
    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.lv_content)
    PullToRefreshMultiStateListView multiStateListView;

    /**
     * Stays null until loadOrganizationList receives a non-empty list; getRequest reads model.id,
     * so loads must wait for it.
     */
    OrganizationLiteModel model;
    private DistributeNotePresenter presenter;
    private OrganizationPresenter organizationPresenter;

    protected int category = -1;
    /**
     * Cursor sent as start_id: 0 for a fresh load, otherwise the recid of the last note shown.
     */
    private int skip = 0 ;
    private int lastTake = 0;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MarketViewDistributeNotesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_history);
        ButterKnife.bind(this);
        setTitle("订货分配查询");
        // Views are set up before initialize, since loading may start from the organization
        // callback.
        initializeViews();
        initialize();
    }

    private void initialize(){
        InstanceContainer instance = InstanceContainer.instance();

        presenter = new DistributeNotePresenter(instance.getDistributeNotesUseCase());
        presenter.initView(this);

        organizationPresenter = new OrganizationPresenter(instance.getOrganizationListUseCase(),
                instance.getOrganizationDetailUseCase(),
                instance.registOrganizationUseCase(),
                instance.updateOrganizationUseCase(),
                instance.removeOrganizationUseCase()
        );
        organizationPresenter.setView(this,null);
        organizationPresenter.loadOrganizationList();
    }

    @Override
    public void load(List<DistributeNoteModel> list) {
        // The base class handles the list itself; here only the paging cursor is updated.
        super.load(list);
        if ( list.size() > 0 ) {
            lastTake = list.size();
            // For example, if 20 notes arrive and the last has recid 345, the next "more" request
            // sends start_id 345. An empty page leaves the cursor unchanged.
            skip = list.get(lastTake - 1).recid;
        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with no data to the caller.
        setResult(RESULT_OK, null);
        finish();
        super.onBackPressed();
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return multiStateListView;
    }

    @Override
    protected UniversalAdapter<DistributeNoteModel> createAdapter() {
        // The adapter starts empty; rows arrive later through load.
        return new DistributeNoteAdapter(this, R.layout.content_market_view_distribute_note, new ArrayList<DistributeNoteModel>());
    }

    @Override
    protected void onListItemClick(int position, DistributeNoteModel object) {

    }

    @Override
    public GetDistributeNotesRequest getRequest() {

        if ( getLoadMode() != LazyLoadDataListView.LoadMode.More ) {
            // Any load mode other than More restarts from the beginning, so a refresh does not
            // keep the old cursor.
            skip = 0;
        }

        GetDistributeNotesRequest condition = new GetDistributeNotesRequest();
        condition.start_id = skip ;
        condition.lk_guid = model.id;
        condition.maxreturn = TAKE_NUM;
        return condition;
    }

    class DistributeNoteAdapter extends UniversalAdapter<DistributeNoteModel>{
        public DistributeNoteAdapter(Context context, int layoutId, List<DistributeNoteModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, DistributeNoteModel item) {
            // Each row shows the formatted record date, the ordering outlet, the person who placed
            // the order and the assigner, plus a summary built from totalamount then totalweight.
            holder.setText(R.id.tv_date, CommonUtils.formatDisplayTime2(MarketViewDistributeNotesActivity.this.getContext(), item.recdate))
                  .setText(R.id.tv_xsName,"（订货销售点："+ item.xs_name + "）")
                  .setText(R.id.tv_userName,"订货人：" +  item.usr_name)
                  .setText(R.id.tv_assignerName, "分配人：" + item.assigner_name)
                  .setText(R.id.tv_sumInfo, String.format(MarketViewDistributeNotesActivity.this.getResources().getString(R.string.text_orderGoodsSumInfo), item.totalamount, item.totalweight ));

            TableFixHeaders table = (TableFixHeaders) holder.getView(R.id.table);
            // Builds a grid from the note's vegetable data and gives it its own adapter, recreated
            // every time the row is bound.
            TableDataItem[][] tableData = BuildVegetableDataAdapter.buildDistributeOrderGoodsDataSource(item.vegdata);
            VegetableDataAdapter adapter= new VegetableDataAdapter(MarketViewDistributeNotesActivity.this, tableData);
            table.setAdapter(adapter);
        }
    }

    @Override
    protected void onLoadData() {
        // Runs for every load once an organization has been taken. getRequest uses the load mode to decide whether to keep skip.
        if ( model == null ) {
            // Without an organization there is nothing to query, so the pull-to-refresh spinner is
            // simply stopped.
            multiStateListView.onRefreshComplete();
            return;
        }
        presenter.loadData();
    }

    @Override
    public void loadOrganizationList(List<OrganizationLiteModel> models) {
        // A null or empty list leaves model null, so no notes are ever loaded and later refreshes
        // just end.
        if ( models != null && models.size()  > 0 ) {
            model  = models.get(0);
            // Loads directly rather than through onLoadData, right after model is set.
            presenter.loadData();
        }
    }

    @Override
    public GetOrganizationListRequest getOrganizationListRequest() {
        GetOrganizationListRequest request = new GetOrganizationListRequest();
        // The user id is set only when user info exists; otherwise the request goes without it.
        if ( WowApplication.getUserInfo() != null  ) {
            request.userId = WowApplication.getUserInfo().userId;
        }
        request.auth = "数据查看|数据管理" ;
        request.type = 2;
        return request;
    }
}
