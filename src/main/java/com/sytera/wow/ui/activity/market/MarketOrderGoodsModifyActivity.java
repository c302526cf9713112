/*
 * Lets a user edit the quantities of one order-goods record, passed in serialized through the
 * intent, and submit the changes. The user's type decides the role. Role 1 edits approved
 * quantities and everyone else edits ordered amounts. initView copies each item's starting value
 * into editAmount. Row buttons and typing change editAmount, and each text change calls
 * StatTotalPrice. StatTotalPrice rebuilds modifyVegetableItems and toggles the submit button.
 * btnOK_click sends that list with a state change through the presenter. UpdateOrderGoodsNote
 * opens a finish screen on success, and any result that comes back is passed to the caller before
 * this screen closes.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsDetailRequest;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsResultRequest;
import com.sytera.wow.domain.model.request.market.OrderGoodsModifyVegetableItem;
import com.sytera.wow.domain.model.request.market.UpdateOrderGoodsCondition;
import com.sytera.wow.domain.model.response.market.OrderGoodsDetailModel;
import com.sytera.wow.domain.model.response.market.OrderGoodsModel;
import com.sytera.wow.domain.model.response.market.OrderGoodsVegetableItem;
import com.sytera.wow.presenter.OrderGoodsPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.InventoryTextWatcher;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.market.OrderGoodsHistoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：商品订单编辑页
 */
public class MarketOrderGoodsModifyActivity extends BaseActivity implements OrderGoodsHistoryView {
    /**
     * Extra key under which getCallingIntent stores the detail model and onCreate reads it back.
     */
    private static final String PARAM_TYPE = "param_type";
    /**
     * Code handed to navigateToFinish together with the success texts.
     */
    private static final int FINISH_EDIT_ITEM = 19;
    private OrderGoodsPresenter presenter;
    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.lv_content)
    ListView lvContent;
    @Bind(R.id.tv_totalAmount)
    TextView tvTotalAmount;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;
    private OrderGoodsVegetableDataAdapter adapter;
    /**
     * The vegdata items of this model are the same objects shown in the list, so edits write
     * straight into them.
     */
    private OrderGoodsDetailModel model;
    /**
     * True when the user type is 1. It selects which quantity is edited, which state change is
     * sent and what the row labels show.
     */
    private boolean isBoss = false;
    /**
     * Sent as vegdata_mod. initView seeds it only for role 1 on a state-0 record, and
     * StatTotalPrice rebuilds it on every text change.
     */
    private List<OrderGoodsModifyVegetableItem> modifyVegetableItems;

    /**
     * The model travels as a Serializable extra, so it must be serializable to reach onCreate.
     */
    public static Intent getCallingIntent(Context context, OrderGoodsDetailModel model) {
        Intent intent = new Intent(context, MarketOrderGoodsModifyActivity.class);
        intent.putExtra(PARAM_TYPE, model);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_order_goods_modify);
        ButterKnife.bind(this);
        initTitleBar("编辑");
        // The operator line is filled only when a non-empty user name exists. Otherwise it keeps
        // its layout text.
        if (WowApplication.getUserInfo() != null && WowApplication.getUserInfo().userName != null
                && WowApplication.getUserInfo().userName.length() > 0) {
            tvOperator.setText("操作员：" + WowApplication.getUserInfo().userName);
        }
        isBoss = WowApplication.getUserInfo().userType == 1 ? true : false;
        // The model has to be read before initView, which walks model.vegdata.
        model = (OrderGoodsDetailModel) getIntent().getSerializableExtra(PARAM_TYPE);
        initialize();
        initView();
        // Submit stays disabled until StatTotalPrice finds at least one modification.
        setSubmitEnable(btnOk, false);
    }

    private void initialize() {
        InstanceContainer instance = InstanceContainer.instance();
        presenter = new OrderGoodsPresenter(instance.getOrderGoodsConfigUseCase(), instance.addOrderGoodsNoteUseCase(),
                instance.getOrderGoodsResultUseCase(), instance.getOrderGoodsDetailUseCase(), instance.removeOrderGoodsNoteUseCase(),
                instance.updateOrderGoodsNoteUseCase());
        presenter.setView(null,this);
    }

    /**
     * For role 1 on a state-0 record, approved is overwritten with amount and a modify entry is
     * queued. An item with amount 5 gets approved 5, editAmount 5 and an entry {vegname, approved
     * 5}. Role 1 on other states starts from approved. Everyone else starts from amount.
     */
    private void initView() {
        modifyVegetableItems = new ArrayList<>();
        List<OrderGoodsVegetableItem> vegetableItems = new ArrayList<>();
        for (OrderGoodsVegetableItem item : model.vegdata) {
            if (isBoss) {
                if (model.state == 0) {
                    item.approved = item.amount;
                    OrderGoodsModifyVegetableItem modifyVegetableItem = new OrderGoodsModifyVegetableItem();
                    modifyVegetableItem.vegname = item.vegname;
                    modifyVegetableItem.approved = item.approved;
                    modifyVegetableItems.add(modifyVegetableItem);
                }
                item.editAmount = item.approved;
            } else {
                item.editAmount = item.amount;
            }
            vegetableItems.add(item);
        }
        adapter = new OrderGoodsVegetableDataAdapter(this, R.layout.content_market_edit_item, vegetableItems);
        lvContent.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the screen started after a successful update, even a cancel, is
        // forwarded with its code and this screen closes.
        setResult(resultCode, null);
        finish();
    }

    @OnClick(R.id.btn_ok)
    void btnOK_click() {
        UpdateOrderGoodsCondition condition = new UpdateOrderGoodsCondition();
        condition.recid = model.recid;
        condition.recdate = model.recdate;
        // Role 1 moves a state-0 record to -1, and other users move a -1 record back to 0. In all
        // other cases condition.state is not assigned here.
        if (isBoss) {
            if (model.state == 0) {
                condition.state = -1;
            }
        } else {
            if (model.state == -1) {
                condition.state = 0;
            }
        }
        // The list is passed as is, so it holds whatever the last StatTotalPrice call left.
        condition.vegdata_mod = modifyVegetableItems;
        presenter.updateOrderGoodsNote(condition);
    }

    @Override
    public void removeOrderGoodsNote(boolean result) {

    }

    @Override
    public void loadDetail(OrderGoodsDetailModel model) {

    }

    @Override
    public GetOrderGoodsDetailRequest getDetailRequest() {
        return null;
    }

    @Override
    public void UpdateOrderGoodsNote(boolean result) {
        // The button is re-enabled on both outcomes. Only success shows the finish screen with a
        // title, a message, the operator name and the current time.
        setSubmitEnable(btnOk, true);
        if (result) {
            Navigator navigator = getNavigator();
            String[] infos = {"更新订货记录", "更新订货记录成功！", WowApplication.getUserInfo().userName, CommonUtils.formatDisplayTime2(getContext(), DateUtil.getNow())};
            navigator.navigateToFinish(this, FINISH_EDIT_ITEM, infos, false);
        }
    }

    @Override
    public void load(List<OrderGoodsModel> models) {

    }

    @Override
    public GetOrderGoodsResultRequest getRequest() {
        return null;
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
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }


    private void setEditText(OrderGoodsVegetableItem item, EditText edtAmount) {
        if (isBoss) {
            if (item.editAmount != item.amount) {
                edtAmount.setTextColor(getResources().getColor(R.color.warn_color));
            } else {
                edtAmount.setTextColor(getResources().getColor(R.color.gray));
            }
        } else {
            if (model.state == 0) {
                if (item.editAmount != item.amount) {
                    edtAmount.setTextColor(getResources().getColor(R.color.warn_color));
                } else {
                    edtAmount.setTextColor(getResources().getColor(R.color.gray));
                }
            } else {
                if (item.editAmount != item.approved) {
                    edtAmount.setTextColor(getResources().getColor(R.color.warn_color));
                } else {
                    edtAmount.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        }
    }

    // 重新收集修改过的条目，有修改时才允许提交
    private void StatTotalPrice() {
        // For each row, at most one existing entry with the same vegname is removed. Role 1 then
        // re-adds every row with approved set to editAmount, so its list is non-empty whenever
        // rows exist. Other users re-add a row, carrying the new value in amount, only when
        // editAmount differs from amount. Example: amount 3 typed as 5 queues {amount 5}, and
        // typing 3 again drops it. That can empty the list and disable submit. The comparison is
        // an exact double inequality.
        List<OrderGoodsVegetableItem> items = adapter.getData();
        for (OrderGoodsVegetableItem item : items) {
            for (OrderGoodsModifyVegetableItem modifyVegetableItem : modifyVegetableItems) {
                if (modifyVegetableItem.vegname.equals(item.vegname)) {
                    // Breaking right after remove is needed: continuing the for-each over the
                    // changed list would throw ConcurrentModificationException.
                    modifyVegetableItems.remove(modifyVegetableItem);
                    break;
                }
            }
            if (isBoss) {
                OrderGoodsModifyVegetableItem modifyVegetableItem = new OrderGoodsModifyVegetableItem();
                modifyVegetableItem.vegname = item.vegname;
                modifyVegetableItem.approved = item.editAmount;
                modifyVegetableItems.add(modifyVegetableItem);
            } else {
                if (item.editAmount != item.amount) {
                    OrderGoodsModifyVegetableItem modifyVegetableItem = new OrderGoodsModifyVegetableItem();
                    modifyVegetableItem.vegname = item.vegname;
                    modifyVegetableItem.amount = item.editAmount;
                    modifyVegetableItems.add(modifyVegetableItem);
                }
            }
        }
        if (modifyVegetableItems.size() > 0) {
            setSubmitEnable(btnOk, true);
        } else {
            setSubmitEnable(btnOk, false);
        }
    }

    class OrderGoodsVegetableDataAdapter extends UniversalAdapter<OrderGoodsVegetableItem> {
        public OrderGoodsVegetableDataAdapter(Context context, int layoutId, List<OrderGoodsVegetableItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, OrderGoodsVegetableItem entity) {
            // The name is set first. The guard in afterTextChanged relies on this order.
            // tv_inventory shows amount for role 1 and approved for others, and others on a
            // state-0 record see a not-confirmed text instead.
            holder.setText(R.id.tv_vegetableName, entity.vegname)
                    .setText(R.id.tv_inventoryName, isBoss ? "订货数：" : "确认数：")
                    .setText(R.id.edt_amount, String.format(getResources().getString(R.string.value_amount), entity.editAmount))
                    .setText(R.id.tv_inventory, String.format(getResources().getString(R.string.value_amount), isBoss ? entity.amount : entity.approved));
            if (!isBoss) {
                if (model.state == 0) {
                    holder.setText(R.id.tv_inventory, "未确认");
                }
            }
            EditText edtAmount = holder.getView(R.id.edt_amount);
            TextView tvSubtract = holder.getView(R.id.tv_subtract_amount);
            TextView tvPlus = holder.getView(R.id.tv_plus_amount);
            // Holder and entity travel in view tags. Recycled row views are re-tagged on each
            // convert, so the listeners act on the row currently shown.
            Object[] objects = new Object[]{holder, entity};
            tvPlus.setTag(objects);
            tvSubtract.setTag(objects);
            tvSubtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[] tagArray = (Object[]) v.getTag();
                    OrderGoodsVegetableItem item = (OrderGoodsVegetableItem) tagArray[1];
                    ViewHolder holder = (ViewHolder) tagArray[0];
                    EditText edtAmount = holder.getView(R.id.edt_amount);
                    // Steps down by one. Below one the value becomes 0.
                    if (item.editAmount >= 1) {
                        item.editAmount = item.editAmount - 1;
                    } else {
                        item.editAmount = 0;
                    }
                    // Setting the text fires the row's TextWatcher, which re-reads the value into
                    // editAmount and calls StatTotalPrice.
                    edtAmount.setText(String.format(getResources().getString(R.string.value_intAmount), item.editAmount));
                }
            });
            tvPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object[] tagArray = (Object[]) v.getTag();
                    OrderGoodsVegetableItem item = (OrderGoodsVegetableItem) tagArray[1];
                    ViewHolder holder = (ViewHolder) tagArray[0];
                    EditText edtAmount = holder.getView(R.id.edt_amount);
                    // There is no upper limit. As with subtract, the setText below fires the
                    // watcher, which recomputes the modifications.
                    item.editAmount = item.editAmount + 1;
                    edtAmount.setText(String.format(getResources().getString(R.string.value_intAmount), item.editAmount));
                }
            });

            // A recycled EditText still carries the watcher of its previous row under this tag
            // key. It is removed so edits stop reaching the old entity. It was still attached
            // during the setText at 327, where the name check below stops it.
            Object oldWatcher = edtAmount.getTag(R.id.edt_amount);
            if (oldWatcher instanceof TextWatcher) {
                edtAmount.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // The watcher is built with the same holder/entity array, which afterTextChanged reads
            // back through getInventoryItem.
            InventoryTextWatcher watcher = new InventoryTextWatcher(objects) {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Object[] tagArray = getInventoryItem();
                    OrderGoodsVegetableItem item = (OrderGoodsVegetableItem) tagArray[1];
                    ViewHolder inventoryHolder = (ViewHolder) tagArray[0];
                    TextView tvVegetableName = inventoryHolder.getView(R.id.tv_vegetableName);
                    String vegetableName = tvVegetableName.getText().toString();
                    EditText view = inventoryHolder.getView(R.id.edt_amount);
                    // During convert, the old watcher fires on setText after tv_vegetableName
                    // already shows the new row. A name mismatch tells it the text belongs to
                    // another item, so the old item and the modify list stay untouched.
                    if (vegetableName.equals(item.vegname)) {
                        // Empty text counts as 0. Text Double.parseDouble cannot read also
                        // counts as 0.
                        if (s.length() > 0) {
                            try {
                                // Typing "2.5" sets editAmount to 2.5.
                                double salesAmount = Double.parseDouble(s.toString());
                                item.editAmount = salesAmount;
                            } catch (NumberFormatException e) {
                                item.editAmount = 0;
                            }
                        } else {
                            item.editAmount = 0;
                        }
                        StatTotalPrice();
                    }
                }
            };
            edtAmount.addTextChangedListener(watcher);
            // Stored under the EditText's id key so the next convert on this view can find and
            // remove it.
            edtAmount.setTag(R.id.edt_amount, watcher);
        }
    }
}
