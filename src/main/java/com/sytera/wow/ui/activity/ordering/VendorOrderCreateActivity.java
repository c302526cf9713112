/*
 * Screen where a vendor picks a point of sale, enters box counts per vegetable and submits an
 * order. initializeViews builds the presenter and asks it for the points of sale, which arrive in
 * loadPointOfSale and fill the spinner. Picking one stores posId and asks the presenter for
 * vegetables, which loadVegetables turns into zero-amount OrderDetail rows. Each row's EditText
 * carries a TextWatcherImpl that writes the typed amount back into its OrderDetail and refreshes
 * the row sum and the footer through total(). Submitting calls presenter.create(), the request
 * builder methods below supply data built from posId and the adapter rows, and the creating,
 * created and failed callbacks toggle the button or close the screen.
 */
package com.sytera.wow.ui.activity.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.listview.MultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.ordering.CreateVendorOrderRequest;
import com.sytera.wow.domain.model.request.ordering.UserPOSRequest;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.model.response.ordering.OrderingVegetableModel;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.presenter.VendorOrderCreatePresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.ordering.VendorOrderCreateView;

import java.util.ArrayList;
import java.util.List;

public class VendorOrderCreateActivity extends BaseActivity implements VendorOrderCreateView {
    private static final String TAG = VendorOrderCreateActivity.class.getSimpleName();

    @Bind(R.id.spnPOS) Spinner spnPOS;
    @Bind(R.id.tvTotal) TextView tvTotal;
    @Bind(R.id.btnSubmit) Button btnSubmit;
    @Bind(R.id.listView) MultiStateListView listView;

    private VendorOrderCreatePresenter presenter;
    private VegetableAdapter vegetableAdapter;
    private ArrayAdapter<CorpModel> posAdapter;
    /**
     * Id of the selected point of sale, or null when nothing is selected; both request builders
     * return null while it is empty.
     */
    private String posId;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, VendorOrderCreateActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_order_create);
        ButterKnife.bind(this);
        // Submit starts disabled and is only enabled once loadVegetables receives at least one
        // vegetable.
        setSubmitEnable(btnSubmit, false);
        initializeViews();
    }

    @Override
    protected void initializeViews() {
        setTitle("订货");
        presenter = new VendorOrderCreatePresenter(InstanceContainer.instance().getCorpListUseCase(), InstanceContainer.instance().getOrderingVegetablesUseCase(), InstanceContainer.instance().createVendorOrderUseCase());
        presenter.setView(this);
        posAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        spnPOS.setAdapter(posAdapter);
        spnPOS.setSelection(0);
        spnPOS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // posId is set before loading vegetables so the request built from it names the
                // point just chosen.
                posId = posAdapter.getItem(position).id;
                presenter.loadVegetable();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                posId = null;
                showInfo("请选择销售点");
            }
        });
        // Starts with an empty list; rows arrive in loadVegetables.
        vegetableAdapter = new VegetableAdapter(this, R.layout.ordering_vendor_apply_item, new ArrayList<CreateVendorOrderRequest.OrderDetail>());
        listView.setAdapter(vegetableAdapter);
        presenter.loadPointOfSale();
    }

    @Override
    public void loadPointOfSale(List<CorpModel> models) {
        posAdapter.clear();
        posAdapter.addAll(models);
        posAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadVegetables(List<OrderingVegetableModel> models) {
        // Each vegetable becomes an OrderDetail with amount 0.0 and its pack weight, so a fresh
        // list orders nothing and totals zero until the user edits a row.
        List<CreateVendorOrderRequest.OrderDetail> details = new ArrayList<>();
        for (OrderingVegetableModel model : models) {
            CreateVendorOrderRequest.OrderDetail detail = new CreateVendorOrderRequest.OrderDetail(model.name, 0.0, model.pageweight);
            details.add(detail);
        }
        vegetableAdapter.clear();
        vegetableAdapter.addItems(details);
        // An empty result leaves the button in whatever state it already had.
        if (details.size() > 0) {
            setSubmitEnable(btnSubmit, true);
        }
    }

    @Override
    public void loadVegetablesFailed() {
        listView.showErrorView();
    }

    @Override
    public void vendorOrderCreating() {
        // Disabled while a create request is in progress and re-enabled on failure so the user can
        // retry; on success the screen closes instead.
        setSubmitEnable(btnSubmit, false);
    }

    @Override
    public void vendorOrderCreated() {
        finish();
    }

    @Override
    public void vendorOrderCreateFailed() {
        setSubmitEnable(btnSubmit, true);
    }

    @Override
    public GetOrganizationListRequest getOrganizationListRequest() {
        GetOrganizationListRequest request = new GetOrganizationListRequest();
        request.userId = WowApplication.getUserInfo().userId;
        request.type = 3;
        request.auth = "小贩订货";
        return request;
    }

    @Override
    public UserPOSRequest getOrderingVegetableRequest() {
        UserPOSRequest request = null;
        if (!TextUtils.isEmpty(posId)) {
            request = new UserPOSRequest(WowApplication.getUserInfo().userId, posId);
        }
        return request;
    }

    @Override
    public CreateVendorOrderRequest createVendorOrderRequest() {
        CreateVendorOrderRequest request = null;
        if (!TextUtils.isEmpty(posId)) {
            List<CreateVendorOrderRequest.OrderDetail> temp = vegetableAdapter.getData();
            List<CreateVendorOrderRequest.OrderDetail> details = new ArrayList<>();
            // Only rows with a positive amount are sent: for amounts 0, 2.5 and 0 the request
            // carries the single 2.5 row. Negative values cannot reach here because the watcher
            // clamps them to 0.
            for (CreateVendorOrderRequest.OrderDetail detail : temp) {
                if (detail.amount > 0) details.add(detail);
            }
            request = new CreateVendorOrderRequest(WowApplication.getUserInfo().userId, posId, details);
        }
        return request;
    }

    @Override
    public void showLoading() {
        listView.showLoadingView();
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
    public void showInfo(String info) {
        showToast(info);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @OnClick(R.id.btnSubmit)
    public void submit() {
        presenter.create();
    }

    /**
     * Sums over every adapter row, where amount is the box count and weight adds packWeight times
     * amount. Rows of 10 kg by 2 boxes and 5 kg by 1 box give 25.00 kg and 3.00 boxes.
     */
    private void total() {
        double amount = 0;
        double weight = 0;
        List<CreateVendorOrderRequest.OrderDetail> models = vegetableAdapter.getData();
        for (CreateVendorOrderRequest.OrderDetail model : models) {
            amount += model.amount;
            weight += model.packWeight * model.amount;
        }
        tvTotal.setText(String.format("合计：%.2f公斤(%.2f箱)", weight, amount));
    }

    /**
     * Binds OrderDetail rows to recycled list item views; the OrderDetail objects hold the entered
     * amounts, so totals and the request read from them rather than from the views.
     */
    class VegetableAdapter extends UniversalAdapter<CreateVendorOrderRequest.OrderDetail> {

        public VegetableAdapter(Context context, int layoutId, List<CreateVendorOrderRequest.OrderDetail> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(ViewHolder holder, final CreateVendorOrderRequest.OrderDetail item) {
            Log.d(TAG, item.vegetableName + "   " + holder.getPosition() + "    " + item.amount);
            final EditText etAmount = holder.getView(R.id.tvCount);
            if (etAmount.getTag() != null) {
                // When the same OrderDetail is bound again to this input, the whole binding is
                // skipped, leaving the name, sum and current text as they are; otherwise the old
                // watcher is detached so it no longer edits its former item.
                TextWatcherImpl previous = (TextWatcherImpl) etAmount.getTag();
                //解决listView重新加载后改变原来输入框内容导致重复计算的问题
                if (previous.model == item) return;
                etAmount.removeTextChangedListener(previous);
            }
            holder.setText(R.id.tvName, item.vegetableName).setText(R.id.tvUnitWeight, String.format("%.2f公斤/箱", item.packWeight));
            TextView sum = holder.getView(R.id.tvSum);
            // The row sum shows weight, then boxes: packWeight 12.5 and amount 2 show 25.00 kg
            // (2.00 boxes).
            sum.setText(String.format("%.2f公斤(%.2f箱)", item.amount * item.packWeight, item.amount));
            // The tag records the watcher last attached to this input, and the early return
            // above checks its item.
            TextWatcherImpl watcher = new TextWatcherImpl(holder, item);
            etAmount.setTag(watcher);
            // This runs before the new watcher is attached, so showing the stored amount does not
            // count as a user edit. The watcher from the earlier binding was removed above.
            etAmount.setText(String.valueOf(item.amount));
            // Each binding attaches one watcher, replacing the one removed above.
            etAmount.addTextChangedListener(watcher);
            holder.getView(R.id.tvPlus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the text fires this row's watcher, which parses it back into
                    // item.amount and updates the sum and footer, so 2.0 becomes "3.00" and then
                    // 3.0.
                    etAmount.setText(String.format("%.2f", item.amount + 1));
                }
            });
            holder.getView(R.id.tvSubtract).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps the button from going below zero: an amount of 0.5 stays 0.5 rather
                    // than dropping to -0.5.
                    if (item.amount - 1 < 0) return;
                    etAmount.setText(String.format("%.2f", item.amount - 1));
                }
            });
        }
    }

    /**
     * Attached to one row input for one OrderDetail; it holds the ViewHolder to reach the row's
     * other views.
     */
    class TextWatcherImpl implements TextWatcher {
        private CreateVendorOrderRequest.OrderDetail model;
        ViewHolder holder;

        public TextWatcherImpl(ViewHolder holder, CreateVendorOrderRequest.OrderDetail model) {
            this.holder = holder;
            this.model = model;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            TextView tvName = holder.getView(R.id.tvName);
            // The update runs only while the row's name view shows this watcher's vegetable, so
            // edits are not written into an item the row no longer displays.
            if (tvName.getText().equals(model.vegetableName)) {
                double count = 0;
                // Empty text, unparsable text and negatives all become 0, so amount is never
                // negative: "" gives 0, "abc" gives 0, "-3" gives 0 and "1.5" gives 1.5.
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        count = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        count = 0;
                    }
                    if (count < 0) count = 0;
                }
                model.amount = count;
                holder.setText(R.id.tvSum, String.format("%.2f公斤(%.2f箱)", model.packWeight * count, count));
                // Recomputes the footer over all rows after each change.
                total();
            }
        }
    }
}
