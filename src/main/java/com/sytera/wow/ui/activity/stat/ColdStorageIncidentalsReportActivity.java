/*
 * Shows a cold storage incidental-charges report as a fixed-header table with two modes: a
 * per-item summary and a dated detail list. onCreate reads the request from the launch intent and
 * has the presenter start loading. The loadIncidentals callback caches the returned entity, and
 * the two mode buttons redraw from that cache without reloading. showDetail is the shared flag
 * that picks which table gets built. Each table builder also writes the grand total into tvTotal,
 * which is visible only in detail mode.
 */
package com.sytera.wow.ui.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.data.entity.stat.ColdStorageIncidentalsEntity;
import com.sytera.wow.domain.model.request.stat.GetColdStorageStatRequest;
import com.sytera.wow.domain.model.response.stat.ColdStorageIncidentalsDetailModel;
import com.sytera.wow.domain.model.response.stat.ColdStorageIncidentalsModel;
import com.sytera.wow.presenter.ColdStorageIncidentalPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.ComplexTableAdapter;
import com.sytera.wow.ui.bean.DataItem;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.view.stat.ColdStorageIncidentalsStatView;

import java.util.List;

/**
 * 冷库杂费统计
 */
public class ColdStorageIncidentalsReportActivity extends BaseActivity implements ColdStorageIncidentalsStatView {

    private ColdStorageIncidentalPresenter presenter;
    private GetColdStorageStatRequest request;

    /**
     * onCreate casts this extra straight back to the request with no null check, so callers should
     * start the screen with the intent built here.
     */
    public static Intent getCallingIntent(Context context, GetColdStorageStatRequest request) {
        Intent intent = new Intent(context, ColdStorageIncidentalsReportActivity.class);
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

    @Bind(R.id.topBar)
    NavigationView topBar;

    @Bind(R.id.btn_total)
    Button btnTotal;
    @Bind(R.id.btn_detail)
    Button btnDetail;

    @Bind(R.id.llyt_state)
    LinearLayout llytState;

    /**
     * Starts false, so the first render after loading is the summary table, matching tvTotal being
     * hidden in onCreate.
     */
    private boolean showDetail = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_storage_incidentals_report);
        ButterKnife.bind(this);

        this.request = (GetColdStorageStatRequest) getIntent().getExtras().get(Extra_Request);

        initTitleBar("采购杂费统计");

        presenter = new ColdStorageIncidentalPresenter(InstanceContainer.instance().getColdStorageIncidentalsUseCase());
        tvTotal.setVisibility(View.GONE);
        // The view is attached before loadIncidentalsReport so the presenter already has it when
        // loading starts.
        presenter.setView(this);
        presenter.loadIncidentalsReport();
    }

    @OnClick({R.id.btn_total,  R.id.btn_detail})
    void salesStateChanged(View view) {
        Button btnState = (Button)view;
        // Chooses the mode by the pressed button's visible text, so these two labels must match
        // the layout's button text exactly; any other text matches no case and nothing changes.
        switch (btnState.getText().toString()) {
            case "杂费汇总":
                showDetail = false;
                btnTotal.setTextColor(getResources().getColor(R.color.warn_color));
                btnDetail.setTextColor(Color.GRAY);
                tvTotal.setVisibility(View.GONE);
                loadTotal();
                break;
            case "杂费明细":
                showDetail = true;
                btnTotal.setTextColor(Color.GRAY);
                btnDetail.setTextColor(getResources().getColor(R.color.warn_color));
                loadDetails();
                tvTotal.setVisibility(View.VISIBLE);
                break;
        }
    }

    private ColdStorageIncidentalsEntity incidentalsEntity;

    @Override
    public void loadIncidentals(ColdStorageIncidentalsEntity model) {
        this.incidentalsEntity = model;
        if (showDetail) {
            loadDetails();
        } else {
            loadTotal();
        }
    }

    private void loadDetails() {
        // Draws nothing until a report has arrived, since the buttons can be pressed while loading
        // is still running.
        if (incidentalsEntity != null) {
            TableDataItem[][] data = buildDetailDataSource(incidentalsEntity.detail);

            ComplexTableAdapter adapter = new  ComplexTableAdapter(this, data) {
                @Override
                protected int[] columnWidths() {
                    // Four widths, one per column built by buildDetailDataSource; keep them in
                    // step if a column is added or removed.
                    return new int[] { dip2px(80), dip2px(65), dip2px(65), dip2px(145) };
                }

                @Override
                protected int[] nestColumnWidths() {
                    return new int[] {dip2px(70) };
                }

                @Override
                protected int rowHeight() {
                    return dip2px(40);
                }

                @Override
                protected int headHeight() {
                    return dip2px(36);
                }

                @Override
                protected int nestColumn() {
                    return 4;
                }
            };

            table.setAdapter(adapter);
        }

    }

    private void loadTotal() {
        // nothing to show until the report has been loaded
        if (incidentalsEntity == null) {
            return;
        }
        // Building the summary also overwrites tvTotal's text, though the label stays hidden in
        // this mode.
        TableDataItem[][] data = buildTotalDataSource(incidentalsEntity.general);

        ComplexTableAdapter adapter = new  ComplexTableAdapter(this, data) {
            @Override
            protected int[] columnWidths() {
                // Two widths for the item and sum columns of buildTotalDataSource.
                return new int[] { dip2px(80), dip2px(80) };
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
                return 2;
            }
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

    /**
     * This screen has no retry control, so both retry calls do nothing.
     */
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
     * Row 0 holds the four headers and row i+1 holds models.get(i), so three models give a
     * four-row array; an empty list gives a header-only table with a total of 0.
     */
    TableDataItem[][] buildDetailDataSource(List<ColdStorageIncidentalsDetailModel> models) {
        TableDataItem[][] array = new TableDataItem[models.size() + 1][4];

        array[0] = new TableDataItem[] {
                new TableDataItem(new DataItem("日期")),
                new TableDataItem(new DataItem("杂费项")),
                new TableDataItem(new DataItem("金额")),
                new TableDataItem(new DataItem("备注"))

        };

        double totalprice = 0;

        for (int i = 0; i < models.size(); i++) {
            ColdStorageIncidentalsDetailModel model = models.get(i);
            // The total adds the unrounded amounts while each cell is rounded, so 12.5 and 7.4
            // show as 13 and 7 but the total is 19.9, shown as 20.
            totalprice += model.Money;

            array[i + 1]  =  new TableDataItem[] {
                    new TableDataItem(new DataItem(DateUtil.formatLongDateWithoutSecondString(model.Date))),
                    new TableDataItem(new DataItem(model.IncidentalsName)),
                    new TableDataItem(new DataItem(String.format("%.0f", model.Money))),
                    new TableDataItem(new DataItem(model.Desc))

            };
        }

        // Side effect: sets the footer text even though this method's job is to return the table
        // data.
        tvTotal.setText(String.format("杂费金额合计：￥%1.0f", totalprice));

        return array;
    }


    TableDataItem[][] buildTotalDataSource(List<ColdStorageIncidentalsModel> models) {
        // Same layout as the detail builder: one header row plus one row per summary item, with
        // two columns.
        TableDataItem[][] array = new TableDataItem[models.size() + 1][2];

        array[0] = new TableDataItem[] {
                new TableDataItem(new DataItem("杂费项")),
                new TableDataItem(new DataItem("金额合计"))
        };

        double totalprice = 0;

        for (int i = 0; i < models.size(); i++) {
            ColdStorageIncidentalsModel model = models.get(i);
            // gval is summed unrounded and each cell is formatted with no decimals, so the cells
            // need not add up exactly to the footer figure.
            totalprice += model.gval;

            array[i + 1]  =  new TableDataItem[] {
                    new TableDataItem(new DataItem(model.gname)),
                    new TableDataItem(new DataItem(String.format("%.0f", model.gval)))

            };
        }

        tvTotal.setText(String.format("杂费金额合计：￥%1.0f", totalprice));

        return array;
    }

    @Override
    public GetColdStorageStatRequest getStatRequest() {
        return request;
    }
}
