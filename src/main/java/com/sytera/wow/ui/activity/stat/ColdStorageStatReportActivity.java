/*
 * Shows a cold-storage purchase statistics report assembled from four separate loads. onCreate
 * reads the request from the launching intent, builds a presenter from use cases held in
 * InstanceContainer, registers itself as the view and starts loading. The presenter answers
 * through the load callbacks, each filling its own part of the screen. The stat list is turned by
 * buildDataSource into a grid of cells, where the last column holds a nested sales table, and the
 * inner adapter draws that grid in the fixed-header table. The presenter reads the request back
 * through getStatRequest, so request must be set before loadStatReport runs.
 */
package com.sytera.wow.ui.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.util.TextUtil;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.stat.GetColdStorageStatRequest;
import com.sytera.wow.domain.model.response.stat.ColdStorageCashFlowModel;
import com.sytera.wow.domain.model.response.stat.ColdStorageStatModel;
import com.sytera.wow.domain.model.response.stat.ExtrasModel;
import com.sytera.wow.presenter.ColdStorageStatReportPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.ComplexTableAdapter;
import com.sytera.wow.ui.bean.DataItem;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.view.stat.ColdStorageStatReportView;

import java.util.ArrayList;
import java.util.List;

public class ColdStorageStatReportActivity extends BaseActivity implements ColdStorageStatReportView {

    /**
     * getCallingIntent and onCreate must both use this key, or the request read back is missing.
     */
    private static final String Extra_Request = "stat_request";

    public static Intent getCallingIntent(Context context, GetColdStorageStatRequest request) {
        Intent intent = new Intent(context, ColdStorageStatReportActivity.class);
        intent.putExtra(Extra_Request, request);
        return intent;
    }

    @Bind(R.id.progressBar)
    View progressBar;

    @Bind(R.id.table)
    TableFixHeaders table;

    @Bind(R.id.tvCgzf)
    TextView tvCgzf;

    @Bind(R.id.tvCchj)
    TextView tvCchj;

    @Bind(R.id.tvTx)
    TextView tvTx;

    @Bind(R.id.tvDrye)
    TextView tvDrye;

    private ColdStorageStatReportPresenter presenter;

    private GetColdStorageStatRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_purchase_report);
        ButterKnife.bind(this);
        initTitleBar("冷库采购统计");

        // Requires a launch through getCallingIntent, because getExtras() returns null when the
        // intent carries no extras.
        request = (GetColdStorageStatRequest) this.getIntent().getExtras().get(Extra_Request);

        // The four use cases are passed in the order the presenter's constructor takes them: cash
        // flow, extras expenses, invoicing, vehicle trips.
        presenter = new ColdStorageStatReportPresenter(
                InstanceContainer.instance().getColdStorageCashFlowUseCase(),
                InstanceContainer.instance().getColdStorageExtrasExpensesUseCase(),
                InstanceContainer.instance().getColdStorageInvoicingUseCase(),
                InstanceContainer.instance().getVehicleTripStatUseCase());

        // setView has to come before loadStatReport, because loading calls back into this view and
        // reads getStatRequest.
        presenter.setView(this);
        presenter.loadStatReport();
    }

    @Override
    public void loadColdStorageStat(List<ColdStorageStatModel> list) {
        // Keeps only items with positive stock or purchase. An item with stock 0 and purchase 0 is
        // dropped, and one with stock 0 and purchase 3.5 is kept. An empty or fully filtered list
        // still yields a header-only table.
        List<ColdStorageStatModel> dataSource = new ArrayList<>();
        for (ColdStorageStatModel item : list) {
            if (item.stock > 0 || item.purchase > 0) {
                dataSource.add(item);
            }
        }
        TableDataItem[][] data = buildDataSource(dataSource);
        ColdStorageStatAdapter adapter = new ColdStorageStatAdapter(this, data);
        table.setAdapter(adapter);
    }

    @Override
    public void loadColdStorageExtrasExpenses(final ExtrasModel model) {
        // The total is formatted to two decimals (12.5 becomes "12.50") before going through
        // TextUtil.formartHtml. Clicking opens the detail screen with the same model object, which
        // is why model is final.
        tvCgzf.setText(TextUtil.formartHtml(String.format("%.2f", model.total)));
        tvCgzf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNavigator().navigateToExtrasExpenses(getContext(), model);
            }
        });
    }

    @Override
    public void loadColdStorageCashFlow(ColdStorageCashFlowModel model) {
        // The cash-out and remaining-balance figures are both shown with two decimals.
        tvTx.setText(String.format("%.2f", model.cashOut));
        tvDrye.setText(String.format("%.2f", model.remain));
    }

    @Override
    public void loadVehicleTripStat(int total) {
        // The vehicle trip count is shown as a plain integer.
        tvCchj.setText(String.format("%d", total));
    }

    @Override
    public GetColdStorageStatRequest getStatRequest() {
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
        // The navigator comes from the shared container rather than being held by this activity.
        return InstanceContainer.instance().navigator();
    }

    /**
     * 品名 进货 均价 金额 库存
     * 发往 配置名 成本 出货 出货额
     */
    private TableDataItem[][] buildDataSource(List<ColdStorageStatModel> dataSource) {

        // Has one row per item plus the header row, so three items give four rows. Each row has
        // six cells: five plain values and one cell that carries a nested sales table.
        TableDataItem[][] data = new TableDataItem[dataSource.size() + 1][6];

        // The sixth header cell has an empty label and a single nested header row. That row has
        // five sub-columns, matching the five values built for each sale below.
        data[0] = new TableDataItem[]{
                new TableDataItem(new DataItem("品名")),
                new TableDataItem(new DataItem("进货")),
                new TableDataItem(new DataItem("均价")),
                new TableDataItem(new DataItem("金额")),
                new TableDataItem(new DataItem("库存")),
                new TableDataItem(new DataItem(""), new DataItem[][]{
                        {new DataItem("发往"), new DataItem("配置名"), new DataItem("成本"), new DataItem("出货"), new DataItem("出货额")}
                }),
        };

        for (int i = 0; i < dataSource.size(); i++) {
            ColdStorageStatModel item = dataSource.get(i);
            // The numeric cells use two decimals. The sixth cell starts empty and gets nested rows
            // only when the item has sales.
            data[i + 1] = new TableDataItem[]{
                    new TableDataItem(new DataItem(item.vegetable)),
                    new TableDataItem(new DataItem(String.format("%.2f", item.purchase))),
                    new TableDataItem(new DataItem(String.format("%.2f", item.avgPrice))),
                    new TableDataItem(new DataItem(String.format("%.2f", item.total))),
                    new TableDataItem(new DataItem(String.format("%.2f", item.stock))),
                    new TableDataItem(new DataItem(""))
            };

            // A null or empty SalesList leaves the sixth cell without nested data.
            if (item.SalesList != null && item.SalesList.size() > 0) {
                // Builds one nested row per sale, each with five cells in the same order as the
                // nested header.
                DataItem[][] salesList = new DataItem[item.SalesList.size()][5];
                for(int j=0;j< item.SalesList.size(); j++) {
                    ColdStorageStatModel.Sales sale = item.SalesList.get(j);
                    salesList[j] = new DataItem[] {
                            new DataItem(sale.area),
                            new DataItem(sale.innerName),
                            new DataItem(String.format("%.2f", sale.costPrice)),
                            new DataItem(String.format("%.2f", sale.shipAmount)),
                            new DataItem(String.format("%.2f", sale.shipTotal))
                    };
                }
                // Attaches the sales rows to the row's sixth cell by setting its data field.
                data[i + 1][5].data = salesList;
            }

        }

        return data;
    }

    /**
     * Supplies the sizes that ComplexTableAdapter uses to lay out the grid built by
     * buildDataSource.
     */
    public class ColdStorageStatAdapter extends ComplexTableAdapter {

        public ColdStorageStatAdapter(Context context, TableDataItem[][] data) {
            super(context, data);
        }

        @Override
        protected int[] columnWidths() {
            // There are five 80dp columns plus one 400dp column. The 400dp equals five nested
            // columns of 80dp, so the sales sub-table fills its cell exactly.
            return new int[]{dip2px(80), dip2px(80), dip2px(80), dip2px(80), dip2px(80), dip2px(400)};
        }

        @Override
        protected int[] nestColumnWidths() {
            return new int[]{dip2px(80), dip2px(80), dip2px(80), dip2px(80), dip2px(80)};
        }

        @Override
        protected int rowHeight() {
            return dip2px(32);
        }

        @Override
        protected int headHeight() {
            // The header row is 36dp, 4dp taller than the 32dp data rows.
            return dip2px(32 + 4);
        }

        @Override
        protected int nestColumn() {
            return 4;
        }
    }
}
