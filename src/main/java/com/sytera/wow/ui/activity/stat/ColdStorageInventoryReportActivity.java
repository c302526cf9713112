/*
 * Shows cold storage stock as a fixed-header table of items with unit, quantity, average price and
 * total value, plus a footer with total quantity and value. onCreate reads the request from the
 * launch intent, titles the screen from its merchandise type and has the presenter start loading.
 * The loadInventorys callback drops rows without positive stock, builds the table data and
 * installs a fresh adapter on each call.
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
import com.sytera.wow.domain.model.request.stat.GetColdStorageInventoryRequest;
import com.sytera.wow.domain.model.response.stat.ColdStorageInventoryModel;
import com.sytera.wow.presenter.ColdStorageInventoryPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.ComplexTableAdapter;
import com.sytera.wow.ui.bean.DataItem;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.view.stat.ColdStorageInventoryStatView;

import java.util.ArrayList;
import java.util.List;

public class ColdStorageInventoryReportActivity extends BaseActivity implements ColdStorageInventoryStatView {

    private ColdStorageInventoryPresenter presenter;
    private GetColdStorageInventoryRequest request;

    /**
     * onCreate casts this extra back to the request without a null check, so this is how the
     * screen should be started.
     */
    public static Intent getCallingIntent(Context context, GetColdStorageInventoryRequest request) {
        Intent intent = new Intent(context, ColdStorageInventoryReportActivity.class);
        intent.putExtra(Extra_Request, request);
        return intent;
    }

    private static final String Extra_Request = "stat_request";

    @Bind(R.id.progressBar)
    View progressBar;
    @Bind(R.id.table)
    TableFixHeaders table;

    @Bind(R.id.tv_total)
    TextView tvTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_profit_report);
        ButterKnife.bind(this);

        this.request = (GetColdStorageInventoryRequest) getIntent().getExtras().get(Extra_Request);

        // A merchandiseTypeId of exactly 1 selects the first title label; any other id, including
        // 0, gets the second.
        initTitleBar((request.merchandiseTypeId == 1 ? "菜品": "消耗品") + "库存统计");

        presenter = new ColdStorageInventoryPresenter(InstanceContainer.instance().getColdStorageInventorysUseCase());
        presenter.setView(this);
        presenter.loadInventoryList();
    }

    @Override
    public void loadInventorys(List<ColdStorageInventoryModel> models) {
        // Only rows with Amount above zero are kept, so zero or negative stock never appears and
        // is left out of both footer totals; if nothing remains, the table shows just its header
        // row.
        List<ColdStorageInventoryModel> newModels = new ArrayList<>();
        for (ColdStorageInventoryModel model : models) {
            if (model.Amount > 0) {
                newModels.add(model);
            }
        }

        TableDataItem[][] data = buildDataSource(newModels);

        ComplexTableAdapter adapter = new  ComplexTableAdapter(this, data) {
            @Override
            protected int[] columnWidths() {
                // Five widths, one per column from buildDataSource, in the same order as its
                // headers.
                return new int[] { dip2px(80), dip2px(50), dip2px(80), dip2px(70), dip2px(100) };
            }

            @Override
            protected int[] nestColumnWidths() {
                return new int[] {dip2px(70) };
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

        // A new adapter replaces the previous one, so repeated callbacks redraw the whole table
        // rather than appending rows.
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
     * Row 0 holds the five headers and row i+1 holds models.get(i), so two items give a three-row
     * array.
     */
    TableDataItem[][] buildDataSource(List<ColdStorageInventoryModel> models) {
        TableDataItem[][] array = new TableDataItem[models.size() + 1][5];

        array[0] = new TableDataItem[] {
                new TableDataItem(new DataItem("品名")),
                new TableDataItem(new DataItem("单位")),
                new TableDataItem(new DataItem("数量")),
                new TableDataItem(new DataItem("单价")),
                new TableDataItem(new DataItem("总价"))
        };

        double totalamount = 0;
        double totalprice = 0;

        for (int i = 0; i < models.size(); i++) {
            ColdStorageInventoryModel model = models.get(i);
            // Both totals sum raw values; amounts 2.5 and 1.25 give a footer quantity of 3.75.
            totalamount+=model.Amount;
            totalprice+=model.TotalPrices;

            array[i + 1]  =  new TableDataItem[] {
                    new TableDataItem(new DataItem(model.MerchandiseName)),
                    new TableDataItem(new DataItem(model.UnitName)),
                    new TableDataItem(new DataItem(String.format("%.2f", model.Amount))),
                    new TableDataItem(new DataItem(String.format("%.3f", model.AveragePrice))),
                    new TableDataItem(new DataItem(String.format("%.2f", model.TotalPrices)))
            };
        }

        // Side effect: writes the footer label here, so it is refreshed each time the table data
        // is rebuilt.
        tvTotal.setText(String.format("总量%1.2f,总额：￥%2.2f", totalamount, totalprice));

        return array;
    }

    @Override
    public GetColdStorageInventoryRequest getStatRequest() {
        return request;
    }
}
