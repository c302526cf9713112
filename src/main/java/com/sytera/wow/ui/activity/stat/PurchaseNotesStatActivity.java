/*
 * Shows cold-storage purchase notes in a fixed-header table, built from a GetPurchaseNotesRequest
 * read from the launch intent. onCreate reads the request, titles the screen from its vegType and
 * starts the presenter, and getStatRequest exposes the request through the view interface.
 * loadPurchaseNotes drops notes that have no bill number and fills in missing payments. It then
 * writes quantity and amount totals to tvTotal, builds an eight-column table and hands it to a
 * PurchaseNoteAdapter.
 */
package com.sytera.wow.ui.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.stat.GetPurchaseNotesRequest;
import com.sytera.wow.domain.model.response.stat.ColdStoragePurchaseNoteModel;
import com.sytera.wow.presenter.PurchaseNotesStatPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.ComplexTableAdapter;
import com.sytera.wow.ui.bean.DataItem;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.view.stat.ColdStoragePurchaseNotesStatView;

import java.util.ArrayList;
import java.util.List;

public class PurchaseNotesStatActivity extends BaseActivity implements ColdStoragePurchaseNotesStatView {

    /**
     * getCallingIntent and onCreate share this key, so the two must stay identical.
     */
    private static final String Extra_Request = "stat_request";

    private PurchaseNotesStatPresenter presenter;

    @Bind(R.id.table)
    TableFixHeaders table;

    @Bind(R.id.progressBar)
    FrameLayout progressBar;

    @Bind(R.id.tv_total)
    TextView tvTotal;

    private GetPurchaseNotesRequest request;

    public static Intent getCallingIntent(Context context, GetPurchaseNotesRequest request) {
        Intent intent=new Intent(context, PurchaseNotesStatActivity.class);
        intent.putExtra(Extra_Request, request);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_notes_stat);
        ButterKnife.bind(this);

        // Precondition: the activity was started with getCallingIntent's intent. Missing extras
        // make getExtras() null and this line throws.
        request = (GetPurchaseNotesRequest) getIntent().getExtras().get(Extra_Request);
        // vegType 1 gives 蔬菜 (vegetables), and any other value gives 消耗品 (consumables). Either
        // word is followed by 进货明细.
        initTitleBar((request.vegType==1?"蔬菜":"消耗品") + "进货明细");

        presenter=new PurchaseNotesStatPresenter(InstanceContainer.instance().getColdStoragePurchaseNotesUseCase());
        presenter.setView(this);
        presenter.loadPurchaseNotesList();
    }

    @Override
    public void loadPurchaseNotes(List<ColdStoragePurchaseNoteModel> purchaseNoteList) {

        // Only notes that pass the filter reach the table and the totals. An empty or fully
        // filtered input still sets tvTotal, with both totals at 0.
        List<ColdStoragePurchaseNoteModel> dataList = new ArrayList<>();
        double totalamount =0.00, totalprice=0.00;

        for(ColdStoragePurchaseNoteModel item : purchaseNoteList){
            if(item.billsnum==null || item.billsnum.isEmpty())
                continue;
            // Without a recorded payment, derive it from total price minus the write-off
            if(item.realpay<=0){
                // Writes into the caller's model object. A realpay of 0 or below counts as
                // unrecorded: totalprice 500 with cutoff 20 gives 480.
                item.realpay = item.totalprice - item.cutoff;
            }
            totalamount += item.amount;
            // The money total sums totalprice, not realpay, so cutoffs do not lower it.
            totalprice += item.totalprice;

            dataList.add(item);
        }

        // Both widths are minimums only, and both totals are rounded to whole numbers: a quantity
        // of 99.6 shows as 100.
        tvTotal.setText(String.format("数量合计:%1.0f 金额合计:￥%2.0f", totalamount, totalprice));

        TableDataItem[][] data = buildDataSource(dataList);
        PurchaseNoteAdapter adapter = new PurchaseNoteAdapter(this, data);
        table.setAdapter(adapter);
    }

    @Override
    public GetPurchaseNotesRequest getStatRequest() {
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
    public void showInfo(String message) { showToast(message);}

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    private TableDataItem[][] buildDataSource(List<ColdStoragePurchaseNoteModel> dataList) {
        // Eight cells per row, matching the eight header labels and the eight widths in
        // PurchaseNoteAdapter.columnWidths.
        TableDataItem[][] dataSource = new TableDataItem[dataList.size() + 1][8];
        dataSource[0] = new TableDataItem[]{
                new TableDataItem(new DataItem("单号")),
                new TableDataItem(new DataItem("供货人")),
                new TableDataItem(new DataItem("品名")),
                new TableDataItem(new DataItem("数量")),
                new TableDataItem(new DataItem("单价")),
                new TableDataItem(new DataItem("总价")),
                new TableDataItem(new DataItem("实付")),
                new TableDataItem(new DataItem("抹账"))
        };

        // Row i+1 holds note i. Paid amounts use %.0f while the other numbers keep two decimals,
        // so a realpay of 480.4 shows as 480.
        for (int i = 0; i < dataList.size(); i++) {
            ColdStoragePurchaseNoteModel model = dataList.get(i);
            dataSource[i + 1] = new TableDataItem[]{
                    new TableDataItem(new DataItem(model.billsnum)),
                    new TableDataItem(new DataItem(model.supplier)),
                    new TableDataItem(new DataItem(model.vegname)),
                    new TableDataItem(new DataItem(String.format("%.2f",model.amount))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.unitprice))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.totalprice))),
                    new TableDataItem(new DataItem(String.format("%.0f",model.realpay))),
                    new TableDataItem(new DataItem(String.format("%.2f",model.cutoff)))
            };
        }

        return dataSource;
    }

    public class PurchaseNoteAdapter extends ComplexTableAdapter {

        public PurchaseNoteAdapter(Context c, TableDataItem[][] dataset) {
            super(c, dataset);
        }

        @Override
        protected int[] columnWidths() {
            // Keeps one width per column of buildDataSource's rows. The first column, which holds
            // the bill number, is wider than the rest.
            return new int[]{dip2px(110),dip2px(80), dip2px(80), dip2px(80), dip2px(80), dip2px(80), dip2px(80), dip2px(80)};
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
            return dip2px(36);
        }

        @Override
        protected int nestColumn() {
            return 8;
        }
    }
}
