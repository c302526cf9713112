/*
 * Lets the user choose how many boxes of each product to ship to one customer. onCreate reads the
 * customer from the intent, builds the list adapter and asks the presenter for data. Both view
 * callbacks, load and loadShipments, end in load(), which fills the adapter and recomputes the
 * total. The user edits rows with the plus and minus buttons, with the shared edit dialog through
 * handle, or with the four tagged buttons acting on the checked row; each edit writes
 * Shipment.shipmentAmount and calls stat(). submit sends the rows with a positive amount to
 * EnsurePriceActivity, and when that activity returns RESULT_OK this one finishes with RESULT_OK.
 */
package com.sytera.wow.shipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.shipment.GetCustomerVegetablesRequest;
import com.sytera.wow.domain.model.response.market.InventoryItem;
import com.sytera.wow.presenter.ShipmentEnsureAmountPresenter;
import com.sytera.wow.shipment.entity.Customer;
import com.sytera.wow.shipment.entity.Shipment;
import com.sytera.wow.shipment.entity.ShipmentVegetable;
import com.sytera.wow.shipment.fragment.EditAmountDialogFragment;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseFragmentActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.shipment.EnsureAmountView;

import java.util.ArrayList;
import java.util.List;

public class EnsureAmountActivity extends BaseFragmentActivity implements EnsureAmountView, EditAmountDialogFragment.OnPositiveListener {

    /**
     * These request codes only tell the two child results apart in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_VEGETABLE = 758;

    private static final int REQUEST_CODE_SHIPMENT = 759;

    @Bind(R.id.listTitle)
    RelativeLayout listTitle;

    @Bind(R.id.listView)
    ListView listView;

    @Bind(R.id.btnAdd)
    TextView btnAdd;

    @Bind(R.id.tvCusName)
    TextView tvCusName;

    @Bind(R.id.tvAmount)
    TextView tvAmount;

    @Bind(R.id.btnSubmit)
    Button btnSubmit;

    private EditAmountDialogFragment dialogFragment;

    /**
     * onCreate reads the extra back with getSerializableExtra under the same "customer" key.
     */
    public static Intent getCallingIntent(Context context, Customer customer) {
        Intent intent = new Intent(context, EnsureAmountActivity.class);
        intent.putExtra("customer", customer);
        return intent;
    }

    private Customer customer;

    private ShipmentEnsureAmountPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shipment_ensure_amount_activity);
        ButterKnife.bind(this);
        // The customer must be read before initializeViews, which puts its name in tvCusName.
        customer = (Customer) getIntent().getSerializableExtra("customer");
        initializeViews();
        // The presenter is created after initializeViews, so the adapter already exists by the
        // time results reach load().
        presenter = new ShipmentEnsureAmountPresenter(InstanceContainer.instance().getCustomerVegetablesUseCase(), InstanceContainer.instance().getInventoryUseCase());
        presenter.setView(this);
        // A customer with this exact literal name gets the inventory-based path; every other
        // customer gets the regular load.
        if (customer.name.equals("小散户")) {
            presenter.loadShipment();
        } else {
            presenter.load();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, including a cancel, leaves the list as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_VEGETABLE) {
                ArrayList<ShipmentVegetable> vegetables = (ArrayList<ShipmentVegetable>) data.getSerializableExtra("vegetables");
                List<Shipment> tmpData = adapter.getData();
                List<Shipment> shipments = new ArrayList<>();
                // For example, with rows A (shipping 2) and B, a picker result of A(5), C(3), B(0)
                // gives A, with its old fields including shipment 2, plus a new C; B is dropped.
                for (ShipmentVegetable vegetable : vegetables) {
                    // Picked entries with no positive amount are skipped, which also removes their
                    // rows.
                    if (vegetable.amount <= 0) {
                        continue;
                    }
                    Shipment ship = null;
                    // The search does not stop at the first hit, so if two rows share a name the
                    // last one is reused.
                    for (Shipment shipment : tmpData) {
                        if (shipment.name.equals(vegetable.name)) {
                            ship = shipment;
                        }
                    }
                    // An existing row is reused unchanged, so its earlier shipment amount survives
                    // a round trip through the picker.
                    if (ship == null) {
                        ship = new Shipment(vegetable.name, vegetable.price, vegetable.costPrice, vegetable.amount);
                    }
                    shipments.add(ship);
                }
                // Clearing first is needed because load() appends instead of replacing.
                adapter.clear();
                load(shipments);
            } else if (requestCode == REQUEST_CODE_SHIPMENT) {
                // The price step finished, so the result is passed on to this activity's caller.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Created in initializeViews; the view callbacks depend on it being set first.
     */
    private UniversalAdapter<Shipment> adapter;

    @Override
    protected void initializeViews() {
        setTitle("");
        tvCusName.setText("出货_" + customer.name);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only name, price, cost price and stock go to the picker; the shipment amount
                // stays on the rows here.
                List<Shipment> shipments = adapter.getData();
                ArrayList<ShipmentVegetable> vegetables = new ArrayList<>();
                for (Shipment shipment : shipments) {
                    ShipmentVegetable vegetable = new ShipmentVegetable(shipment.name, shipment.price, shipment.costPrice, shipment.amount);
                    vegetables.add(vegetable);
                }
                startActivityForResult(VegetableManageActivity.getCallingIntent(EnsureAmountActivity.this, customer, vegetables), REQUEST_CODE_PICK_VEGETABLE);
            }
        });

        // A single dialog instance is reused for every row; handle later points it at other rows
        // through setEntry.
        dialogFragment = EditAmountDialogFragment.create();
        adapter = new UniversalAdapter<Shipment>(this, R.layout.shipment_list_item_1, new ArrayList<Shipment>()) {
            @Override
            public void convert(final ViewHolder holder, final Shipment item) {
                // tvTotal shows the stock limit (amount), and tvCount shows the amount to ship,
                // left blank while it is zero.
                holder.setText(R.id.textView, item.name).setText(R.id.tvTotal, String.valueOf(item.amount));
                final TextView editText = (TextView) holder.getView(R.id.tvCount);
                editText.setText(item.shipmentAmount > 0 ? String.valueOf(item.shipmentAmount) : "");
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because the holder's row can change
                        // as views are reused; the last index lets the dialog know where next and
                        // previous stop.
                        EditAmountDialogFragment.Entry entry = new EditAmountDialogFragment.Entry(item.name, holder.getPosition(), adapter.getCount() - 1,
                                item.costPrice, item.amount, item.shipmentAmount);
                        // The isAdded check keeps a second tap from showing the dialog again while
                        // it is already open.
                        if (!dialogFragment.isAdded()) {
                            dialogFragment.setEntry(entry);
                            dialogFragment.show(getSupportFragmentManager(), "edit");
                            // Checking the row makes it the target of the four tagged amount
                            // buttons.
                            listView.setItemChecked(holder.getPosition(), true);
                        }
                    }
                });
                holder.setOnClickListener(R.id.tvPlus, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listView.setItemChecked(holder.getPosition(), true);
                        // The limit is the row's stock: with amount 3 and shipment 3, a tap shows
                        // the stock toast and changes nothing.
                        if (item.shipmentAmount + 1 <= item.amount) {
                            item.shipmentAmount = item.shipmentAmount + 1;
                            editText.setText(String.valueOf(item.shipmentAmount));
                            stat();
                            listView.setItemChecked(holder.getPosition(), true);
                        } else {
                            showShortToast("超出库存");
                        }
                    }
                });
                holder.setOnClickListener(R.id.tvSubtract, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listView.setItemChecked(holder.getPosition(), true);
                        // The floor is zero and gives no message; a value of 0.5 stays because 0.5
                        // - 1 is below zero.
                        if (item.shipmentAmount - 1 >= 0) {
                            item.shipmentAmount = item.shipmentAmount - 1;
                            editText.setText(String.valueOf(item.shipmentAmount));
                            stat();
                            listView.setItemChecked(holder.getPosition(), true);
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public void handle(int position, Double value, int actionType) {
        // Only visible rows have child views, so an off-screen position gives null and the whole
        // update, including moving to another row, is skipped.
        int viewPosition = position - listView.getFirstVisiblePosition();
        View view = listView.getChildAt(viewPosition);
        if (view != null) {
            TextView tvCount = (TextView) view.findViewById(R.id.tvCount);
            if (tvCount != null) {
                // The dialog's value is written here without a check against the stock amount.
                tvCount.setText(String.valueOf(value));
                Shipment item = adapter.getItem(position);
                item.shipmentAmount = value;
                stat();
            }
            // Next is ignored on the last row and previous on the first.
            if (actionType == EditAmountDialogFragment.ACTION_NEXT && position < adapter.getCount() - 1) {

                int nextPosition = position + 1;
                setEntryToDialog(nextPosition);
                listView.setItemChecked(nextPosition, true);
                // Integer division sets the threshold: with 8 visible children, scrolling happens
                // from child index 6 on (8/4*3); for previous, at index 2 or lower (8/4).
                if (viewPosition >= listView.getChildCount() / 4 * 3) {
                    scrollToPositionOfListView(position);
                }
                listView.setItemChecked(nextPosition, true);
            } else if (actionType == EditAmountDialogFragment.ACTION_PREV && position > 0) {
                int nextPosition = position - 1;
                setEntryToDialog(nextPosition);
                listView.setItemChecked(nextPosition, true);
                if (viewPosition <= listView.getChildCount() / 4) {
                    scrollToPositionOfListView(nextPosition);
                }
            }
        }
    }

    /**
     * The entry is rebuilt from the adapter item, so the dialog shows that row's current values.
     */
    private void setEntryToDialog(int position) {
        Shipment item = adapter.getItem(position);
        EditAmountDialogFragment.Entry entry = new EditAmountDialogFragment.Entry(item.name, position, adapter.getCount() - 1,
                item.costPrice, item.amount, item.shipmentAmount);
        dialogFragment.setEntry(entry);
    }

    /**
     * Posting runs the scroll after the current layout pass; setSelection jumps to the row, then
     * smoothScrollToPosition animates to it.
     */
    private void scrollToPositionOfListView(final int position) {
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.requestFocus();
                listView.setSelection(position);
                listView.smoothScrollToPosition(position);
            }
        });
    }

    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4})
    void addtionAmount(final View v) {
        // getCheckedItemPosition gives INVALID_POSITION (-1) when no row is checked, and the range
        // check turns that into the "choose" toast.
        final int checkedPosition = listView.getCheckedItemPosition();
        if (checkedPosition >= 0 && checkedPosition < adapter.getCount()) {
            int viewPosition = checkedPosition - listView.getFirstVisiblePosition();
            View view = listView.getChildAt(viewPosition);
            if (view != null) {
                TextView tvCount = (TextView) view.findViewById(R.id.tvCount);
                if (tvCount != null) {
                    double et = 0;
                    // An empty count counts as zero; any non-empty text was written by
                    // String.valueOf on a double, so parseDouble can read it.
                    if (!TextUtils.isEmpty(tvCount.getText().toString())) {
                        et = Double.parseDouble(tvCount.getText().toString());
                    }
                    // Each button's tag must hold an integer string; that integer is the step
                    // added.
                    int plusValue = Integer.parseInt(v.getTag().toString());
                    et += plusValue;
                    Shipment item = adapter.getItem(checkedPosition);
                    // With amount 10, a count of 8.0 and a tag of 5, the sum is 13, so only the
                    // toast shows and nothing is saved.
                    if (et > item.amount) {
                        showShortToast("超出库存");
                    } else {
                        tvCount.setText(String.valueOf(et));
                        item.shipmentAmount = et;
                        stat();
                    }
                }
            } else {
                // Checked row is off screen: scroll to it, then retry
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.requestFocus();
                        listView.setSelection(checkedPosition);
                        listView.smoothScrollToPosition(checkedPosition);
                        // The retry runs in the same runnable right after the scroll request, so
                        // if the row still has no child view it posts again until the row is laid
                        // out.
                        addtionAmount(v);
                    }
                });
            }
        } else {
            showShortToast("请选择蔬菜");
        }
    }

    @OnClick(R.id.btnSubmit)
    void submit() {
        List<Shipment> shipments = adapter.getData();
        // An empty list and a list where every amount is zero show two different toasts.
        if (shipments.size() == 0) {
            showShortToast("没有出货信息");
        } else {
            ArrayList<Shipment> list = new ArrayList<>();
            for (final Shipment model : shipments) {
                if (model.shipmentAmount > 0) {
                    list.add(model);
                }
            }
            if (list.size() == 0) {
                showShortToast("出货箱数均为0");
            } else {
                // The new list holds the same Shipment objects whose amount is above zero.
                startActivityForResult(EnsurePriceActivity.getCallingIntent(this, customer, list), REQUEST_CODE_SHIPMENT);
            }
        }
    }

    @Override
    public void load(List<Shipment> list) {
        // The header follows the list size before filtering, so a list with only zero-stock rows
        // still shows it.
        if (list.size() > 0) {
            listTitle.setVisibility(View.VISIBLE);
        } else {
            listTitle.setVisibility(View.GONE);
        }
        List<Shipment> filter = new ArrayList<>();
        for (Shipment s : list) {
            if (s.amount > 0) {
                filter.add(s);
            }
        }
        // addItems appends, so callers that need to replace the rows must clear the adapter first,
        // as onActivityResult does.
        adapter.addItems(filter);
        stat();
    }

    @Override
    public void loadShipments(List<InventoryItem> list) {
        // Nothing is loaded when the cache has no entry under this key, and the list stays empty.
        ArrayList<ShipmentVegetable> veges = (ArrayList<ShipmentVegetable>) InstanceContainer.instance().getDataCache().get("xiaosanhu");
        if (veges != null) {
            List<Shipment> shipments = new ArrayList<>();
            for (ShipmentVegetable item : veges) {
                for (InventoryItem inventoryItem : list) {
                    // Each cached product gets one row for every inventory item with the same name
                    // and positive stock; the price falls back to unitcost when lastprice is not
                    // positive, e.g. lastprice 0 and unitcost 12 give 12.
                    if (inventoryItem.amount > 0 && item.name.equals(inventoryItem.vegname)) {
                        Shipment shipment = new Shipment(item.name, inventoryItem.lastprice > 0 ? inventoryItem.lastprice : inventoryItem.unitcost,
                                inventoryItem.unitcost, inventoryItem.amount);
                        shipments.add(shipment);
                    }
                }
            }
            load(shipments);
        }
    }

    @Override
    public GetCustomerVegetablesRequest request() {
        // The request ties the logged-in user, point of sale and company id to this customer's
        // name.
        GetCustomerVegetablesRequest request = new GetCustomerVegetablesRequest();
        request.userId = WowApplication.getUserInfo().userId;
        request.posId = WowApplication.getPointOfSaleInfo().id;
        request.corpId = WowApplication.getGsGuid();
        request.customerName = customer.name;
        return request;
    }

    /**
     * The total is the sum of shipmentAmount over all rows, shown with two decimals, e.g. 1.5 and
     * 2 give 3.50.
     */
    private void stat() {
        double temp = 0;
        for (Shipment shipment : adapter.getData()) {
            temp += shipment.shipmentAmount;
        }
        tvAmount.setText(String.format("合计%.2f箱", temp));
    }

    /**
     * Errors use showToast, while info messages below use showShortToast.
     */
    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showShortToast(message);
    }

    @Override
    public Context getContext() {
        // The activity itself is the context handed to the presenter's view side.
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }
}
