/*
 * Collects the conditions for a profit statistics report and hands a built GetProfitStatRequest to
 * the navigator. The conditions are a cold storage, a date range, a vegetable name, a box or kilo
 * unit and one of two weight options. The layout is inflated once and reused, with only the
 * new-vegetable row shown. setColdStorage and setVegName fill the cold-storage and vegetable
 * fields and store the picked model as each field's tag. Picking a vegetable needs a cold storage
 * first, because its companyId scopes the vegetable screen. The query button validates, and the
 * success callback reads the fields into the request.
 */
package com.sytera.wow.ui.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.stat.GetProfitStatRequest;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.domain.model.response.stat.CompanyVegetableModel;
import com.sytera.wow.ui.InstanceContainer;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.text.ParseException;
import java.util.Calendar;

public class StatColdStorageProfitInfoFragment extends ValidationFragment {

    private View rootView;

    @Bind(R.id.rltCompany)
    RelativeLayout rltCompany;

    @Bind(R.id.rltVegetable)
    RelativeLayout rltVegetable;

    @Bind(R.id.rltNewVegetable)
    RelativeLayout rltNewVegetable;

    @Bind(R.id.rltPointOfSale)
    RelativeLayout rltPointOfSale;

    /**
     * The field only gets text from setColdStorage, so a storage that was never picked, or was
     * cleared, fails this rule.
     */
    @NotEmpty(messageResId = R.string.validation_required)
    @Order(1)
    @Bind(R.id.etColdStorage)
    EditText etColdStorage;

    /**
     * The date fields carry only an order here; their rule is attached in initialView through
     * addDateValidateRule.
     */
    @Order(2)
    @Bind(R.id.etStartDate)
    EditText etStartDate;

    @Order(3)
    @Bind(R.id.etEndDate)
    EditText etEndDate;

    @Bind(R.id.etVegetable)
    EditText etVegetable;

    @Bind(R.id.btnQuery)
    Button btnQuery;

    @Bind(R.id.btn_clear_lk)
    ImageView btnClearLk;

    @Bind(R.id.rbtn_box)
    RadioButton rbtnBox;

    @Bind(R.id.rbtn_kilo)
    RadioButton rbtnKilo;

    @Bind(R.id.rbtn_weight1)
    RadioButton rbtnWeight1;

    @Bind(R.id.rbtn_weight2)
    RadioButton  rbtnWeight2;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflation, the first bind and setup run only on the first call; later calls reuse the
        // view with whatever the user already entered.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.stat_condition_profit, null);
            ButterKnife.bind(this, rootView);
            initialView();
            initialEvents();
        }

        // Android will not add a view that still has a parent, so the cached view is detached from
        // its previous container first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Rebinding on every call is needed because onDestroyView nulled the fields.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    private void initialView() {

        // Of the layout's four condition rows, only the new-vegetable row, whose image opens the
        // vegetable picker, stays visible here.
        rltCompany.setVisibility(View.GONE);
        rltVegetable.setVisibility(View.GONE);
        rltNewVegetable.setVisibility(View.VISIBLE);
        rltPointOfSale.setVisibility(View.GONE);

        etColdStorage.setInputType(InputType.TYPE_NULL);
        etStartDate.setInputType(InputType.TYPE_NULL);
        // Both dates default to today in DateUtil's short format, so the fields hold a value
        // before any pick.
        etStartDate.setText(DateUtil.formatShortDateString(DateUtil.getNow()));
        etEndDate.setInputType(InputType.TYPE_NULL);
        etEndDate.setText(DateUtil.formatShortDateString(DateUtil.getNow()));

        addDateValidateRule(etStartDate);
        addDateValidateRule(etEndDate);

    }

    private void initialEvents() {
    }

    @OnClick(R.id.imgNewVegetable)
    void selectVegetable() {
        CorpModel corp = (CorpModel) etColdStorage.getTag();
        if (corp == null) {
            // The toast asks the user to select a cold storage first.
            showInfo("请先选择冷库");
        } else {
            // The vegetable screen is scoped by the storage's companyId, not its own id.
            InstanceContainer.instance().navigator().navigateToVegetablesActivity(getActivity(), corp.companyId);
        }
    }

    @OnClick(R.id.rbtn_box)
    void rbtnBox_checkedChanged() {
        // Box and kilo are kept exclusive by hand: the other button always takes the opposite of
        // the clicked one's state, so exactly one unit is checked after any click. The weight pair
        // below follows the same pattern.
        if (rbtnBox.isChecked()) {

            rbtnKilo.setChecked(false);
        } else {

            rbtnKilo.setChecked(true);
        }
    }

    @OnClick(R.id.rbtn_kilo)
    void rbtnKilo_checkedChanged() {
        if (rbtnKilo.isChecked()) {

            rbtnBox.setChecked(false);
        } else {

            rbtnBox.setChecked(true);
        }
    }

    @OnClick(R.id.rbtn_weight1)
    void rbtnWeight1_checkedChanged() {
        if (rbtnWeight1.isChecked()) {

            rbtnWeight2.setChecked(false);
        } else {

            rbtnWeight2.setChecked(true);
        }
    }

    @OnClick(R.id.rbtn_weight2)
    void rbtnWeight2_checkedChanged() {
        if (rbtnWeight2.isChecked()) {

            rbtnWeight1.setChecked(false);
        } else {

            rbtnWeight1.setChecked(true);
        }
    }

    @OnClick(R.id.etColdStorage)
    void selectColdStorage() {
        InstanceContainer.instance().navigator().navigateToCorps(getActivity(), 2);
    }

    @OnClick(R.id.btn_clear_lk)
    void ClearLk() {
        // Clearing both tag and text makes the not-empty rule fail and selectVegetable refuse
        // until a new storage is set; setColdStorage shows this button again.
        etColdStorage.setTag(null);
        etColdStorage.setText("");
        btnClearLk.setVisibility(View.GONE);
    }

    @OnClick(R.id.etStartDate)
    void selectStartDate(View v) {
        showDateDialog(etStartDate);
    }

    @OnClick(R.id.etEndDate)
    void selectEndDate(View v) {
        showDateDialog(etEndDate);
    }

    @OnClick(R.id.btnQuery)
    void query() {

        validate();

    }

    @Override
    public void onValidationSucceeded() {
        GetProfitStatRequest request = new GetProfitStatRequest();
        request.userId = WowApplication.getUserInfo().userId;

        CorpModel coldStorage = (CorpModel) etColdStorage.getTag();
        if (coldStorage != null) {
            request.coldStorageGuid = coldStorage.id;
            request.coldStorageName = coldStorage.name;
        }

        try {
            // On a ParseException the stack trace is printed and the date keeps its default, and
            // the request is still sent.
            request.startDate = DateUtil.parseDateDay(etStartDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            request.endDate = DateUtil.parseDateDay(etEndDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The name comes from the text, not from the tag set by setVegName; an untouched field
        // sends an empty string.
        request.vegName = etVegetable.getText().toString();

        // Example: box with weight2 gives queryType 1 and weightType 1, while kilo with weight1
        // gives queryType 2 and weightType 0.
        if (rbtnBox.isChecked()) {
            request.queryType = 1;
        } else {
            request.queryType = 2;
        }

        if (rbtnWeight1.isChecked()) {
            request.weightType = 0;
        } else {
            request.weightType = 1;
        }

        InstanceContainer.instance().navigator().navigateToProfitStatReport(getContext(), request);
    }

    private void showDateDialog(final EditText editText) {

        // The dialog opens on the current date each time, not on the date already in the field.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker arg0, int year, int month, int day) {
                        // DatePicker months are zero-based, hence the +1; for month 0 and day 5
                        // the text ends in -01-05, each part zero-padded to two digits.
                        editText.setText(String.format("%d-%02d-%02d", year, (month + 1), day));
                    }
                },
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    private void showInfo(String info) {
        Toast toast = Toast.makeText(getContext(), info, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * item must be non-null; the tag keeps the model, but only the text is read when the query is
     * built.
     */
    public void setVegName(CompanyVegetableModel item) {
        etVegetable.setTag(item);
        etVegetable.setText(item.vegname);
    }

    public void setColdStorage(CorpModel item) {
        etColdStorage.setTag(item);
        etColdStorage.setText(item.name);
        btnClearLk.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the fields, while rootView survives for reuse by the next onCreateView.
        ButterKnife.unbind(this);
    }
}
