/*
 * Shows local purchase records in a paged pull-to-refresh list and lets the user delete a record
 * after confirming. The presenter loads pages by calling getRequest. getRequest sends the recid of
 * the last loaded record as start_id and TAKE_NUM as the page size. load advances that cursor.
 * Each row shows the date, summed quantity and cost, a per-item table and a delete link. A
 * confirmed delete goes through the presenter, and removeLocalPurchaseNote then drops the row and
 * shows a message.
 */
package com.sytera.wow.ui.activity.market;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.GetSalesResultCondition;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.model.response.basic.VegetableItem;
import com.sytera.wow.domain.model.response.market.LocalPurchaseModel;
import com.sytera.wow.presenter.LocalPurchasePresenter;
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
import com.sytera.wow.view.market.LocalPurchaseManageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：本地进货记录页
 */
public class MarketPurchaseHistoryActivity extends PullToRefreshLoadListActivity<LocalPurchaseModel, GetSalesResultCondition> implements LocalPurchaseManageView {
    /**
     * Page size sent as maxreturn on every request.
     */
    private static final int TAKE_NUM = 20;
    @Bind(R.id.lv_content)
    PullToRefreshMultiStateListView multiStateListView;
    /**
     * Holds a recid, not a count of skipped rows. It is used as start_id for the next More load.
     */
    private int skip = 0;
    /**
     * Size of the last non-empty page received.
     */
    private int lastTake = 0;

    private LocalPurchasePresenter presenter;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, MarketPurchaseHistoryActivity.class);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_history);
        ButterKnife.bind(this);
        setTitle("本地进货");
        initializeViews();
        initialize();
    }

    private void initialize() {
        InstanceContainer instance = InstanceContainer.instance();
        presenter = new LocalPurchasePresenter(instance.addLocalPurchaseNoteUseCase(), instance.getLocalPurchaseResultUseCase(),
                instance.removeLocalPurchaseNoteUseCase(), instance.getVegetablesUseCase());
        presenter.setView(null,this);
        // Starts the first page load as soon as the presenter has its view.
        presenter.loadData();
    }


    @Override
    public void load(List<LocalPurchaseModel> list) {
        super.load(list);
        // An empty page leaves the cursor as it was. A page whose last record has recid 137 makes
        // the next More request start at 137.
        if (list.size() > 0) {
            lastTake = list.size();
            skip = list.get(lastTake - 1).recid;
        }
    }

    @Override
    public void removeLocalPurchaseNote(int position) {
        // The position is the index that data.indexOf found when the delete was confirmed.
        adapter.removeItem(position);
        showInfo("本地进货记录删除成功！");
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return multiStateListView;
    }

    @Override
    protected UniversalAdapter<LocalPurchaseModel> createAdapter() {
        return new PurchaseHistoryAdapter(this, R.layout.content_market_history_list_item, new ArrayList<LocalPurchaseModel>());
    }

    @Override
    protected void onListItemClick(int position, LocalPurchaseModel entity) {

    }

    @Override
    protected void onLoadData() {
        presenter.loadData();
    }

    @Override
    public GetSalesResultCondition getRequest() {
        // Any load other than More resets the cursor to 0, so a refresh starts from the first
        // page.
        if (getLoadMode() != LazyLoadDataListView.LoadMode.More) {
            skip = 0;
        }
        GetSalesResultCondition condition = new GetSalesResultCondition();
        condition.start_id = skip;
        condition.maxreturn = TAKE_NUM;
        return condition;
    }

    class PurchaseHistoryAdapter extends UniversalAdapter<LocalPurchaseModel> {
        public PurchaseHistoryAdapter(Context context, int layoutId, List<LocalPurchaseModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, LocalPurchaseModel entity) {
            holder.setText(R.id.tv_date, CommonUtils.formatDisplayTime2(MarketPurchaseHistoryActivity.this.getContext(), entity.recdate));
            // Sums over the record's items. Quantities 3 and 2 with costs 10 and 6 give 5 and 16,
            // shown together with the unit.
            double amount = 0, totalPrice = 0;
            for (VegetableItem vegetableItem : entity.vegdata) {
                amount += vegetableItem.amount;
                totalPrice += vegetableItem.totalcost;
            }
            holder.setText(R.id.tv_sumInfo, String.format(getResources().getString(R.string.text_sumInfo), amount, WowApplication.getVegetbaleUnit(), totalPrice));
            TableFixHeaders table = holder.getView(R.id.table);
            // The table data and its adapter are rebuilt on every convert, so a recycled row shows
            // only the current record's items.
            TableDataItem[][] tabledata = BuildVegetableDataAdapter.buildDataSource(entity.vegdata);
            VegetableDataAdapter adapter = new VegetableDataAdapter(MarketPurchaseHistoryActivity.this,tabledata);
            table.setAdapter(adapter);
            TextView textView = holder.getView(R.id.tv_delete);
            // The entity rides on the tag so the click acts on the record currently bound to this
            // row.
            textView.setTag(entity);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalPurchaseModel model = (LocalPurchaseModel) v.getTag();
                    new AlertDialog.Builder(MarketPurchaseHistoryActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除本地进货记录吗？")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            RemoveNoteCondition condition = new RemoveNoteCondition();
                                            condition.recid = model.recid;
                                            condition.recdate = model.recdate;
                                            // The index is looked up at confirmation time, so it
                                            // matches the list as it stands then.
                                            presenter.removeLocalPurchaseNote(condition, data.indexOf(model));
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        // Cancel does nothing beyond the dialog's default
                                        // dismissal.
                                        public void onClick(DialogInterface dialog,
                                                            int which) {

                                        }
                                    }).show();
                }
            });
        }
    }
}
