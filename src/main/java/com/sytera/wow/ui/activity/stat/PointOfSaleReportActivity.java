/*
 * Shows point-of-sale statistics for one request passed in the launching intent: a per-product
 * table and received, expected and debt amounts. onCreate binds views, reads the request, builds a
 * presenter from three use cases and asks it for the product stats and the cash flow. Results come
 * back through the view callbacks. The stat callback drops empty products and turns the rest into
 * a grid with a header row, one row per product and a totals row, then hands it to a table
 * adapter. The request is exposed back to callers both as passed in and as a single-day derived
 * request.
 */
package com.sytera.wow.ui.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.wow.R;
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
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.view.stat.PointOfSaleStatReportView;

import java.util.ArrayList;
import java.util.List;

public class PointOfSaleReportActivity extends BaseActivity implements PointOfSaleStatReportView {

    /**
     * The same key is written by getCallingIntent and read in onCreate, so the two must stay
     * identical.
     */
    private static final String Extra_Request = "stat_request";

    @Bind(R.id.progressBar)
    View progressBar;

    @Bind(R.id.table)
    TableFixHeaders table;

    @Bind(R.id.tvXszfhj)
    TextView tvXszfhj;

    @Bind(R.id.tvYs)
    TextView tvYs;
    @Bind(R.id.tvSs)
    TextView tvSs;
    @Bind(R.id.tvQk)
    TextView tvQk;

    /**
     * Set in onCreate from the intent and read by both request getters; it is null before onCreate
     * runs.
     */
    private GetPointOfSaleStatRequest request;

    private PointOfSaleStatReportPresenter presenter;



    /**
     * Use this to start the screen, because onCreate expects the request under Extra_Request and
     * fails without it.
     */
    public static Intent getCallingIntent(Context context, GetPointOfSaleStatRequest request){
        Intent intent = new Intent(context,PointOfSaleReportActivity.class);
        intent.putExtra(Extra_Request,request);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_sale_report);

        // Binding must follow setContentView, because the binder finds the views by id in the
        // inflated layout and each lookup is required.
        ButterKnife.bind(this);

        initTitleBar("销售点统计");

        // getExtras() is null if the intent carries no extras, which would throw here.
        request = (GetPointOfSaleStatRequest) getIntent().getExtras().get(Extra_Request);
        presenter = new PointOfSaleStatReportPresenter(
                InstanceContainer.instance().getPointOfSaleStatUseCase(),
                InstanceContainer.instance().getPointOfSaleGeneralStatUseCase(),
                InstanceContainer.instance().getPointOfSaleCashFlowUseCase());

        // The view is attached before any load starts, so results and loading calls always have a
        // target.
        presenter.setView(this);
        // Only the product stats and cash flow are requested here; the general stat callback
        // receives nothing from this screen.
        presenter.loadPointOfSaleStat();
        presenter.loadPointOfSaleCashFlowStat();
    }

    @Override
    public void loadPointOfSaleStat(List<PointOfSaleStatModel> models) {

        // Keeps a product only if its stock or its sales is above zero. For example, stock 0 and
        // sales 3.5 is kept, while stock 0 and sales 0 is dropped. Totals are then built from the
        // kept rows only.
        List<PointOfSaleStatModel> validModels = new ArrayList<>();
        for (PointOfSaleStatModel model : models){
            if (model.stock > 0.0 || model.sales > 0.0){
                validModels.add(model);
            }
        }

        TableDataItem[][] data = buildDataSource(validModels);
        // The anonymous adapter fixes the layout: ten column widths, one for each of the ten cells
        // per row built below, with the last and widest column holding the nested date/arrival
        // list.
        ComplexTableAdapter adapter = new ComplexTableAdapter(this,data) {
            @Override protected int[] columnWidths() {
                return new int[]{
                        dip2px(80),
                        dip2px(60),
                        dip2px(60),
                        dip2px(60),
                        dip2px(60),
                        dip2px(60),
                        dip2px(60),
                        dip2px(60),
                        dip2px(60),
                        dip2px(140)
                };
            }

            // Two widths, one each for the nested date and arrivals columns.
            @Override protected int[] nestColumnWidths() {
                return new int[]{
                        dip2px(80),
                        dip2px(60)
                };
            }

            @Override protected int rowHeight() {
                return dip2px(32);
            }

            @Override protected int headHeight() {
                return dip2px(32);
            }

            @Override protected int nestColumn() {
                return 8;/*column of need nest*/
            }
        };
        // Each stat callback builds a new adapter and replaces the table's previous one.
        table.setAdapter(adapter);
    }

    @Override public void loadPointOfSaleGeneralStat(PointOfSaleGeneralStatModel model) {
    }

    @Override
    public void loadPointOfSaleCashFlow(PointOfSaleCashFlowModel model) {
        // Each amount is shown with two decimals, for example 3.456 becomes "3.46".
        tvQk.setText(String.format("%.2f",model.debt));
        tvYs.setText(String.format("%.2f",model.expect));
        tvSs.setText(String.format("%.2f",model.received));
    }

    @Override public void loadSaleExpensesStat(SaleExpensesStatModel model) {

    }

    @Override public void loadSaleExtrasExpenses(ExtrasModel model) {

    }

    /**
     * Builds a one-day range: start and end are both the request's date, and corpId is taken from
     * gsGuid.
     */
    @Override public GetPointOfSaleStatRequest1 getPointOfSaleStatRequest1() {
        GetPointOfSaleStatRequest1 request1 = new GetPointOfSaleStatRequest1();
        request1.userId = request.userId;
        request1.pointOfSaleId = request.pointOfSaleId;
        request1.corpId = request.gsGuid;
        request1.start = request.date;
        request1.end = request.date;
        return request1;
    }

    @Override public GetPointOfSaleStatRequest getPointOfSaleStatRequest() {
        return request;
    }

    @Override public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideLoading() {
        // GONE also removes the bar from layout once loading ends.
        progressBar.setVisibility(View.GONE);
    }

    @Override public void showRetry() {

    }

    @Override public void hideRetry() {

    }

    @Override public void showError(String message) {
        showToast(message);
    }

    @Override public void showInfo(String message) {
        showToast(message);
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    /**
     * Allocates models.size() + 2 rows of 10 cells: row 0 is the header, rows 1..n hold the
     * products and the last row holds the totals. With 3 models the grid has 5 rows and the totals
     * sit at index 4. With no models it has only the header and a totals row of zeros.
     */
    TableDataItem[][] buildDataSource(List<PointOfSaleStatModel> models){
        TableDataItem[][] data = new TableDataItem[models.size() + 2][10];

        // The header's tenth cell carries a nested one-row sub-header, so the nested column gets
        // its own titles.
        data[0] = new TableDataItem[]{
                new TableDataItem(new DataItem("品名")),
                new TableDataItem(new DataItem("到货")),
                new TableDataItem(new DataItem("卖货")),
                new TableDataItem(new DataItem("总额")),
                new TableDataItem(new DataItem("成本")),
                new TableDataItem(new DataItem("售价")),
                new TableDataItem(new DataItem("损耗")),
                new TableDataItem(new DataItem("库存")),
                new TableDataItem(new DataItem("直采")),
                new TableDataItem(new DataItem(""), new DataItem[][]{
                        {
                                new DataItem("日期"),
                                new DataItem("到货")
                        }
                }),

        };

       // Running sums for the totals row. Cost and price are not summed and stay blank in that
       // row.
       double totalArrivals = 0.0;
       double totalSales = 0.0;
       double totalTotalprice = 0.0;
       double totalLoss = 0.0;
       double totalStock = 0.0;
       double totalZc = 0.0;

        for (int i = 0; i < models.size(); i++){
            PointOfSaleStatModel model = models.get(i);
            data[i + 1] = new TableDataItem[]{
                    new TableDataItem(new DataItem(model.vegetable)),
                    new TableDataItem(new DataItem(String.format("%.2f",model.arrivals))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.sales))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.totalprice))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.cost))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.price))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.loss))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.stock))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.zc))),
                    new TableDataItem(new DataItem(""))
            };

            totalArrivals += model.arrivals;
            totalSales += model.sales;
            totalTotalprice += model.totalprice;
            totalLoss += model.loss;
            totalStock += model.stock;
            totalZc += model.zc;

            // Only a product with a non-empty item list gets nested content. Its tenth cell then
            // receives an n×2 grid of date and arrivals. Otherwise the cell stays a plain empty
            // entry.
            if (model.items != null && model.items.size() > 0){
                final DataItem[][] items = new DataItem[model.items.size()][2];
                for (int j = 0; j < model.items.size(); j++){
                    PointOfSaleStatModel.Item item = model.items.get(j);
                    items[j] = new DataItem[]{
                            new DataItem(item.date),new DataItem(String.format("%.2f",item.arrivals))
                    };
                }
                // Index 9 is the last of the ten cells set just above.
                data[i+ 1][9].data = items;
            }
        }

        // The last index equals models.size() + 1, the row right after the final product.
        int len = data.length;
        data[len - 1] = new TableDataItem[]{
                new TableDataItem(new DataItem("总计")),
                new TableDataItem(new DataItem(String.format("%.2f",totalArrivals))),
                new TableDataItem(new DataItem(String.format("%.2f",totalSales))),
                new TableDataItem(new DataItem(String.format("%.2f",totalTotalprice))),
                new TableDataItem(new DataItem("")),
                new TableDataItem(new DataItem("")),
                new TableDataItem(new DataItem(String.format("%.2f",totalLoss))),
                new TableDataItem(new DataItem(String.format("%.2f",totalStock))),
                new TableDataItem(new DataItem(String.format("%.2f",totalZc))),
                new TableDataItem(new DataItem(""), new DataItem[][]{
                        {
                                new DataItem(""),
                                new DataItem("")
                        }
                })
        };

        return data;
    }
}
