/*
 * Read-only screen showing one order passed in through its Intent. getCallingIntent puts the order
 * in as an extra, and initializeViews reads it back and fills the vendor name and mobile header.
 * It then lists the order's details with an anonymous UniversalAdapter that shows each line's
 * name, its weight and box count, and its pack weight.
 */
package com.sytera.wow.ui.activity.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.domain.model.response.ordering.VendorOrderModel;
import com.sytera.wow.ui.activity.base.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;

public class VendorOrderDetailsActivity extends BaseActivity {
    private static final String EXTRA_ORDER = "vendor_order";

    @Bind(R.id.listView) ListView listView;
    @Bind(R.id.tvVendorName) TextView tvVendorName;
    @Bind(R.id.tvMobil) TextView tvMobil;

    private VendorOrderModel model;

    public static Intent getCallingIntent(Context context, VendorOrderModel model) {
        Intent intent = new Intent(context, VendorOrderDetailsActivity.class);
        // Stored under EXTRA_ORDER and read back with getSerializableExtra, so the order travels
        // in Serializable form and both sides must use this key.
        intent.putExtra(EXTRA_ORDER, model);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_order_details);
        ButterKnife.bind(this);
        initializeViews();
    }

    @Override
    protected void initializeViews() {
        setTitle("订货明细");
        this.model = (VendorOrderModel) getIntent().getSerializableExtra(EXTRA_ORDER);
        tvVendorName.setText(model.vendorName);
        tvMobil.setText("手机：" + model.mobile);
        UniversalAdapter<VendorOrderModel.Detail> adapter = new UniversalAdapter<VendorOrderModel.Detail>(this, R.layout.ordering_vendor_order_item_1, model.details) {
            @Override
            public void convert(ViewHolder holder, VendorOrderModel.Detail item) {
                // Weight is packWeight times amount: 12.5 kg per box and 2 boxes show 25.00 and
                // 2.00.
                holder.setText(R.id.tv1, item.vegetableName).setText(R.id.tv2, String.format("%.2f公斤(%.2f箱)", item.packWeight * item.amount, item.amount));
                TextView tv3 = holder.getView(R.id.tv3);
                // setTextSize with a plain number takes scaled pixels.
                tv3.setTextSize(12);
                tv3.setText(String.format("%.2f公斤/箱", item.packWeight));
            }
        };
        listView.setAdapter(adapter);
    }
}
