/*
 * Builds an outgoing stock transfer from this point of sale to another one. At start it loads the
 * other sales points into a spinner and loads the in-stock vegetables. The user picks a vegetable
 * on a separate list screen (the result comes back in onActivityResult), enters an amount that a
 * TextWatcher clamps to the picked stock, and adds rows to ExchangeAdapter, which keeps the
 * quantity and cost totals. Submitting sends the rows to ExchangePresenter. A successful result
 * opens a finish screen, and returning from it clears the form and reloads inventory. The tags on
 * the two input fields carry the selected inventory item between these steps.
 */
package com.sytera.wow.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.market.AddExchangeCondition;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.response.basic.VegetableItem;
import com.sytera.wow.domain.model.response.market.InventoryItem;
import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;
import com.sytera.wow.presenter.ExchangePresenter;
import com.sytera.wow.presenter.OrganizationPresenter;
import com.sytera.wow.presenter.SalesInventoryPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.util.CommonUtils;
import com.sytera.wow.view.market.ExchangeView;
import com.sytera.wow.view.market.InventoryView;
import com.sytera.wow.view.org.OrganizationView;

import java.util.ArrayList;
import java.util.List;

public class MarketExchangeMainActivity extends BaseActivity implements ExchangeView, OrganizationView,InventoryView {
    /**
     * Request codes for screens started from here. MARKET_EXCHANGE and FINISH_EXCHANGE are matched
     * in onActivityResult; VIEW_HISTORY is only passed to the navigator.
     */
    private static final int VIEW_HISTORY = 2;
    private static final int FINISH_EXCHANGE =3;
    private static final int MARKET_EXCHANGE =13;
    /**
     * Built anew on each organization list load. It holds every sales point except the current
     * one.
     */
    ArrayAdapter<OrganizationLiteModel> arrayAdapter;
    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;

    /**
     * Plain intent with no extras; onCreate reads nothing from it.
     */
    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, MarketExchangeMainActivity.class);
        return callingIntent;
    }

    @Bind(R.id.llyt_viewHistory)
    LinearLayout llytViewHistory;
    private OrganizationPresenter organizationPresenter;
    private ExchangePresenter exchangePresenter;
    private SalesInventoryPresenter salesInventoryPresenter;

    @Bind(R.id.topBar)
    NavigationView topBar;
    @Bind(R.id.spn_destMarketName)
    Spinner spnDestMarketName;
    @Bind(R.id.edt_exchange_vegetable)
    EditText edtExchangeVegetable;
    @Bind(R.id.tv_localPurchase_unitPrice)
    TextView tvLocalPurchaseUnitPrice;
    @Bind(R.id.tv_subtract_amount)
    TextView tvSubtractAmount;
    @Bind(R.id.edt_amount)
    EditText edtAmount;
    @Bind(R.id.tv_plus_amount)
    TextView tvPlusAmount;
    @Bind(R.id.tv_inventory)
    TextView tvInventory;
    @Bind(R.id.tv_sum)
    TextView tvSum;
    @Bind(R.id.btn_exchange_add)
    Button btnExchangeAdd;
    @Bind(R.id.lv_content)
    ListView lvContent;
    private ExchangeAdapter adapter;
    @Bind(R.id.tv_sumInfo)
    TextView tvSumInfo;
    /**
     * Items with amount above zero from the latest inventory load. They supply the picker's names
     * and are searched by name when a pick returns.
     */
    private List<InventoryItem> vegetableItems;
    @Bind(R.id.tv_operator)
    TextView tvOperator;
    /**
     * Bounds the amount watcher clamps to. MAX_MARK is overwritten before every text change with
     * the tagged item's stock, or 0 if nothing is tagged.
     */
    private double MIN_MARK = 0.00;
    private double MAX_MARK = 100.00;
    @Bind(R.id.tv_viewHistory)
    TextView tvViewHistory;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.tv_marketName)
    TextView tvMarketName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens and pans the window instead of resizing
        // it when the keyboard shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_market_exchange_main);
        // Views are bound before initialize so that the spinner and other fields exist by the time
        // presenter callbacks such as loadOrganizationList arrive.
        ButterKnife.bind(this);
        this.initialize();
        this.initTitleBar("调货出库");
        edtAmount.setHint(WowApplication.getVegetbaleUnit() + "数");

        TextView tvOperator = (TextView) findViewById(R.id.tv_operator);
        // The operator label is set only when a non-empty user name exists; otherwise the layout's
        // own text stays.
        if(WowApplication.getUserInfo() !=null&& WowApplication.getUserInfo().userName!=null && WowApplication.getUserInfo().userName.length()>0){
            tvOperator.setText("操作员："+WowApplication.getUserInfo().userName);
        }
        // With TYPE_NULL no keyboard opens for this field; its text is filled only from the picker
        // result.
        edtExchangeVegetable.setInputType(InputType.TYPE_NULL);
        initializeView();
        this.setRegion(edtAmount);
        TextView tvViewHistory = (TextView) findViewById(R.id.tv_viewHistory);
        tvViewHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  getNavigator()
                        .navigateToExchangeHistory(MarketExchangeMainActivity.this,VIEW_HISTORY);
            }
        });
        // Neither button is usable until a valid vegetable and amount are entered and a row is
        // added.
        this.setSubmitEnable(btnOk,false);
        setButtonEnable(btnExchangeAdd, false);
    }

    /**
     * Creates the three presenters from InstanceContainer and registers this activity as their
     * view. Results come back through loadOrganizationList, load and addExchangeNote.
     */
    private void initialize() {
        InstanceContainer instance = InstanceContainer.instance();
        this.exchangePresenter = new ExchangePresenter(instance.addExchangeNoteUseCase(),
                instance.getExchangeResultUseCase(), instance.removeExchangeUseCase());
        this.exchangePresenter.setView(this, null);
           /* 绑定组织 */
        this.organizationPresenter = new OrganizationPresenter(
                instance.getOrganizationListUseCase(),
                instance.getOrganizationDetailUseCase(),
                instance.registOrganizationUseCase(),
                instance.updateOrganizationUseCase(),
                instance.removeOrganizationUseCase());
        this.organizationPresenter.setView(this, null);
        // Both loads start here, so the spinner and vegetableItems stay empty until their
        // callbacks run.
        this.organizationPresenter.loadOrganizationList();
         /*绑定库存 */
        this.salesInventoryPresenter = new SalesInventoryPresenter(instance.getInventoryUseCase());
        this.salesInventoryPresenter.setView(this);
        this.salesInventoryPresenter.loadInventory();
    }

    private void initializeView() {
        adapter = new ExchangeAdapter(this, R.layout.content_market_purchase_add_item, new ArrayList<VegetableItem>());
        lvContent.setAdapter(adapter);
    }

    /**
     * Attaches the clamping watcher to the amount field. Every change, including one made by the
     * watcher itself, ends by re-evaluating the add button.
     */
    private void setRegion(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入值超过最大值时重置为最大值
                if (start > 1 && MIN_MARK != -1 && MAX_MARK != -1) {
                    double num;
                    try {
                        num = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (num > MAX_MARK) {
                        String s1 = String.valueOf(MAX_MARK);
                        et.setText(s1);
                    } else if (num < MIN_MARK) {
                        String s1 = String.valueOf(MIN_MARK);
                        et.setText(s1);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Runs before each change, so the clamp always uses the stock of the item
                // currently in the tag. With no item picked, MAX_MARK becomes 0.
                VegetableItem vegetableItem =(VegetableItem)et.getTag();
                if(vegetableItem !=null){
                    MAX_MARK = vegetableItem.amount;
                }else {
                    MAX_MARK = 0d;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with stock 20, typing 25 sets "20.0". That setText runs the watcher
                // again, 20.0 is not above 20, and it stops. With nothing picked, typing 5 becomes
                // "0.0". Unparsable or empty text leaves markVal at 0.0, which is not below
                // MIN_MARK, so it is kept.
                if (s != null && !s.equals("") && MIN_MARK != -1 && MAX_MARK != -1) {
                    double markVal = 0.0;
                    try {
                        markVal = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {

                    }
                    if (markVal > MAX_MARK) {
                        et.setText(String.valueOf(MAX_MARK));
                    } else if (markVal < MIN_MARK) {
                        et.setText(String.valueOf(MIN_MARK));
                    }
                }
                SetExchangedAddEnable();
            }
        });
    }

    /**
     * Enables adding only when a vegetable name is shown and the amount parses above zero.
     * Example: "0.0" or "abc" gives 0.0, which keeps the button disabled.
     */
    private void SetExchangedAddEnable() {
        if (edtExchangeVegetable.getText().length() > 0 && edtAmount.getText().length() > 0){
            double markVal = 0.0;
            try {
                markVal = Double.parseDouble(edtAmount.getText().toString());
            } catch (NumberFormatException e) {

            }
            if(markVal>0){
                setButtonEnable(btnExchangeAdd, true);
            }else {
                setButtonEnable(btnExchangeAdd, false);
            }
        }else{
            setButtonEnable(btnExchangeAdd, false);
        }
    }

    /**
     * Enabled state, background and text color change together, so a disabled button also looks
     * disabled.
     */
    void setButtonEnable(Button button, boolean enable) {
        button.setEnabled(enable);
        button.setBackgroundResource(enable ? R.drawable.button_with_border_edit : R.drawable.button_with_border_delete);
        button.setTextColor(enable ? this.getResources().getColor(R.color.warn_color) : this.getResources().getColor(R.color.gray));
    }

    @OnClick(R.id.tv_subtract_amount)
    void tvSubtractAmount_click() {
        // Empty sets "0". Otherwise it subtracts 1 from any positive value, and unparsable text
        // counts as 0. Example: 3 becomes "2.0"; 0.5 becomes -0.5, which the watcher then resets
        // to "0.0".
        if (edtAmount.getText().length() <= 0) {
            edtAmount.setText("0");
        } else {
            double amount = 0.0;
            try {
                amount = Double.parseDouble(edtAmount.getText().toString());
            } catch (NumberFormatException e) {

            }
            if (!(amount <= 0)) {
                amount = amount - 1;
                edtAmount.setText(String.valueOf(amount));
            }
        }
    }

    @OnClick(R.id.tv_plus_amount)
    void tvPlusAmount_click() {
        // Empty sets "1" even with nothing picked, and the watcher then clamps it to MAX_MARK.
        // Otherwise it needs a picked item and adds 1 while the amount is below stock. Example:
        // stock 2.5 and amount 2 gives 3.0, which the watcher lowers to "2.5".
        VegetableItem vegetableItem = (VegetableItem) edtExchangeVegetable.getTag();
        if (edtAmount.getText().length() <= 0) {
            edtAmount.setText("1");
        } else if (vegetableItem != null) {
            double amount = 0.0;
            try {
                amount = Double.parseDouble(edtAmount.getText().toString());
            } catch (NumberFormatException e) {

            }
            if (!(amount >= vegetableItem.amount)) {
                amount = amount + 1;
                edtAmount.setText(String.valueOf(amount));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and the custom result code 1 are handled; any other result is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == MARKET_EXCHANGE) {
                String vegname = data.getStringExtra("information_select_items");
                if (vegname.length() > 0) {
                    edtExchangeVegetable.setText(vegname);
                    // The loop does not break, so if several inventory entries share the returned
                    // name, the last one ends up in the tags.
                    for (InventoryItem vegetableItem : vegetableItems) {
                        if (vegetableItem.vegname.equals(vegname)) {
                            // The tag is set before the text is cleared, so the watcher's
                            // beforeTextChanged already sees the new item's stock as MAX_MARK.
                            edtAmount.setTag(vegetableItem);
                            edtExchangeVegetable.setTag(vegetableItem);
                            edtAmount.setText("");
                            tvInventory.setText(String.format(getResources().getString(R.string.text_inventory), vegetableItem.amount));
                                             /*库存不足30，字体标色 */
                            if (vegetableItem.amount <= 0.0) {
                                tvInventory.setTextColor(this.getResources().getColor(R.color.red));
                            } else if (vegetableItem.amount <= 30.0) {
                                tvInventory.setTextColor(this.getResources().getColor(R.color.warn_color));
                            } else {
                                tvInventory.setTextColor(this.getResources().getColor(R.color.maincolor));
                            }
                        }
                    }
                }
                // Runs even when the returned name is empty or matches nothing, so the add button
                // always reflects the current fields.
                this.SetExchangedAddEnable();
            }else if(requestCode==FINISH_EXCHANGE){
                if (adapter != null) {
                    adapter.clear();
                }
                edtExchangeVegetable.setTag(null);
                edtAmount.setTag(null);
                this.setSubmitEnable(btnOk,false);
                edtExchangeVegetable.setText("");
                edtAmount.setText("0");
                this.salesInventoryPresenter.loadInventory();

            }
        } else if (resultCode == 1) {
            setResult(1, null);
            finish();
            super.onBackPressed();
        }
    }

    @OnClick(R.id.btn_exchange_add)
    void btnExchange_Click() {
        // Checks in order: an item is picked, the amount is non-empty, the amount is above 0, and
        // the amount is within the picked item's stock. Each failure shows a message and adds
        // nothing.
        InventoryItem vegetableItem = (InventoryItem) edtExchangeVegetable.getTag();
        if (vegetableItem == null) {
            this.showInfo("请选择要调出的蔬菜！");
        } else if (edtAmount.getText().length() == 0) {
            this.showInfo("请输入调出数量！");
        } else {
            double amount = Double.parseDouble(edtAmount.getText().toString());
            if (amount <= 0) {
                this.showInfo("请输入调出数量！");
            } else {
                if (amount > vegetableItem.amount) {
                    this.showInfo("调出数量超过库存，请调整！");
                } else {
                    boolean isOk = true;
                    List<VegetableItem> exchangeItems = adapter.getData();
                    // Rows are matched by the displayed vegetable name, so each vegetable can
                    // appear only once in the list.
                    if (exchangeItems != null && exchangeItems.size() > 0) {
                        for (VegetableItem item : exchangeItems) {
                            if (item.vegname.equals(edtExchangeVegetable.getText().toString())) {
                                isOk = false;
                                break;
                            }

                        }
                        if (!isOk) {
                            this.showInfo("该品种蔬菜已经在调货列表中");
                            return;
                        }
                    }
                    VegetableItem item = new VegetableItem();
                    item.vegname = edtExchangeVegetable.getText().toString();
                    item.unitcost = vegetableItem.unitcost;
                    item.amount = amount;
                    // Example: unitcost 2.5 and amount 4 gives a row totalcost of 10.0.
                    item.totalcost = vegetableItem.unitcost * amount;
                    adapter.addItem(item);
                    this.setSubmitEnable(btnOk,true);
                    List<VegetableItem> addVegetableItems = adapter.getData();
                    double totalAmount = 0.0;
                    double totalPrice = 0.0;
                    // Totals are summed over every row, not just the new one. Example: rows of 4
                    // and 2 units costing 10.0 and 6.0 give 6 and 16.0.
                    for (int i = 0; i < addVegetableItems.size(); i++) {
                        totalAmount += addVegetableItems.get(i).amount;
                        totalPrice += addVegetableItems.get(i).totalcost;
                    }
                    tvSumInfo.setText(String.format(getResources().getString(R.string.text_sumInfo), totalAmount, WowApplication.getVegetbaleUnit(), totalPrice));
                    // Clearing the amount runs the watcher, which finds the vegetable name empty
                    // and disables the add button again.
                    edtExchangeVegetable.setText("");
                    edtAmount.setText("");
                    tvInventory.setText("库存：0");
                }
            }

        }
    }

    @OnClick(R.id.btn_ok)
    void btnOK_Click() {
        // A destination sales point must be selected first; the spinner is empty until the
        // organization list has loaded.
        OrganizationLiteModel model =(OrganizationLiteModel) spnDestMarketName.getSelectedItem();
        if(model ==null){
            this.showInfo("请选择要调入的销售点！");
        }else{
            List<VegetableItem> vegetableItems =  adapter.getData();
            // With no rows yet, the current input is tried as a row, so a single vegetable can be
            // submitted without pressing add.
            if (vegetableItems == null || vegetableItems.size() <= 0) {
                this.btnExchange_Click();
            }
            vegetableItems =  adapter.getData();
            if(vegetableItems !=null&&vegetableItems.size()>0){
                    // Submit is disabled while the request runs and enabled again in the
                    // addExchangeNote callback, whatever the result.
                    this.setSubmitEnable(btnOk,false);
                    AddExchangeCondition condition= new AddExchangeCondition();
                    condition.dst_xs_guid =model.id;
                    condition.recdate = DateUtil.getNow();
                    condition.vegdata = vegetableItems;
                    this.exchangePresenter.addExchangeNote(condition);
            }
        }
    }

    @OnClick({R.id.edt_exchange_vegetable})
    void edtExchangeVegetable_Click() {
        // Opens the name picker with every in-stock vegetable name. The choice returns under
        // MARKET_EXCHANGE.
        if (vegetableItems == null || vegetableItems.size() <= 0) {
            this.showInfo("库存为空！");
        } else {
            ArrayList<String> models = new ArrayList<>();
            for (int i = 0; i < vegetableItems.size(); i++) {
                models.add(vegetableItems.get(i).vegname);
            }
            getNavigator().navigateToSortList(MarketExchangeMainActivity.this,MARKET_EXCHANGE,models);
        }
    }
    @OnItemSelected(R.id.spn_destMarketName)
    void spnDestMarketNam_OnItemSelected(View view){
        // Restyles the selected item's view shown in the closed spinner; the selection itself is
        // read later in btnOK_Click.
        TextView tv =(TextView)view;
        tv.setPadding(0,0,0,0);
        tv.setTextSize(13.5F);
        tv.setTextColor(this.getResources().getColor(R.color.table_content));
        tv.setGravity(Gravity.LEFT);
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
        this.showToast(message);
    }

    @Override
    public void showInfo(String message) {
        this.showToast(message);
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity.
        return this.getApplicationContext();
    }

    @Override
    public Navigator getNavigator() {
        // Uses the shared navigator from InstanceContainer, as the history click and the finish
        // screen do.
        return InstanceContainer.instance().navigator();
    }

    @Override
    public void loadOrganizationList(List<OrganizationLiteModel> models) {
        // A null or empty result leaves the spinner as it was. Otherwise the current point of sale
        // is removed by id, so goods cannot be sent to itself.
        if(models !=null && models.size()>0){
             List<OrganizationLiteModel> newModels = new ArrayList<OrganizationLiteModel>();
            for(OrganizationLiteModel organizationLiteModel: models){
                if(!organizationLiteModel.id.equals(WowApplication.getPointOfSaleInfo().id)){
                    newModels.add(organizationLiteModel);
                }
            }
            // ArrayAdapter shows each model through its toString.
            arrayAdapter = new ArrayAdapter<OrganizationLiteModel>(this,R.layout.spinner_style);
            arrayAdapter.addAll(newModels);
            spnDestMarketName.setAdapter(arrayAdapter);
          }
    }

    @Override
    public GetOrganizationListRequest getOrganizationListRequest() {
        GetOrganizationListRequest request = new GetOrganizationListRequest();
        // Lists the user's organizations filtered by a fixed permission name and type code.
        request.userId = WowApplication.getUserInfo().userId;
        request.auth = "调货管理";
        request.type = 3;
        return request;
    }
    @Override
    public void load(List<InventoryItem> models) {
        // Drops items with zero or negative stock, so they can never be picked. An empty result
        // gives an empty list, and the picker then shows a message instead of opening.
        if (models.size() <= 0) {
            vegetableItems = new ArrayList<>();
        } else {
            List<InventoryItem> validInventoryItems = new ArrayList<>();
            for (InventoryItem item : models) {
                if (item.amount > 0) validInventoryItems.add(item);
            }
            vegetableItems = validInventoryItems;

        }
    }
    @Override
    public GetResultCondition getRequest() {
        return new GetResultCondition();
    }
    @Override
    public void addExchangeNote(boolean result, AddExchangeCondition condition) {
        // On success, opens the finish screen with a title, a message, the operator and the
        // formatted record time. Returning from it clears the form under FINISH_EXCHANGE.
        this.setSubmitEnable(btnOk,true);
       if(result){
           String[] infos = new String[]{"调货出库","调货出库处理成功！", WowApplication.getUserInfo().userName,CommonUtils.formatDisplayTime2(getContext(),condition.recdate)};
           this.getNavigator().navigateToFinish(this,FINISH_EXCHANGE,infos,false);
       }
    }

    /**
     * Shows the rows added for transfer. Its data list is what btnOK_Click submits as vegdata.
     */
    class ExchangeAdapter extends UniversalAdapter<VegetableItem> {
        public int currentPosition;

        public ExchangeAdapter(Context context, int layoutId, List<VegetableItem> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, final VegetableItem item) {
            // Each row shows the name and the amount formatted through the value_amount string
            // resource.
            holder.setText(R.id.tv_vegetable, item.vegname)
                    .setText(R.id.tv_detailInfo, String.format(MarketExchangeMainActivity.this.getResources().getString(R.string.value_amount), item.amount));
            TextView textView = (TextView) holder.getView(R.id.tv_delete);
            textView.setTag(item);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked item is found by indexOf in the current data, so a row removes
                    // itself even after earlier rows have shifted position.
                    currentPosition = ExchangeAdapter.this.data.indexOf(item);
                    adapter.removeItem(currentPosition);

                    List<VegetableItem> addVegetableItems = adapter.getData();

                    // Removing the last row disables submit. Otherwise the totals are summed again
                    // over the remaining rows.
                    if (addVegetableItems.size() <= 0) {
                        MarketExchangeMainActivity.this.setSubmitEnable(btnOk,false);
                    } else {
                        double totalAmount = 0.0;
                        double totalPrice = 0.0;
                        for (int i = 0; i < addVegetableItems.size(); i++) {
                            totalAmount += addVegetableItems.get(i).amount;
                            totalPrice += addVegetableItems.get(i).totalcost;
                        }
                        tvSumInfo.setText(String.format(getResources().getString(R.string.text_sumInfo), totalAmount, WowApplication.getVegetbaleUnit(), totalPrice));
                    }
                }
            });
        }
    }
}
