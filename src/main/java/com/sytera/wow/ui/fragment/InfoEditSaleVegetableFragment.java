/*
 * Provides the form for creating or editing a "sell vegetable" information entry, and turns it
 * into a SaleVegetableRequest. Picker fields take no typing: clicks open date, district, vegetable
 * and spec pickers. setVegetable, setVegetableFeature and setModel store the chosen objects in
 * view tags, and getRequest reads those tags back together with the text. Because of this,
 * getRequest needs the vegetable and address tags to be set first, by a picker or by setModel. The
 * spec tag holds a map from feature key to chosen values, and it is cleared whenever the vegetable
 * changes.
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
import com.sytera.wow.domain.model.common.info.SaleVegetableDetail;
import com.sytera.wow.domain.model.request.info.detail.CommonInformationRequest;
import com.sytera.wow.domain.model.request.info.detail.SaleVegetableRequest;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;
import com.sytera.wow.domain.model.response.info.detail.SaleVegetableModel;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.bean.VegetableCategory;
import com.sytera.wow.ui.widget.NoScrollGridView;
import com.sytera.wow.util.JsonUtils;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.DecimalMin;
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

public class InfoEditSaleVegetableFragment extends InfoEditFragmentBase implements Validator.ValidationListener {

    private View rootView;

    @Order(1) @NotEmpty(messageResId = R.string.validation_required)
    @Bind(R.id.etVegetableName) EditText etVegetableName;
    @Order(2) @NotEmpty(messageResId = R.string.validation_required)
    @Bind(R.id.etSpec) EditText etSpec;
    /**
     * The amount must parse to an integer of at least 1, and the price below must be at least
     * 0.01; both rules carry inline messages instead of a resource id.
     */
    @Order(3) @Min(message = "最小值为1", value = 1)
    @Bind(R.id.etAmount) EditText etAmount;
    @Bind(R.id.spUnit) Spinner spUnit;
    @Order(4) @DecimalMin(message = "最小值为0.01", value = 0.01)
    @Bind(R.id.etPrice) EditText etPrice;
    @Bind(R.id.spPriceUnit) Spinner spPriceUnit;
    @Order(5) @NotEmpty(messageResId = R.string.validation_required)
    @Bind(R.id.etAddress) EditText etAddress;
    @Order(6) @NotEmpty(messageResId = R.string.validation_required)
    @Bind(R.id.etAddressEx) EditText etAddressEx;
    @Order(7)
    @Bind(R.id.etStart) EditText etStart;
    @Order(8)
    @Bind(R.id.etEnd) EditText etEnd;
    @Bind(R.id.etRemark) EditText etRemark;
    @Bind(R.id.tvTime) TextView tvTime;

    @Bind(R.id.gvImages) NoScrollGridView gvImages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and reused (bound again) on later calls, so the field
        // contents carry over when the view is shown again.
        if (rootView == null) {
            // It is inflated without a parent, so it can be attached to whichever container the
            // fragment is shown in.
            rootView = inflater.inflate(R.layout.fragment_info_edit_sale_vegetable, null);
            ButterKnife.bind(this, rootView);
            initialView();
        } else {
            ButterKnife.bind(this, rootView);
        }

        // A reused rootView can still be attached to the container from its last display, and
        // adding a view that already has a parent throws. So it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    void initialView() {
        // The issue time is hidden for a new entry, and only setModel shows it.
        tvTime.setVisibility(View.GONE);

        // With TYPE_NULL, tapping these fields brings up no soft keyboard, so the click handlers
        // act as pickers. Their text comes only from the pickers or from setModel.
        etVegetableName.setInputType(InputType.TYPE_NULL);
        etSpec.setInputType(InputType.TYPE_NULL);

        etStart.setInputType(InputType.TYPE_NULL);
        etEnd.setInputType(InputType.TYPE_NULL);
        etAddress.setInputType(InputType.TYPE_NULL);

        initialImageView();

        setViewFocusChangedObserver(etVegetableName);
        setViewFocusChangedObserver(etAmount);
        setViewFocusChangedObserver(etPrice);
        setViewFocusChangedObserver(etStart);
        setViewFocusChangedObserver(etEnd);
        setViewFocusChangedObserver(etAddress);
        setViewFocusChangedObserver(etAddressEx);

        addDateValidateRule(etStart);
        addDateValidateRule(etEnd);
    }

    @OnClick({ R.id.etStart, R.id.etEnd })
    void pickDate(View v) {
        // The cast holds because the handler is bound only to etStart and etEnd, which are
        // EditTexts.
        EditText editText = (EditText)v;
        showDateDialog(editText);
    }

    @OnClick(R.id.etAddress)
    void pickDistrict() {
        showDistrictPopupWindow(etAddress);
    }

    @OnClick(R.id.etVegetableName)
    void pickVegetable() {
        // This only opens the category screen; the chosen vegetable is applied later through
        // setVegetable.
        InstanceContainer.instance().navigator().navigateToMainVegetableCategories(getActivity());
    }

    @OnClick(R.id.etSpec)
    void pickSpec() {
        // A spec choice depends on the vegetable, so without a vegetable tag only a short toast is
        // shown.
        VegetableCategory item = (VegetableCategory)etVegetableName.getTag();
        if (item == null){
            Toast.makeText(getContext(), "请选择蔬菜", Toast.LENGTH_SHORT).show();
        }
        else {
            @SuppressWarnings("unchecked")
            HashMap<String, ArrayList<String>> tag = (HashMap<String, ArrayList<String>>)etSpec.getTag();

            // If specs were already chosen, the current map goes along with the category id so the
            // feature screen receives the existing selection.
            if (tag == null)
                InstanceContainer.instance().navigator().navigateToVegetableFeatures(getActivity(), item.id);
            else
                InstanceContainer.instance().navigator().navigateToVegetableFeatures(getActivity(), item.id, tag);
        }
    }

    @Override
    protected GridView getImageView() {
        return gvImages;
    }

    @Override
    public void setModel(InformationDetailModel model) {
        super.setModel(model);

        tvTime.setVisibility(View.VISIBLE);
        tvTime.setText(DateUtil.formatDate(model.issuesTime));

        etStart.setText(DateUtil.formatShortDateString(model.valid_min));
        etEnd.setText(DateUtil.formatShortDateString(model.valid_max));
        etAddress.setText(model.zone_src_string);
        etAddress.setTag(new DistrictModel(model.zone_src, model.zone_src_string));
        etAddressEx.setText(model.addr_src);
        etRemark.setText(model.note);

        // The model must be a SaleVegetableModel, or this cast throws ClassCastException.
        SaleVegetableModel detailModel = (SaleVegetableModel)model;
        etVegetableName.setText(detailModel.detail.vegname);
        // The price is shown with two decimals, for example 3.5 becomes "3.50".
        etPrice.setText(String.format("%.2f", detailModel.detail.price));
        etAmount.setText(String.format("%d", detailModel.detail.amount));
        spUnit.setSelection(((ArrayAdapter<CharSequence>) spUnit.getAdapter()).getPosition(detailModel.detail.amount_unit));
        spPriceUnit.setSelection(((ArrayAdapter<CharSequence>) spPriceUnit.getAdapter()).getPosition(detailModel.detail.price_unit));

        etVegetableName.setText(detailModel.detail.vegname);
        // The tag is rebuilt from cateid and vegname so that pickSpec and getRequest work without
        // going through the picker again.
        etVegetableName.setTag(new VegetableCategory(detailModel.detail.cateid, detailModel.detail.vegname));

        HashMap<String, ArrayList<String>> specs;
        try {
            specs = JsonUtils.parseToMap(detailModel.detail.spec);
            etSpec.setText(buildSpecText(specs));
            etSpec.setTag(specs);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public CommonInformationRequest getRequest() throws ParseException {

        SaleVegetableRequest request = new SaleVegetableRequest();
        request.valid_min = DateUtil.parseDateDay(etStart.getText().toString());
        request.valid_max = DateUtil.parseDateDay(etEnd.getText().toString());
        // A NullPointerException follows if no district was picked and setModel never ran, because
        // the address tag is then null.
        request.zone_src = ((DistrictModel)etAddress.getTag()).districtId;
        request.addr_src = etAddressEx.getText().toString();
        request.note = etRemark.getText().toString();

        request.detail = new SaleVegetableDetail();
        request.detail.vegname = etVegetableName.getText().toString();
        request.detail.amount = Integer.parseInt(etAmount.getText().toString());
        // The unit strings are the adapter items at the selected positions, the same values
        // setModel looks up with getPosition.
        request.detail.amount_unit = spUnit.getAdapter().getItem(spUnit.getSelectedItemPosition()).toString();
        request.detail.price = Double.parseDouble(etPrice.getText().toString());
        request.detail.price_unit = spPriceUnit.getAdapter().getItem(spPriceUnit.getSelectedItemPosition()).toString();

        VegetableCategory item = (VegetableCategory)etVegetableName.getTag();
        request.detail.cateid = item.id;
        // This overwrites the vegname read from the text field at 296, so the tag's name is what
        // gets sent.
        request.detail.vegname = item.name;

        // The tag is null if no spec was chosen or setVegetable cleared it.
        HashMap<String, ArrayList<String>> specs = (HashMap<String, ArrayList<String>>)etSpec.getTag();
        try {
            request.detail.spec = JsonUtils.parseToJsonObject(specs);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the first three images are sent. For example, two images fill attachment1 and
        // attachment2 and leave attachment3 unset.
        List<String> images = getImages();
        if (images.size() > 0)
            request.attachment1 = images.get(0);
        if (images.size() > 1)
            request.attachment2 = images.get(1);
        if (images.size() > 2)
            request.attachment3 = images.get(2);

        return request;
    }

    @Override
    public int getValidateViewCount() {
        // This must match the number of @Order-annotated fields, which is eight.
        return 8;
    }

    @Override
    public boolean changed() {
        // This returns true once any of the five checked fields has text. Spec, extra address, end
        // date, remark and images are not checked.
        return  Validation.isNotNullOrEmpty(etVegetableName.getText().toString()) ||
                Validation.isNotNullOrEmpty(etAmount.getText().toString()) ||
                Validation.isNotNullOrEmpty(etPrice.getText().toString()) ||
                Validation.isNotNullOrEmpty(etAddress.getText().toString()) ||
                Validation.isNotNullOrEmpty(etStart.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void setVegetable(VegetableCategory item) {
        etVegetableName.setText(item.name);
        etVegetableName.setTag(item);

        // The spec is cleared because its choices belong to the vegetable that was picked before.
        etSpec.setText("");
        etSpec.setTag(null);
    }

    public void setVegetableFeature(HashMap<String, ArrayList<String>> specs) {
        // The values of each key are joined with "、", then the groups are joined the same way. For
        // example, {a:[x,y], b:[z]} gives "x、y、z"; keys are not shown, and group order follows
        // HashMap iteration.
        List<String> result = new ArrayList<>();
        Set<Map.Entry<String, ArrayList<String>>> entries = specs.entrySet();
        String _tmp;
        for (Map.Entry<String, ArrayList<String>> entry : entries) {
            _tmp = TextUtils.join("、", entry.getValue());
            result.add(_tmp);
        }
        etSpec.setText(TextUtils.join("、", result));
        etSpec.setTag(specs);
    }

    /**
     * This builds the same text as setVegetableFeature and is used by setModel for specs read from
     * JSON.
     */
    private String buildSpecText(HashMap<String, ArrayList<String>> specs) {
        List<String> result = new ArrayList<>();
        Set<Map.Entry<String, ArrayList<String>>> entries = specs.entrySet();
        String _tmp;
        for (Map.Entry<String, ArrayList<String>> entry : entries) {
            _tmp = TextUtils.join("、", entry.getValue());
            result.add(_tmp);
        }
        return TextUtils.join("、", result);
    }
}
