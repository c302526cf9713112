/*
 * Collects the filters for a vegetable profit statistics query and opens the report screen with
 * them. Each picker field stores the chosen model in its view tag and shows its name; setSaleCorp,
 * setPointOfSale, setColdStorage and setVegName receive those picker results. A company must be
 * chosen before the point-of-sale, cold-storage or vegetable pickers open, and choosing a new
 * company clears point of sale and cold storage. Tapping query validates the form, and
 * onValidationSucceeded turns the fields, tags and radio buttons into a
 * GetVegetableProfitStatRequest for the navigator.
 */
package com.sytera.wow.ui.fragment;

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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.stat.GetVegetableProfitStatRequest;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.domain.model.response.stat.CompanyVegetableModel;
import com.sytera.wow.ui.InstanceContainer;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.text.ParseException;
import java.util.Calendar;

public class StatVegetableProfitFragment extends ValidationFragment {
    /**
     * Inflated once and reused, so entered text and tags stay on the same views when the
     * fragment's view is rebuilt.
     */
    private View rootView;

    /**
     * Only the company and vegetable text must be non-empty. The Order values make the validator
     * check company, then vegetable, then start date, then end date, regardless of declaration
     * order.
     */
    @NotEmpty(messageResId = R.string.validation_required)
    @Order(0)
    @Bind(R.id.etCorp)
    EditText etCorp;
    @NotEmpty(messageResId = R.string.validation_required)
    @Order(1)
    @Bind(R.id.etVegetable)
    EditText etVegetable;
    @Order(3)
    @Bind(R.id.etEndDate)
    EditText etEndDate;
    @Order(2)
    @Bind(R.id.etStartDate)
    EditText etStartDate;
    @Bind(R.id.etPOS)
    EditText etPOS;
    @Bind(R.id.etColdStorage)
    EditText etColdStorage;
    @Bind(R.id.btnQuery)
    Button btnQuery;
    @Bind(R.id.btn_clear_xs)
    ImageView btnClearXs;
    @Bind(R.id.btn_clear_lk)
    ImageView btnClearLk;
    @Bind(R.id.rbtn_box)
    RadioButton rbtnBox;
    @Bind(R.id.rbtn_kilo)
    RadioButton rbtnKilo;
    @Bind(R.id.rbtn_weight1)
    RadioButton rbtnWeight1;
    @Bind(R.id.rbtn_weight2)
    RadioButton rbtnWeight2;
    @Bind(R.id.tvCorp)
    TextView tvCorp;
    @Bind(R.id.rltCompany)
    RelativeLayout rltCompany;
    @Bind(R.id.tvVegetable)
    TextView tvVegetable;
    @Bind(R.id.rltVegetable)
    RelativeLayout rltVegetable;
    @Bind(R.id.tvPOS)
    TextView tvPOS;
    @Bind(R.id.rltPointOfSale)
    RelativeLayout rltPointOfSale;
    @Bind(R.id.tvColdStorage)
    TextView tvColdStorage;
    @Bind(R.id.rltColdStorage)
    RelativeLayout rltColdStorage;
    @Bind(R.id.tvNewVegetable)
    TextView tvNewVegetable;
    @Bind(R.id.etNewVegetable)
    EditText etNewVegetable;
    @Bind(R.id.rltNewVegetable)
    RelativeLayout rltNewVegetable;
    @Bind(R.id.imgVegetable)
    ImageView imgVegetable;
    @Bind(R.id.imgNewVegetable)
    ImageView imgNewVegetable;
    @Bind(R.id.rbtn_lk)
    RadioButton rbtnLk;
    @Bind(R.id.rbtn_xs)
    RadioButton rbtnXs;
    @Bind(R.id.llyt_type)
    LinearLayout llytType;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The first call inflates without a parent and runs the one-time setup; later calls reuse
        // the same tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.stat_condition_profit, null);

            ButterKnife.bind(this, rootView);
            initialView();
            initialEvents();
        }
        // A view can have only one parent, so the cached root is detached from its previous
        // container before being returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Rebinding is needed on reuse because onDestroyView unbinds and nulls every field while
        // rootView still holds the views. On the first call this repeats the bind above.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initialView() {

            rltPointOfSale.setVisibility(View.GONE);
            rltColdStorage.setVisibility(View.GONE);
            rltNewVegetable.setVisibility(View.GONE);
            llytType.setVisibility(View.VISIBLE);
        // TYPE_NULL keeps the soft keyboard closed, so these fields act only as tap targets for
        // pickers. etVegetable stays editable, so typed text also reaches vegName.
        etPOS.setInputType(InputType.TYPE_NULL);
        etCorp.setInputType(InputType.TYPE_NULL);
        etColdStorage.setInputType(InputType.TYPE_NULL);
        etStartDate.setInputType(InputType.TYPE_NULL);
        // Both dates default to today, so an unchanged form queries a single day.
        etStartDate.setText(DateUtil.formatShortDateString(DateUtil.getNow()));
        etEndDate.setInputType(InputType.TYPE_NULL);
        etEndDate.setText(DateUtil.formatShortDateString(DateUtil.getNow()));
        addDateValidateRule(etStartDate);
        addDateValidateRule(etEndDate);
    }

    private void initialEvents() {
    }

    /**
     * Builds the request after validation passes. The company tag is expected to hold a CorpModel;
     * point of sale and cold storage are optional and stay unset when their tags are null.
     */
    @Override
    public void onValidationSucceeded() {
        GetVegetableProfitStatRequest request = new GetVegetableProfitStatRequest();
        request.userId = WowApplication.getUserInfo().userId;


            CorpModel resourceModel = (CorpModel) etCorp.getTag();
            request.gsGuid = resourceModel.id;
            request.companyName = resourceModel.name;
            // strip the company-type suffixes from the name
            request.companyName = request.companyName.replace("经贸有限公司", "");
            request.companyName = request.companyName.replace("农业科技发展有限公司", "");
            request.companyName = request.companyName.replace("农业科技有限公司", "");
            request.companyName = request.companyName.replace("产销有限公司", "");
            request.companyName = request.companyName.replace("农业开发有限公司", "");
            request.companyName = request.companyName.replace("农产品有限公司", "");
            request.companyName = request.companyName.replace("农业科技开发有限公司", "");
            request.companyName = request.companyName.replace("农产品开发有限公司", "");
            request.companyName = request.companyName.replace("有限公司", "");


            CorpModel model = (CorpModel) etPOS.getTag();
            if (model != null) {
                request.pointOfSaleId = model.id;
                request.pointOfSaleName = model.name;
            }


        CorpModel coldStorageModel = (CorpModel) etColdStorage.getTag();
        if (coldStorageModel != null) {
            request.coldStorageGuid = coldStorageModel.id;
        }

        // A date that fails to parse is only logged; the request still goes out with that date
        // unset.
        try {
            request.startDate = DateUtil.parseDateDay(etStartDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            request.endDate = DateUtil.parseDateDay(etEndDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        request.vegName = etVegetable.getText().toString();
        // Each radio pair maps to a code: lk gives type 1 and xs gives 2, box gives queryType 1
        // and kilo gives 2, and weight1 gives weightType 0 and weight2 gives 1.
        if(rbtnLk.isChecked()){
            request.type=1;
        }else {
            request.type=2;
        }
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

        request.fuzzy = 1;

        InstanceContainer.instance().navigator().navigateToVegetableProfitStatReport(getContext(), request);
    }

    /**
     * Keeps exactly one button of the lk/xs pair checked: a tap that leaves rbtnLk checked clears
     * rbtnXs, and an unchecked rbtnLk forces rbtnXs on. The box/kilo and weight handlers below
     * repeat this pattern.
     */
    @OnClick(R.id.rbtn_lk)
    void rbtnLk_checkedChanged(){
        if(rbtnLk.isChecked()) {
            rbtnXs.setChecked(false);
        }else{
            rbtnXs.setChecked(true);

        }
    }

    @OnClick(R.id.rbtn_xs)
    void rbtnXs_checkedChanged(){
        if(rbtnXs.isChecked()) {
            rbtnLk.setChecked(false);
        }else{
            rbtnLk.setChecked(true);
        }
    }

    @OnClick(R.id.rbtn_box)
    void rbtnBox_checkedChanged() {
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

    /**
     * Point-of-sale choices belong to the selected company, so its id goes to the picker along
     * with type 3. With no company chosen, a long toast is shown and nothing opens.
     */
    @OnClick(R.id.etPOS)
    void selectPOS() {
            CorpModel resourceModel = (CorpModel) etCorp.getTag();
            if (resourceModel == null) {
                showInfo("请先选择公司");
            } else{
                InstanceContainer.instance().navigator().navigateToCorps(getActivity(), 3, resourceModel.id);

            }

    }

    /**
     * Same guard, opening the picker with type 2 for cold storage.
     */
    @OnClick(R.id.etColdStorage)
    void selectColdStorage() {

        CorpModel resourceModel = (CorpModel) etCorp.getTag();
        if (resourceModel == null) {
            showInfo("请先选择公司");
        } else
            InstanceContainer.instance().navigator().navigateToCorps(getActivity(), 2, resourceModel.id);
    }



    @OnClick(R.id.imgVegetable)
    void selectVegetable() {

        CorpModel resourceModel = (CorpModel) etCorp.getTag();
        if (resourceModel == null) {
            showInfo("请先选择公司");
        } else {
                InstanceContainer.instance().navigator().
                        navigateToVegetablesActivity(getActivity(), resourceModel.id);

        }
    }
    /**
     * With the tag null, onValidationSucceeded leaves coldStorageGuid unset; the clear icon hides
     * until setColdStorage shows it again.
     */
    @OnClick(R.id.btn_clear_lk)
    void ClearLk(){
        etColdStorage.setTag(null);
        etColdStorage.setText("");
        btnClearLk.setVisibility(View.GONE);
    }
    @OnClick(R.id.btn_clear_xs)
    void clearXs(){
        etPOS.setTag(null);
        etPOS.setText("");
        btnClearXs.setVisibility(View.GONE);
    }

    /**
     * The company picker opens with type 1 and no parent id; its choice returns through
     * setSaleCorp.
     */
    @OnClick(R.id.etCorp)
    void selectSaleCorp() {

            InstanceContainer.instance().navigator().navigateToCorps(getActivity(), 1);

    }

    @OnClick(R.id.etStartDate)
    void selectStartDate(View view) {
        this.showDateDialog(etStartDate);
    }

    @OnClick(R.id.etEndDate)
    void selectEndDate(View view) {
        this.showDateDialog(etEndDate);
    }

    @OnClick(R.id.btnQuery)
    void query() {
        validate();
    }

    /**
     * The dialog opens on today's date, not on the date already in the field.
     */
    private void showDateDialog(final EditText editText) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dateDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so one is added; monthOfYear 0 and dayOfMonth
                // 5 are written as -01-05 after the year.
                editText.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.show();
    }

    private void showInfo(String message) {

        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();

    }

    public void setPointOfSale(CorpModel resource) {
        etPOS.setTag(resource);
        etPOS.setText(resource.name);
        btnClearXs.setVisibility(View.VISIBLE);
    }

    public void setColdStorage(CorpModel resource) {
        etColdStorage.setTag(resource);
        etColdStorage.setText(resource.name);
        btnClearLk.setVisibility(View.VISIBLE);
    }

    /**
     * The tag is stored, but the request uses only the displayed text.
     */
    public void setVegName(CompanyVegetableModel vegName) {
        etVegetable.setTag(vegName);
        etVegetable.setText(vegName.vegname);
    }

    /**
     * Point-of-sale and cold-storage choices were made for the old company, so both are cleared
     * when the company changes.
     */
    public void setSaleCorp(CorpModel model) {
        etCorp.setTag(model);
        etCorp.setText(model.name);
        clearXs();
        ClearLk();
    }

    /**
     * Unbinding nulls the view fields, while rootView keeps the tree for reuse in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
