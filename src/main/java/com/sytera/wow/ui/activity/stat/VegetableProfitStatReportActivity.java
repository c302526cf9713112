/*
 * Shows a profit report table for one vegetable, built from a request passed in through the
 * starting intent. getCallingIntent stores the request as an extra, and onCreate reads it back,
 * sets the title and creates the presenter. The presenter is attached to this view before it is
 * told to load, so it can call back into loadProfitStatList and the loading and message methods
 * and read the request through getProfitRequest. The request field is shared state: onCreate sets
 * it, and the title, the column widths, the header layout, the quantity unit and the total line
 * all branch on its fields. buildDataSource turns the model list into a header row plus one row
 * per item, and it also sets the total label as a side effect.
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
import com.sytera.wow.domain.model.request.stat.GetVegetableProfitStatRequest;
import com.sytera.wow.domain.model.response.stat.VegetableProfitStatModel;
import com.sytera.wow.presenter.VegetableProfitStatReportPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.ComplexTableAdapter;
import com.sytera.wow.ui.bean.DataItem;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.view.stat.VegetableProfitStatReportView;

import java.util.List;

public class VegetableProfitStatReportActivity extends BaseActivity implements VegetableProfitStatReportView {
    /**
     * Extra key used both when writing the request in getCallingIntent and when reading it back in
     * onCreate, so the two sides must keep the same value.
     */
    private static final String Extra_Request = "stat_request";
    private VegetableProfitStatReportPresenter presenter;

    @Bind(R.id.table)
    TableFixHeaders table;
    @Bind(R.id.progressBar)
    View progressBar;
    @Bind(R.id.tv_total)
    TextView tvTotal;

    private GetVegetableProfitStatRequest request;

    /**
     * The request is the only extra this screen reads, and onCreate casts it back to
     * GetVegetableProfitStatRequest, so starting the activity any other way leaves it without its
     * input.
     */
    public static Intent getCallingIntent(Context context, GetVegetableProfitStatRequest request) {
        Intent callingIntent = new Intent(context, VegetableProfitStatReportActivity.class);
        callingIntent.putExtra(Extra_Request, request);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_profit_report);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        // Assumes the activity was started through getCallingIntent; if the intent has no extras,
        // getExtras() is null and this line throws.
        request = (GetVegetableProfitStatRequest) getIntent().getExtras().get(Extra_Request);
        // The title prefix is chosen in order: point-of-sale name, then company name, then none.
        // For example, an empty point-of-sale name and a company name "A" give "A" + vegName +
        // "利润统计".
        if (request.pointOfSaleName != null && request.pointOfSaleName.length() > 0)
            initTitleBar(request.pointOfSaleName + request.vegName + "利润统计");
        else if (request.companyName != null && request.companyName.length() > 0)
            initTitleBar(request.companyName + request.vegName + "利润统计");
        else initTitleBar(request.vegName + "利润统计");
        // setView must run before loadProfitReport, so that results and loading callbacks arriving
        // from the presenter find a view to update.
        presenter = new VegetableProfitStatReportPresenter(InstanceContainer.instance().getProfitStatUseCase());
        presenter.setView(this);
        presenter.loadProfitReport();
    }

    /**
     * Each call builds a new adapter from the full list and replaces the table's adapter, so the
     * previous data is not merged with the new list.
     */
    @Override
    public void loadProfitStatList(List<VegetableProfitStatModel> ts) {
        TableDataItem[][] data = buildDataSource(ts);
        ComplexTableAdapter adapter = new ComplexTableAdapter(this, data) {
            @Override
            protected int[] columnWidths() {
                // Width arrays must match the column counts in buildDataSource. When fuzzy is 1,
                // an extra leading name column gives 7 widths; otherwise there are 6. The split on
                // pointOfSaleId only changes the individual widths. It does not change the count,
                // because the header choice depends on type and fuzzy, not on pointOfSaleId.
                if (request.pointOfSaleId != null && request.pointOfSaleId.length() > 0)
                    if (request.fuzzy == 1) {
                        int[] designWidth = {dip2px(60), dip2px(80), dip2px(60), dip2px(60), dip2px(60), dip2px(60), dip2px(80)};
                        return designWidth;
                    } else {
                        int[] designWidth = {dip2px(80), dip2px(60), dip2px(60), dip2px(60), dip2px(60), dip2px(80)};
                        return designWidth;
                    }
                else if (request.fuzzy == 1) {
                    int[] designWidth = {dip2px(80), dip2px(80), dip2px(70), dip2px(70), dip2px(60), dip2px(60), dip2px(80)};
                    return designWidth;
                } else {
                    int[] designWidth = {dip2px(80), dip2px(70), dip2px(60), dip2px(60), dip2px(60), dip2px(80)};
                    return designWidth;
                }
            }

            @Override
            protected int[] nestColumnWidths() {
                int[] designWidth = {dip2px(70)};
                return designWidth;
            }

            @Override
            protected int rowHeight() {
                return dip2px(32);
            }

            @Override
            protected int headHeight() {
                return dip2px(36);
            }

            @Override
            protected int nestColumn() {
                return 6;
            }
        };
        table.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        // GONE is used rather than INVISIBLE, so the bar gives up its layout space once loading
        // ends.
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
        // Errors and info messages both appear the same way, as a toast.
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    @Override
    public Context getContext() {
        // The activity itself is returned as the context, so anything the presenter keeps from it
        // is tied to this activity's lifetime.
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    /**
     * Returns a grid of items.size() + 1 rows: row 0 is the header, and item i goes to row i + 1.
     * An empty list gives a header-only grid and a total of 0.
     */
    TableDataItem[][] buildDataSource(List<VegetableProfitStatModel> items) {

        String showAmount = "公斤数";
        // queryType 1 labels the quantity column in boxes ("箱数"); any other value labels it in
        // kilograms ("公斤数"). The same flag later selects which model fields are read.
        if (request.queryType == 1)
            showAmount = "箱数";
        else showAmount = "公斤数";

        TableDataItem[][] data;
        // type 1 puts the cold-store column (lk_name) after the optional name column; any other
        // type puts the sale-point column (xs_name) there. fuzzy 1 adds a leading vegetable-name
        // column, making 7 columns instead of 6.
        if ( request.type == 1 ) {
            if (request.fuzzy == 1) {
                data = new TableDataItem[items.size() + 1][7];
                TableDataItem[] header = {
                        new TableDataItem(new DataItem("品名")),
                        new TableDataItem(new DataItem("冷库")),
                        new TableDataItem(new DataItem("日期")),
                        new TableDataItem(new DataItem(showAmount)),
                        new TableDataItem(new DataItem("成本")),
                        new TableDataItem(new DataItem("卖价")),
                        new TableDataItem(new DataItem("利润")),
                };
                data[0] = header;
            } else {
                data = new TableDataItem[items.size() + 1][6];
                TableDataItem[] header = {
                        new TableDataItem(new DataItem("冷库")),
                        new TableDataItem(new DataItem("日期")),
                        new TableDataItem(new DataItem(showAmount)),
                        new TableDataItem(new DataItem("成本")),
                        new TableDataItem(new DataItem("卖价")),
                        new TableDataItem(new DataItem("利润")),
                };
                data[0] = header;
            }
        } else {
            if (request.fuzzy == 1) {
                data = new TableDataItem[items.size() + 1][7];
                TableDataItem[] header = {
                        new TableDataItem(new DataItem("品名")),
                        new TableDataItem(new DataItem("销售点")),
                        new TableDataItem(new DataItem("日期")),
                        new TableDataItem(new DataItem(showAmount)),
                        new TableDataItem(new DataItem("成本")),
                        new TableDataItem(new DataItem("卖价")),
                        new TableDataItem(new DataItem("利润")),
                };
                data[0] = header;
            } else {
                data = new TableDataItem[items.size() + 1][6];
                TableDataItem[] header = {
                        new TableDataItem(new DataItem("销售点")),
                        new TableDataItem(new DataItem("日期")),
                        new TableDataItem(new DataItem(showAmount)),
                        new TableDataItem(new DataItem("成本")),
                        new TableDataItem(new DataItem("卖价")),
                        new TableDataItem(new DataItem("利润")),
                };
                data[0] = header;
            }
        }

        // Sums the unrounded profit of every row, so the total can differ from the sum of the
        // rounded profit cells.
        double total = 0;
        for (int i = 0; i < items.size(); i++) {
            VegetableProfitStatModel item = items.get(i);

            double amount = 0;
            double unitcost = 0;
            double unitprice = 0;
            double profit = 0;

            // In box mode, profit is derived as unit profit times box count. For example,
            // unitprofit 2.5 and ch_amount 40 give 100. In kilogram mode, the model's profit value
            // is used as is.
            if (request.queryType == 1) {
                amount = item.ch_amount;
                unitcost = item.ch_unitcost;
                unitprice = item.xs_unitprice;
                profit = item.unitprofit * item.ch_amount;
            } else {
                amount = item.ch_kilo;
                unitcost = item.ch_kilocost;
                unitprice = item.xs_kiloprice;
                profit = item.profit;
            }

            total += profit;

            if ( request.type == 1 ) {
                if (request.fuzzy == 1) {
                    TableDataItem[] row = {
                            new TableDataItem(new DataItem(item.veg_name)),
                            new TableDataItem(new DataItem(item.lk_name)),
                            new TableDataItem(new DataItem(item.date.substring(2))),
                            new TableDataItem(new DataItem(String.format("%.0f", amount))),
                            new TableDataItem(new DataItem(String.format("%.2f", unitcost))),
                            new TableDataItem(new DataItem(String.format("%.2f", unitprice))),
                            new TableDataItem(new DataItem(String.format("%.0f", profit))),
                    };
                    data[i + 1] = row;
                } else {
                    TableDataItem[] row = {
                            new TableDataItem(new DataItem(item.lk_name)),
                            new TableDataItem(new DataItem(item.date.substring(2))),
                            new TableDataItem(new DataItem(String.format("%.0f", amount))),
                            new TableDataItem(new DataItem(String.format("%.2f", unitcost))),
                            new TableDataItem(new DataItem(String.format("%.2f", unitprice))),
                            new TableDataItem(new DataItem(String.format("%.0f", profit))),
                    };
                    data[i + 1] = row;
                }
            } else {
                if (request.fuzzy == 1) {
                    TableDataItem[] row = {
                            new TableDataItem(new DataItem(item.veg_name)),
                            new TableDataItem(new DataItem(item.xs_name)),
                            new TableDataItem(new DataItem(item.date.substring(2))),
                            new TableDataItem(new DataItem(String.format("%.0f", amount))),
                            new TableDataItem(new DataItem(String.format("%.2f", unitcost))),
                            new TableDataItem(new DataItem(String.format("%.2f", unitprice))),
                            new TableDataItem(new DataItem(String.format("%.0f", profit))),
                    };
                    data[i + 1] = row;
                } else {
                    TableDataItem[] row = {
                            new TableDataItem(new DataItem(item.xs_name)),
                            new TableDataItem(new DataItem(item.date.substring(2))),
                            new TableDataItem(new DataItem(String.format("%.0f", amount))),
                            new TableDataItem(new DataItem(String.format("%.2f", unitcost))),
                            new TableDataItem(new DataItem(String.format("%.2f", unitprice))),
                            new TableDataItem(new DataItem(String.format("%.0f", profit))),
                    };
                    data[i + 1] = row;
                }
            }

        }

        // The total line uses the same prefix order as the title. "%3.0f" rounds to whole units
        // with a minimum width of 3, so 1234.4 prints as "1234" and 5.0 prints as "  5".
        // String.format uses the default locale here.
        if (request.pointOfSaleName != null && request.pointOfSaleName.length() > 0)
            tvTotal.setText(String.format("%1s%2s利润合计：￥%3.0f", request.pointOfSaleName, request.vegName, total));
        else if (request.companyName != null && request.companyName.length() > 0)
            tvTotal.setText(String.format("%1s%2s利润合计：￥%3.0f", request.companyName, request.vegName, total));
        else tvTotal.setText(String.format("%1s利润合计：￥%2.0f", request.vegName, total));

        // The total label has already been updated at this point, so callers get that text change
        // even if they discard the returned grid.
        return data;
    }

    @Override
    public GetVegetableProfitStatRequest getProfitRequest() {
        return request;
    }
}
