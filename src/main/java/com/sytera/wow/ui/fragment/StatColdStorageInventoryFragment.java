/*
 * Collects the conditions for a cold-storage inventory report and hands a built
 * GetColdStorageInventoryRequest to the navigator. The conditions are one cold storage and a
 * choice between vegetable and consumables. The layout is inflated once and reused across view
 * recreation. The query button starts validation, and the success callback reads the CorpModel
 * that setColdStorage stored as the cold-storage field's tag, plus the radio state. The
 * cold-storage field takes no typed input, so it only passes its not-empty rule after
 * setColdStorage has filled it.
 */
package com.sytera.wow.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.stat.GetColdStorageInventoryRequest;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.ui.InstanceContainer;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

public class StatColdStorageInventoryFragment extends ValidationFragment {

    private View rootView;

    @NotEmpty(messageResId = R.string.validation_required)
    @Order(1)
    @Bind(R.id.etColdStorage)
    EditText etColdStorage;

    @Bind(R.id.rbtn_vegetable)
    RadioButton rbtnVegetable;

    @Bind(R.id.rbtn_consumables)
    RadioButton rbtnConsumables;

    @Bind(R.id.btnQuery)
    Button btnQuery;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // rootView outlives the view lifecycle, so inflation, the first bind and setup run only on
        // the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_stat_cold_storage_inventory, null);
            ButterKnife.bind(this, rootView);
            initialView();
            initialEvents();
        }
        // A reused view may still sit in the container it was last shown in, and Android refuses
        // to add a view that already has a parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // onDestroyView unbinds and nulls the fields, so every call must rebind them to the cached
        // view.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    private void initialView() {
        // TYPE_NULL keeps the soft keyboard from opening; a click opens the cold-storage picker
        // instead.
        etColdStorage.setInputType(InputType.TYPE_NULL);
    }

    private void initialEvents() {
    }

    /**
     * The pair is kept exclusive by hand: the other button always takes the opposite of the
     * clicked one's state, so exactly one is checked after any click.
     */
    @OnClick(R.id.rbtn_vegetable)
    void rbtnVegetable_checkedChanged() {
        if (rbtnVegetable.isChecked()) {
            rbtnConsumables.setChecked(false);
        } else {
            rbtnConsumables.setChecked(true);
        }
    }

    @OnClick(R.id.rbtn_consumables)
    void rbtnConsumables_checkedChanged() {
        if (rbtnConsumables.isChecked()) {
            rbtnVegetable.setChecked(false);
        } else {
            rbtnVegetable.setChecked(true);
        }
    }


    @OnClick(R.id.etColdStorage)
    void selectColdStorage() {
        InstanceContainer.instance().navigator().navigateToCorps(getActivity(), 2);
    }

    @OnClick(R.id.btnQuery)
    void query() {
        validate();
    }

    @Override
    public void onValidationSucceeded() {
        // Example: with vegetable checked and a storage whose id is X, the request carries
        // coldStorageId X and merchandiseTypeId 1; with consumables checked it carries 2. With no
        // tag, coldStorageId keeps its default.
        GetColdStorageInventoryRequest request = new GetColdStorageInventoryRequest();
        request.userId = WowApplication.getUserInfo().userId;

        CorpModel corp = (CorpModel) etColdStorage.getTag();
        if (corp != null) {
            request.coldStorageId = corp.id;
        }

        if (rbtnVegetable.isChecked()) {
            request.merchandiseTypeId = 1;
        } else {
            request.merchandiseTypeId = 2;
        }

        InstanceContainer.instance().navigator().navigateToColdStorageInventorytReport(getContext(), request);
    }




    private void showInfo(String info) {
        Toast toast = Toast.makeText(getContext(), info, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * item must be non-null because its name is read; the tag keeps the whole model for
     * onValidationSucceeded to read.
     */
    public void setColdStorage(CorpModel item) {
        etColdStorage.setTag(item);
        etColdStorage.setText(item.name);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields while rootView is kept for the next onCreateView to
        // reuse and rebind.
        ButterKnife.unbind(this);
    }
}
