/*
 * Shows a month's finance summary for a point of sale. The activity takes a
 * PointOfSaleStatByMonthRequest from its intent, creates a presenter in initializeViews and serves
 * as its view. request() hands the stored request out. A single model passed to load fills two
 * balance rows and up to three lists, and a computed total row closes each list.
 */
package com.sytera.wow.ui.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.stat.PointOfSaleStatByMonthRequest;
import com.sytera.wow.domain.model.response.stat.PointOfSaleFinanceStatByMonthModel;
import com.sytera.wow.presenter.PointOfSaleFinanceStatByMonthPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.stat.PointOfSaleFinanceStatByMonthView;

import java.util.ArrayList;
import java.util.List;

public class PointOfSaleFinanceStatByMonthActivity extends BaseActivity implements PointOfSaleFinanceStatByMonthView {
    private static final String Extra_Request = "stat_request";

    @Bind(R.id.tvThisMonthIn)
    TextView tvThisMonthIn;

    @Bind(R.id.tvSaleOut)
    TextView tvSaleOut;

    @Bind(R.id.tvOutDetail)
    TextView tvOutDetail;

    /**
     * These are not bound by ButterKnife. The two included layouts share the ids textView1 and
     * textView2, so initializeViews finds them inside each container.
     */
    TextView textView1_1;
    TextView textView1_2;
    TextView textView2_1;
    TextView textView2_2;

    @Bind(R.id.listView1)
    ListView listView1;

    @Bind(R.id.listView2)
    ListView listView2;

    @Bind(R.id.listView3)
    ListView listView3;

    PointOfSaleFinanceStatByMonthPresenter presenter;
    private PointOfSaleStatByMonthRequest request;

    public static Intent getCallingIntent(Context context, PointOfSaleStatByMonthRequest request) {
        Intent callingIntent = new Intent(context, PointOfSaleFinanceStatByMonthActivity.class);
        callingIntent.putExtra(Extra_Request, request);

        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_sale_finance_month_report);

        ButterKnife.bind(this);

        // The request is read with get plus a cast, and it is read before initializeViews so
        // request() already has a value when presenter.load() runs. getExtras() is null for an
        // intent without extras.
        request = (PointOfSaleStatByMonthRequest) getIntent().getExtras().get(Extra_Request);

        initializeViews();
    }

    @Override
    protected void initializeViews() {
        setTitle("销售月杂费统计");

        // Searching inside view1 and view2 separately tells the two textView1 copies apart. A
        // plain findViewById on the activity would return the same first match both times.
        View view1 = findViewById(R.id.lastMonth);
        textView1_1 = (TextView) view1.findViewById(R.id.textView1);
        textView1_2 = (TextView) view1.findViewById(R.id.textView2);

        View view2 = findViewById(R.id.total);
        textView2_1 = (TextView) view2.findViewById(R.id.textView1);
        textView2_2 = (TextView) view2.findViewById(R.id.textView2);

        presenter = new PointOfSaleFinanceStatByMonthPresenter(InstanceContainer.instance().pointOfSaleFinanceStatByMonthUseCase());

        presenter.setView(this);
        presenter.load();
    }

    @Override
    public void load(PointOfSaleFinanceStatByMonthModel model) {
        textView1_1.setText("上月结余");
        textView1_2.setText(String.format("%.2f", model.lastSurplus));

        textView2_1.setText("本月结余");
        textView2_2.setText(String.format("%.2f", model.thisSurplus));

        // The third row is computed here rather than taken from the model; for example, sales of
        // 100 and transport of 20.5 give 120.50.
        Pair<String, Double> pair1 = new Pair<String, Double>("销售款", model.sales);
        Pair<String, Double> pair2 = new Pair<String, Double>("代运", model.transport);
        Pair<String, Double> pair3 = new Pair<String, Double>("合计", model.sales + model.transport);
        List<Pair<String, Double>> list = new ArrayList<Pair<String, Double>>();
        list.add(pair1);
        list.add(pair2);
        list.add(pair3);

        // Each stat_expense_item row shows the label in textView1 and the amount, with two
        // decimals, in textView2.
        listView1.setAdapter(new UniversalAdapter<Pair<String, Double>>(this, R.layout.stat_expense_item, list) {
            @Override
            public void convert(ViewHolder holder, Pair<String, Double> item) {
                holder.setText(R.id.textView1, item.first);
                holder.setText(R.id.textView2, String.format("%.2f", item.second));
            }
        });

        // A null or empty list only sets the heading text and leaves listView2 without an adapter.
        if(model.expenses != null && model.expenses.size() != 0){
            tvSaleOut.setText("销售费用");

            int len = model.expenses.size();
            // The sum is taken before the total row is appended, so the total does not include
            // itself; for example, expenses of 30 and 12.5 add a row showing 42.50.
            double sum = 0.0D;
            for (int i=0; i<len; i++) {
                sum += model.expenses.get(i).money;
            }

            PointOfSaleFinanceStatByMonthModel.Expenses e = new PointOfSaleFinanceStatByMonthModel.Expenses();
            e.name = "合计";
            e.money = sum;

            // The row is appended to the model's own expenses list, so that list grows by one and
            // the adapter shows the total last.
            model.expenses.add(e);

            listView2.setAdapter(new UniversalAdapter<PointOfSaleFinanceStatByMonthModel.Expenses>(this, R.layout.stat_expense_item, model.expenses){
                @Override
                public void convert(ViewHolder holder, PointOfSaleFinanceStatByMonthModel.Expenses item) {
                    holder.setText(R.id.textView1, item.name);
                    holder.setText(R.id.textView2, String.format("%.2f", item.money));
                }
            });
        }
        else{
            tvSaleOut.setText("无销售费用记录");
        }


        // Remits follow the same pattern as expenses: a null or empty list only changes the
        // heading, and otherwise a summed row is appended to model.remits.
        if(model.remits != null && model.remits.size() != 0){
            tvOutDetail.setText("汇款支出");

            int len = model.remits.size();
            double sum = 0.0D;
            for (int i=0; i<len; i++) {
                sum += model.remits.get(i).money;
            }

            PointOfSaleFinanceStatByMonthModel.Remits r = new PointOfSaleFinanceStatByMonthModel.Remits();
            // The total's label goes into date because the row binder below shows date in
            // textView1.
            r.date = "合计";
            r.money = sum;

            model.remits.add(r);

            listView3.setAdapter(new UniversalAdapter<PointOfSaleFinanceStatByMonthModel.Remits>(this, R.layout.stat_expense_item, model.remits){
                @Override
                public void convert(ViewHolder holder, PointOfSaleFinanceStatByMonthModel.Remits item) {
                    holder.setText(R.id.textView1, item.date);
                    holder.setText(R.id.textView2, String.format("%.2f", item.money));
                }
            });
        }
        else{
            tvOutDetail.setText("无汇款支出记录");
        }
    }

    @Override
    public PointOfSaleStatByMonthRequest request() {
        return request;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return null;
    }
}
