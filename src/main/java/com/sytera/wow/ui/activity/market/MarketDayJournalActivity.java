/*
 * Shows a day's sales journal as a scrollable table with fixed headers. onCreate reads the
 * requested type from the intent, binds the views and builds a DayJournalPresenter, which calls
 * back into load with the journal entries. load appends a totals row and then builds one of two
 * grids: the full seven-column grid when the type is "当日流水", or otherwise a three-column grid
 * limited to that one amount. The grid is handed to DayJournalStatAdapter. The type field set in
 * onCreate is read by load, so it must be set before loadData runs.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.model.response.market.DayJournalDetailModel;
import com.sytera.wow.domain.model.response.market.SalesClientModel;
import com.sytera.wow.presenter.DayJournalPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.ComplexTableAdapter;
import com.sytera.wow.ui.bean.DataItem;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.market.DayJournalView;

import java.util.ArrayList;
import java.util.List;

public class MarketDayJournalActivity extends BaseActivity implements DayJournalView {

    /**
     * Filled by ButterKnife.bind in onCreate; the fields are not private so the view binder in
     * this package can assign them.
     */
    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.table)
    TableFixHeaders table;
    @Bind(R.id.progressBar)
    FrameLayout progressBar;

    /**
     * Intent extra key under which getCallingIntent stores the type and onCreate reads it back.
     */
    private static final String PARAM_TYPE = "param_type";

    private DayJournalPresenter presenter;

    /**
     * "当日流水" selects the full table; any other value is used both as the single amount column's
     * header and to choose which amount is shown.
     */
    private String type;

    /**
     * type must be non-null, because load and buildDataSource call type.equals on it.
     */
    public static Intent getCallingIntent(Context context, String type) {
        Intent intent = new Intent(context, MarketDayJournalActivity.class);
        intent.putExtra(PARAM_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_dayjournal);
        // Binding must come after setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra(PARAM_TYPE);
        initTitleBar(type);
        initialize();
    }

    private void initialize() {
        InstanceContainer container = InstanceContainer.instance();
        presenter = new DayJournalPresenter(container.getDayJournalDetailsUseCase());
        // The view is attached before loadData so that the presenter's loading, load and error
        // callbacks have a target.
        presenter.setView(this);
        presenter.loadData();
    }

    /**
     * The list passed in is modified: the totals row is added to its end, so it goes through the
     * same row building as the real entries.
     */
    @Override
    public void load(List<DayJournalDetailModel> data) {
        // Append a summary row holding the totals of all entries
        DayJournalDetailModel totalModel = new DayJournalDetailModel();
        // The totals row carries a single client named "总计", so the name column shows that label
        // instead of the "小散户" fallback. Its null recdate leaves the time cell blank.
        SalesClientModel salesClientModel = new SalesClientModel();
        salesClientModel.name = "总计";
        List<SalesClientModel> salesClientModels = new ArrayList<>();
        salesClientModels.add(salesClientModel);
        totalModel.khdata = salesClientModels;
        totalModel.recdate = null;
        // Sums each amount over the entries; for example, debts of 10 and 5 give a totals debt of
        // 15. With an empty list every total stays 0.
        for (DayJournalDetailModel item : data) {
            totalModel.debt += item.debt;
            totalModel.debt_cancel += item.debt_cancel;
            totalModel.imprest += item.imprest;
            totalModel.realpay += item.realpay;
            totalModel.totalprice += item.totalprice;
        }
        // Appended only after the sums are taken, so the totals row is not counted into itself.
        data.add(totalModel);
        TableDataItem[][] dataSource;
        if (type.equals("当日流水"))
            dataSource = buildDataSource(data);
        else
            dataSource = buildDataSource(data, type);

        DayJournalStatAdapter adapter = new DayJournalStatAdapter(this, dataSource);
        table.setAdapter(adapter);
    }

    @Override
    public GetResultCondition getRequest() {
        GetResultCondition condition = new GetResultCondition();
        return condition;
    }

    private TableDataItem[][] buildDataSource(List<DayJournalDetailModel> data, String type) {

        // Keep only entries with a positive amount in the selected column
        List<DayJournalDetailModel> data1 = new ArrayList<>();
        double some;
        for (int i = 0; i < data.size(); i++) {
            DayJournalDetailModel item = data.get(i);
            some = item.totalprice;
            // The type picks the field: "预付" imprest, "结算" realpay, "欠款" debt, "抹账" debt_cancel;
            // any other value falls back to totalprice.
            if (type.equals("预付"))
                some = item.imprest;
            else if (type.equals("结算"))
                some = item.realpay;
            else if (type.equals("欠款"))
                some = item.debt;
            else if (type.equals("抹账"))
                some = item.debt_cancel;
            // Zero and negative amounts are dropped. With an empty journal the totals row is also
            // 0, so only the header row remains.
            if (some > 0)
                data1.add(item);
        }

        // One extra row holds the header at index 0; the kept entries fill rows 1 onward.
        TableDataItem[][] dataSource = new TableDataItem[data1.size() + 1][3];
        dataSource[0] = new TableDataItem[]{
                new TableDataItem(new DataItem("客户")), new TableDataItem(new DataItem(type)),
                new TableDataItem(new DataItem("出货时间"))
        };
        for (int i = 0; i < data1.size(); i++) {
            DayJournalDetailModel item = data1.get(i);
            String name = "小散户";
            if (item.khdata != null && item.khdata.size() > 0)
                name = item.khdata.get(0).name;
            // The amount is picked again with the same mapping as the filter pass. Both chains
            // must stay in step, or a row could show a different field from the one it was kept
            // for.
            some = item.totalprice;
            if (type.equals("预付"))
                some = item.imprest;
            else if (type.equals("结算"))
                some = item.realpay;
            else if (type.equals("欠款"))
                some = item.debt;
            else if (type.equals("抹账"))
                some = item.debt_cancel;
            // The amount is formatted through the value_money1 string resource. A null recdate
            // gives an empty time cell instead of calling the date formatter.
            TableDataItem[] dataItems = new TableDataItem[]{
                    new TableDataItem(new DataItem(name)),
                    new TableDataItem(new DataItem(String.format(getResources().getString(R.string.value_money1), some))),
                    new TableDataItem(new DataItem(item.recdate == null ? "" :
                            CommonUtils.formatDisplayTime2(getContext(), item.recdate)))
            };
            dataSource[i + 1] = dataItems;
        }

        return dataSource;
    }

    /**
     * Builds one row per entry, including the totals row, below a header row at index 0. The seven
     * columns are client, total price, prepaid, settled, debt, written off and shipping time.
     */
    private TableDataItem[][] buildDataSource(List<DayJournalDetailModel> data) {
        TableDataItem[][] dataSource = new TableDataItem[data.size() + 1][7];
        dataSource[0] = new TableDataItem[]{
                new TableDataItem(new DataItem("客户")), new TableDataItem(new DataItem("总价")),
                new TableDataItem(new DataItem("预付")), new TableDataItem(new DataItem("结算")),
                new TableDataItem(new DataItem("欠款")), new TableDataItem(new DataItem("抹账")),
                new TableDataItem(new DataItem("出货时间"))
        };
        for (int i = 0; i < data.size(); i++) {
            DayJournalDetailModel item = data.get(i);
            // The name comes from the first client in khdata only; a null or empty list shows
            // "小散户".
            String name = "小散户";
            if (item.khdata != null && item.khdata.size() > 0)
                name = item.khdata.get(0).name;
            // Only totalprice goes through Math.rint, which rounds to the nearest whole number and
            // picks the even one on a tie: 12.5 becomes 12.0 and 13.5 becomes 14.0. The other
            // amounts are formatted unrounded.
            TableDataItem[] dataItems = new TableDataItem[]{
                    new TableDataItem(new DataItem(name)),
                    new TableDataItem(new DataItem(String.format(getResources().getString(R.string.value_money1), Math.rint(item.totalprice)))),
                    new TableDataItem(new DataItem(String.format(getResources().getString(R.string.value_money1), item.imprest))),
                    new TableDataItem(new DataItem(String.format(getResources().getString(R.string.value_money1), item.realpay))),
                    new TableDataItem(new DataItem(String.format(getResources().getString(R.string.value_money1), item.debt))),
                    new TableDataItem(new DataItem(String.format(getResources().getString(R.string.value_money1), item.debt_cancel))),
                    new TableDataItem(new DataItem(item.recdate == null ? "" :
                            CommonUtils.formatDisplayTime2(getContext(), item.recdate)))
            };
            dataSource[i + 1] = dataItems;
        }

        return dataSource;
    }


    /**
     * Serves both grid shapes; it only supplies sizes, while ComplexTableAdapter receives the grid
     * itself through the constructor.
     */
    public class DayJournalStatAdapter extends ComplexTableAdapter {


        public DayJournalStatAdapter(Context context, TableDataItem[][] item) {
            super(context, item);

        }

        @Override
        protected int[] columnWidths() {
            // Seven widths in dp, converted to pixels, in column order; the shipping time column
            // is the widest.
            return new int[]{
                    dip2px(80),
                    dip2px(90),
                    dip2px(90),
                    dip2px(90),
                    dip2px(90),
                    dip2px(90),
                    dip2px(150)
            };
        }

        @Override
        protected int[] nestColumnWidths() {
            // No cell in either grid built here carries nested data, so no nested widths are
            // given.
            return null;
        }

        @Override
        protected int nestColumn() {
            return 6;
        }

        @Override
        protected int rowHeight() {
            // Rows and the header both use 40dp.
            return dip2px(40);
        }

        @Override
        protected int headHeight() {
            return dip2px(40);
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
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
        // The activity itself is the context that buildDataSource passes to the date formatter.
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }
}
