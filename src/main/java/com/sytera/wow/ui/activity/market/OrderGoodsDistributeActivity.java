/*
 * Lets the user split each ordered vegetable's box count among organizations loaded by the
 * presenter, then opens a confirm screen. onCreate reads the order from the intent and asks the
 * presenter for organizations. loadColdStorage then fills the outer list with one row per
 * vegetable, each holding a nested list with one zero-count entry per organization. Edits in a
 * nested row go through a TextWatcher that writes the count back into the row's shared
 * GoodsDistributeModel and refreshes that row's running total. submit collects the positive counts
 * and opens the confirm screen; a result of 1 from it makes this screen finish with result 1 too.
 */
package com.sytera.wow.ui.activity.market;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.ListViewUtil;
import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.OrderGoodsDistributeRequest;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.response.market.OrderGoodsDetailModel;
import com.sytera.wow.domain.model.response.market.OrderGoodsVegetableItem;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.presenter.OrderGoodsDistributePresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.bean.GoodsDistributeModel;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.market.OrderGoodsDistributeView;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsDistributeActivity extends BaseActivity implements OrderGoodsDistributeView{

    /**
     * Intent key for the serialized order; getCallingIntent writes it and onCreate reads it back.
     */
    private final static String EXTRA_KEY = "model";

    /**
     * Request code for the confirm screen, matched again in onActivityResult.
     */
    private final static int REQUEST_CODE_CONFIRM = 742;

    public static Intent getCallingIntent(Context context,OrderGoodsDetailModel model){
        Intent intent = new Intent(context,OrderGoodsDistributeActivity.class);
        intent.putExtra(EXTRA_KEY,model);
        return intent;
    }

    @Bind(R.id.listView)ListView listView;

    private UniversalAdapter<GoodsDistributeModel> adapter;

    private OrderGoodsDistributePresenter presenter;

    private OrderGoodsDetailModel model;

    /**
     * Walks the adapter's rows, whose detail counts the text watchers have kept up to date, and
     * builds a trimmed copy to pass on. In each row it keeps only the entries with a positive
     * count, but sums every entry to compare with the ordered amount. Rows left with no positive
     * entries are dropped entirely.
     */
    @OnClick(R.id.btnSubmit)void submit(){
        boolean distributed = true;
        ArrayList<GoodsDistributeModel> distributs = new ArrayList<>();
        for(GoodsDistributeModel item : adapter.getData()){
            List<GoodsDistributeModel.Detail> details = new ArrayList<>();
            double count = 0;
            for(GoodsDistributeModel.Detail detail : item.details){
                if(detail.count > 0){
                    details.add(new GoodsDistributeModel.Detail(detail.id, detail.name, detail.count));
                }
                count += detail.count;
            }
            // Any single row whose sum differs from its amount makes the whole submission a
            // mismatch. Example: amount 10 with counts 4 and 6 passes; 4 and 5 sums to 9 and leads
            // to the dialog below. A row left all at zero also counts as a mismatch unless its
            // amount is 0.
            if(count != item.amount){
                distributed = false;
            }
            if(details.size() > 0){
                // The (int) cast drops any fractional part of amount before it reaches the confirm
                // screen.
                GoodsDistributeModel model = new GoodsDistributeModel(item.name,
                        (int)item.amount,
                        item.packgeWeight,
                        details);
                distributs.add(model);
            }

        }
        // Nothing was assigned anywhere, so a toast appears and no navigation happens.
        if(distributs.size() == 0){
            Toast.makeText(context,"分配数量为空",Toast.LENGTH_SHORT).show();
        }else if(distributed){
            getNavigator().navigateToOrderGoodsDistributeConfirm(this,REQUEST_CODE_CONFIRM,distributs,model.recid,model.recdate);
        }else {
            // On a mismatch the user decides: the positive button opens the confirm screen with
            // the same trimmed list, and the negative button only closes the dialog, leaving the
            // edits in place.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("分配数与订货数不符合，点击“确认”进行分配，点击“取消”进行修改");
            builder.setTitle("确认");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getNavigator().navigateToOrderGoodsDistributeConfirm(OrderGoodsDistributeActivity.this,REQUEST_CODE_CONFIRM,distributs,model.recid,model.recdate);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }

    }

    @OnClick(R.id.btnCancel)void cancel(){
        onBackPressed();
    }

    /**
     * Order matters here. ButterKnife.bind must run before listView is used, and model must be
     * read before getColdStorage, because loadColdStorage builds rows from model.vegdata. The
     * adapter starts empty and is filled only when the presenter delivers the organizations.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_goods_distribute);
        ButterKnife.bind(this);
        initTitleBar("订货分配");
        model = (OrderGoodsDetailModel) getIntent().getSerializableExtra(EXTRA_KEY);
        adapter = new GoodsAdapter(this,R.layout.order_goods_distribute_item,new ArrayList<GoodsDistributeModel>());
        listView.setAdapter(adapter);
        presenter = new OrderGoodsDistributePresenter(InstanceContainer.instance().getCorpListUseCase(),
                InstanceContainer.instance().distributeOrderGoodsUseCase());
        presenter.setView(this);
        presenter.getColdStorage();
    }

    /**
     * The confirm screen sets result 1 in its distributed(); that result is passed on to this
     * screen's caller, and this screen also closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_CONFIRM && resultCode == 1){
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Builds the cross product of the order's vegetables and the given organizations. Example: 3
     * vegetables and 2 organizations give 3 rows, each with 2 entries at count 0. Every row gets
     * its own new details list, so editing one row's counts never changes another row. The loop's
     * local model shadows the field only inside the body, so the loop header still reads the
     * field's vegdata.
     */
    private List<GoodsDistributeModel> buidlDistributModels(List<CorpModel> models){
        List<GoodsDistributeModel> distributs = new ArrayList<>();
        for(OrderGoodsVegetableItem item : model.vegdata){
            List<GoodsDistributeModel.Detail> details = new ArrayList<>();
            for(CorpModel corp : models){
                details.add(new GoodsDistributeModel.Detail(corp.id,corp.name,0));
            }
            GoodsDistributeModel model = new GoodsDistributeModel(item.vegname,item.amount,item.packweight,details);
            distributs.add(model);
        }
        return distributs;

    }

    @Override
    public void distributed() {

    }

    /**
     * Formats "count/amount boxes (weight kg)" with two decimals, where the weight is packgeWeight
     * times the assigned count. Example: packgeWeight 12.5, count 4, amount 10 give "4.00/10.00箱
     * (50.00公斤)".
     */
    private String buildTotal(double packgeWeight,double count,double amount){
        return String.format("%1$.2f/%2$.2f箱 (%3$.2f公斤)",count,amount,packgeWeight*count);
    }

    /**
     * Replaces all rows, so every load resets all assigned counts to zero.
     */
    @Override
    public void loadColdStorage(List<CorpModel> corps) {
        List<GoodsDistributeModel> data = buidlDistributModels(corps);
        adapter.clear();
        adapter.addItems(data);
    }

    /**
     * Asks for the current user's organizations of type 2, with the fixed auth string.
     */
    @Override
    public GetOrganizationListRequest getColdStorageRequest() {
        GetOrganizationListRequest request = new GetOrganizationListRequest();
        request.userId = WowApplication.getUserInfo().userId;
        request.type = 2;
        request.auth = "数据查看";
        return request;
    }

    @Override
    public OrderGoodsDistributeRequest orderGoodsDistributeRequest() {
        return null;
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
     * Outer adapter: one row per vegetable, with a nested ListView of its per-organization
     * entries.
     */
    class GoodsAdapter extends UniversalAdapter<GoodsDistributeModel>{

        public GoodsAdapter(Context context, int layoutId, List<GoodsDistributeModel> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, final GoodsDistributeModel item) {
            holder.setText(R.id.tvName,item.name);
            TextView tvAmount = (TextView) holder.getView(R.id.tvAmount);
            double total = 0;
            for(GoodsDistributeModel.Detail detail : item.details){
                total += detail.count;
            }
            tvAmount.setText(buildTotal(item.packgeWeight, total, item.amount));
            ListView lv = (ListView) holder.getView(R.id.listView);
            lv.setTag(item);
            lv.setAdapter(new DistributeAdapter(OrderGoodsDistributeActivity.this,R.layout.order_goods_distribute_item_child,item,tvAmount));
            ListViewUtil.setListViewHeightBasedOnChildren(lv);

        }

        /**
         * Nested adapter over a single vegetable's details. It keeps the parent model and the
         * parent row's total label, so that edits can update both.
         */
        class DistributeAdapter extends UniversalAdapter<GoodsDistributeModel.Detail>{

            private TextView tvAmount;

            private GoodsDistributeModel model;

            public DistributeAdapter(Context context, int layoutId, GoodsDistributeModel model,TextView tvAmount) {
                super(context, layoutId, model.details);
                this.tvAmount = tvAmount;
                this.model = model;
            }

            @Override
            public void convert(ViewHolder holder, final GoodsDistributeModel.Detail item) {
                final EditText tvCount = (EditText) holder.getView(R.id.tvCount);
                // The row is already bound for this position; skip rebinding it
                if(tvCount.getTag() != null){
                    // Repeating a bind for the same position would attach another watcher to this
                    // EditText, since addTextChangedListener keeps the watchers already added.
                    Integer pos = (Integer) tvCount.getTag();
                    if (pos == holder.getPosition()){
                        return;
                    }
                }
                holder.setText(R.id.tvName,item.name);
                // A zero count leaves the field's current text unchanged. Positive counts are
                // shown through "%s", so 4.0 appears as "4.0".
                if(item.count > 0) {
                    tvCount.setText(String.format("%s", item.count));
                }
                // The tag records the bound position for the check above.
                tvCount.setTag(holder.getPosition());
                // The watcher holds this row's position in model.details; it stores every edit
                // there and redraws the parent total.
                tvCount.addTextChangedListener(new TextWatcherImpl(tvAmount,tvCount,model,holder.getPosition()));
                holder.getView(R.id.tvPlus).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the text is set here; the watcher's afterTextChanged parses it and
                        // stores the new count. Example: 2.5 becomes "3.50" and then 3.5.
                        tvCount.setText(String.format("%.2f",item.count + 1));
                    }
                });
                holder.getView(R.id.tvSubtract).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Subtracts only when the result stays at or above zero. Example: 0.5 does
                        // nothing, while 1.5 becomes "0.50".
                        if(!(item.count - 1 < 0)){
                            tvCount.setText(String.format("%.2f",item.count - 1));
                        }

                    }
                });
            }
        }

        /**
         * Keeps one detail entry's count in sync with its EditText and refreshes the parent row's
         * total label and colour.
         */
        class TextWatcherImpl implements TextWatcher{

            private TextView tvSource;

            private TextView tvAmount;

            private GoodsDistributeModel model;

            private int position;

            public TextWatcherImpl(TextView tvAmount,TextView tv,GoodsDistributeModel model,int pos){
                this.tvAmount = tvAmount;
                this.tvSource = tv;
                this.model = model;
                this.position = pos;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and unparsable text both count as 0. The total is the sum of the
                // other entries plus the new value, and that value is stored at position. Example:
                // amount 10 with the other entries summing to 4; typing "6" gives total 10 and
                // warn_color, while typing "abc" gives total 4 and red.
                String value = s.toString();
                if(Validation.isNullOrEmpty(value)){
                    value = "0";
                }
                double count;
                try {
                    count = Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    count = 0;
                }
                double total = 0;
                for(int i=0;i<model.details.size();i++){
                    if(i != position){
                        total += model.details.get(i).count;
                    }
                }
                total += count;
                model.details.get(position).count = count;
                tvAmount.setText(buildTotal(model.packgeWeight, total, model.amount));
                if(total != model.amount){
                    tvAmount.setTextColor(getResources().getColor(R.color.red));
                }else{
                    tvAmount.setTextColor(getResources().getColor(R.color.warn_color));
                }
            }
        }

    }
}
