/*
 * Shows a monthly statistics table for the request passed in the launching intent. onCreate binds
 * the table, reads the request and calls initializeViews. initializeViews creates a presenter from
 * one use case and starts a load. The presenter delivers a month model to load, which builds a
 * grid of a header row, one row per dated item and a totals row, then installs a table adapter for
 * it.
 */
package com.sytera.wow.ui.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.stat.PointOfSaleStatByMonthRequest;
import com.sytera.wow.domain.model.response.stat.PointOfSaleStatByMonthModel;
import com.sytera.wow.presenter.PointOfSaleStatByMonthPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseActivity;
import com.sytera.wow.ui.adpter.ComplexTableAdapter;
import com.sytera.wow.ui.bean.DataItem;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.view.stat.PointOfSaleStatByMonthView;

public class PointOfSaleStatByMonthActivity extends BaseActivity implements PointOfSaleStatByMonthView{

    @Bind(R.id.table)
    TableFixHeaders table;

    /**
     * Written by getCallingIntent and read in onCreate, so both must use this constant.
     */
    private static final String Extra_Request = "stat_request";

    /**
     * Exposed through request(); it is null until onCreate reads it from the intent.
     */
    private PointOfSaleStatByMonthRequest request;

    private PointOfSaleStatByMonthPresenter presenter;


    public static Intent getCallingIntent(Context context,PointOfSaleStatByMonthRequest request){
        Intent intent = new Intent(context,PointOfSaleStatByMonthActivity.class);
        intent.putExtra(Extra_Request,request);
        return intent;
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_sale_month_report);
        ButterKnife.bind(this);

        // The request is read before initializeViews starts the load, so request() already returns
        // it once loading begins. A launch without extras makes getExtras() null and throws here.
        request = (PointOfSaleStatByMonthRequest) getIntent().getExtras().get(Extra_Request);

        initializeViews();
    }

    @Override protected void initializeViews() {
        setTitle("月报表");
        presenter = new PointOfSaleStatByMonthPresenter(InstanceContainer.instance().pointOfSaleStatByMonthUseCase());
        // The view is attached before load so the result callback has a target.
        presenter.setView(this);
        presenter.load();
    }

    @Override public void load(PointOfSaleStatByMonthModel model) {
        TableDataItem[][] data = buildDataSource(model);
        ComplexTableAdapter adapter = new ComplexTableAdapter(this,data) {
            // Nine equal 80dp widths, one per column of the nine-cell rows built below.
            @Override protected int[] columnWidths() {
                return new int[]{
                        dip2px(80),
                        dip2px(80),
                        dip2px(80),
                        dip2px(80),
                        dip2px(80),
                        dip2px(80),
                        dip2px(80),
                        dip2px(80),
                        dip2px(80),
                };
            }

            @Override protected int[] nestColumnWidths() {
                // No column nests, so there are no nested widths.
                return new int[0];
            }

            @Override protected int rowHeight() {
                return dip2px(32);
            }

            @Override protected int headHeight() {
                return dip2px(32);
            }

            @Override protected int nestColumn() {
                // -2 is not an index of any of the nine columns, so no column matches it.
                return -2;/*column of need nest*/
            }
        };
        table.setAdapter(adapter);
    }

    @Override public PointOfSaleStatByMonthRequest request() {
        return request;
    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    @Override public void showRetry() {

    }

    @Override public void hideRetry() {

    }

    @Override public void showError(String message) {
        showToast(message);
    }

    @Override public void showInfo(String message) {
        // Info messages use the short toast, while errors use showToast.
        showShortToast(message);
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public Navigator getNavigator() {
        return null;
    }

    /**
     * Allocates items.size() + 2 rows of 9 cells: the header, one row per item, and the totals.
     * For example, 30 items give 32 rows with totals at index 31. items must be non-null, or
     * size() throws.
     */
    TableDataItem[][] buildDataSource(PointOfSaleStatByMonthModel monthModel){
        TableDataItem[][] data = new TableDataItem[monthModel.items.size() + 2][9];

        data[0] = new TableDataItem[]{
                new TableDataItem(new DataItem("日期")),
                new TableDataItem(new DataItem("到货数")),
                new TableDataItem(new DataItem("销货数")),
                new TableDataItem(new DataItem("销售金额")),
                new TableDataItem(new DataItem("成本金额")),
                new TableDataItem(new DataItem("销售开支")),
                new TableDataItem(new DataItem("代运收入")),
                new TableDataItem(new DataItem("利润")),
                new TableDataItem(new DataItem("损耗"))
        };

        for (int i = 0; i < monthModel.items.size(); i++){
            PointOfSaleStatByMonthModel.Item model = monthModel.items.get(i);
            data[i + 1] = new TableDataItem[]{
                    new TableDataItem(new DataItem(model.date)),
                    new TableDataItem(new DataItem(String.format("%.2f",model.arrived))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.sales))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.saletotal))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.totalcost))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.expenditure))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.transport))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.profit))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.loss))),
            };
        }
        int len = data.length;
        // The totals come straight from the month model's own fields rather than being summed from
        // the rows, so they show whatever the model carries even if the rows add up differently.
        data[len - 1] = new TableDataItem[]{
                new TableDataItem(new DataItem("合计")),
                new TableDataItem(new DataItem(String.format("%.2f",monthModel.arrived))),
                new TableDataItem(new DataItem(String.format("%.2f",monthModel.sales))),
                new TableDataItem(new DataItem(String.format("%.2f",monthModel.saletotal))),
                new TableDataItem(new DataItem(String.format("%.2f",monthModel.totalcost))),
                new TableDataItem(new DataItem(String.format("%.2f",monthModel.expenditure))),
                new TableDataItem(new DataItem(String.format("%.2f",monthModel.transport))),
                new TableDataItem(new DataItem(String.format("%.2f",monthModel.profit))),
                new TableDataItem(new DataItem(String.format("%.2f",monthModel.loss)))
        };
        return data;
    }
}
