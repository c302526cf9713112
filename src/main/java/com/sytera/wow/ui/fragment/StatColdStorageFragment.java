/*
 * Collects a cold storage and a single day, validates them, and opens the cold storage stat report
 * for that day. When the detail box is checked it opens the purchase notes list for that day
 * instead. setColdStorage stores the chosen CorpModel as the field's tag, and the date comes from
 * a date picker. The query runs validate(), and onValidationSucceeded builds the request from that
 * tag and the parsed date.
 */
package com.sytera.wow.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.sytera.wow.domain.model.request.stat.GetPurchaseNotesRequest;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.ui.InstanceContainer;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.text.ParseException;
import java.util.Calendar;

/**
 * 仓库收验入库统计
 *
 */
public class StatColdStorageFragment extends ValidationFragment {
	/**
	 * Required and checked first by Order(0). Its text is set together with its tag in
	 * setColdStorage, so passing validation means the tag holds a CorpModel.
	 */
	@NotEmpty(messageResId = R.string.validation_required)
	@Order(0)
	@Bind(R.id.etColdStorage)
	EditText etColdStorage;
	@Order(1)
	@Bind(R.id.etDate)
	EditText etDate;
	@Bind(R.id.btnQuery)
	Button btnQuery;
	@Bind(R.id.chkDetail)
	CheckBox chkDetail;

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.stat_condition_purchase, null);
			ButterKnife.bind(this, rootView);

			initialView();
			initialEvents();
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		// Binding on every call restores the fields that onDestroyView's unbind cleared while the
		// cached view is kept.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	private void initialView() {
		// TYPE_NULL keeps the soft keyboard from editing these fields, so their values come from
		// the picker screen and the date dialog.
		etColdStorage.setInputType(InputType.TYPE_NULL);
		etDate.setInputType(InputType.TYPE_NULL);
		etDate.setText(DateUtil.formatShortDateString(DateUtil.getNow()));

		addDateValidateRule(etDate);
	}

	private void initialEvents() {
		;
	}

	@OnClick(R.id.etColdStorage)
	void selectColdStorage() {
		InstanceContainer.instance().navigator().navigateToCorps(getActivity(), 2);
	}

	@OnClick(R.id.etDate)
	void selectDate(View view) {
		showDateDialog((EditText) view);
	}

	@OnClick(R.id.btnQuery)
	void query() {
		validate();
	}

	@Override
	public void onValidationSucceeded() {
		GetColdStorageStatRequest request = new GetColdStorageStatRequest();
		request.userId = WowApplication.getUserInfo().userId;
		// The tag is the CorpModel stored by setColdStorage.
		CorpModel corp = (CorpModel) etColdStorage.getTag();
		request.coldStorageId = corp.id;
		try {
			request.start = DateUtil.parseDateDay(etDate.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A one-day range: end copies start. If parsing threw, the trace is printed and start is
		// not assigned here.
		request.end = request.start;

		if(chkDetail.isChecked()){
			GetPurchaseNotesRequest newRequest = new GetPurchaseNotesRequest(); 
			newRequest.userId = request.userId;
			// vegType is fixed at 1 for the detail request; every other field is copied from the
			// stat request.
			newRequest.vegType = 1;
			newRequest.coldStorageId = request.coldStorageId;
			newRequest.start = request.start;
			newRequest.end = request.end;
			
			InstanceContainer.instance().navigator().navigateToColdStoragePurchaseNotes(getContext(), newRequest);
		} else {		
			InstanceContainer.instance().navigator().navigateToColdStorageStatReport(getContext(), request);
		}
	}

	private void showInfo(String info) {
		Toast.makeText(getContext(), info, Toast.LENGTH_LONG).show();
	}

	private void showDateDialog(final EditText editText) {
		Calendar now = Calendar.getInstance();
		new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// monthOfYear is zero-based, so the picker's month 0 is written as 01 and day 7 as
				// 07.
				editText.setText(String.format("%d-%02d-%02d", year, (monthOfYear + 1), dayOfMonth));
			}
		}, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
	}

	public void setColdStorage(CorpModel coldStorage) {
		etColdStorage.setTag(coldStorage);
		etColdStorage.setText(coldStorage.name);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
