/*
 * Shows one market statistics screen, or the current inventory, chosen by the integer type extra
 * read in onCreate. StatDetailPresenter serves the statistics types and SalesInventoryPresenter
 * serves type 6; results arrive through load, loadStatResults or loadReceiveDetailResults.
 * getStatDetailCondition, part of the view interface, turns the spinner choice into a date range.
 * Each callback folds its data into StatDetailModel items with a total row appended, and
 * StatDetailAdapter draws each item as a fixed-header table through VegetableStatAdapter. type and
 * statType are read again whenever a row is drawn, so the columns and row layout follow their
 * values at that moment.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.market.GetMarketDetailStatCondition;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.model.response.basic.VegetableItem;
import com.sytera.wow.domain.model.response.market.InventoryItem;
import com.sytera.wow.domain.model.response.market.ReceiveDetailModel;
import com.sytera.wow.domain.model.response.market.StatDetailModel;
import com.sytera.wow.domain.model.response.market.VegetableDetailItem;
import com.sytera.wow.presenter.SalesInventoryPresenter;
import com.sytera.wow.presenter.StatDetailPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.ComplexTableAdapter;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.DataItem;
import com.sytera.wow.ui.bean.TableDataItem;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.LazyLoadListView;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;
import com.sytera.wow.view.market.InventoryView;
import com.sytera.wow.view.market.StatDetailView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for both presenters and as a LazyLoadListView.OnLoadListener, whose onLoad does
 * nothing here.
 */
public class MarketStatDetailActivity extends BaseActivity implements StatDetailView,InventoryView,LazyLoadListView.OnLoadListener {

    /**
     * Extra key shared by getCallingIntent and onCreate; a missing extra reads as 0, which matches
     * no title case.
     */
    private static final String PARAM_TYPE = "param_type";
    @Bind(R.id.spn_StatDate)Spinner spnStatDate;
    @Bind(R.id.lv_content)ListView lvContent;
    @Bind(R.id.llyt_condition)LinearLayout llytCondition;
    @Bind(R.id.btn_stat)Button btnStat;
    @Bind(R.id.btn_detail)Button btnDetail;
    @Bind(R.id.llyt_state)LinearLayout llytState;
    @Bind(R.id.topBar)NavigationView topBar;

    private StatDetailPresenter presenter;
    private SalesInventoryPresenter inventoryPresenter;

    // 1..5: statistics pages, 6: current inventory
    private int type=0;
    private ArrayAdapter adapterDate;
    /**
     * One list adapter serves every mode; each callback clears it before adding new items.
     */
    private StatDetailAdapter adapter;
    // 0: summary, 1: receive detail
    private int statType=0;

    /**
     * Builds the start intent carrying the screen type that onCreate reads back under PARAM_TYPE.
     */
    public static Intent getCallingIntent(Context context,int type) {
        Intent callingIntent = new Intent(context, MarketStatDetailActivity.class);
        callingIntent.putExtra(PARAM_TYPE,type);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_stat_detail);
        ButterKnife.bind(this);

        // Must be read before initialize, which passes type to StatDetailPresenter, and before any
        // row is drawn, since both adapters branch on it.
        type=getIntent().getIntExtra(PARAM_TYPE,0);
        switch (type){
            case 1:
                initTitleBar("到货统计");
                break;
            case 2:
                initTitleBar("卖货统计");
                break;
            case 3:
                initTitleBar("将到统计");
                // Only type 3 reveals llytState; convert also draws the receive-detail layout only
                // for type 3.
                llytState.setVisibility(View.VISIBLE);
                break;
            case 4:
                initTitleBar("直采统计");
                break;
            case 5:
                initTitleBar("损耗统计");
                break;
            case 6:
                initTitleBar("当前库存");
                // Inventory has no date choice, so the condition row is hidden and the spinner
                // gets no adapter below.
                llytCondition.setVisibility(View.GONE);
                break;
        }

        if(type!=6) {
            adapterDate = new ArrayAdapter(this, R.layout.spinner_style);

            // Type 3 offers forward ranges (today, tomorrow, the day after, all), the others
            // backward ones (today, yesterday, the day before, recent all). getStatDetailCondition
            // matches these exact labels, so changing one here needs the same change there.
            if(type==3){
                adapterDate.add("今天");
                adapterDate.add("明天");
                adapterDate.add("后天");
                adapterDate.add("全部");
            }else {
                adapterDate.add("今天");
                adapterDate.add("昨天");
                adapterDate.add("前天");
                adapterDate.add("近期全部");
            }

            spnStatDate.setAdapter(adapterDate);
            // Starts on the first label, so the first query covers today.
            spnStatDate.setSelection(0);
        }

        // Runs after the spinner is filled, because for types other than 6 initialize calls
        // presenter.loadData, and the date range is taken from the selected spinner item.
        initialize();

        adapter = new StatDetailAdapter(this, R.layout.content_market_stat_detail_item, new ArrayList<StatDetailModel>());
        lvContent.setAdapter(adapter);
    }

    /**
     * Switches to summary mode: statType 0 makes convert draw plain tables, the highlight moves to
     * btnStat, and rows reload through presenter.loadData.
     */
    @OnClick(R.id.btn_stat)
    void btnStat_click(){
        statType=0;
        adapter.clear();
        btnStat.setTextColor(getResources().getColor(R.color.warn_color));
        btnDetail.setTextColor(Color.GRAY);
        presenter.loadData();
    }

    /**
     * Switches to receive-detail mode; statType is set before the load so rows from
     * loadReceiveDetailResults get the driver and plate block when type is 3.
     */
    @OnClick(R.id.btn_detail)
    void btnDetail_click() {
        statType=1;
        btnStat.setTextColor(Color.GRAY);
        adapter.clear();
        btnDetail.setTextColor(getResources().getColor(R.color.warn_color));
        presenter.loadReceiveDetail();
    }

    /**
     * Called on each spinner selection, including the first one made by setSelection; it restyles
     * the chosen item's TextView and reloads for the new range.
     */
    @OnItemSelected(R.id.spn_StatDate)
    void spnStatDate_OnItemSelected(View view) {
        TextView tv=(TextView)view;
        // The view can be null; styling is then skipped but the reload still runs.
        if (tv!=null){
            tv.setPadding(0,0,0,0);
            tv.setTextSize(13.5f);
            tv.setTextColor(getResources().getColor(R.color.table_content));
            tv.setGravity(Gravity.LEFT);
        }
        // Keeps the current mode: only type 3 in detail mode reloads receive details, and every
        // other combination reloads the summary.
        if(type==3&&statType==1) {
            presenter.loadReceiveDetail();
        }else{
            presenter.loadData();
        }
    }

    /**
     * Builds both presenters from the shared InstanceContainer and starts the first load: summary
     * data for every type except 6, inventory for type 6.
     */
    private void initialize() {
        InstanceContainer instance = InstanceContainer.instance();
        presenter = new StatDetailPresenter(instance.getStatDetailUseCase(),instance.getReceiveDetailResultUseCase(),type);
        presenter.setView(this);
        inventoryPresenter = new SalesInventoryPresenter(instance.getInventoryUseCase());
        inventoryPresenter.setView(this);
        if(type!=6) {
            presenter.loadData();
        }else {
            inventoryPresenter.loadInventory();
        }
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

    /**
     * Errors and info messages both surface as toasts; the loading and retry hooks above do
     * nothing.
     */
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

    @Override
    public void onLoad() {

    }

    /**
     * Inventory callback: sums amount and totalcost over all items, appends a total row to the
     * passed list itself, and wraps that list in one StatDetailModel so the whole inventory
     * renders as a single table. Example: amounts 3 and 5 with costs 12.0 and 20.0 give a total
     * row of 8 and 32.0.
     */
    @Override
    public void load(List<InventoryItem> models) {
        StatDetailModel model=new StatDetailModel();
        double totalAmount=0;
        double totalPrice=0;
        for(InventoryItem vegetableItem:models){
            totalAmount+=vegetableItem.amount;
            totalPrice+=vegetableItem.totalcost;
        }

        // Append a total row
        InventoryItem item=new InventoryItem();
        item.vegname="总计";
        item.amount=totalAmount;
        item.totalcost=totalPrice;

        // The total must stay last, because buildInventoryDataSource blanks the unit-cost cell of
        // the final row by index.
        models.add(item);
        model.inventoryItems=models;

        List<StatDetailModel> detailModels=new ArrayList<>();
        detailModels.add(model);

        adapter.clear();
        adapter.addItems(detailModels);
    }

    /**
     * Returns a condition with no fields set.
     */
    @Override
    public GetResultCondition getRequest() {

        GetResultCondition condition=new GetResultCondition();
        return condition;
    }

    // Maps the selected spinner entry to a date range
    @Override
    public GetMarketDetailStatCondition getStatDetailCondition() {
        // Offsets are whole days of 86,400,000 ms from DateUtil.getNow(), so a single-day choice
        // sets start and end to the same instant. A label that matches no branch leaves both dates
        // unset.
        GetMarketDetailStatCondition condition=new GetMarketDetailStatCondition();
        Date dtNow=DateUtil.getNow();
        // Reads the adapter's label text, so the spinner needs an adapter and a selection;
        // onCreate fills it only for types other than 6.
        String selectDate=spnStatDate.getSelectedItem().toString();
        if(selectDate.equals("今天")){
            condition.startdate=dtNow;
            condition.enddate=dtNow;

        }else if(selectDate.equals("明天")){
            // One day ahead: 1000*86400 = 86,400,000 ms, well inside int range.
            condition.startdate=new Date(dtNow.getTime()+1000*86400);
            condition.enddate=new Date(dtNow.getTime()+1000*86400);

        }
        else if(selectDate.equals("后天")){
            condition.startdate=new Date(dtNow.getTime()+2*1000*86400);
            condition.enddate=new Date(dtNow.getTime()+2*1000*86400);

        }
        else if(selectDate.equals("昨天")){
            condition.startdate=new Date(dtNow.getTime()-1000*86400);
            condition.enddate=new Date(dtNow.getTime()-1000*86400);

        }
        else if(selectDate.equals("前天")){
            condition.startdate=new Date(dtNow.getTime()-2*1000*86400);
            condition.enddate=new Date(dtNow.getTime()-2*1000*86400);

        }
        else if(selectDate.equals("近期全部")){
            // The recent-all option spans the ten days up to now: 10*1000*86400 = 864,000,000 ms
            // back, still below Integer.MAX_VALUE before it is added to the long time.
            condition.startdate=new Date(dtNow.getTime()-10*1000*86400);
            condition.enddate=dtNow;

        }else if(selectDate.equals("全部")){
            // The type 3 all option looks a week forward: from now to now plus 604,800,000 ms.
            condition.startdate=dtNow;
            condition.enddate=new Date(dtNow.getTime()+7*1000*86400);

        }

        return condition;
    }

    /**
     * Summary callback: drops models whose vegdata is null or empty and appends a total row to
     * each remaining model in place.
     */
    @Override
    public void loadStatResults(List<StatDetailModel> models) {

        adapter.clear();

        List<StatDetailModel> lstModels=new ArrayList<>();
        for(StatDetailModel model:models){
            if(model.vegdata!=null&&model.vegdata.size()>0){
                double totalAmount=0;
                double totalPrice=0;
                for(VegetableDetailItem vegetableItem:model.vegdata){
                    totalAmount+=vegetableItem.amount;
                    // Sales (type 2) totals the selling price; every other type totals cost.
                    // Example for type 2: items with totalprice 10.0 and 15.5 give 25.5.
                    totalPrice+=(type==2)?vegetableItem.totalprice:vegetableItem.totalcost;
                }

                VegetableDetailItem item=new VegetableDetailItem();
                item.vegname="总计";
                item.amount=totalAmount;
                // Both money fields get the same sum, so the total row shows it whichever column
                // buildDataSource reads.
                item.totalcost=totalPrice;
                item.totalprice=totalPrice;

                // This adds to the model's own list, so handing the same models in again would add
                // a second total row.
                model.vegdata.add(item);
                lstModels.add(model);
            }
        }
        adapter.addItems(lstModels);
    }

    /**
     * Receive-detail callback: flattens each date's hcdata into one StatDetailModel per entry with
     * non-empty vegdata, copying the date plus the sjdata plate, driver name and phone.
     */
    @Override
    public void loadReceiveDetailResults(List<ReceiveDetailModel> models) {
        adapter.clear();

        List<StatDetailModel> lstModels=new ArrayList<>();
        for(ReceiveDetailModel model:models){
            // A date without hcdata adds no rows.
            if(model.hcdata==null) continue;
            for(ReceiveDetailModel.DetailModel hcModel:model.hcdata){
                if(hcModel!=null&&hcModel.vegdata!=null&&hcModel.vegdata.size()>0){
                    StatDetailModel detailModel=new StatDetailModel();
                    detailModel.date=model.date;
                    if(model.hcdata!=null){
                        // Each entry that has goods must carry sjdata, since its fields are read
                        // directly.
                        detailModel.plate=hcModel.sjdata.plate;
                        detailModel.driverName=hcModel.sjdata.sj_name;
                        detailModel.driverTel=hcModel.sjdata.sj_mobile;
                    }

                    double totalAmount=0;
                    for(VegetableDetailItem vegetableItem:hcModel.vegdata){
                        totalAmount+=vegetableItem.amount;
                    }

                    VegetableDetailItem item=new VegetableDetailItem();
                    item.vegname="总计";
                    item.amount=totalAmount;
                    // Only amount is summed; no money total is set because the table for type 3
                    // shows name and quantity only.
                    hcModel.vegdata.add(item);

                    detailModel.vegdata=hcModel.vegdata;
                    lstModels.add(detailModel);

                }
            }

        }
        adapter.addItems(lstModels);
    }

    /**
     * Renders each StatDetailModel as one list row holding a TableFixHeaders table. Which layout
     * is used depends on type and statType when the row is bound, not when the data was loaded.
     */
    class StatDetailAdapter extends UniversalAdapter<StatDetailModel> {
        public StatDetailAdapter(Context context, int layoutId, List<StatDetailModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, final StatDetailModel item) {

            LinearLayout llytDate=holder.getView(R.id.llyt_date);
            // Inventory rows hide the date header and build a four-column table from
            // inventoryItems.
            if(type==6){
                llytDate.setVisibility(View.GONE);
                TableFixHeaders table = holder.getView(R.id.table);
                TableDataItem[][] data = buildInventoryDataSource(item.inventoryItems);
                VegetableStatAdapter adapter = new VegetableStatAdapter(MarketStatDetailActivity.this, data);
                table.setAdapter(adapter);
            }else {
                // Receive-detail rows reveal the info block and fill in date, plate, driver name
                // and phone above the table.
                if(type==3&&statType==1){
                    LinearLayout llytInfo=holder.getView(R.id.llyt_receiveInfo);
                    llytInfo.setVisibility(View.VISIBLE);

                    holder.setText(R.id.tv_date, item.date)
                            .setText(R.id.tv_plate, item.plate)
                            .setText(R.id.tv_driverName, item.driverName)
                            .setText(R.id.tv_driverTel, item.driverTel);

                    TableFixHeaders table = holder.getView(R.id.table);
                    TableDataItem[][] data = buildDataSource(item.vegdata);
                    VegetableStatAdapter adapter = new VegetableStatAdapter(MarketStatDetailActivity.this, data);
                    table.setAdapter(adapter);
                }else {
                    LinearLayout llytMain=holder.getView(R.id.llyt_main);
                    // A model with empty vegdata hides both the date and the body; loadStatResults
                    // already leaves such models out.
                    if(item.vegdata.size()<=0){
                        llytDate.setVisibility(View.GONE);
                        llytMain.setVisibility(View.GONE);
                    }else {
                        llytMain.setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.tv_date, item.date);

                    TableFixHeaders table = holder.getView(R.id.table);
                    TableDataItem[][] data = buildDataSource(item.vegdata);
                    VegetableStatAdapter adapter = new VegetableStatAdapter(MarketStatDetailActivity.this, data);
                    table.setAdapter(adapter);
                }

            }
        }
    }


    /**
     * Fixes the geometry of the statistics tables: six column widths in dp converted to pixels,
     * the first wider for the item name, and 40 dp rows and header.
     */
    public class VegetableStatAdapter extends ComplexTableAdapter {

        public VegetableStatAdapter(Context context, TableDataItem[][] source) {
            super(context, source);
        }

        @Override
        protected int[] columnWidths() {
            return new int[]{
                    dip2px(100), dip2px(80), dip2px(80),
                    dip2px(80), dip2px(80), dip2px(80)};
        }

        @Override
        protected int[] nestColumnWidths() {
            return null;
        }

        @Override
        protected int rowHeight() {
            return dip2px(40);
        }

        @Override
        protected int headHeight() {
            return dip2px(40);
        }

        /**
         * Six columns, matching the length of columnWidths.
         */
        @Override
        protected int nestColumn() {
            return 6;
        }
    }

    /**
     * Binds a VegetableItem's name and its amount, formatted with the value_amount string
     * resource, into a simple row.
     */
    class VegetableDataAdapter extends UniversalAdapter<VegetableItem> {
        public VegetableDataAdapter(Context context, int layoutId, List<VegetableItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, VegetableItem item) {
            holder.setText(R.id.tv_vegetableName, item.vegname)
                    .setText(R.id.tv_count, String.format(getResources().getString(R.string.value_amount), item.amount));
        }
    }

    /**
     * Builds the inventory table: a header row of name, quantity, cost price and subtotal, then
     * one row per item. The outer array has models.size()+1 rows, and each row array is replaced
     * by a four-cell literal.
     */
    private TableDataItem[][] buildInventoryDataSource(List<InventoryItem> models){
        TableDataItem[][] array = new TableDataItem[models.size() + 1][6];
        array[0] = new TableDataItem[] {
                new TableDataItem(new DataItem("品名")), new TableDataItem(new DataItem("数量")),
                new TableDataItem(new DataItem("成本价")), new TableDataItem(new DataItem("小计"))};
        // The total is found by index, not by name: the row at models.size()-1 gets an empty
        // unit-cost cell, which relies on load appending the total last.
        for (int i = 0; i < models.size(); i++) {
            InventoryItem model = models.get(i);
            // The last row is the total, which has no unit cost
            array[i + 1] =new TableDataItem[] {new TableDataItem(new DataItem(model.vegname)),
                    new TableDataItem(new DataItem(String.format(getResources().getString(R.string.value_amount), model.amount))),
                    new TableDataItem(new DataItem(i==models.size()-1?"":String.format(getResources().getString(R.string.value_money),model.unitcost))),
                    new TableDataItem(new DataItem(String.format(getResources().getString(R.string.value_money),model.totalcost)))
            };
        }
        return array;
    }

    /**
     * The column set depends on type: arrivals (1) show name, quantity and cost subtotal; sales
     * (2) add an average selling price and show the price subtotal; every other type shows name
     * and quantity only.
     */
    private TableDataItem[][] buildDataSource(List<VegetableDetailItem> models){
        TableDataItem[][] array = new TableDataItem[models.size() + 1][6];
        if(type==1) {
            array[0] = new TableDataItem[]{
                    new TableDataItem(new DataItem("品名")), new TableDataItem(new DataItem("数量")),
                    new TableDataItem(new DataItem("小计"))};
            for (int i = 0; i < models.size(); i++) {
                VegetableDetailItem model = models.get(i);
                array[i + 1] = new TableDataItem[]{new TableDataItem(new DataItem(model.vegname)),
                        new TableDataItem(new DataItem(String.format(getResources().getString(R.string.value_amount), model.amount))),
                        new TableDataItem(new DataItem(String.format(getResources().getString(R.string.value_money), model.totalcost)))
                };
            }
        }else if(type==2) {
            array[0] = new TableDataItem[]{
                    new TableDataItem(new DataItem("品名")), new TableDataItem(new DataItem("数量")),
                    new TableDataItem(new DataItem("平均售价")),new TableDataItem(new DataItem("小计"))};
            for (int i = 0; i < models.size(); i++) {
                VegetableDetailItem model = models.get(i);

                // The average price uses unitprice when it is positive, else totalprice/amount,
                // else 0 when amount is 0. Example: unitprice 0, totalprice 30.0, amount 12 gives
                // 2.5.
                String salePrice=String.format(getResources().getString(R.string.value_money), model.unitprice>0?model.unitprice:(model.amount!=0?model.totalprice/model.amount:0));
                // Here the total row is found by its name, so its average cell is blank while its
                // quantity and price subtotal still show the sums.
                if(model.vegname.equals("总计")){salePrice="";}
                array[i + 1] = new TableDataItem[]{new TableDataItem(new DataItem(model.vegname)),
                        new TableDataItem(new DataItem(String.format(getResources().getString(R.string.value_amount), model.amount))),
                        new TableDataItem(new DataItem(salePrice)),
                        new TableDataItem(new DataItem(String.format(getResources().getString(R.string.value_money), model.totalprice)))
                };
            }
        }else {
            array[0] = new TableDataItem[]{
                    new TableDataItem(new DataItem("品名")), new TableDataItem(new DataItem("数量"))};
            for (int i = 0; i < models.size(); i++) {
                VegetableDetailItem model = models.get(i);
                array[i + 1] = new TableDataItem[]{new TableDataItem(new DataItem(model.vegname)),
                        new TableDataItem(new DataItem(String.format(getResources().getString(R.string.value_amount), model.amount)))
                };
            }
        }
        return array;
    }
}
