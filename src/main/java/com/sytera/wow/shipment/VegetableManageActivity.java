/*
 * Edits a customer's ordered vegetable list: rows can be dragged to reorder, swiped away, extended
 * through VegetableSelectActivity, and then submitted. The starting rows come from the intent;
 * when that list is empty, the special retail customer's rows are read from the shared data cache,
 * and any other customer's rows are requested with presenter.load(). loadVegetables, the view
 * callback, is the single path that fills the adapter from any of these sources. The adapter's
 * backing list is the shared state: the select screen receives it, the submit button caches or
 * returns it, and request() turns it into a save payload.
 */
package com.sytera.wow.shipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.shipment.GetCustomerVegetablesRequest;
import com.sytera.wow.domain.model.request.shipment.SaveCustomerVegetablesRequest;
import com.sytera.wow.presenter.ShipmentVegetableManagePresenter;
import com.sytera.wow.shipment.entity.Customer;
import com.sytera.wow.shipment.entity.ShipmentVegetable;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseActivity;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.util.recyclerview.ItemTouchHelperAdapter;
import com.sytera.wow.util.recyclerview.ItemTouchHelperViewHolder;
import com.sytera.wow.util.recyclerview.OnStartDragListener;
import com.sytera.wow.util.recyclerview.SimpleItemTouchHelperCallback;
import com.sytera.wow.view.shipment.CustomerVegetableManageView;

import java.util.ArrayList;
import java.util.List;

public class VegetableManageActivity extends BaseActivity implements CustomerVegetableManageView,
        OnStartDragListener {

    /**
     * Matches the select screen's answer in onActivityResult; results with any other code are
     * ignored.
     */
    private static final int REQUEST_CODE_VEGETABLE_SELECT = 0x1CB;

    private TextView tvCustomer;
    private TextView btnAdd;
    private TextView tvNotice;
    private RecyclerView recyclerView;

    private ItemTouchHelper itemTouchHelper;
    /**
     * Read from the intent in onCreate; its name decides both where rows are loaded from and where
     * they are saved to.
     */
    private Customer customer;
    /**
     * Only the list passed in by the caller, used to seed the adapter; after that the adapter's
     * own list is the one that changes.
     */
    private List<ShipmentVegetable> vegetables;

    /**
     * Owns the displayed rows, and getData() hands out that same list rather than a copy.
     */
    private DragRecyclerListAdapter adapter;
    private ShipmentVegetableManagePresenter presenter;

    /**
     * onCreate expects both extras to be present: it calls size() on the vegetables list and reads
     * customer.name without checking for null.
     */
    public static Intent getCallingIntent(Context context, Customer customer,
                                          ArrayList<ShipmentVegetable> vegetables) {
        Intent intent = new Intent(context, VegetableManageActivity.class);
        intent.putExtra(ShipmentConstants.EXTRA_KEY_CUSTOMER, customer);
        intent.putExtra(ShipmentConstants.EXTRA_KEY_VEGETABLES, vegetables);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shipment_vegetable_manage_activity);
        customer = (Customer) getIntent().getSerializableExtra(ShipmentConstants.EXTRA_KEY_CUSTOMER);
        vegetables = (ArrayList<ShipmentVegetable>) getIntent().getSerializableExtra(
                ShipmentConstants.EXTRA_KEY_VEGETABLES);
        // Views, and with them the adapter, must exist before any loading, since loadVegetables
        // adds into the adapter; customer is read first because initializeViews shows its name.
        initializeViews();
        presenter = new ShipmentVegetableManagePresenter(
                InstanceContainer.instance().getCustomerVegetablesUseCase(),
                InstanceContainer.instance().saveCustomerVegetablesUseCase());
        // The view is attached before load() is called on the presenter.
        presenter.setView(this);

        // Three cases, for example: a passed list of 3 rows is shown as is; an empty list for the
        // special retail customer is taken from the cache; an empty list for any other customer is
        // fetched through the presenter.
        if (vegetables.size() == 0) {
            if (customer.name.equals(ShipmentConstants.RetailInvestor)) {
                ArrayList<ShipmentVegetable> veges =
                        (ArrayList<ShipmentVegetable>) InstanceContainer.instance()
                                .getDataCache()
                                .get(ShipmentConstants.CUSTOMER_RETAIL_INVESTOR_CACHE_KEY);
                // With nothing cached yet, loadVegetables is not called, so the list stays empty
                // and the select screen is not opened automatically.
                if (veges != null) {
                    loadVegetables(veges);
                }
            }
            else {
                presenter.load();
            }
        }
        else {
            loadVegetables(vegetables);
        }
    }

    /**
     * Only a successful select result changes the list; a cancelled select screen leaves the rows
     * as they were.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_VEGETABLE_SELECT && resultCode == RESULT_OK) {
            ArrayList<ShipmentVegetable> veges = (ArrayList<ShipmentVegetable>) data
                    .getSerializableExtra(ShipmentConstants.EXTRA_KEY_VEGETABLES);
            // The select screen returns the full merged list, including rows already shown, so
            // adding without clearing first would duplicate them.
            adapter.clear();
            loadVegetables(veges);
        }
    }

    @Override protected void initializeViews() {
        // The title is blanked because the customer heading is shown in tvCustomer instead.
        setTitle("");
        tvCustomer = (TextView) findViewById(R.id.tvCusName);
        btnAdd = (TextView) findViewById(R.id.btnAdd);
        tvNotice = (TextView) findViewById(R.id.tvNotice);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The heading is a fixed prefix followed by the customer's name.
        tvCustomer.setText("蔬菜管理_" + customer.name);

        // Adding or removing rows does not change the RecyclerView's own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DragRecyclerListAdapter(this, this);
        recyclerView.setAdapter(adapter);

        // The callback wraps the adapter as its ItemTouchHelperAdapter; the helper is kept in a
        // field so that onStartDrag can begin a drag from a row's handle.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigate2SelectVegetables();
            }
        });

        Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // This is the adapter's live list, so its order already reflects any drags and
                // swipes.
                ArrayList<ShipmentVegetable> veges = adapter.getData();
                // Other customers are saved through the presenter; the special retail customer is
                // kept only in the data cache, under the same key onCreate reads back when this
                // screen is reopened with an empty list.
                if (!customer.name.equals(ShipmentConstants.RetailInvestor)) {
                    presenter.saveCustomerVegetables();
                }
                else {
                    InstanceContainer.instance().getDataCache()
                            .add(ShipmentConstants.CUSTOMER_RETAIL_INVESTOR_CACHE_KEY, veges);
                }
                // On both paths the caller gets the current rows under the vegetables key as a
                // RESULT_OK result.
                Intent intent = new Intent();
                intent.putExtra(ShipmentConstants.EXTRA_KEY_VEGETABLES, veges);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Invoked from a row's handle on ACTION_DOWN, so dragging starts from a touch on the handle
     * rather than by waiting for a long press.
     */
    @Override public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Picks one of two fixed texts depending on whether the adapter holds any rows; called at the
     * end of each load.
     */
    private void updateNotice() {
        if (adapter.getItemCount() == 0) {
            tvNotice.setText("当前没有蔬菜记录，请添加");
        }
        else {
            tvNotice.setText("长按上下拖动排序，左右滑动删除");
        }
    }

    /**
     * An empty result opens the select screen straight away; adding the empty list still runs, so
     * the notice switches to its empty text. A returned list of 2 rows is appended to the end of
     * the adapter's current rows.
     */
    @Override public void loadVegetables(List<ShipmentVegetable> list) {
        if (list.size() == 0) {
            navigate2SelectVegetables();
        }
        adapter.addAll(list);
        updateNotice();
    }

    @Override public void saveVegetablesSuccess() {

    }

    @Override public void saveVegetablesFailed() {

    }

    /**
     * Builds the query from the signed-in user id, the point of sale id, the value of getGsGuid()
     * and the customer's name.
     */
    @Override public GetCustomerVegetablesRequest getVegetableRequest() {
        GetCustomerVegetablesRequest request = new GetCustomerVegetablesRequest();
        request.userId = application.getUserInfo().userId;
        request.posId = application.getPointOfSaleInfo().id;
        request.corpId = application.getGsGuid();
        request.customerName = customer.name;
        return request;
    }

    /**
     * Copies only each row's name, in adapter order, so the dragged order is what gets sent: rows
     * [A, B] dragged to [B, A] give vegetables [B, A].
     */
    @Override public SaveCustomerVegetablesRequest request() {
        SaveCustomerVegetablesRequest request = new SaveCustomerVegetablesRequest();
        request.userId = application.getUserInfo().userId;
        request.posId = application.getPointOfSaleInfo().id;
        request.corpId = application.getGsGuid();
        request.customerName = customer.name;
        request.vegetables = new ArrayList<SaveCustomerVegetablesRequest.Vegetable>();
        List<ShipmentVegetable> vegetables = adapter.getData();
        for (ShipmentVegetable vegetable : vegetables) {
            SaveCustomerVegetablesRequest.Vegetable item =
                    new SaveCustomerVegetablesRequest.Vegetable();
            item.name = vegetable.name;
            request.vegetables.add(item);
        }
        return request;
    }

    /**
     * Errors are shown the same way as info, as a short toast.
     */
    @Override public void showError(String message) {
        showInfo(message);
    }

    @Override public void showInfo(String message) {
        showShortToast(message);
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    /**
     * Passes the adapter's current list so the select screen can pre-check those names; its answer
     * comes back in onActivityResult.
     */
    private void navigate2SelectVegetables() {
        startActivityForResult(VegetableSelectActivity.getCallingIntent(this, adapter.getData()),
                REQUEST_CODE_VEGETABLE_SELECT);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Drag recycle adapter
    ///////////////////////////////////////////////////////////////////////////
    public static class DragRecyclerListAdapter
            extends RecyclerView.Adapter<DragRecyclerListAdapter.ItemViewHolder>
            implements ItemTouchHelperAdapter {

        /**
         * The rows behind the list; every change goes through this class so that each change is
         * followed by a notify call.
         */
        private ArrayList<ShipmentVegetable> data = new ArrayList<>();
        /**
         * Used to look up the vibrator service on a long press.
         */
        private Context context;
        private final OnStartDragListener dragStartListener;

        public DragRecyclerListAdapter(Context context, OnStartDragListener dragStartListener) {
            this.dragStartListener = dragStartListener;
            this.data = new ArrayList<ShipmentVegetable>();
            this.context = context;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.shipment_vege_item_drag, parent, false);
            // Returning false leaves the long click unconsumed, so a long press only adds a 50 ms
            // vibration on top of whatever other handling it gets.
            final ItemViewHolder itemViewHolder = new ItemViewHolder(view);
            // 震动提示
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    vib.vibrate(50);
                    return false;
                }
            });
            return itemViewHolder;
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int position) {
            holder.textView.setText(data.get(position).name);
            // Set on every bind, replacing any listener left on a recycled holder; the handle
            // starts a drag on ACTION_DOWN, and returning false lets the touch continue to other
            // handlers.
            holder.imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event)
                            == MotionEvent.ACTION_DOWN) {
                        dragStartListener.onStartDrag(holder);
                    }
                    return false;
                }
            });
        }

        @Override
        public void onItemDismiss(int position) {
            // Removes the swiped row and reports that single removal, so only that row animates
            // out; position must be a valid index.
            data.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * Remove-then-insert shifts the rows in between: [A, B, C] moved from 0 to 2 becomes [B,
         * C] and then [B, C, A].
         */
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Move the row to its new position and report the move. Returning true tells
            // ItemTouchHelper the move was accepted.
            data.add(toPosition, data.remove(fromPosition));
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public void add(ShipmentVegetable vege) {
            data.add(vege);
            notifyDataSetChanged();
        }

        /**
         * Appends after the existing rows; callers that want a replacement call clear() first, as
         * onActivityResult does.
         */
        public void addAll(List<ShipmentVegetable> veges) {
            data.addAll(veges);
            notifyDataSetChanged();
        }

        public void clear() {
            data.clear();
            notifyDataSetChanged();
        }

        /**
         * Returns the internal list itself, so callers that change it also change the adapter
         * without any notify call.
         */
        public ArrayList<ShipmentVegetable> getData() {
            return data;
        }

        /**
         * Holds the name text and the image used as the drag handle.
         */
        public static class ItemViewHolder extends RecyclerView.ViewHolder
                implements ItemTouchHelperViewHolder {
            public final TextView textView;
            public final ImageView imageView;

            public ItemViewHolder(View itemView) {
                super(itemView);

                textView = (TextView) itemView.findViewById(R.id.textView);
                imageView = (ImageView) itemView.findViewById(R.id.imageView);
            }

            @Override
            public void onItemSelected() {

            }

            @Override
            public void onItemClear() {

            }
        }
    }
}
