/*
 * Shows a paged, pull-to-refresh list of exchange records, switched between an out mode (state 1)
 * and an in mode (state 2) by two buttons. On create it requests the user's organization list,
 * kept to turn organization ids in each record into names. It also asks ExchangePresenter for the
 * first page; the presenter gets its query from getRequest and hands results to load. Paging
 * remembers the recid of the last row received and sends it as start_id on the next "more" load.
 * In out mode each row offers delete, which confirms in a dialog and asks the presenter to remove
 * the note, and removeExchangeNote then drops the row.
 */
package com.sytera.wow.ui.activity.market;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.GetExchangeResultCondition;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.response.basic.VegetableItem;
import com.sytera.wow.domain.model.response.market.ExchangeModel;
import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;
import com.sytera.wow.presenter.ExchangePresenter;
import com.sytera.wow.presenter.OrganizationPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.BuildVegetableDataAdapter;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.VegetableDataAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.LazyLoadDataListView;
import com.sytera.wow.view.market.ExchangeManageView;
import com.sytera.wow.view.org.OrganizationView;

import java.util.ArrayList;
import java.util.List;

/**
 * 调货记录.
 */
public class MarketExchangeHistoryActivity extends PullToRefreshLoadListActivity<ExchangeModel, GetExchangeResultCondition> implements ExchangeManageView, OrganizationView {

    /**
     * Page size, sent as maxreturn with every request built by getRequest.
     */
    private static final int TAKE_NUM = 20;

    @Bind(R.id.btn_exchange_out) Button btnExchangeOut;

    @Bind(R.id.btn_exchange_in) Button btnExchangeIn;

    @Bind(R.id.listView) PullToRefreshMultiStateListView multiStateListView;

    /**
     * Stays null until loadOrganizationList delivers the list. Rows drawn before then get no place
     * name.
     */
    private List<OrganizationLiteModel> organizationLiteModels;

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, MarketExchangeHistoryActivity.class);
        return callingIntent;
    }

    private ExchangePresenter presenter;

    protected int category = -1;

    private OrganizationPresenter organizationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_exchange_history);
        ButterKnife.bind(this);
        setTitle("调货记录");
        initializeViews();
        initialize();
    }

    private void initialize(){
        InstanceContainer instance = InstanceContainer.instance();
        organizationPresenter = new OrganizationPresenter(
                instance.getOrganizationListUseCase()
                , instance.getOrganizationDetailUseCase()
                , instance.registOrganizationUseCase()
                , instance.updateOrganizationUseCase()
                , instance.removeOrganizationUseCase());
        organizationPresenter.setView(this, null);
        organizationPresenter.loadOrganizationList();

        presenter = new ExchangePresenter(
                    instance.addExchangeNoteUseCase()
                    , instance.getExchangeResultUseCase()
                    , instance.removeExchangeUseCase());
        presenter.setView(null, this);
        // The first page is requested with state 1, the out mode, which matches the field's
        // starting value.
        presenter.loadData();
    }

    @Override
    public void loadOrganizationList(List<OrganizationLiteModel> models) {
        this.organizationLiteModels = models;
    }

    @Override
    public GetOrganizationListRequest getOrganizationListRequest() {
        GetOrganizationListRequest request = new GetOrganizationListRequest();
        request.userId = WowApplication.getUserInfo().userId;
        request.auth = "数据管理|数据查看";
        request.type = 3;
        return request;
    }

    @OnClick(R.id.btn_exchange_out)
    void btnExchangeOut_click(){
        // Switching mode resets skip and lastTake and empties the adapter before reloading, so
        // rows of the two modes are not mixed and the first request starts from start_id 0.
        // convert also reads state, which decides the place label and whether delete is shown.
        state = 1;
        btnExchangeOut.setTextColor(getResources().getColor(R.color.warn_color));
        btnExchangeIn.setTextColor(Color.GRAY);
        skip = 0;
        lastTake = 0;
        adapter.clear();
        presenter.loadData();
    }

    @OnClick(R.id.btn_exchange_in)
    void btnExchangeIn_click(){
        state = 2;
        btnExchangeOut.setTextColor(Color.GRAY);
        btnExchangeIn.setTextColor(getResources().getColor(R.color.warn_color));
        skip = 0;
        lastTake = 0;
        adapter.clear();
        presenter.loadData();
    }

    /**
     * Holds the recid of the last row loaded, not a row count. For example, a page ending with
     * recid 812 makes the next "more" request send start_id 812.
     */
    private int skip = 0;

    private int lastTake = 0;

    private int state=1;

    /**
     * An empty page leaves skip and lastTake unchanged, so a later "more" load sends the same
     * start_id again.
     */
    @Override
    public void load(List<ExchangeModel> list) {
        super.load(list);

        if(list.size()>0){
            lastTake = list.size();
            skip = list.get(lastTake-1).recid;
        }
    }

    @Override
    public void removeExchangeNote(int position) {
        // position is the index the delete dialog found in the adapter's data when the user
        // confirmed.
        this.adapter.removeItem(position);
        this.showInfo("调货出库记录删除成功！");
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return multiStateListView;
    }

    @Override
    protected UniversalAdapter<ExchangeModel> createAdapter() {
        return new ExchangeHistoryAdapter(this, R.layout.content_market_history_list_item, new ArrayList<ExchangeModel>());
    }

    @Override
    protected void onListItemClick(int position, ExchangeModel data) {

    }

    @Override
    protected void onLoadData() {
        presenter.loadData();
    }

    /**
     * Any load mode other than More, such as a refresh, resets skip to 0 so the list starts over.
     * A More load keeps the recid that load stored.
     */
    @Override
    public GetExchangeResultCondition getRequest() {

        if (getLoadMode() != LazyLoadDataListView.LoadMode.More){
            skip = 0;
        }

        GetExchangeResultCondition request = new GetExchangeResultCondition();
        request.start_id = skip;
        request.maxreturn = TAKE_NUM;
        request.type = state;
        return request;
    }

    class ExchangeHistoryAdapter extends UniversalAdapter<ExchangeModel> {

        public ExchangeHistoryAdapter(Context context, int layoutResId, List<ExchangeModel> data) {
            super(context, layoutResId, data);
        }

        @Override
        public void convert(ViewHolder holder, final ExchangeModel item) {
            // In out mode the label names the organization matching dst_xs_guid, and in in mode
            // the one matching xs_guid. Both ids must be non-null for either lookup, and the first
            // match wins. With no match the label stays empty.
            String exchangePlaceName = "";
            if(item.xs_guid!=null && item.dst_xs_guid!=null
                    && organizationLiteModels!=null && organizationLiteModels.size()>0){
                for(OrganizationLiteModel organizationLiteModel: organizationLiteModels){
                    if(state==1){
                        if(item.dst_xs_guid.equals(organizationLiteModel.id)){
                            exchangePlaceName = "调入点：" + organizationLiteModel.name + "   ";
                            break;
                        }
                    }else {
                        if(item.xs_guid.equals(organizationLiteModel.id)){
                            exchangePlaceName = "调出点：" + organizationLiteModel.name + "   ";
                            break;
                        }
                    }
                }
            }

            holder.setText(R.id.tv_date, CommonUtils.formatDisplayTime2(MarketExchangeHistoryActivity.this.getContext(), item.recdate)
                    +"   "+exchangePlaceName);

            // Adds amount and totalcost across all vegetable lines of the record. For example,
            // lines of 10 at 30.0 and 5 at 12.5 give a count of 15 and a price of 42.5.
            double totalCount = 0;
            double totalPrice = 0;

            for (VegetableItem vegItem : item.vegdata) {
                totalCount += vegItem.amount;
                totalPrice += vegItem.totalcost;
            }

            holder.setText(R.id.tv_sumInfo, String.format(getResources().getString(R.string.text_sumInfo)
                    , totalCount
                    , WowApplication.getVegetbaleUnit()
                    , totalPrice));

            TableFixHeaders table = holder.getView(R.id.table);

            TableDataItem[][] data = BuildVegetableDataAdapter.buildDataSource(item.vegdata);

            VegetableDataAdapter adapter = new VegetableDataAdapter(MarketExchangeHistoryActivity.this, data);
            table.setAdapter(adapter);

            TextView textView = holder.getView(R.id.tv_delete);

            // Visibility is set in both branches, so a view drawn earlier in the other mode does
            // not keep its old state.
            if(MarketExchangeHistoryActivity.this.state==2){
                textView.setVisibility(View.GONE);
            }else {
                textView.setVisibility(View.VISIBLE);
                // The item is stored as the view's tag and read back in onClick, so the click acts
                // on the record this view was last drawn for.
                textView.setTag(item);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ExchangeModel model = (ExchangeModel) v.getTag();

                        new AlertDialog.Builder(MarketExchangeHistoryActivity.this).setTitle("提示")
                                .setMessage("确定要删除调货出库记录吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        RemoveNoteCondition r = new RemoveNoteCondition();
                                        r.recid = model.recid;
                                        r.recdate = model.recdate;
                                        // The index is looked up when the user confirms, not when
                                        // the row was drawn, so it matches the data at that
                                        // moment. indexOf gives -1 if the record is no longer in
                                        // the list.
                                        presenter.removeExchangeNote(r, ExchangeHistoryAdapter.this.data.indexOf(model));
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    }
                });
            }
        }
    }
}
