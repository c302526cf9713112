/*
 * Collects the profit statistic conditions: a point of sale, a vegetable name, a start and end
 * day, a box or kilo unit and one of two weight options. It then opens the profit report with a
 * request built from them. The point of sale and the vegetable are chosen on other screens, which
 * call setPointOfSale and setVegName back. The query button runs validation, and
 * onValidationSucceeded copies the fields into GetProfitStatRequest. The root view is cached and
 * reused across view recreations, as in the point-of-sale screen.
 */
package com.sytera.wow.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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

// 依销售点查询
// 利润统计
public class StatPointOfSaleProfitInfoFragment extends ValidationFragment {
    /**
     * The cached root keeps the chosen conditions across view recreation for the life of this
     * fragment.
     */
    private View rootView;

    /**
     * clearXs empties this text, so once the point is cleared the query fails validation until a
     * new point is picked.
     */
    @NotEmpty (messageResId = R.string.validation_required)
    @Order(1)
    @Bind(R.id.etPOS)
    EditText etPOS;

    /**
     * This field has no validation annotation, so its text may be empty.
     */
    @Bind(R.id.etNewVegetable)
    EditText etVegetable;

    @Order(2)
    @Bind(R.id.etStartDate)
    EditText etStartDate;

    @Order(3)
    @Bind(R.id.etEndDate)
    EditText etEndDate;
    @Bind(R.id.btnQuery)
    Button btnQuery;
    @Bind(R.id.btn_clear_xs)
    ImageView btnClearXs;

    /**
     * Each pair is kept mutually exclusive by the click handlers further down.
     */
    @Bind(R.id.rbtn_box)
    RadioButton rbtnBox;
    @Bind(R.id.rbtn_kilo)
    RadioButton rbtnKilo;

    @Bind(R.id.rbtn_weight1)
    RadioButton rbtnWeight1;
    @Bind(R.id.rbtn_weight2)
    RadioButton rbtnWeight2;
    @Bind(R.id.rltCompany)
    RelativeLayout rltCompany;
    @Bind(R.id.rltVegetable)
    RelativeLayout rltVegetable;
    @Bind(R.id.rltNewVegetable)
    RelativeLayout rltNewVegetable;
    @Bind(R.id.rltColdStorage)
    RelativeLayout rltColdStorage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The first bind is needed before initialView touches the fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.stat_condition_profit, null);
            ButterKnife.bind(this, rootView);
            initialView();
            initialEvents();
        }
        // The cached root is detached from any old parent before it is returned, since a view can
        // have only one parent.
        ViewGroup mViewGroup = (ViewGroup) rootView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(rootView);
        }
        // Binding again restores the fields that onDestroyView nulled.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initialView() {
        // The layout holds several condition rows; this screen shows only the vegetable-name row.
        rltCompany.setVisibility(View.GONE);
        rltVegetable.setVisibility(View.GONE);
        rltNewVegetable.setVisibility(View.VISIBLE);
        rltColdStorage.setVisibility(View.GONE);

        // 不允许手动输入
        etPOS.setInputType(EditorInfo.TYPE_NULL);

        etStartDate.setInputType(EditorInfo.TYPE_NULL);
        // Both days start as today, so the default query covers a single day.
        etStartDate.setText(DateUtil.formatShortDateString(DateUtil.getNow()));

        etEndDate.setInputType(EditorInfo.TYPE_NULL);
        etEndDate.setText(DateUtil.formatShortDateString(DateUtil.getNow()));

        addDateValidateRule(etStartDate);
        addDateValidateRule(etEndDate);
    }

    private void initialEvents() {
    }

    @Override
    public void onValidationSucceeded() {
        GetProfitStatRequest param = new GetProfitStatRequest();
        param.userId = WowApplication.getUserInfo().userId;
        CorpModel pos = (CorpModel) etPOS.getTag();
        // The point is normally set once validation has passed; if not, the request keeps its
        // default name and id.
        if (pos != null) {
            param.pointOfSaleName = pos.name;
            param.pointOfSaleId = pos.id;
        }

        try {
            // Each date is parsed on its own, so a bad start day leaves startDate at its default
            // while endDate is still parsed.
            param.startDate = DateUtil.parseDateDay(etStartDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            param.endDate = DateUtil.parseDateDay(etEndDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The vegetable is sent by its shown name, and an empty string when none was picked.
        param.vegName = etVegetable.getText().toString();

        // Box checked gives queryType 1 and otherwise 2; weight1 checked gives weightType 0 and
        // otherwise 1.
        if (rbtnBox.isChecked()){
            param.queryType = 1;
        }else {
            param.queryType = 2;
        }
        if (rbtnWeight1.isChecked()) {
            param.weightType = 0;
        } else {
            param.weightType = 1;
        }

        InstanceContainer.instance()
                .navigator()
                .navigateToProfitStatReport(getContext(), param);
    }



    @OnClick(R.id.imgNewVegetable)
    void selectVegetable() {
        // Vegetables are listed for the point's companyId, not its own id.
        CorpModel pos = (CorpModel) etPOS.getTag();
        if (pos == null) {
            showInfo("请先选择销售点");
        } else {
            InstanceContainer.instance()
                    .navigator()
                    .navigateToVegetablesActivity(getActivity(), pos.companyId);
        }
    }

    @OnClick(R.id.rbtn_box)
    void rbtnBox_checkedChanged() {
        // A tap on an unchecked RadioButton checks it before the click handler runs, and a tap on
        // a checked one leaves it checked, so the usual path unchecks the partner; for example,
        // tapping Box while Kilo is on leaves Box on and Kilo off.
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



    @OnClick(R.id.etPOS)
    void selectPOS() {
        InstanceContainer.instance()
                .navigator()
                .navigateToCorps(getActivity(), 3);
    }


    @OnClick(R.id.btn_clear_xs)
    void clearXs(){
        // Only the point of sale is cleared; the vegetable and the dates keep their values.
        etPOS.setTag(null);
        etPOS.setText("");

        // The icon is hidden until setPointOfSale shows it again.
        btnClearXs.setVisibility(View.GONE);
    }


    @OnClick(R.id.etStartDate)
    void selectStartDate(final View view) {

        showDateDialog(etStartDate);
    }

    @OnClick(R.id.etEndDate)
    void selectEndDate(final View view) {

        showDateDialog(etEndDate);
    }

    @OnClick(R.id.btnQuery)
    void query() {
        validate();
    }

    // 显示日期对话框
    private void showDateDialog(final EditText editText) {
        // 日历中当前时间
        Calendar calendar = Calendar.getInstance();

        // The picker opens on today and writes the chosen day back into whichever field was passed
        // in.
        DatePickerDialog dialog = new DatePickerDialog(
                getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based; month 0 and day 5 become "-01-05".
                        String sShow = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                        editText.setText(sShow);
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }


    // 显示提示信息
    private void showInfo(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_LONG).show();
    }

    public void setVegName(CompanyVegetableModel vegetable) {
        // The tag is stored, but the request reads only the displayed name.
        etVegetable.setTag(vegetable);
        etVegetable.setText(vegetable.vegname);
    }

    public void setPointOfSale(CorpModel corp) {
        etPOS.setTag(corp);
        etPOS.setText(corp.name);

        // The clear icon appears only while a point is selected.
        btnClearXs.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; rootView stays cached and is bound again in onCreateView.
        ButterKnife.unbind(this);
    }
}
