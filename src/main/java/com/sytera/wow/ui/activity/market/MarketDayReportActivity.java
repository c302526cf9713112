/*
 * Shows one point of sale's per-vegetable figures for a single day as a table with fixed headers.
 * onCreate takes a GetPointOfSaleStatRequest from the intent extras and replaces its gsGuid with
 * the application's value. It then builds a PointOfSaleStatReportPresenter over three use cases
 * and asks it to load the item statistics. getPointOfSaleStatRequest and
 * getPointOfSaleStatRequest1 hand out the stored request, and results arrive in
 * loadPointOfSaleStat. That method turns them into a nine-column grid whose seventh column nests
 * upcoming arrivals. The general, cash flow, expense and extras callbacks leave the screen
 * unchanged.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest1;
import com.sytera.wow.domain.model.response.stat.ExtrasModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleCashFlowModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleGeneralStatModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleStatModel;
import com.sytera.wow.domain.model.response.stat.SaleExpensesStatModel;
import com.sytera.wow.presenter.PointOfSaleStatReportPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.ComplexTableAdapter;
import com.sytera.wow.ui.bean.DataItem;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.view.stat.PointOfSaleStatReportView;

import java.util.List;

public class MarketDayReportActivity extends BaseActivity implements PointOfSaleStatReportView {

    /**
     * The request is put whole into the intent, so its class has to be one that putExtra accepts,
     * Serializable or Parcelable.
     */
    private static final String Extra_Request = "stat_request";

    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.table)
    TableFixHeaders table;
    @Bind(R.id.progressBar)
    View progressBar;
    @Bind(R.id.bottom)
    RelativeLayout bottom;

    private PointOfSaleStatReportPresenter presenter;

    /**
     * Set once in onCreate and read by both request getters, so they are only usable after
     * onCreate.
     */
    private GetPointOfSaleStatRequest request;

    public static Intent getCallingIntent(Context context, GetPointOfSaleStatRequest request) {
        Intent intent = new Intent(context, MarketDayReportActivity.class);
        intent.putExtra(Extra_Request, request);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_sale_report);
        ButterKnife.bind(this);
        initTitleBar("当日报表");
        // The layout's bottom bar is hidden; this screen shows only the table.
        bottom.setVisibility(View.GONE);
        // The extra is read back with a cast. gsGuid is then overwritten with the application
        // value, so any value set by the caller is ignored.
        request = (GetPointOfSaleStatRequest) getIntent().getExtras().get(Extra_Request);
        request.gsGuid = WowApplication.getGsGuid();
        presenter = new PointOfSaleStatReportPresenter(InstanceContainer.instance().getPointOfSaleStatUseCase(),
                InstanceContainer.instance().getPointOfSaleGeneralStatUseCase(),
                InstanceContainer.instance().getPointOfSaleCashFlowUseCase());
        // The view is set before loading so that the loading callbacks and loadPointOfSaleStat
        // reach this activity.
        presenter.setView(this);
        presenter.loadPointOfSaleStat();
    }

    @Override
    public void loadPointOfSaleStat(List<PointOfSaleStatModel> mode) {
        TableDataItem[][] dataSource = buildDataSource(mode);
        ComplexTableAdapter adapter = new ComplexTableAdapter(this, dataSource) {

            @Override
            protected int[] columnWidths() {
                // Nine widths in dp, one per column in order; column 6, at 230dp, holds the nested
                // arrivals grid.
                return new int[]{
                        dip2px(80),
                        dip2px(80),
                        dip2px(80),
                        dip2px(80),
                        dip2px(80),
                        dip2px(80),
                        dip2px(230),
                        dip2px(80),
                        dip2px(80)
                };
            }

            @Override
            protected int[] nestColumnWidths() {
                // The two nested widths, 80 and 150, add up to column 6's 230, one for each of its
                // sub-columns: quantity and date.
                return new int[]{
                        dip2px(80),
                        dip2px(150)
                };
            }

            @Override
            protected int rowHeight() {
                return dip2px(40);
            }

            @Override
            protected int headHeight() {
                return dip2px(40);
            }

            @Override
            protected int nestColumn() {
                return 5;
            }
        };
        table.setAdapter(adapter);
    }

    /**
     * This and the next three callbacks are left empty, so general, cash flow, expense and extras
     * results are not shown here.
     */
    @Override
    public void loadPointOfSaleGeneralStat(PointOfSaleGeneralStatModel model) {

    }

    @Override
    public void loadPointOfSaleCashFlow(PointOfSaleCashFlowModel model) {

    }

    @Override
    public void loadSaleExpensesStat(SaleExpensesStatModel model) {

    }

    @Override
    public void loadSaleExtrasExpenses(ExtrasModel model) {

    }

    @Override
    public GetPointOfSaleStatRequest1 getPointOfSaleStatRequest1() {
        // start and end both take request.date, so the range covers just that day; corpId comes
        // from the application rather than from the stored request.
        GetPointOfSaleStatRequest1 request1 = new GetPointOfSaleStatRequest1();
        request1.userId = request.userId;
        request1.corpId = WowApplication.getGsGuid();
        request1.pointOfSaleId = request.pointOfSaleId;
        request1.start = request.date;
        request1.end = request.date;
        return request1;
    }

    @Override
    public GetPointOfSaleStatRequest getPointOfSaleStatRequest() {
        return request;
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
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    /**
     * Row 0 is the header; each model then fills one row with eight numbers at two decimals and
     * the arrivals cell in column 6.
     */
    TableDataItem[][] buildDataSource(List<PointOfSaleStatModel> data) {
        TableDataItem[][] dataSource = new TableDataItem[data.size() + 1][9];
        // Column 6's header has an empty label and a nested one-row grid of two sub-headers, sized
        // by nestColumnWidths.
        dataSource[0] = new TableDataItem[]{
                new TableDataItem(new DataItem("品名")),
                new TableDataItem(new DataItem("库存")),
                new TableDataItem(new DataItem("成本")),
                new TableDataItem(new DataItem("售价")),
                new TableDataItem(new DataItem("到货")),
                new TableDataItem(new DataItem("卖货")),
                new TableDataItem(new DataItem(""),
                        new DataItem[][]{
                                {new DataItem("将到"), new DataItem("日期")}
                        }),
                new TableDataItem(new DataItem("直采")),
                new TableDataItem(new DataItem("损耗"))
        };

        for (int i = 0; i < data.size(); i++) {
            PointOfSaleStatModel model = data.get(i);
            // "%.2f" rounds half-up to two decimals in the default locale; for example, a stock of
            // 3.456 shows as 3.46.
            TableDataItem[] dataItems = new TableDataItem[]{
                    new TableDataItem(new DataItem(model.vegetable)),
                    new TableDataItem(new DataItem(String.format("%.2f", model.stock))),
                    new TableDataItem(new DataItem(String.format("%.2f", model.cost))),
                    new TableDataItem(new DataItem(String.format("%.2f", model.price))),
                    new TableDataItem(new DataItem(String.format("%.2f", model.arrivals))),
                    new TableDataItem(new DataItem(String.format("%.2f", model.sales))),
                    new TableDataItem(new DataItem("")),
                    new TableDataItem(new DataItem(String.format("%.2f", model.zc))),
                    new TableDataItem(new DataItem(String.format("%.2f", model.loss)))
            };

            // Nested rows of upcoming arrivals with their dates
            if (model.items != null && model.items.size() > 0) {
                // One nested row per upcoming item, quantity then date; two items, for example,
                // give a 2×2 grid. A model with no items keeps the empty placeholder cell.
                DataItem[][] items = new DataItem[model.items.size()][2];
                for (int j = 0; j < model.items.size(); j++) {
                    PointOfSaleStatModel.Item item = model.items.get(j);
                    items[j] = new DataItem[]{
                            new DataItem(String.format("%.2f", item.arrivals)),
                            new DataItem(item.date)
                    };
                }
                dataItems[6].data = items;
            }

            // Offset by one because row 0 holds the header.
            dataSource[i + 1] = dataItems;
        }
        return dataSource;

    }
}
