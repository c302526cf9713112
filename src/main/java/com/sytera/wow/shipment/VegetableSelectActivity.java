/*
 * Lets the user pick vegetables from a loaded inventory list, with names already on the caller's
 * list pre-checked, and returns the merged choice. selectedMap, keyed by name, is the shared
 * state: onCreate marks every passed name true, loadVegetables adds false for each new inventory
 * name, a click flips an entry, binding reads it to set the check, and submit reads it to pick
 * rows. The presenter is given an empty GetResultCondition through request() and is destroyed with
 * the activity. The result keeps the caller's still-checked rows first, in their original order,
 * followed by newly checked rows in list order.
 */
package com.sytera.wow.shipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.presenter.ShipmentVegetableSelectPresenter;
import com.sytera.wow.shipment.entity.ShipmentVegetable;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseActivity;
import com.sytera.wow.ui.adpter.UniversalAdapter;
import com.sytera.wow.ui.adpter.ViewHolder;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.shipment.VegetableSelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VegetableSelectActivity extends BaseActivity implements VegetableSelectView {
    private UniversalAdapter<ShipmentVegetable> adapter;

    /**
     * Check state per vegetable name; rows that share a name share one entry.
     */
    private HashMap<String, Boolean> selectedMap;
    /**
     * The caller's list; its objects, not the inventory ones, are returned for rows that stay
     * checked, which keeps their original order.
     */
    private ArrayList<ShipmentVegetable> orgVegetables;
    private ShipmentVegetableSelectPresenter presenter;

    public static Intent getCallingIntent(Context context, ArrayList<ShipmentVegetable> veges) {
        Intent intent = new Intent(context, VegetableSelectActivity.class);
        intent.putExtra(ShipmentConstants.EXTRA_KEY_VEGETABLES, veges);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shipment_vegetable_selector_activity);
        selectedMap = new HashMap<>();
        // The caller always supplies this extra; an empty list simply means nothing starts
        // checked.
        orgVegetables = (ArrayList<ShipmentVegetable>) getIntent()
                .getSerializableExtra(ShipmentConstants.EXTRA_KEY_VEGETABLES);
        for (ShipmentVegetable vegetable : orgVegetables) {
            selectedMap.put(vegetable.name, true);
        }
        // Views come before the presenter so that the adapter exists when loaded rows arrive in
        // loadVegetables.
        initializeViews();

        presenter = new ShipmentVegetableSelectPresenter(
                InstanceContainer.instance().getInventoryUseCase());
        presenter.setView(this);
        presenter.load();
    }

    @Override protected void onDestroy() {
        // The presenter is released before the activity finishes tearing down.
        presenter.destroy();
        super.onDestroy();
    }

    @Override protected void initializeViews() {
        setTitle("选择蔬菜");
        final ListView listView = (ListView) findViewById(R.id.listView);

        // Starts with no rows; they arrive only through loadVegetables.
        adapter = new UniversalAdapter<ShipmentVegetable>(this, R.layout.shipment_vege_select_item,
                new ArrayList<ShipmentVegetable>()) {
            @Override public void convert(ViewHolder holder, ShipmentVegetable item) {
                TextView tv = (TextView) holder.getView(R.id.textView);
                tv.setText(item.name);
                // Every listed name has a map entry, since loadVegetables fills in missing names
                // before adding the rows.
                Boolean selected = selectedMap.get(item.name);
                listView.setItemChecked(holder.getPosition(), selected);
            }
        };
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShipmentVegetable item = (ShipmentVegetable) adapter.getItem(position);
                // Flips only the map entry; submit reads the map, not the ListView's checked
                // positions.
                selectedMap.put(item.name, !selectedMap.get(item.name));
            }
        });
        listView.setAdapter(adapter);

        Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Gathers the checked rows in inventory order.
                ArrayList<ShipmentVegetable> selected = new ArrayList<ShipmentVegetable>();
                List<ShipmentVegetable> all = adapter.getData();
                for (ShipmentVegetable vege : all) {
                    if (selectedMap.get(vege.name)) {
                        selected.add(vege);
                    }
                }
                // Merge example: original [A, B], inventory [B, C, A], the user unchecks A and
                // checks C, so selected is [B, C]; this loop keeps the original B, and the next
                // adds C, giving [B, C]. An original name absent from the inventory is never in
                // selected, so it is dropped.
                ArrayList<ShipmentVegetable> result = new ArrayList<ShipmentVegetable>();
                for (ShipmentVegetable v0 : orgVegetables) {
                    for (ShipmentVegetable v1 : selected) {
                        if (v0.name.equals(v1.name)) {
                            result.add(v0);
                            break;
                        }
                    }
                }
                // Adds checked rows whose names are not on the original list, after the kept
                // originals.
                for (ShipmentVegetable v0 : selected) {
                    boolean find = false;
                    for (ShipmentVegetable v1 : orgVegetables) {
                        if (v0.name.equals(v1.name)) {
                            find = true;
                            break;
                        }
                    }
                    if (!find) {
                        result.add(v0);
                    }
                }

                Intent intent = new Intent();
                intent.putExtra(ShipmentConstants.EXTRA_KEY_VEGETABLES, result);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Names already in the map keep their value, so originals stay checked; only unseen names
     * start unchecked.
     */
    @Override public void loadVegetables(List<ShipmentVegetable> vegetables) {
        for (ShipmentVegetable vege : vegetables) {
            if (!selectedMap.containsKey(vege.name)) {
                selectedMap.put(vege.name, false);
            }
        }
        // Appends the rows to those already listed.
        adapter.addItems(vegetables);
    }

    /**
     * No fields are set, so the request carries no conditions.
     */
    @Override public GetResultCondition request() {
        return new GetResultCondition();
    }

    @Override public void showError(String message) {
        showToast(message);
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
}
