/*
 * Shows the chosen distribution grouped by organization and sends it through the presenter.
 * onCreate regroups the per-vegetable models from the intent into a map from organization id to
 * that organization's vegetable entries. The same map feeds both the on-screen list and
 * orderGoodsDistributeRequest. distributed() finishes with result 1, which the distribute screen
 * passes on to its own caller.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.ListViewUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.OrderGoodsDistributeRequest;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderGoodsDistributeConfirmActivity extends BaseActivity implements OrderGoodsDistributeView{

    private final static String EXTRA_MODEL_KEY = "model";

    private final static String EXTRA_REC_ID_KEY = "id";

    private final static String EXTRA_REC_DATE_KEY = "date";

    /**
     * The list travels as a serializable extra, alongside the record id and date that end up in
     * the request.
     */
    public static Intent getCallingIntent(Context context,ArrayList<GoodsDistributeModel> models,int recid,Date recTime){
        Intent intent = new Intent(context,OrderGoodsDistributeConfirmActivity.class);
        intent.putExtra(EXTRA_MODEL_KEY,models);
        intent.putExtra(EXTRA_REC_ID_KEY,recid);
        intent.putExtra(EXTRA_REC_DATE_KEY,recTime);
        return intent;
    }

    private List<GoodsDistributeModel> models;

    private int recid;

    private Date recTime;

    @Bind(R.id.listView)ListView listView;

    OrderGoodsDistributePresenter presenter;

    /**
     * Organization id mapped to the vegetable entries assigned to it; mapCorp maps the same ids to
     * display names.
     */
    HashMap<String,ArrayList<OrderGoodsDistributeRequest.DataEntity.VegdataEntity>> map;

    HashMap<String,String> mapCorp;

    @OnClick(R.id.btnCancel)void cancel(){
        onBackPressed();
    }

    /**
     * Delegates the submission to the presenter created in onCreate.
     */
    @OnClick(R.id.btnSubmit)void submit(){
        presenter.distribute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_goods_distribute_confirm);
        ButterKnife.bind(this);
        initTitleBar("订货分配确认");
        // Turns vegetable → organizations into organization → vegetables. Example: vegetable A
        // with X 4 and Y 6, plus vegetable B with X 2, gives X: [A 4, B 2] and Y: [A 6]. The
        // distribute screen passes on only positive counts, so each entry has an amount above
        // zero.
        models = (List<GoodsDistributeModel>) getIntent().getSerializableExtra(EXTRA_MODEL_KEY);
        map = new HashMap<>();
        mapCorp = new HashMap<>();
        for(GoodsDistributeModel model : models){
            for(GoodsDistributeModel.Detail detail : model.details){
                OrderGoodsDistributeRequest.DataEntity.VegdataEntity item = new OrderGoodsDistributeRequest.DataEntity.VegdataEntity(
                        model.name,
                        detail.count,
                        model.packgeWeight);
                if(map.containsKey(detail.id)){
                    map.get(detail.id).add(item);
                }else{
                    ArrayList<OrderGoodsDistributeRequest.DataEntity.VegdataEntity> items = new ArrayList<>();
                    items.add(item);
                    map.put(detail.id,items);
                    mapCorp.put(detail.id,detail.name);
                }
            }
        }
        // Copies the map's entries into a list for the adapter; HashMap iteration sets the row
        // order, so organization order is not fixed.
        List<Map.Entry<String,ArrayList<OrderGoodsDistributeRequest.DataEntity.VegdataEntity>>> list = new ArrayList<>();
        for(Map.Entry<String,ArrayList<OrderGoodsDistributeRequest.DataEntity.VegdataEntity>> entry : map.entrySet()){
            list.add(entry);
        }
        // A missing id extra falls back to 0.
        recid = getIntent().getIntExtra(EXTRA_REC_ID_KEY,0);
        recTime = (Date) getIntent().getSerializableExtra(EXTRA_REC_DATE_KEY);
        // Each row shows an organization name and a nested list of its vegetables, each given as
        // boxes and kilograms. Example: amount 4 at packweight 12.5 reads "4.00箱 (50.00公斤)".
        UniversalAdapter<Map.Entry<String,ArrayList<OrderGoodsDistributeRequest.DataEntity.VegdataEntity>>> adapter = new UniversalAdapter<Map.Entry<String, ArrayList<OrderGoodsDistributeRequest.DataEntity.VegdataEntity>>>(this,R.layout.order_goods_distribute_item,list) {
            @Override
            public void convert(ViewHolder holder, Map.Entry<String, ArrayList<OrderGoodsDistributeRequest.DataEntity.VegdataEntity>> model) {
                holder.setText(R.id.tvName,mapCorp.get(model.getKey()));
                ListView lv = (ListView) holder.getView(R.id.listView);
                lv.setTag(model);
                lv.setAdapter(new UniversalAdapter<OrderGoodsDistributeRequest.DataEntity.VegdataEntity>(context,R.layout.order_goods_distribute_item_child_1,model.getValue()) {
                    @Override
                    public void convert(ViewHolder holder, OrderGoodsDistributeRequest.DataEntity.VegdataEntity item) {
                        holder.setText(R.id.tvName,item.vegname)
                                .setText(R.id.tvCount,String.format("%1$.2f箱 (%2$.2f公斤)",item.amount,item.packweight*item.amount));
                    }
                });
                ListViewUtil.setListViewHeightBasedOnChildren(lv);
            }
        };
        listView.setAdapter(adapter);
        presenter = new OrderGoodsDistributePresenter(InstanceContainer.instance().getCorpListUseCase(),
                InstanceContainer.instance().distributeOrderGoodsUseCase());
        presenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    private String buildTotal(double packgeWeight,int count,int amount){
        return String.format("%1$d/%2$d(%3$.2f公斤)",count,amount,count*packgeWeight);
    }

    /**
     * Result 1 is the code the distribute screen checks before finishing itself.
     */
    @Override
    public void distributed() {
        setResult(1);
        finish();
    }

    @Override
    public void loadColdStorage(List<CorpModel> models) {

    }

    @Override
    public GetOrganizationListRequest getColdStorageRequest() {
        return null;
    }

    /**
     * Builds one DataEntity per organization id, holding a fresh list of its entries, then wraps
     * them with the user id, record id and record date. Entity order follows the map's iteration.
     */
    @Override
    public OrderGoodsDistributeRequest orderGoodsDistributeRequest() {
        List<OrderGoodsDistributeRequest.DataEntity> entities = new ArrayList<>();
        for(Map.Entry<String,ArrayList<OrderGoodsDistributeRequest.DataEntity.VegdataEntity>> entry : map.entrySet()){
            List<OrderGoodsDistributeRequest.DataEntity.VegdataEntity> innerEntities = new ArrayList<>();
            for(OrderGoodsDistributeRequest.DataEntity.VegdataEntity item : entry.getValue()){
                innerEntities.add(item);
            }
            String key = entry.getKey();
            OrderGoodsDistributeRequest.DataEntity entity = new OrderGoodsDistributeRequest.DataEntity(key,innerEntities);
            entities.add(entity);
        }
        OrderGoodsDistributeRequest request = new OrderGoodsDistributeRequest(WowApplication.getUserInfo().userId,
                recid,
                recTime,
                entities);
        return request;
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

}
