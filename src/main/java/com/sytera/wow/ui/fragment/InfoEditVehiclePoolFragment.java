/*
 * Edit form for a vehicle pool record: route, capacity and margin, start date, price, remark and
 * images. onCreateView inflates the layout once and binds it through the generated binder,
 * setModel fills the fields from a loaded record, and getRequest reads them back into a
 * VehiclePoolRequest. The two address fields carry a DistrictModel tag that setModel writes and
 * getRequest reads for the district ids. Checks come from the field annotations plus a date rule
 * added in initialView, and validateObservable exposes the results.
 */
package com.sytera.wow.ui.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.common.info.VehiclePoolDetail;
import com.sytera.wow.domain.model.request.info.detail.CommonInformationRequest;
import com.sytera.wow.domain.model.request.info.detail.VehiclePoolRequest;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;
import com.sytera.wow.domain.model.response.info.detail.VehiclePoolModel;
import com.sytera.wow.ui.bean.ValidationResult;
import com.sytera.wow.ui.widget.NoScrollGridView;
import com.mobsandgeeks.saripaar.annotation.DecimalMin;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class InfoEditVehiclePoolFragment extends InfoEditFragmentBase {

    /**
     * Order sets the sequence in which Saripaar checks and reports the annotated fields. etStart
     * has no rule annotation because addDateValidateRule adds its rule in initialView.
     */
    @Order(1)
    @NotEmpty(messageResId = R.string.validation_required)
    @Bind(R.id.etAddressFrom)
    EditText etAddressFrom;
    @Order(2)
    @NotEmpty(messageResId = R.string.validation_required)
    @Bind(R.id.etAddressTo)
    EditText etAddressTo;
    /**
     * DecimalMin compares the number parsed from the text, so "0.1" passes while "0" or "0.05"
     * fails.
     */
    @Order(3)
    @DecimalMin(value = 0.1, message = "最小值为0.1")
    @Bind(R.id.etWeightALL)
    EditText etWeightALL;
    @Order(4)
    @DecimalMin(value = 0.1, message = "最小值为0.1")
    @Bind(R.id.etWeight)
    EditText etWeight;
    @Order(5)
    @Bind(R.id.etStart)
    EditText etStart;
    @Order(6)
    @DecimalMin(value = 0.01, message = "最小值为0.01")
    @Bind(R.id.etPrice)
    EditText etPrice;

    @Bind(R.id.etRemark)
    EditText etRemark;
    @Bind(R.id.gvImages)
    NoScrollGridView gvImages;

    @Bind(R.id.tvTime)
    TextView tvTime;

    /**
     * Kept across view destruction so that onCreateView can return the same view tree and keep its
     * contents.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only once. A later onCreateView call reuses the cached view, so
        // entered text survives; it is bound again because onDestroyView unbinds it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_info_edit_vehicle_pool, null);
            ButterKnife.bind(this, rootView);
            initialView();
        } else {
            ButterKnife.bind(this, rootView);
        }
        // A reused view may still be attached to its previous container. Android rejects adding a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initialView() {
        tvTime.setVisibility(View.GONE);
        // TYPE_NULL keeps the soft keyboard closed for these three fields, so they are filled
        // through the date dialog and the district popup rather than typed.
        etStart.setInputType(InputType.TYPE_NULL);
        etAddressFrom.setInputType(InputType.TYPE_NULL);
        etAddressTo.setInputType(InputType.TYPE_NULL);
        initialImageView();
        // Each field that has a check gets a focus observer. etRemark is left out, just as it has
        // no validation annotation.
        setViewFocusChangedObserver(etAddressFrom);
        setViewFocusChangedObserver(etAddressTo);
        setViewFocusChangedObserver(etPrice);
        setViewFocusChangedObserver(etStart);
        setViewFocusChangedObserver(etWeight);
        setViewFocusChangedObserver(etWeightALL);
        addDateValidateRule(etStart);
    }

    @OnClick(R.id.etStart)
    void pickDate(View view) {
        this.showDateDialog((EditText) view);
    }

    @OnClick({R.id.etAddressFrom, R.id.etAddressTo})
    void pickDistrict(View view) {
        this.showDistrictPopupWindow((EditText) view);
    }


    @Override
    public void setModel(InformationDetailModel model) {
        super.setModel(model);
        // tvTime, which initialView hides, is shown only once an existing record is loaded here.
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setText(DateUtil.formatDate(model.issuesTime));
        etStart.setText(DateUtil.formatShortDateString(model.valid_min));
        etAddressFrom.setText(model.zone_src_string);
        // The tag pairs the district id with its display text. getRequest reads districtId from
        // this tag, so setting the text alone is not enough to build a request.
        etAddressFrom.setTag(new DistrictModel(model.zone_src, model.zone_src_string));
        etAddressTo.setText(model.zone_dst_String);
        etAddressTo.setTag(new DistrictModel(model.zone_dst, model.zone_dst_String));
        etRemark.setText(model.note);

        // The cast throws ClassCastException if the model is any other InformationDetailModel
        // subtype.
        VehiclePoolModel detailModel = (VehiclePoolModel) model;
        etWeightALL.setText(String.format("%d", detailModel.detail.capacity));
        etWeight.setText(String.format("%d", detailModel.detail.margin));
        // The price always shows two decimals, for example 12.5 becomes "12.50".
        etPrice.setText(String.format("%.2f", detailModel.detail.price));
    }


    /**
     * Expects a date in etStart and tags on both address fields (the weight fields take whole
     * numbers only). Otherwise this throws ParseException or NullPointerException.
     */
    @Override
    public CommonInformationRequest getRequest() throws ParseException {
        VehiclePoolRequest request = new VehiclePoolRequest();
        request.valid_min = DateUtil.parseDateDay(etStart.getText().toString());
        // valid_max gets the current time on each call and is not read from the form.
        request.valid_max = new Date();
        request.zone_src = ((DistrictModel)etAddressFrom.getTag()).districtId;
        request.zone_dst = ((DistrictModel)etAddressTo.getTag()).districtId;
        request.addr_src = etAddressFrom.getText().toString();
        request.addr_dst = etAddressTo.getText().toString();
        request.note = etRemark.getText().toString();

        request.detail = new VehiclePoolDetail();
        request.detail.capacity = Integer.parseInt(etWeightALL.getText().toString());
        request.detail.margin = Integer.parseInt(etWeight.getText().toString());
        request.detail.price = Double.parseDouble(etPrice.getText().toString());

        // Only the first three images are sent, in order, as attachment1 to attachment3. With two
        // images attachment3 stays unset, and a fourth image is not sent.
        List<String> images = this.getImages();
        if (images.size() > 0) request.attachment1 = images.get(0);
        if (images.size() > 1) request.attachment2 = images.get(1);
        if (images.size() > 2) request.attachment3 = images.get(2);

        return request;
    }

    @Override
    public int getValidateViewCount() {
        return 8;
    }

    @Override
    public boolean changed() {
        // Returns true as soon as any of these six fields holds text. The remark and the images
        // are not checked, so a form with only a remark counts as unchanged.
        return Validation.isNotNullOrEmpty(etAddressFrom.getText().toString()) ||
                Validation.isNotNullOrEmpty(etAddressTo.getText().toString()) ||
                Validation.isNotNullOrEmpty(etWeightALL.getText().toString()) ||
                Validation.isNotNullOrEmpty(etPrice.getText().toString()) ||
                Validation.isNotNullOrEmpty(etStart.getText().toString()) ||
                Validation.isNotNullOrEmpty(etWeight.getText().toString());
    }

    @Override
    public Observable<ValidationResult> validateObservable() {
        // Returns the inherited subject field, so subscribers receive whatever validation results
        // the base class emits into it.
        return subject;
    }

    @Override
    protected GridView getImageView() {
        return this.gvImages;
    }

    @Override
    public void onDestroyView() {
        // Unbinding after the base cleanup sets the view fields to null. onCreateView binds them
        // again before they are used.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
