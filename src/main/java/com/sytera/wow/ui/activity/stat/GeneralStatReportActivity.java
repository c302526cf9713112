/*
 * Shows a one-day summary report. The activity receives a GetGeneralStatRequest through its
 * intent, gives four use cases to GeneralStatReportPresenter and then serves as that presenter's
 * view. The getter methods derive cold-storage and point-of-sale requests from the stored request.
 * The load methods fill a fixed-header table and the summary text fields. The request and every
 * bound view exist before presenter.load() because onCreate binds the views and reads the extra
 * first.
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
import com.sytera.wow.domain.model.request.stat.GetGeneralStatRequest;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest1;
import com.sytera.wow.domain.model.response.stat.ColdStorageCashFlowModel;
import com.sytera.wow.domain.model.response.stat.ExtrasModel;
import com.sytera.wow.domain.model.response.stat.GeneralStatModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleCashFlowModel;
import com.sytera.wow.domain.model.response.stat.SaleExpensesStatModel;
import com.sytera.wow.presenter.GeneralStatReportPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.ComplexTableAdapter;
import com.sytera.wow.ui.bean.DataItem;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.view.stat.GeneralStatReportView;

import java.util.ArrayList;
import java.util.List;

public class GeneralStatReportActivity extends BaseActivity implements GeneralStatReportView {
    /**
     * getCallingIntent writes under this key and onCreate reads under it, so both must use the
     * same string or onCreate reads back no request.
     */
    private static final String Extra_Request = "stat_request";

    @Bind(R.id.progressBar)
    View progressBar;

    @Bind(R.id.table)
    TableFixHeaders table;


    @Bind(R.id.tvCgzf)
    TextView tvCgzf;

    @Bind(R.id.tvXszfhj)
    TextView tvXszfhj;

    @Bind(R.id.tvYingshou)
    TextView tvYingshou;

    @Bind(R.id.tvShishou)
    TextView tvShishou;

    @Bind(R.id.tvQiankuan)
    TextView tvQiankuan;

    private GeneralStatReportPresenter presenter;
    private GetGeneralStatRequest request;

    /**
     * The request travels as an extra that onCreate reads back with getSerializable, so the
     * activity is meant to be started through this intent.
     */
    public static Intent getCallingIntent(Context context, GetGeneralStatRequest request) {
        Intent callingIntent = new Intent(context, GeneralStatReportActivity.class);
        callingIntent.putExtra(Extra_Request, request);

        return callingIntent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_collect_report);

        ButterKnife.bind(this);

        // This must run before presenter.load() because the request getters below read this field.
        // An intent without extras makes getExtras() return null, and this line then throws.
        request = (GetGeneralStatRequest) getIntent().getExtras().getSerializable(Extra_Request);


        initTitleBar("汇总统计");
        // The use cases come from the shared InstanceContainer. setView is called before load, so
        // the view is registered when loading begins.
        presenter = new GeneralStatReportPresenter(
                InstanceContainer.instance().getCollectStatUseCase(),
                InstanceContainer.instance().getColdStorageCashFlowUseCase(),
                InstanceContainer.instance().getColdStorageExtrasExpensesUseCase(),
                InstanceContainer.instance().getPointOfSaleCashFlowUseCase());

        presenter.setView(this);
        presenter.load();
    }

    @Override
    public void loadGeneralStat(List<GeneralStatModel> models) {
        // A model is kept only if at least one of csStock, csShipment, sales or posStock is
        // positive. For example, a model with those four at 0 and arrivals at 5 produces no row,
        // and neither do negative values.
        List<GeneralStatModel> validModels = new ArrayList<>();
        for (GeneralStatModel model : models) {
            if (model.csStock > 0
                    || model.csShipment > 0
                    || model.sales > 0
                    || model.posStock > 0
                    ) {

                validModels.add(model);
            }

        }

        TableDataItem[][] data = buildDataSource(validModels);
        // The anonymous adapter fixes the layout metrics for this report. Each call builds a new
        // adapter that replaces the one already on the table.
        ComplexTableAdapter adapter = new ComplexTableAdapter(this, data) {

            @Override
            protected int[] columnWidths() {
                // There are twelve widths, one per column of buildDataSource: 80dp for the first
                // two columns and 60dp for the other ten. Adding a column needs a width here too.
                return new int[]{dip2px(80), dip2px(80), dip2px(60),
                        dip2px(60), dip2px(60), dip2px(60),
                        dip2px(60), dip2px(60), dip2px(60),
                        dip2px(60), dip2px(60), dip2px(60)};
            }

            @Override
            protected int[] nestColumnWidths() {
                return new int[]{};
            }


            @Override
            protected int rowHeight() {
                // Sizes pass through dip2px, so rows stay 32dp and the header 36dp at any screen
                // density.
                return dip2px(32);
            }

            @Override
            protected int headHeight() {
                return dip2px(36);
            }

            @Override
            protected int nestColumn() {
                return -2;
            }
        };
        table.setAdapter(adapter);
    }

    @Override
    public void loadColdStorageExtrasExpenses(final ExtrasModel model) {
        // The total is formatted to two decimals before it goes to TextUtil.formartHtml.
        // String.format uses the default locale, so the decimal separator follows the device
        // settings. The listener captures the final model and opens the extras-expenses screen
        // with it.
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

    }

    @Override
    public void loadPointOfSaleCashFlow(PointOfSaleCashFlowModel model) {
        // Each amount is shown with two decimals; for example, a debt of 12.5 becomes "12.50".
        tvQiankuan.setText(String.format("%.2f", model.debt));
        tvYingshou.setText(String.format("%.2f", model.expect));
        tvShishou.setText(String.format("%.2f", model.received));
    }

    @Override
    public void loadPointOfSaleExpensesStat(SaleExpensesStatModel model) {

    }

    @Override
    public void loadPointOfSaleExtrasExpenses(ExtrasModel model) {

    }

    @Override
    public GetGeneralStatRequest getGeneralStatRequest() {
        return request;
    }

    @Override
    public GetColdStorageStatRequest getColdStorageStatRequest() {
        // Each call builds a new request from the stored one. start and end both take
        // request.date, so the range covers that single date.
        GetColdStorageStatRequest csRequest = new GetColdStorageStatRequest();
        csRequest.userId = request.userId;
        csRequest.coldStorageId = request.coldStorageId;
        csRequest.start = request.date;
        csRequest.end = request.date;

        return csRequest;
    }

    @Override
    public GetPointOfSaleStatRequest getPointOfSaleStatRequest() {
        // This request carries the single date directly rather than as a range.
        GetPointOfSaleStatRequest posRequest = new GetPointOfSaleStatRequest();
        posRequest.userId = request.userId;
        posRequest.pointOfSaleId = request.pointOfSaleId;
        posRequest.date = request.date;

        return posRequest;
    }

    @Override
    public GetPointOfSaleStatRequest1 getPointOfSaleStatRequest1() {
        // The fields match getPointOfSaleStatRequest, but the date is given as a start/end range
        // collapsed onto request.date.
        GetPointOfSaleStatRequest1 request1 = new GetPointOfSaleStatRequest1();
        request1.userId = request.userId;
        request1.pointOfSaleId = request.pointOfSaleId;
        request1.start = request.date;
        request1.end = request.date;

        return request1;
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // GONE, unlike INVISIBLE, also removes the bar's space from the layout while it is hidden.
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
        // The navigator is fetched from the shared InstanceContainer on each call instead of being
        // stored in the activity.
        return InstanceContainer.instance().navigator();
    }


    TableDataItem[][] buildDataSource(List<GeneralStatModel> models) {
        // The array has one header row plus one row per model, each twelve cells wide; three
        // models give a 4 by 12 array. The column order here must match columnWidths.
        TableDataItem[][] array = new TableDataItem[models.size() + 1][12];
        // The header labels line up with the cell order below. The same label appears at columns 1
        // and 10, which hold csStock and posStock.
        array[0] = new TableDataItem[]{new TableDataItem(new DataItem("品名")), new TableDataItem(new DataItem("库存")), new TableDataItem(new DataItem("出货")),
                new TableDataItem(new DataItem("到货")), new TableDataItem(new DataItem("卖货")), new TableDataItem(new DataItem("明到")),
                new TableDataItem(new DataItem("直采")), new TableDataItem(new DataItem("售价")), new TableDataItem(new DataItem("成本")),
                new TableDataItem(new DataItem("销售额")), new TableDataItem(new DataItem("库存")), new TableDataItem(new DataItem("损耗"))};

        for (int i = 0; i < models.size(); i++) {
            GeneralStatModel model = models.get(i);
            // Model i goes to row i + 1 because row 0 holds the headers. vegetable is shown as is,
            // and every numeric cell is formatted to two decimals.
            array[i + 1] = new TableDataItem[]{new TableDataItem(new DataItem(model.vegetable)),
                    new TableDataItem(new DataItem(String.format("%.2f", model.csStock))),
                    new TableDataItem(new DataItem(String.format("%.2f", model.csShipment))),
                    new TableDataItem(new DataItem(String.format("%.2f", model.arrivals))),
                    new TableDataItem(new DataItem(String.format("%.2f", model.sales))),
                    new TableDataItem(new DataItem(String.format("%.2f", model.nextArrivals))),
                    new TableDataItem(new DataItem(String.format("%.2f", model.zc))),
                    new TableDataItem(new DataItem(String.format("%.2f", model.salePrice))),
                    new TableDataItem(new DataItem(String.format("%.2f", model.cost))),
                    new TableDataItem(new DataItem(String.format("%.2f", model.saleTotal))),
                    new TableDataItem(new DataItem(String.format("%.2f", model.posStock))),
                    new TableDataItem(new DataItem(String.format("%.2f", model.posLoss)))};
        }

        return array;
    }
}
