/*
 * A dialog with two wheels for picking a year and a month, built each time onCreateDialog runs.
 * Years run from 2010 through the current year, and the wheels start on the current year and
 * month. OK parses the selected year back out of its label, reports the year and a 1-based month
 * to OnSelectedListener, then closes; Cancel only closes.
 */
package com.sytera.wow.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.sytera.library.common.WheelView;
import com.sytera.library.common.util.DensityUtil;
import com.sytera.wow.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 年月选择
 */
public class YearMonthSelectorDialogFragment extends DialogFragment {
    private List<String> months;
    private List<String> years;

    WheelView wvYear;
    WheelView wvMonth;
    Button btnOk;
    Button btnCancel;

    OnSelectedListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.month, null);

        months = Arrays.asList("一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月");
        years = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        // The loop includes the current year, so the last index of the list is this year, which
        // setSelection below picks.
        for (int i = 2010; i <= calendar.get(Calendar.YEAR); i++) {
            years.add(String.format("%d年", i));
        }

        wvYear = (WheelView) contentView.findViewById(R.id.wvYear);
        wvMonth = (WheelView) contentView.findViewById(R.id.wvMonth);
        btnOk = (Button) contentView.findViewById(R.id.btnOk);
        btnCancel = (Button) contentView.findViewById(R.id.btnCancel);

        // 年设置
        wvYear.setOffset(1);
        wvYear.setItems(years);
        wvYear.setSelection(years.size() - 1);

        // 月设置
        wvMonth.setOffset(1);
        wvMonth.setItems(months);
        // Calendar.MONTH is 0-based, which matches the index into the twelve-entry months list.
        wvMonth.setSelection(calendar.get(Calendar.MONTH));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Each label is the number followed by 年; for 2015年 the text before that
                    // character is 2015, which is parsed to an int.
                    String year = wvYear.getSelectedItem().substring(0, wvYear.getSelectedItem().indexOf("年"));
                    // Adding one turns the 0-based wheel index into a calendar month, so index 0
                    // reports 1.
                    int month = wvMonth.getSelectedIndex() + 1;
                    listener.select(Integer.parseInt(year), month);
                }

                // The dialog closes whether or not a listener is set.
                dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        builder.setView(contentView);

        AlertDialog alertDialog = builder.create();
        // Touches outside do not close the dialog, so it ends through the buttons or back.
        alertDialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = alertDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.height = lp.height - DensityUtil.dip2px(getActivity(), 20);
        lp.height = DensityUtil.dip2px(getActivity(), 300);

        // The changed attributes are written back so the 300 dp height applies to the dialog's
        // window.
        dialogWindow.setAttributes(lp);

        return alertDialog;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedListener {
        void select(int year, int month);
    }
}
