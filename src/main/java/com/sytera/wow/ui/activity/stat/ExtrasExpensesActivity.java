/*
 * Shows the breakdown of extra expenses passed in from the report screen. The total and one list
 * row per item come from a single ExtrasModel carried in the launching intent.
 */
package com.sytera.wow.ui.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.response.stat.ExtrasModel;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;

public class ExtrasExpensesActivity extends BaseActivity {

    /**
     * getCallingIntent and onCreate must both use this key.
     */
    private static final String Extra_Data = "data";

    @Bind(R.id.listView)
    ListView listView;

    @Bind(R.id.tvTotal)
    TextView tvTotal;

    private ExtrasModel model;

    public static Intent getCallingIntent(Context context, ExtrasModel model) {
        Intent intent = new Intent(context, ExtrasExpensesActivity.class);
        intent.putExtra(Extra_Data, model);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_extras_expenses);
        ButterKnife.bind(this);

        initTitleBar("杂费明细");

        // Read back with getSerializable, so the model must travel as a Serializable extra. A
        // launch without extras fails here because getExtras() returns null.
        model = (ExtrasModel) this.getIntent().getExtras().getSerializable(Extra_Data);

        // The total is shown with two decimals after the label, so 45 becomes "合计: 45.00".
        tvTotal.setText(String.format("合计: %.2f", model.total));

        // Each entry in model.items becomes one two-line row of the list.
        UniversalAdapter<ExtrasModel.Item> adapter = new UniversalAdapter<ExtrasModel.Item>(this, R.layout.simple_list_item_2,
                model.items) {
            @Override
            public void convert(ViewHolder holder, ExtrasModel.Item item) {
                // A null or empty name shows a placeholder label. Any other name gets a colon
                // appended, so "Ice" becomes "Ice:".
                holder.setText(R.id.tvName, Validation.isNullOrEmpty(item.name) ? "未知:" : item.name + ":");
                holder.setText(R.id.tvValue, String.format("%.2f", item.total));
            }
        };
        listView.setAdapter(adapter);

    }


}
