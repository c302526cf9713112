/*
 * Edits a buy-vegetable listing. setModel fills the form from a BuyVegetableModel, the picker
 * fields collect choices through click handlers, and getRequest turns the form into a
 * BuyVegetableRequest. Structured values live in view tags (a VegetableCategory on
 * etVegetableName, a spec map on etSpec, a DistrictModel on etAddress), while the text shows only
 * labels. getRequest reads those tags, so every pick must set tag and text together, as
 * setVegetable and setVegetableFeature do. The inflated view is kept for the fragment's whole life
 * and rebound in onCreateView after onDestroyView unbinds it.
 */
package com.sytera.wow.ui.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.common.info.BuyVegetableDetail;
import com.sytera.wow.domain.model.request.info.detail.BuyVegetableRequest;
import com.sytera.wow.domain.model.request.info.detail.CommonInformationRequest;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;
import com.sytera.wow.domain.model.response.info.detail.BuyVegetableModel;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.bean.ValidationResult;
import com.sytera.wow.ui.bean.VegetableCategory;
import com.sytera.wow.util.JsonUtils;
import com.mobsandgeeks.saripaar.annotation.Min;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import rx.Observable;

public class InfoEditBuyVegetableFragment extends InfoEditFragmentBase {
    @Bind(R.id.etVegetableName) @Order(1) @NotEmpty(messageResId = R.string.validation_required) EditText etVegetableName;
    @Bind(R.id.etSpec) @Order(2) @NotEmpty(messageResId = R.string.validation_required) EditText etSpec;
    @Bind(R.id.etAmount) @Order(3) @Min(value = 1, message = "最小值为1") EditText etAmount;
    @Bind(R.id.spUnit) Spinner spUnit;
    @Bind(R.id.etStart) @Order(4) EditText etStart;
    @Bind(R.id.etEnd) @Order(5)  EditText etEnd;
    @Bind(R.id.etAddress) @Order(6) @NotEmpty(messageResId = R.string.validation_required) EditText etAddress;
    @Bind(R.id.etAddressEx) @Order(7) @NotEmpty(messageResId = R.string.validation_required) EditText etAddressEx;
    @Bind(R.id.etRemark) EditText etRemark;
    @Bind(R.id.tvTime) TextView tvTime;


    /**
     * Kept across onDestroyView, so the same inflated tree, with its entered text and tags, is
     * returned when the view is recreated.
     */
    private View rootView;

    @Override
    protected GridView getImageView() {
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and then reused, and is bound again each time because
        // onDestroyView unbinds the fields. It is detached from its old
        // parent because a View can have only one parent, and attaching it again would throw
        // IllegalStateException.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_info_edit_buy_vegetable, null);
            ButterKnife.bind(this, rootView);
            initialView();
        } else {
            ButterKnife.bind(this, rootView);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent != null)
            parent.removeView(rootView);

        return rootView;
    }

    private void initialView()
    {
        // Hidden until setModel supplies an issue time, so a new entry shows no time.
        tvTime.setVisibility(View.GONE);
        // TYPE_NULL keeps the soft keyboard from opening. These fields become pickers filled by
        // their click handlers rather than typed input.
        etVegetableName.setInputType(InputType.TYPE_NULL);
        etSpec.setInputType(InputType.TYPE_NULL);
        etStart.setInputType(InputType.TYPE_NULL);
        etEnd.setInputType(InputType.TYPE_NULL);
        etAddress.setInputType(InputType.TYPE_NULL);

        // initialView runs only on first inflation, so these observers and date rules are not
        // registered a second time when the view is rebound.
        setViewFocusChangedObserver(etVegetableName);
        setViewFocusChangedObserver(etAddress);
        setViewFocusChangedObserver(etAddressEx);
        setViewFocusChangedObserver(etAmount);
        addDateValidateRule(etStart);
        addDateValidateRule(etEnd);
    }

    @Override
    public void setModel(InformationDetailModel model) {
        super.setModel(model);
        // The model must be a BuyVegetableModel; any other subtype throws ClassCastException here.
        BuyVegetableModel buyVegetableModel = (BuyVegetableModel)model;
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setText(DateUtil.formatLongDateString(model.issuesTime));
        etStart.setText(DateUtil.formatShortDateString(model.valid_min));
        etEnd.setText(DateUtil.formatShortDateString(model.valid_max));
        etAddress.setText(model.zone_src_string);
        // The tag holds the district id that getRequest sends; the text is only the label shown to
        // the user.
        etAddress.setTag(new DistrictModel(model.zone_src, model.zone_src_string));
        etAddressEx.setText(model.addr_src);
        etRemark.setText(model.note);
        etAmount.setText(String.format("%d", buyVegetableModel.detail.amount));
        // Selects the unit by matching the stored text against the spinner adapter's entries. This
        // relies on the adapter being an ArrayAdapter of CharSequence.
        spUnit.setSelection(((ArrayAdapter<CharSequence>) spUnit.getAdapter()).getPosition(buyVegetableModel.detail.amount_unit));

        etVegetableName.setText(buyVegetableModel.detail.vegname);
        // The tag records the category id and name that pickSpec and getRequest read later.
        etVegetableName.setTag(new VegetableCategory(buyVegetableModel.detail.cateid, buyVegetableModel.detail.vegname));
        try {
            // The spec arrives as JSON mapping feature names to value lists. If parsing fails, the
            // exception is only printed and etSpec keeps its previous text and tag.
            HashMap<String, ArrayList<String>> map = JsonUtils.parseToMap(buyVegetableModel.detail.spec);
            etSpec.setText(buildSpecText(map));
            etSpec.setTag(map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dates that DateUtil.parseDateDay cannot parse raise ParseException to the caller. A missing
     * tag on etAddress or etVegetableName, or a non-integer in etAmount, throws a runtime
     * exception instead.
     */
    @Override
    public CommonInformationRequest getRequest() throws ParseException {
        BuyVegetableRequest request = new BuyVegetableRequest();
        request.valid_min = DateUtil.parseDateDay(etStart.getText().toString());
        request.valid_max = DateUtil.parseDateDay(etEnd.getText().toString());
        request.zone_src = ((DistrictModel)etAddress.getTag()).districtId;
        request.addr_src = etAddressEx.getText().toString();
        request.note = etRemark.getText().toString();


        request.detail = new BuyVegetableDetail();
        request.detail.vegname = etVegetableName.getText().toString();
        // The field takes whole numbers only (its layout), as parseInt needs.
        request.detail.amount = Integer.parseInt(etAmount.getText().toString());
        request.detail.amount_unit = spUnit.getAdapter().getItem(spUnit.getSelectedItemPosition()).toString();

        // The category tag supplies both id and name, so its name replaces the text copied into
        // vegname above.
        VegetableCategory category = (VegetableCategory) etVegetableName.getTag();
        request.detail.cateid = category.id;
        request.detail.vegname = category.name;
        // Null when no spec was picked after choosing a vegetable, because setVegetable clears it.
        // A JSONException is only printed and leaves detail.spec unset.
        HashMap<String, ArrayList<String>> spec = (HashMap<String, ArrayList<String>>) etSpec.getTag();


        try {
            request.detail.spec = JsonUtils.parseToJsonObject(spec);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    @Override
    public int getValidateViewCount()
    {
        return 9;
    }

    @Override
    public boolean changed()
    {

        // Reports unsaved input when any of the name, address, amount or start date fields has
        // text. Spec, end date, unit and remarks are not checked.
        return Validation.isNotNullOrEmpty(etVegetableName.getText().toString()) ||
            Validation.isNotNullOrEmpty(etAddress.getText().toString()) ||
            Validation.isNotNullOrEmpty(etAmount.getText().toString()) ||
                Validation.isNotNullOrEmpty(etStart.getText().toString());
    }

    @Override
    public Observable<ValidationResult> validateObservable() {
        // Hands out the base class's subject rather than building a new stream on each call.
        return subject;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields while rootView survives; onCreateView binds them again. Calling
        // setModel, getRequest or changed in between would throw NullPointerException.
        ButterKnife.unbind(this);
    }

    /**
     * Changing the vegetable clears the spec, because spec choices belong to a category and
     * pickSpec opens them by category id.
     */
    public void setVegetable(VegetableCategory category)
    {
        etVegetableName.setText(category.name);
        etVegetableName.setTag(category);
        etSpec.setText("");
        etSpec.setTag(null);
    }

    /**
     * Shows every value of the picked features in one string and keeps the map as the tag that
     * getRequest serialises. For example, {a:[x,y], b:[z]} shows x、y、z, with the group order
     * following HashMap iteration.
     */
    public void setVegetableFeature(HashMap<String, ArrayList<String>> map)
    {
        List<String> innerSpecList = new ArrayList<>();
        Set<Map.Entry<String, ArrayList<String>>> set = map.entrySet();
        for(Map.Entry<String, ArrayList<String>> entry: set) {
            String specValue = TextUtils.join("、", entry.getValue());
            innerSpecList.add(specValue);
        }
        etSpec.setText(TextUtils.join("、", innerSpecList));
        etSpec.setTag(map);
    }

    /**
     * Uses the same joining as setVegetableFeature, here for a map parsed from JSON in setModel.
     * Keys never appear in the text, only the values.
     */
    private String buildSpecText(HashMap<String, ArrayList<String>> spec)
    {
        List<String> innerSpecList = new ArrayList<>();
        Set<Map.Entry<String, ArrayList<String>>> set = spec.entrySet();
        for(Map.Entry<String, ArrayList<String>> entry: set) {
            String specValue = TextUtils.join("、", entry.getValue());
            innerSpecList.add(specValue);
        }
        return TextUtils.join("、", innerSpecList);
    }

    @OnClick({R.id.etStart, R.id.etEnd})
    void pickDate(View view)
    {
        EditText target = (EditText)view;
        showDateDialog(target);
    }

    @OnClick({R.id.etAddress})
    void pickDistrict()
    {
        showDistrictPopupWindow(etAddress);
    }

    @OnClick({R.id.etVegetableName})
    void pickVegetable()
    {
        // Only navigates; the name field and its tag change when setVegetable is later called.
        InstanceContainer.instance().navigator().navigateToMainVegetableCategories(getActivity());
    }

    @OnClick({R.id.etSpec})
    void pickSpec()
    {
        VegetableCategory category = (VegetableCategory) etVegetableName.getTag();
        // Spec choices depend on a category id, so without a picked vegetable the user sees a
        // toast and nothing opens.
        if(category == null)
        {
            Toast.makeText(getContext(), "请选择蔬菜", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, ArrayList<String>> spec = (HashMap<String, ArrayList<String>>) etSpec.getTag();
        // An existing spec map is passed along, so the features screen receives the current
        // choices instead of starting empty.
        if(spec == null)
            InstanceContainer.instance().navigator().navigateToVegetableFeatures(getActivity(), category.id);
        else
            InstanceContainer.instance().navigator().navigateToVegetableFeatures(getActivity(), category.id, spec);
    }
}
