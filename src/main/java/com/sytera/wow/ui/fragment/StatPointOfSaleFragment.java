/*
 * Collects a point of sale, a sale company belonging to it and a day, then opens the point-of-sale
 * report with a request built from them. The point and company are picked on other screens, which
 * hand the choice back through setPointOfSale and setSaleCorp; the chosen objects are kept as view
 * tags, and the text shows only their names. The query button runs validation, and the report is
 * opened only from onValidationSucceeded, which reads the tags. The inflated view is cached and
 * reused whenever the fragment's view is recreated.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.domain.model.response.org.ResourceModel;
import com.sytera.wow.ui.InstanceContainer;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.text.ParseException;
import java.util.Calendar;

public class StatPointOfSaleFragment extends ValidationFragment {
    /**
     * Cached view tree; it keeps the chosen values across onDestroyView/onCreateView cycles for as
     * long as this fragment instance lives.
     */
    private View rootView;

    /**
     * In this code the text is written only together with a CorpModel tag, so passing this
     * not-empty check means onValidationSucceeded finds a tag.
     */
    @NotEmpty(messageResId = R.string.validation_required)
    @Order(0)
    @Bind(R.id.etPOS)
    EditText etPOS;

    /**
     * Its text is set with a ResourceModel tag by setSaleCorp and cleared with the tag by
     * setPointOfSale.
     */
    @NotEmpty(messageResId = R.string.validation_required)
    @Order(1)
    @Bind(R.id.etCorp)
    EditText etCorp;

    @Order(2)
    @Bind(R.id.etDate)
    EditText etDate;
    @Bind(R.id.btnQuery)
    Button btnQuery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call binds here because initialView uses the fields straight away; later calls
        // skip inflation and reuse the cached tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.stat_condition_sale, null);
            ButterKnife.bind(this, rootView);
            initialView();
            initialEvents();
        }
        // A view can have only one parent. After the view is recreated, the cached root may still
        // be attached to the old container, and adding it again would throw, so it is detached
        // first.
        ViewGroup mViewGroup = (ViewGroup) rootView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(rootView);
        }
        // onDestroyView unbinds and nulls the fields, so this second bind restores them whenever
        // the cached root is reused.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initialView() {
        // 不允许手动输入
        etPOS.setInputType(EditorInfo.TYPE_NULL);
        etCorp.setInputType(EditorInfo.TYPE_NULL);
        etDate.setInputType(EditorInfo.TYPE_NULL);
        // The day starts as today, so a query can run without opening the picker.
        etDate.setText(DateUtil.formatShortDateString(DateUtil.getNow()));
        addDateValidateRule(etDate);
    }

    private void initialEvents() {
    }

    @Override
    public void onValidationSucceeded() {
        // The casts assume the tags came from setPointOfSale and setSaleCorp.
        GetPointOfSaleStatRequest param = new GetPointOfSaleStatRequest();
        param.userId = WowApplication.getUserInfo().userId;
        CorpModel pos = (CorpModel) etPOS.getTag();
        param.pointOfSaleId = pos.id;
        ResourceModel corp =(ResourceModel) etCorp.getTag();
        param.gsGuid = corp.res_guid;

        try {
            // On a ParseException the trace is printed and param.date keeps the request's default
            // value.
            param.date = DateUtil.parseDateDay(etDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        InstanceContainer.instance()
                .navigator()
                .navigateToPointOfSaleReport(getContext(), param);
    }

    @OnClick(R.id.etPOS)
    void selectPOS() {
        InstanceContainer.instance()
                .navigator()
                .navigateToCorps(getActivity(), 3);
    }

    @OnClick(R.id.etCorp)
    void selectSaleCorp() {
        // Sale companies are listed for the chosen point's id, so without a point a toast asks for
        // one first.
        CorpModel corp = (CorpModel) etPOS.getTag();
        if (corp == null) {
            showInfo("请先选择销售点");
        } else {
            InstanceContainer.instance()
                    .navigator()
                    .navigateToCorps2(getActivity(), corp.id);
        }
    }

    @OnClick(R.id.etDate)
    void selectDate(final View view) {
        showDateDialog(etDate);
    }

    @OnClick(R.id.btnQuery)
    void query() {
        validate();
    }

    // 显示日期对话框
    private void showDateDialog(final EditText editText) {
        // 日历中当前时间
        Calendar calendar = Calendar.getInstance();

        // The picker always opens on today's date, not on the date in the field, and the listener
        // writes the picked day back into that field.
        DatePickerDialog dialog = new DatePickerDialog(
                getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1; for example, month 0 and day 5
                        // are written as "-01-05", with zero padding.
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

    /**
     * The sale company is cleared first because the choice made for the previous point is offered
     * for that point's id only.
     */
    public void setPointOfSale(CorpModel corp) {
        etCorp.setTag(null);
        etCorp.setText("");
        etPOS.setTag(corp);
        etPOS.setText(corp.name);
    }

    /**
     * The tag is what onValidationSucceeded reads; the text is for display and for the not-empty
     * check.
     */
    public void setSaleCorp(ResourceModel corp) {
        etCorp.setTag(corp);
        etCorp.setText(corp.res_name);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields while rootView stays cached for the next onCreateView.
        ButterKnife.unbind(this);
    }
}
