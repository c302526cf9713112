/*
 * Shows delivery records as a paged pull-to-refresh list backed by a DeliveryPresenter, with
 * delete and edit-date links on each row. Paging is keyed: getRequest sends the recid of the last
 * loaded record as start_id with TAKE_NUM as the page size, and load moves that key forward after
 * each page. Deleting asks for confirmation, then passes the record's index to the presenter.
 * Editing opens the shared dialog fragment, whose positive callback handle sends the new date. The
 * view callbacks removeDeliveryNote and updateDeliveryDate then drop the row or reload the list.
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
import com.sytera.wow.domain.model.request.market.UpdateSalesDateCondition;
import com.sytera.wow.domain.model.response.basic.VegetableItem;
import com.sytera.wow.domain.model.response.market.DeliveryModel;
import com.sytera.wow.presenter.DeliveryPresenter;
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
import com.sytera.wow.view.market.DeliveryManageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MarketDeliveryHistoryActivity extends PullToRefreshLoadListActivity<DeliveryModel, GetSalesResultCondition>
        implements DeliveryManageView, EditDateDialogFrament.OnPositiveListener {

    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.lv_content)
    PullToRefreshMultiStateListView multiStateListView;

    private DeliveryPresenter presenter;

    private EditDateDialogFrament dialogFragment;

    /**
     * Page size, sent as maxreturn in every request.
     */
    private static final int TAKE_NUM = 20;

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, MarketDeliveryHistoryActivity.class);
        return callingIntent;
    }

    protected int category = -1;

    /**
     * Holds the recid of the last record of the latest non-empty page, not a row count; getRequest
     * sends it as start_id.
     */
    private int skip = 0;
    private int lastTake = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_history);
        // One dialog fragment serves every row's date edit; each edit sets a new entry on it
        // before showing it.
        dialogFragment = EditDateDialogFrament.create();
        ButterKnife.bind(this);

        setTitle("冷库到货");
        initializeViews();

        initialize();
    }

    private void initialize() {

        InstanceContainer instance = InstanceContainer.instance();

        presenter = new DeliveryPresenter(instance.getColdStorageResultUseCase()
                , instance.getTransportingResultUseCase()
                , instance.getTransportingDetailUseCase()
                , instance.getDeliveryResultUseCase()
                , instance.addDeliveryNoteUseCase()
                , instance.removeDeliveryNoteUseCase()
                , instance.getPlateNumberResultUseCase()
                , instance.getTransportingDetailByPlateUseCase()
                , instance.updateSalesDateUseCase()
        );

        presenter.setView(null, this);

        presenter.loadData();
    }

    /**
     * Runs the base load, then moves the paging key to the last record: a page of 20 ending with
     * recid 537 makes the next More request start at 537. An empty page leaves skip and lastTake
     * unchanged. The list must not be null, because size() is called on it.
     */
    public void load(List<DeliveryModel> salesModelList) {
        super.load(salesModelList);
        if (salesModelList.size() > 0) {
            lastTake = salesModelList.size();
            skip = salesModelList.get(lastTake-1).recid;
        }
    }

    @Override
    public GetSalesResultCondition getRequest() {
        // Any load other than More, such as a refresh, starts again from start_id 0.
        if (getLoadMode() != LazyLoadDataListView.LoadMode.More) {
            skip = 0;
        }
        GetSalesResultCondition condition = new GetSalesResultCondition();
        condition.start_id = skip;
        condition.maxreturn = TAKE_NUM;
        return condition;
    }

    /**
     * Removes the row at the given index. If that empties the adapter, the base load is called
     * with null directly, because this class's override would call size() on null.
     */
    @Override
    public void removeDeliveryNote(int position) {
        adapter.removeItem(position);
        if (adapter.getCount() <= 0) {
            super.load(null);
        }
        showInfo("冷库到货记录删除成功！");
    }

    /**
     * Reloads the whole list through the presenter instead of changing the row in place; the
     * position and date arguments are not read.
     */
    @Override
    public void updateDeliveryDate(int position, Date date) {
        presenter.loadData();
        showInfo("冷库到货时间修改成功！");
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return multiStateListView;
    }

    @Override protected UniversalAdapter<DeliveryModel> createAdapter() {
        return new DeliveryHistoryAdapter(this,
                R.layout.content_market_history_list_item,
                new ArrayList<DeliveryModel>());
    }

    /**
     * Row taps do nothing; records change only through the delete and edit links.
     */
    @Override protected void onListItemClick(int position, DeliveryModel item) {

    }

    @Override
    protected void onLoadData() {
        presenter.loadData();
    }

    /**
     * Reports RESULT_OK with no data to the caller before closing.
     */
    @Override public void onBackPressed() {
        setResult(RESULT_OK, null);
        finish();
        super.onBackPressed();
    }

    class DeliveryHistoryAdapter extends UniversalAdapter<DeliveryModel> {

        public DeliveryHistoryAdapter(Context context, int layoutId, List<DeliveryModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(final ViewHolder holder, final DeliveryModel item) {

            // Null storage names and plates are replaced by placeholder text, so the header never
            // shows null.
            String lkName = item.lk_name == null ? "未知冷库" : item.lk_name;
            String plateNum = item.plate == null ? "未知号牌" : item.plate;
            holder.setText(R.id.tv_date, CommonUtils.formatDisplayTime2(MarketDeliveryHistoryActivity.this.getContext(), item.recdate) + "  " + lkName + "  "+ plateNum);

            // Sums amount and totalcost over the record's items. For example, items (10, 50.0) and
            // (5, 30.0) give 15.0 and 80.0, which are shown with the application's unit through
            // text_sumInfo.
            double totalamount = 0.0;
            double totalcost = 0.0;
            for (VegetableItem vegetableItem: item.vegdata) {
                totalamount += vegetableItem.amount;
                totalcost += vegetableItem.totalcost;
            }

            holder.setText(R.id.tv_sumInfo, String.format(getResources().getString(R.string.text_sumInfo), totalamount, WowApplication.getVegetbaleUnit(), totalcost));

            TableFixHeaders table = holder.getView(R.id.table);

            // A new table adapter is built on every bind, so a recycled row never keeps an earlier
            // record's table.
            TableDataItem[][] tableDataItems = BuildVegetableDataAdapter.buildDataSource(item.vegdata);
            VegetableDataAdapter adapter = new VegetableDataAdapter(MarketDeliveryHistoryActivity.this, tableDataItems);
            table.setAdapter(adapter);

            TextView tv_delete = holder.getView(R.id.tv_delete);
            // The record is stored in the view's tag, which each bind overwrites, so a click reads
            // the record the row shows now.
            tv_delete.setTag(item);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DeliveryModel model = (DeliveryModel)v.getTag();

                    new AlertDialog.Builder(MarketDeliveryHistoryActivity.this).setTitle("提示").setMessage("确定要删除冷库到货记录吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    RemoveNoteCondition condition = new RemoveNoteCondition();
                                    condition.recid = model.recid;
                                    condition.recdate = model.recdate;

                                    // The index is looked up when the delete is confirmed, not at
                                    // bind time, so it matches the list after earlier removals.
                                    presenter.removeDeliveryNote(condition, DeliveryHistoryAdapter.this.data.indexOf(model));
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    }).show();
                }
            });

            TextView tv_edit = (TextView)holder.getView(R.id.tv_edit);
            tv_edit.setVisibility(View.VISIBLE);
            tv_edit.setTag(item);
            tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DeliveryModel model = (DeliveryModel)v.getTag();
                    // The entry carries the holder, a title, the row's current position and the
                    // record's date. The dialog later hands that position and the chosen date to
                    // handle.
                    EditDateDialogFrament.Entry entry = new EditDateDialogFrament.Entry(holder, "出货时间修改", holder.getPosition(), model.recdate);
                    dialogFragment.setEntry(entry);
                    dialogFragment.show(getSupportFragmentManager(), "edit");
                }
            });
        }
    }

    /**
     * Builds the date change for the record at position: the original recid and recdate identify
     * it, recdate_mod carries the new date, and data_type is dh. The record is read from the
     * adapter when the callback runs, so position must still point at the edited row.
     */
    @Override public void handle(ViewHolder holder, int position, Date data) {
        UpdateSalesDateCondition condition = new UpdateSalesDateCondition();

        DeliveryModel model = adapter.getItem(position);

        condition.recid = model.recid;
        condition.recdate = model.recdate;
        condition.recdate_mod = data;
        condition.data_type = "dh";

        presenter.updateDeliveryNote(condition, position);
    }


}
