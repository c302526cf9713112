/*
 * Collects a cold storage plus a start and end date, validates them, and opens the cold storage
 * incidentals report for that range. setColdStorage keeps the chosen CorpModel in the field's tag
 * and shows its name. Both dates start as today and are changed through a date picker. The query
 * button runs validate(), and onValidationSucceeded turns the tag and the parsed dates into a
 * GetColdStorageStatRequest.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.stat.GetColdStorageStatRequest;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.ui.InstanceContainer;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.text.ParseException;
import java.util.Calendar;

/**
 * 仓库附属费用统计
 *
 */
public class StatColdStorageIncidentalsFragment extends ValidationFragment {
    /**
     * The only NotEmpty field here. Its text is set together with its tag in setColdStorage, so a
     * non-empty value means the tag holds a CorpModel.
     */
    @NotEmpty(messageResId = R.string.validation_required)
    @Bind(R.id.etColdStorage)
    EditText etColdStorage;
    @Bind(R.id.etStartDate)
    EditText etStartDate;
    @Bind(R.id.etEndDate)
    EditText etEndDate;
    @Bind(R.id.btnQuery)
    Button btnQuery;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_stat_cold_storage_incidentals, null);
            ButterKnife.bind(this, rootView);

            initialView();
            initialEvents();
        }
        // The cached root may still sit in an earlier container, and a view can have only one
        // parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binds again on each call because onDestroyView unbinds, which clears the fields while
        // the view itself is kept.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initialView(){
        etColdStorage.setInputType(InputType.TYPE_NULL);
        etStartDate.setInputType(InputType.TYPE_NULL);
        etStartDate.setText(DateUtil.formatShortDateString(DateUtil.getNow()));
        etEndDate.setInputType(InputType.TYPE_NULL);
        etEndDate.setText(DateUtil.formatShortDateString(DateUtil.getNow()));
        // Both prefilled dates get the date rule inherited from ValidationFragment.
        addDateValidateRule(etStartDate);
        addDateValidateRule(etEndDate);
    }

    private void initialEvents(){;}

    @OnClick(R.id.etColdStorage)
    void selectColdStorage(){
        InstanceContainer.instance().navigator().navigateToCorps(getActivity(), 2);
    }

    @OnClick(R.id.etStartDate)
    void selectStartDate(View view){
        // Both date fields share showDateDialog; the clicked view tells it which field to fill.
        showDateDialog((EditText)view);
    }

    @OnClick(R.id.etEndDate)
    void selectEndDate(View view){
        showDateDialog((EditText)view);
    }

    @OnClick(R.id.btnQuery)
    void query(){
        validate();
    }

    @Override
    public void onValidationSucceeded() {
        GetColdStorageStatRequest request = new GetColdStorageStatRequest();
        request.userId = WowApplication.getUserInfo().userId;
        CorpModel corp = (CorpModel)etColdStorage.getTag();
        request.coldStorageId = corp.id;
        try {
            // Each date is parsed on its own. A ParseException is only printed, which leaves that
            // bound unassigned here while the request is still sent.
            request.start = DateUtil.parseDateDay(etStartDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            request.end = DateUtil.parseDateDay(etEndDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        InstanceContainer.instance().navigator().navigateToColdStorageIncidentalstReport(getContext(), request);
    }

    private void showInfo(String info) {
        Toast.makeText(getContext(), info, Toast.LENGTH_LONG).show();
    }

    private void showDateDialog(final EditText editText){
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // Builds a year-month-day string with zero-padded month and day; monthOfYear is
                // zero-based, so 0 becomes 01.
                editText.setText(String.format("%d-%02d-%02d", year, (monthOfYear+1), dayOfMonth));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void setColdStorage(CorpModel coldStorage){
        // The tag is set along with the text so that onValidationSucceeded can read the CorpModel
        // back.
        etColdStorage.setTag(coldStorage);
        etColdStorage.setText(coldStorage.name);
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
