/*
 * Form for entering or editing a "find vehicle" listing, with origin and destination districts,
 * cargo, weight, start date, price and remark. The layout is inflated once and bound again on
 * every onCreateView. Setup on first creation blocks the keyboard on picker fields and registers
 * focus observers. setModel fills the form from a loaded listing, and getRequest reads it back
 * into a FindVehicleRequest. Saripaar checks the annotated fields in @Order sequence, and the base
 * class supplies the dialogs, popups and the validation subject.
 */
package com.sytera.wow.ui.fragment;

import android.os.Bundle;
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
import com.sytera.wow.domain.model.common.info.FindVehicleDetail;
import com.sytera.wow.domain.model.request.info.detail.CommonInformationRequest;
import com.sytera.wow.domain.model.request.info.detail.FindVehicleRequest;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;
import com.sytera.wow.domain.model.response.info.detail.FindVehicleModel;
import com.sytera.wow.ui.bean.ValidationResult;
import com.mobsandgeeks.saripaar.annotation.DecimalMin;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.text.ParseException;
import java.util.Date;

import rx.Observable;

/**
 * 发布找车信息
 */
public class InfoEditFindVehicleFragment extends InfoEditFragmentBase {
    @NotEmpty(messageResId = R.string.validation_required)
    @Order(1)
    @Bind(R.id.etAddressFrom)
    EditText etAddressFrom;

    @NotEmpty(messageResId = R.string.validation_required)
    @Order(2)
    @Bind(R.id.etAddressTo)
    EditText etAddressTo;

    @NotEmpty(messageResId = R.string.validation_required)
    @Order(3)
    @Bind(R.id.etCargo)
    EditText etCargo;

    @DecimalMin(value = 0.1d, message = "最小值为0.1")
    @Order(4)
    @Bind(R.id.etWeight)
    EditText etWeight;

    /**
     * etStart carries no annotation; initialView adds its date rule through addDateValidateRule.
     */
    @Order(5)
    @Bind(R.id.etStart)
    EditText etStart;

    @DecimalMin(value = 0.01d, message = "最小值为0.01")
    @Order(6)
    @Bind(R.id.etPrice)
    EditText etPrice;

    @Bind(R.id.etRemark)
    EditText etRemark;

    @Bind(R.id.tvTime)
    TextView tvTime;

    /**
     * Cached so the inflated form and its input survive view recreation.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation; setup happens only the first time,
        // and the views are bound again each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_info_edit_find_vehicle, null);
            ButterKnife.bind(this, rootView);
            initialView();
        } else {
            ButterKnife.bind(this, rootView);
        }

        // The cached view may still be attached to an earlier container, and a view can have only
        // one parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initialView() {
        // Hidden for a new listing; setModel makes it visible with the issue time.
        tvTime.setVisibility(View.GONE);
        // Input type 0 suppresses the soft keyboard, so these three fields are filled only by the
        // date dialog or the district popup.
        etStart.setInputType(0);
        etAddressFrom.setInputType(0);
        etAddressTo.setInputType(0);

        setViewFocusChangedObserver(etAddressFrom);
        setViewFocusChangedObserver(etAddressTo);
        setViewFocusChangedObserver(etCargo);
        setViewFocusChangedObserver(etPrice);
        setViewFocusChangedObserver(etStart);
        setViewFocusChangedObserver(etWeight);
        addDateValidateRule(etStart);
    }

    @OnClick(R.id.etStart)
    void pickDate(View view) {
        EditText editText = (EditText) view;
        showDateDialog(editText);
    }

    @OnClick({R.id.etAddressFrom, R.id.etAddressTo})
    void pickDistrict(View view) {
        showDistrictPopupWindow((EditText) view);
    }

    @Override
    public void setModel(InformationDetailModel model) {
        super.setModel(model);
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setText(DateUtil.formatDate(model.issuesTime));
        etStart.setText(DateUtil.formatShortDateString(model.valid_min));
        etAddressFrom.setText(model.zone_src_string);
        // The DistrictModel tags carry the district ids that getRequest sends; the visible text is
        // only the name.
        etAddressFrom.setTag(new DistrictModel(model.zone_src, model.zone_src_string));
        etAddressTo.setText(model.zone_dst_String);
        etAddressTo.setTag(new DistrictModel(model.zone_dst, model.zone_dst_String));
        etRemark.setText(model.note);
        FindVehicleModel detailModel = (FindVehicleModel) model;
        etCargo.setText(detailModel.detail.cargoname);
        // Price is shown with two decimals, for example 12.5 as "12.50"; weight is shown as a
        // whole number with %d.
        etPrice.setText(String.format("%.2f", detailModel.detail.price));
        etWeight.setText(String.format("%d", detailModel.detail.amount));
    }

    @Override
    public CommonInformationRequest getRequest() throws ParseException {
        FindVehicleRequest request = new FindVehicleRequest();
        request.valid_min = DateUtil.parseDateDay(etStart.getText().toString());
        request.valid_max = new Date();
        // Both casts require a DistrictModel tag on each address field, like those set in
        // setModel.
        request.zone_src = ((DistrictModel) etAddressFrom.getTag()).districtId;
        request.zone_dst = ((DistrictModel) etAddressTo.getTag()).districtId;
        request.addr_src = etAddressFrom.getText().toString();
        request.addr_dst = etAddressTo.getText().toString();
        request.note = etRemark.getText().toString();
        request.detail = new FindVehicleDetail();
        request.detail.cargoname = etCargo.getText().toString();
        // amount is an int, and the weight field takes whole numbers only (its layout).
        request.detail.amount = Integer.parseInt(etWeight.getText().toString());
        request.detail.price = Double.parseDouble(etPrice.getText().toString());
        return request;
    }

    @Override
    public int getValidateViewCount() {
        return 8;
    }

    @Override
    public boolean changed() {
        return Validation.isNotNullOrEmpty(etAddressFrom.getText().toString())
                || Validation.isNotNullOrEmpty(etAddressTo.getText().toString())
                || Validation.isNotNullOrEmpty(etCargo.getText().toString())
                || Validation.isNotNullOrEmpty(etPrice.getText().toString())
                || Validation.isNotNullOrEmpty(etStart.getText().toString())
                || Validation.isNotNullOrEmpty(etWeight.getText().toString());
    }

    @Override
    public Observable<ValidationResult> validateObservable() {
        return subject;
    }

    @Override
    protected GridView getImageView() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
