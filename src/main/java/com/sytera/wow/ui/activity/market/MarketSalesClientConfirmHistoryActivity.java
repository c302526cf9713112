/*
 * Shows a paged history of debt settlements for one client, whose name comes in the intent.
 * onCreate binds the views, sets the title, prepares the list, then builds the presenter and
 * requests the first page. The base list class calls onLoadData for refreshes and further pages.
 * getRequest builds each page's request, and the rows arrive through load. Paging uses record ids:
 * load keeps the last row's recid in skip, and getRequest sends it as start_id only in More mode,
 * 20 rows at a time.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.market.GetSalesClientConfirmResultRequest;
import com.sytera.wow.domain.model.response.market.SalesClientConfirmModel;
import com.sytera.wow.presenter.SalesClientPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.PullToRefreshLoadListActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.LazyLoadDataListView;
import com.sytera.wow.view.market.SalesClientConfirmView;

import java.util.ArrayList;
import java.util.List;

public class MarketSalesClientConfirmHistoryActivity
        extends PullToRefreshLoadListActivity<SalesClientConfirmModel, GetSalesClientConfirmResultRequest>
        implements SalesClientConfirmView {

    private static final String PARAM_TYPE = "param_type";
    /**
     * Page size, sent as maxreturn.
     */
    private static final int TAKE_NUM = 20;

    @Bind(R.id.topBar)
    NavigationView topBar;

    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_realpay)
    TextView tvRealpay;
    @Bind(R.id.tv_debt_cancel)
    TextView tvDebtCancel;

    @Bind(R.id.lv_content)
    PullToRefreshMultiStateListView lvContent;

    private String kh_name;
    /**
     * Holds the recid of the last loaded row, not a count of rows, and is sent as start_id.
     */
    private int skip = 0;
    private int lastTake = 0;

    private SalesClientPresenter presenter;

    public static Intent getCallingIntent(Context context, String khName) {
        Intent callingIntent = new Intent(context, MarketSalesClientConfirmHistoryActivity.class);
        callingIntent.putExtra(PARAM_TYPE, khName);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_sales_client_confirm_history);
        ButterKnife.bind(this);

        kh_name = getIntent().getStringExtra(PARAM_TYPE);
        setTitle("[" + kh_name + "]结算历史");

        initializeViews();

        initialize();
    }

    /**
     * Loads the first page as soon as the presenter has its view.
     */
    private void initialize() {
        InstanceContainer container = InstanceContainer.instance();
        presenter = new SalesClientPresenter(container.getSalesClientConfirmNotesUseCase());
        presenter.setView(this);
        presenter.loadConfirmData();
    }

    @Override
    public void load(List<SalesClientConfirmModel> models) {
        // The base class takes the rows first; the paging state is updated afterwards.
        super.load(models);

        // An empty page leaves skip unchanged, so the next More request repeats the same start_id.
        // E.g. a page whose last row has recid 1375 sets skip to 1375.
        if (models.size() > 0) {
            lastTake = models.size();

            skip = models.get(lastTake - 1).recid;
        }
    }

    @Override
    protected PullToRefreshMultiStateListView swipeRefreshLayout() {
        return lvContent;
    }

    @Override
    protected UniversalAdapter<SalesClientConfirmModel> createAdapter() {
        return new SalesClientConfirmHistoryAdapter(this, R.layout.content_market_sales_client_confirm_item, new ArrayList<SalesClientConfirmModel>());
    }

    @Override
    protected void onListItemClick(int position, SalesClientConfirmModel model) {
    }

    @Override
    protected void onLoadData() {
        presenter.loadConfirmData();
    }

    @Override
    public GetSalesClientConfirmResultRequest getRequest() {
        // Any mode other than More, such as a refresh, restarts paging from start_id 0.
        if (getLoadMode() != LazyLoadDataListView.LoadMode.More) {
            skip = 0;
        }
        GetSalesClientConfirmResultRequest getSalesClientConfirmResultRequest = new GetSalesClientConfirmResultRequest();
        getSalesClientConfirmResultRequest.kehu_name = kh_name;
        getSalesClientConfirmResultRequest.start_id = skip;
        getSalesClientConfirmResultRequest.maxreturn = TAKE_NUM;
        return getSalesClientConfirmResultRequest;
    }

    /**
     * Fills each history row with the date, actual payment and write-off amounts.
     */
    class SalesClientConfirmHistoryAdapter extends UniversalAdapter<SalesClientConfirmModel> {

        public SalesClientConfirmHistoryAdapter(Context context, int layoutId, List<SalesClientConfirmModel> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, SalesClientConfirmModel model) {
            holder.setText(R.id.tv_date, CommonUtils.formatDisplayTime2(MarketSalesClientConfirmHistoryActivity.this.getContext(), model.recdate)).
                    setText(R.id.tv_realpay, String.format(getResources().getString(R.string.value_intAmount), model.realpay)).
                    setText(R.id.tv_debt_cancel, String.format(getResources().getString(R.string.value_intAmount), model.debt_cancel));

            // Alternates the background by row position: even positions use table_item_background
            // and odd ones use table_item_background_1.
            int layoutId = ((holder.getPosition() % 2) == 0) ? R.drawable.table_item_background : R.drawable.table_item_background_1;

            TextView tvRecDate = holder.getView(R.id.tv_date);
            tvRecDate.setBackgroundResource(layoutId);
            // Sets the background and colour on every bind, so each row gets its parity's
            // background again when it is filled.
            tvRecDate.setTextColor(getResources().getColor(R.color.gray));

            TextView tvRealpay = holder.getView(R.id.tv_realpay);
            tvRealpay.setBackgroundResource(layoutId);
            tvRealpay.setTextColor(getResources().getColor(R.color.gray));

            TextView tvDebtCancel = holder.getView(R.id.tv_debt_cancel);
            tvDebtCancel.setBackgroundResource(layoutId);
            tvDebtCancel.setTextColor(getResources().getColor(R.color.gray));
        }
    }
}
