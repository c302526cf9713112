/*
 * Form for entering or editing a "find cold storage" listing. onCreateView inflates the layout
 * once, binds the annotated fields and, the first time only, wires keyboardless pickers and focus
 * observers. setModel fills the form from a loaded listing, and getRequest reads it back into a
 * ColdStorageFindRequest, deriving the end date from start, duration and unit. Saripaar checks the
 * annotated fields in their @Order; the base class supplies the date dialog, district popup, focus
 * observers and the validation subject that validateObservable exposes.
 */
package com.sytera.wow.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.common.info.ColdStorageFindDetail;
import com.sytera.wow.domain.model.request.info.detail.ColdStorageFindRequest;
import com.sytera.wow.domain.model.request.info.detail.CommonInformationRequest;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;
import com.sytera.wow.domain.model.response.info.detail.ColdStorageFindModel;
import com.sytera.wow.ui.bean.ValidationResult;
import com.mobsandgeeks.saripaar.annotation.DecimalMin;
import com.mobsandgeeks.saripaar.annotation.Min;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.text.ParseException;
import java.util.GregorianCalendar;

import rx.Observable;

/**
 * 发布找冷库信息
 */
public class InfoEditFindColdStorageFragment extends InfoEditFragmentBase {
    @NotEmpty(messageResId = R.string.validation_required)
    @Order(1)
    @Bind(R.id.etAddress)
    EditText etAddress;

    @NotEmpty(messageResId = R.string.validation_required)
    @Order(2)
    @Bind(R.id.etAddressEx)
    EditText etAddressEx;

    @DecimalMin(value = 1d, message = "最小值为1")
    @Order(3)
    @Bind(R.id.etSquare)
    EditText etSquare;

    /**
     * etStart has no annotation; initialView gives it a date rule through addDateValidateRule
     * instead.
     */
    @Order(4)
    @Bind(R.id.etStart)
    EditText etStart;

    @Min(value = 1, message = "最小值为1")
    @Order(5)
    @Bind(R.id.etDuration)
    EditText etDuration;

    /**
     * The selected position picks the duration unit in getRequest: 0 days, 1 months, 2 years.
     */
    @Bind(R.id.spDuration)
    Spinner spDuration;

    @Bind(R.id.etRemark)
    EditText etRemark;

    @Bind(R.id.tvTime)
    TextView tvTime;

    /**
     * Kept across view recreation so typed input survives; it is only ever set once.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is recreated, so setup runs only on
        // the first call; binding runs on every call because onDestroyView unbinds.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_info_edit_find_cold_storage, null);
            ButterKnife.bind(this, rootView);
            initialView();
        } else {
            ButterKnife.bind(this, rootView);
        }

        // A view can have only one parent, so the cached view is detached from its previous
        // container before being returned for reattachment.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initialView() {
        // Hidden for a new listing; setModel shows it with the issue time.
        tvTime.setVisibility(View.GONE);
        // Input type 0 keeps the soft keyboard away, so the value only comes from the date dialog;
        // etAddress below likewise comes from the district popup.
        etStart.setInputType(0);

        etAddress.setInputType(0);
        setViewFocusChangedObserver(etAddress);
        setViewFocusChangedObserver(etAddressEx);
        setViewFocusChangedObserver(etSquare);
        setViewFocusChangedObserver(etStart);
        setViewFocusChangedObserver(etDuration);
        addDateValidateRule(etStart);
    }

    @OnClick(R.id.etStart)
    void pickDate(View view) {
        EditText editText = (EditText) view;
        showDateDialog(editText);
    }

    @OnClick(R.id.etAddress)
    void pickDistrict() {
        showDistrictPopupWindow(etAddress);
    }

    /**
     * The model must be a ColdStorageFindModel, or the cast below throws ClassCastException.
     */
    @Override
    public void setModel(InformationDetailModel model) {
        super.setModel(model);
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setText(DateUtil.formatDate(model.issuesTime));
        etStart.setText(DateUtil.formatShortDateString(model.valid_min));
        etAddress.setText(model.zone_src_string);
        // getRequest reads the district id from this tag, not from the text, so the tag must be
        // set whenever the text is.
        etAddress.setTag(new DistrictModel(model.zone_src, model.zone_src_string));
        etAddressEx.setText(model.addr_src);
        etRemark.setText(model.note);

        ColdStorageFindModel detailModel = (ColdStorageFindModel) model;
        // %d prints the square as a whole number, matching the integer parse in getRequest.
        etSquare.setText(String.format("%d", detailModel.detail.square));
    }

    @Override
    public CommonInformationRequest getRequest() throws ParseException {
        ColdStorageFindRequest request = new ColdStorageFindRequest();
        request.valid_min = DateUtil.parseDateDay(etStart.getText().toString());
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(request.valid_min);
        // A spinner position outside 0–2 leaves the calendar unchanged, so valid_max then equals
        // valid_min.
        if (spDuration.getSelectedItemPosition() == 0) {
            gc.add(GregorianCalendar.DATE, Integer.parseInt(etDuration.getText().toString()));
        } else if (spDuration.getSelectedItemPosition() == 1) {
            gc.add(GregorianCalendar.MONTH, Integer.parseInt(etDuration.getText().toString()));
        } else if (spDuration.getSelectedItemPosition() == 2) {
            gc.add(GregorianCalendar.YEAR, Integer.parseInt(etDuration.getText().toString()));
        }
        request.valid_max = gc.getTime();
        // The cast requires a DistrictModel tag on etAddress, such as the one setModel sets.
        request.zone_src = ((DistrictModel) etAddress.getTag()).districtId;
        request.addr_src = etAddressEx.getText().toString();
        request.note = etRemark.getText().toString();
        request.detail = new ColdStorageFindDetail();
        // square is sent as an int, and the field takes whole numbers only (its layout).
        request.detail.square = Integer.parseInt(etSquare.getText().toString());
        return request;
    }

    @Override
    public int getValidateViewCount() {
        return 7;
    }

    @Override
    public boolean changed() {
        return Validation.isNotNullOrEmpty(etStart.getText().toString())
                || Validation.isNotNullOrEmpty(etDuration.getText().toString())
                || Validation.isNotNullOrEmpty(etSquare.getText().toString())
                || Validation.isNotNullOrEmpty(etAddress.getText().toString());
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
