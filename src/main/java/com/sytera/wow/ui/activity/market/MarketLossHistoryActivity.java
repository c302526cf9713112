/*
 * Shows a paged history of loss records in a pull-to-refresh list and lets the user delete a
 * record or change its date. onCreate binds the views, builds a LossPresenter from
 * InstanceContainer use cases and starts the first load. getRequest builds each page condition,
 * and load receives each page and keeps the last record's recid as the cursor for the next one.
 * Delete and edit buttons in each row open a confirm dialog or the shared date dialog and then
 * call the presenter, which reports back through removeLossNote or updateLossNote.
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
import com.sytera.wow.domain.model.request.market.GetSalesResultCondition;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.model.request.market.UpdateSalesDateCondition;
import com.sytera.wow.domain.model.response.market.LossModel;
import com.sytera.wow.presenter.LossPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.LazyLoadDataListView;
import com.sytera.wow.view.market.LossManageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MarketLossHistoryActivity extends
        PullToRefreshLoadListActivity<LossModel, GetSalesResultCondition>
        implements LossManageView, EditDateDialogFrament.OnPositiveListener
{
    /**
     * Page size, sent as maxreturn in every request.
     */
    private static final int TAKE_NUM = 20;

    @Bind(R.id.lv_content)
    PullToRefreshMultiStateListView multiStateListView;

    private LossPresenter presenter;

    /**
     * Created once in onCreate and reused by every row's edit button, each time with a new Entry.
     */
    private EditDateDialogFrament dialogFragment;

    /**
     * Despite its name, this holds the recid of the last loaded record and is sent as start_id. It
     * is reset to 0 for any load that is not in More mode.
     */
    private int skip = 0;

    /**
     * Set in load from the size of the latest non-empty page.
     */
    private int lastTake = 0;

    public static Intent getCallingIntent(Context context)
    {
        Intent callingIntent = new Intent(context, MarketLossHistoryActivity.class);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_history);

        // Created before the views are bound, but only shown later when an edit button is tapped.
        dialogFragment = EditDateDialogFrament.create();
        ButterKnife.bind(this);
        setTitle("损耗");
        initializeViews();
        initialize();
    }

    private void initialize()
    {
        InstanceContainer instance = InstanceContainer.instance();
        presenter = new LossPresenter(instance.addLossNoteUseCase(),
                instance.getLossResultUseCase(), instance.removeLossNoteUseCase(),
                instance.updateSalesDateUseCase());

        // This activity is passed as the second argument so the presenter can call its
        // LossManageView methods.
        presenter.setView(null, this);

        presenter.loadData();
    }

    @Override
    public void removeLossNote(int itemIndex)
    {
        // itemIndex comes from data.indexOf at the moment the delete was confirmed, so the row is
        // dropped locally without a reload.
        adapter.removeItem(itemIndex);
        showInfo("损耗记录删除成功！");
    }

    @Override
    public void updateLossNote(int result, Date recdate)
    {
        // The whole list is fetched again rather than editing the one row. Because getRequest
        // resets skip outside More mode, this reload usually starts from the first page.
        presenter.loadData();
        showInfo("损耗记录时间修改成功！");
    }


    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout()
    {
        return multiStateListView;
    }

    @Override
    protected UniversalAdapter createAdapter()
    {
        return new LossHistoryAdapter(this, R.layout.content_market_history_item,
                new ArrayList<LossModel>());
    }

    @Override
    protected void onListItemClick(int position, LossModel item)
    {
    }

    @Override
    protected void onLoadData()
    {
        presenter.loadData();
    }

    @Override
    public void load(List<LossModel> data)
    {
        // The base class handles the page first, and then the cursor moves. An empty page leaves
        // skip and lastTake unchanged. Example: 20 items whose last recid is 537 give lastTake 20
        // and skip 537.
        super.load(data);
        if (data.size() > 0)
        {
            lastTake = data.size();
            skip = data.get(lastTake - 1).recid;
        }
    }

    @Override
    public GetSalesResultCondition getRequest()
    {
        // A refresh or any other non-More mode restarts from start_id 0 and drops the cursor built
        // up by earlier pages.
        if (getLoadMode() != LazyLoadDataListView.LoadMode.More)
        {
            skip = 0;
        }

        GetSalesResultCondition condition = new GetSalesResultCondition();
        condition.start_id = skip;
        condition.maxreturn = TAKE_NUM;
        return condition;
    }

    @Override
    public void handle(ViewHolder holder, int result, Date recdate_mod)
    {
        UpdateSalesDateCondition condition = new UpdateSalesDateCondition();
        // result is used as the adapter position. The model supplies the stored recid and recdate,
        // and recdate_mod carries the date the user picked.
        LossModel model = adapter.getItem(result);

        condition.recid = model.recid;
        condition.recdate = model.recdate;
        condition.recdate_mod = recdate_mod;
        // data_type is always "sh" for date updates from this screen.
        condition.data_type = "sh";

        // result is passed on with the condition so the presenter's callback can refer to the same
        // row.
        presenter.updateLossNote(condition, result);
    }


    class LossHistoryAdapter extends UniversalAdapter<LossModel>
    {

        public LossHistoryAdapter(Context context, int layoutId, List<LossModel> data)
        {
            super(context, layoutId, data);
        }

        @Override
        public void convert(final ViewHolder holder, LossModel item)
        {
            holder.setText(R.id.tv_recdate,
                    CommonUtils.formatDisplayTime2(MarketLossHistoryActivity.this.getContext(), item.recdate));
            // Remarks are added in parentheses after the amount, and only when they are non-empty.
            String remarks = "";
            if (item.remarks != null && item.remarks.length() > 0)
            {
                remarks = "(" + item.remarks + ")";
            }

            // Only the first vegdata entry is shown. A record with no entries gets a blank name
            // and detail, so a reused row keeps no old text.
            if (item.vegdata != null && item.vegdata.size() > 0)
            {
                holder.setText(R.id.tv_vegetable, item.vegdata.get(0).vegname)
                        .setText(R.id.tv_detailInfo, "损耗数 " + item.vegdata.get(0).amount + remarks);
            }
            else
            {
                holder.setText(R.id.tv_vegetable, "")
                        .setText(R.id.tv_detailInfo, "");
            }

            // The price view in the row layout is always hidden on this screen.
            TextView tvTotalPrice = (TextView) holder.getView(R.id.tv_totalPrice);
            tvTotalPrice.setVisibility(View.GONE);

            final TextView deleteText = (TextView) holder.getView(R.id.tv_delete);
            // The tag carries the bound item, so the listener reads the record that belongs to
            // this row at click time.
            deleteText.setTag(item);
            deleteText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    final LossModel model = (LossModel) view.getTag();
                    new AlertDialog.Builder(MarketLossHistoryActivity.this).setTitle("提示")
                            .setMessage("确定要删除损耗记录吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which)
                                {
                                    RemoveNoteCondition condition = new RemoveNoteCondition();
                                    condition.recid = model.recid;
                                    condition.recdate = model.recdate;

                                    // The index is looked up by object when the user confirms, so
                                    // it reflects rows removed since binding. indexOf gives -1 if
                                    // the model is no longer in data.
                                    presenter.removeLossNote(condition, data.indexOf(model));
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialogInterface, int i)
                                {

                                }
                            }).show();

                }
            });

            TextView tvEdit = (TextView) holder.getView(R.id.tv_edit);
            tvEdit.setVisibility(View.VISIBLE);
            tvEdit.setTag(item);
            tvEdit.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    LossModel model = (LossModel) view.getTag();
                    //弹出dialog，修改时间
                    EditDateDialogFrament.Entry entry = new EditDateDialogFrament.Entry(holder, "损耗记录时间修改", holder.getPosition(), model.recdate);
                    dialogFragment.setEntry(entry);
                    // The dialog is shown under the fragment tag "edit". The same dialog instance
                    // serves every row.
                    dialogFragment.show(getSupportFragmentManager(), "edit");
                }
            });

        }
    }


}
