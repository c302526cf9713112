/*
 * Shows a profit report as a table with a fixed header, built from a GetProfitStatRequest passed
 * in the launch intent. onCreate reads the request, sets the title and starts the presenter.
 * loadProfitStatList turns the received records into a header row plus one row per record, then
 * installs an adapter sized to match. The request's coldStorageGuid chooses between a seven-column
 * layout that includes the sales-point name and a six-column one, and its queryType chooses
 * between boxes and kilograms. Building the rows also writes the summed profit to tvTotal.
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
import com.sytera.wow.domain.model.request.stat.GetProfitStatRequest;
import com.sytera.wow.domain.model.response.stat.ProfitStatModel;
import com.sytera.wow.presenter.ProfitInfoStatReportPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.ComplexTableAdapter;
import com.sytera.wow.ui.bean.DataItem;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.view.stat.ProfitInfoStatReportView;

import java.util.List;

public class ProfitStatReportActivity extends BaseActivity implements ProfitInfoStatReportView {

    /**
     * getCallingIntent stores the request under this key and onCreate reads it back, so both must
     * use the same key.
     */
    private static final String Extra_Request = "stat_request";

    @Bind(R.id.progressBar)
    View progressBar;
    @Bind(R.id.table)
    TableFixHeaders table;
    @Bind(R.id.tv_total)
    TextView tvTotal;

    private ProfitInfoStatReportPresenter presenter;

    private GetProfitStatRequest request;

    public static Intent getCallingIntent(Context context, GetProfitStatRequest request) {
        Intent intent=new Intent(context, ProfitStatReportActivity.class);
        intent.putExtra(Extra_Request, request);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_profit_report);
        ButterKnife.bind(this);

        // Precondition: the activity was started with the intent from getCallingIntent. Without
        // extras, getExtras() returns null and this line throws; without the entry, request is
        // null and the checks below throw.
        request = (GetProfitStatRequest) getIntent().getExtras().get(Extra_Request);

        // The title prefers the sales-point name, then the cold-storage name. If both are null or
        // empty, no title is set.
        if(request.pointOfSaleName!=null && request.pointOfSaleName.length()>0)
            initTitleBar(request.pointOfSaleName + "利润统计");
        else if(request.coldStorageName!=null && request.coldStorageName.length()>0)
            initTitleBar(request.coldStorageName + "利润统计");

        // request is assigned above, before the presenter is created and loading starts, so
        // getProfitRequest already returns it.
        presenter=new ProfitInfoStatReportPresenter(InstanceContainer.instance().getProfitInfoStatUseCase());
        presenter.setView(this);
        presenter.loadProfitReport();

    }

    @Override
    public void loadProfitStatList(List<ProfitStatModel> statList) {
        TableDataItem[][] data = buildDataSource(statList);
        ComplexTableAdapter adapter = new ComplexTableAdapter(this, data) {
            @Override
            protected int[] columnWidths() {
                // Returns seven widths when coldStorageGuid is non-empty and six otherwise,
                // matching the cell count of the rows that buildDataSource builds under the same
                // test.
                if(request.coldStorageGuid!=null && request.coldStorageGuid.length()>0)
                    return new int[]{dip2px(80), dip2px(80), dip2px(70), dip2px(60), dip2px(60), dip2px(60), dip2px(80)};
                else
                    return new int[]{dip2px(80), dip2px(70), dip2px(60), dip2px(60), dip2px(60), dip2px(80)};
            }

            @Override
            protected int[] nestColumnWidths() {
                return new int[]{dip2px(70)};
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
            protected int nestColumn() { return 6; }

        };

        table.setAdapter(adapter);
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
    public void showInfo(String message) { showToast(message); }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @Override
    public GetProfitStatRequest getProfitRequest() {
        return request;
    }


    /**
     * An empty list gives only the header row, and tvTotal shows a total of 0.
     */
    TableDataItem[][] buildDataSource(List<ProfitStatModel> dataList) {
        String showAmount;


        // queryType 1 labels the quantity column 箱数 (boxes). Any other value labels it 公斤数
        // (kilograms) and selects the per-kilo fields below.
        if(request.queryType==1)
            showAmount="箱数";
        else
            showAmount="公斤数";

        TableDataItem[][] dataSource;
        if(request.coldStorageGuid!=null && request.coldStorageGuid.length()>0 ){
            // The inner length 6 is never relied on: row 0 and every data row are replaced by
            // their own arrays, so this branch's seven-cell rows fit.
            dataSource = new TableDataItem[dataList.size() + 1][6];

            dataSource[0] = new TableDataItem[]{
                    new TableDataItem(new DataItem("品名")),
                    new TableDataItem(new DataItem("销售点")),
                    new TableDataItem(new DataItem("日期")),
                    new TableDataItem(new DataItem(showAmount)),
                    new TableDataItem(new DataItem("成本")),
                    new TableDataItem(new DataItem("卖价")),
                    new TableDataItem(new DataItem("利润"))
            };
        }
        else{
            dataSource = new TableDataItem[dataList.size() + 1][6];
            dataSource[0] = new TableDataItem[]{
                    new TableDataItem(new DataItem("品名")),
                    new TableDataItem(new DataItem("日期")),
                    new TableDataItem(new DataItem(showAmount)),
                    new TableDataItem(new DataItem("成本")),
                    new TableDataItem(new DataItem("卖价")),
                    new TableDataItem(new DataItem("利润"))
            };

        }
        // Sums each row's unrounded profit, while rows show profit with %.0f. So the total can
        // differ from the sum of the shown values: 2.4 and 2.4 show as 2 and 2, but their total of
        // 4.8 shows as 5.
        double totalProfit = 0.00;

        // Row i+1 holds record i because row 0 is the header. Each date drops its first two
        // characters through substring(2), so a null date or one shorter than two characters
        // throws.
        for (int i = 0; i < dataList.size(); i++) {
            ProfitStatModel model = dataList.get(i);
            double amount, costPrice, unitPrice, profit;

            if (request.queryType==1) {
                amount = model.ch_amount;
                costPrice = model.ch_unitcost;
                unitPrice = model.xs_unitprice;
                // In box mode, profit is the per-unit profit times the box count: unitprofit 2.5
                // with ch_amount 40 gives 100. Kilo mode takes model.profit as given.
                profit = model.unitprofit * model.ch_amount;
            } else {

                amount = model.ch_kilo;
                costPrice = model.ch_kilocost;
                unitPrice = model.xs_kiloprice;
                profit = model.profit;
            }

            totalProfit += profit;

            // Like the header, this uses coldStorageGuid. A row includes the
            // sales-point name only when coldStorageGuid is set.
            if(request.coldStorageGuid==null || request.coldStorageGuid.length()==0)
                dataSource[i + 1] = new TableDataItem[]{
                        new TableDataItem(new DataItem(model.vegname)),
                        new TableDataItem(new DataItem(model.date.substring(2))),
                        new TableDataItem(new DataItem(String.format("%.0f", amount))),
                        new TableDataItem(new DataItem(String.format("%.2f", costPrice))),
                        new TableDataItem(new DataItem(String.format("%.2f", unitPrice))),
                        new TableDataItem(new DataItem(String.format("%.0f", profit)))
                };
            else
                dataSource[i + 1] = new TableDataItem[]{
                        new TableDataItem(new DataItem(model.vegname)),
                        new TableDataItem(new DataItem(model.xs_name)),
                        new TableDataItem(new DataItem(model.date.substring(2))),
                        new TableDataItem(new DataItem(String.format("%.0f", amount))),
                        new TableDataItem(new DataItem(String.format("%.2f", costPrice))),
                        new TableDataItem(new DataItem(String.format("%.2f", unitPrice))),
                        new TableDataItem(new DataItem(String.format("%.0f", profit)))
                };
        }


        // The label uses the same name priority as the title. %1s and %2.0f only set minimum
        // widths, so the name prints in full and the total is rounded to a whole number: 1234.6
        // prints as 1235.
        if(request.pointOfSaleName!=null && request.pointOfSaleName.length()>0 )
            tvTotal.setText(String.format("%1s利润合计：￥%2.0f", request.pointOfSaleName, totalProfit));
        else if(request.coldStorageName!=null && request.coldStorageName.length()>0 )
            tvTotal.setText(String.format("%1s利润合计：￥%2.0f", request.coldStorageName, totalProfit));
        else
            tvTotal.setText(String.format("利润合计：￥%1.0f", totalProfit));

        return dataSource;
    }

}
