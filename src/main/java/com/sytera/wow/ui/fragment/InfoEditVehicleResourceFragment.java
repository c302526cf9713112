/*
 * Edit form for a vehicle source record: route, capacity, start date, price, remark and images.
 * onCreateView inflates the layout once and binds it through the generated binder, setModel fills
 * the fields from an EmptyVehicleModel, and getRequest reads them back into a
 * VehicleSourceRequest. The address fields hold a DistrictModel tag that carries the district id
 * from setModel to getRequest. Checks come from the field annotations plus the date rule added in
 * initialView, and validateObservable exposes the results.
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
import com.sytera.wow.domain.model.common.info.VehicleSourceDetail;
import com.sytera.wow.domain.model.request.info.detail.CommonInformationRequest;
import com.sytera.wow.domain.model.request.info.detail.VehicleSourceRequest;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;
import com.sytera.wow.domain.model.response.info.detail.EmptyVehicleModel;
import com.sytera.wow.ui.bean.ValidationResult;
import com.sytera.wow.ui.widget.NoScrollGridView;
import com.mobsandgeeks.saripaar.annotation.DecimalMin;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class InfoEditVehicleResourceFragment extends InfoEditFragmentBase {

    /**
     * Order sets Saripaar's check sequence. etStart has no rule annotation because its date rule
     * comes from addDateValidateRule in initialView.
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
     * DecimalMin parses the text as a number, so "0.1" passes and "0" fails.
     */
    @Order(3)
    @DecimalMin(value = 0.1, message = "最小值为0.1")
    @Bind(R.id.etWeightALL)
    EditText etWeightALL;
    @Order(4)
    @Bind(R.id.etStart)
    EditText etStart;
    @Order(5)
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
     * Kept across view destruction so that later onCreateView calls return the same view tree.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens once and binding on every call, since onDestroyView unbinds. Later
        // calls reuse the cached view and keep its contents.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_info_edit_vehicle_resource, null);
            ButterKnife.bind(this, rootView);
            initialView();
        } else {
            ButterKnife.bind(this, rootView);
        }
        // A cached view can still sit in its old container, and Android will not add a view that
        // already has a parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initialView() {
        tvTime.setVisibility(View.GONE);
        // TYPE_NULL keeps the soft keyboard from opening for these three fields; the two address
        // fields are filled through the district popup instead.
        etStart.setInputType(InputType.TYPE_NULL);
        etAddressFrom.setInputType(InputType.TYPE_NULL);
        etAddressTo.setInputType(InputType.TYPE_NULL);
        initialImageView();
        // Focus observers go on every field that has a check. etRemark, which has none, gets no
        // observer.
        setViewFocusChangedObserver(etAddressFrom);
        setViewFocusChangedObserver(etAddressTo);
        setViewFocusChangedObserver(etPrice);
        setViewFocusChangedObserver(etStart);
        setViewFocusChangedObserver(etWeightALL);
        addDateValidateRule(etStart);
    }

    @OnClick({R.id.etAddressFrom, R.id.etAddressTo})
    void pickDistrict(View view) {
        this.showDistrictPopupWindow((EditText) view);
    }


    @Override
    public void setModel(InformationDetailModel model) {
        super.setModel(model);
        // tvTime stays hidden for a new entry and becomes visible only when an existing record is
        // loaded.
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setText(DateUtil.formatDate(model.issuesTime));
        etStart.setText(DateUtil.formatShortDateString(model.valid_min));
        etAddressFrom.setText(model.zone_src_string);
        // getRequest takes districtId from this tag, not from the text, so the tag must be set
        // whenever the field is filled.
        etAddressFrom.setTag(new DistrictModel(model.zone_src, model.zone_src_string));
        etAddressTo.setText(model.zone_dst_String);
        etAddressTo.setTag(new DistrictModel(model.zone_dst, model.zone_dst_String));
        etRemark.setText(model.note);

        // Any model that is not an EmptyVehicleModel makes this cast throw ClassCastException.
        EmptyVehicleModel detailModel = (EmptyVehicleModel) model;
        etWeightALL.setText(String.format("%d", detailModel.detail.capacity));
        // Two decimals are always shown, so a price of 8 becomes "8.00".
        etPrice.setText(String.format("%.2f", detailModel.detail.price));
    }

    /**
     * Needs a parsable date and tags on both address fields (the capacity field takes whole
     * numbers only). Otherwise it throws ParseException or NullPointerException.
     */
    @Override
    public CommonInformationRequest getRequest() throws ParseException {
        VehicleSourceRequest request = new VehicleSourceRequest();
        request.valid_min = DateUtil.parseDateDay(etStart.getText().toString());
        // valid_max is set to the current time on each call and is not taken from the form.
        request.valid_max = new Date();
        request.zone_src = ((DistrictModel)etAddressFrom.getTag()).districtId;
        request.zone_dst = ((DistrictModel)etAddressTo.getTag()).districtId;
        request.addr_src = etAddressFrom.getText().toString();
        request.addr_dst = etAddressTo.getText().toString();
        request.note = etRemark.getText().toString();

        request.detail = new VehicleSourceDetail();
        request.detail.capacity = Integer.parseInt(etWeightALL.getText().toString());
        request.detail.price = Double.parseDouble(etPrice.getText().toString());

        // Images map in order onto attachment1 to attachment3. With a single image only
        // attachment1 is set, and any image past the third is not sent.
        List<String> images = this.getImages();
        if (images.size() > 0) request.attachment1 = images.get(0);
        if (images.size() > 1) request.attachment2 = images.get(1);
        if (images.size() > 2) request.attachment3 = images.get(2);

        return request;
    }

    @Override
    public int getValidateViewCount() {
        return 7;
    }

    @Override
    public boolean changed() {
        // True once any of these five fields holds text. The remark and the images are ignored, so
        // a form with only a remark reports no change.
        return Validation.isNotNullOrEmpty(etAddressFrom.getText().toString()) ||
                Validation.isNotNullOrEmpty(etAddressTo.getText().toString()) ||
                Validation.isNotNullOrEmpty(etWeightALL.getText().toString()) ||
                Validation.isNotNullOrEmpty(etPrice.getText().toString()) ||
                Validation.isNotNullOrEmpty(etStart.getText().toString());
    }

    @Override
    public Observable<ValidationResult> validateObservable() {
        // Hands out the inherited subject as an Observable, so subscribers see the validation
        // results the base class emits.
        return subject;
    }

    @Override
    protected GridView getImageView() {
        return this.gvImages;
    }

    @Override
    public void onDestroyView() {
        // The view fields are set to null after the base cleanup. The next onCreateView binds them
        // again.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
