/*
 * Holds a purchase-notes query form with a cold storage picker and start and end date fields, none
 * of which take typed input. Clicking the cold storage field opens the corp selection, and
 * setColdStorage puts the chosen CorpModel on the field as its tag. The date fields open a
 * DatePickerDialog. Query runs validate() from ValidationFragment, and onValidationSucceeded then
 * builds a GetPurchaseNotesRequest from that tag and the parsed dates and navigates to the notes
 * screen. The inflated view is cached across onCreateView calls, so the chosen values survive view
 * recreation.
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
import com.sytera.wow.domain.model.request.stat.GetPurchaseNotesRequest;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.ui.InstanceContainer;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.text.ParseException;
import java.util.Calendar;

public class StatConsumablesNotesFragment extends ValidationFragment {

  /**
   * NotEmpty checks the shown text, but the request reads the tag; setColdStorage sets both
   * together, so non-empty text goes with a stored CorpModel.
   */
  @NotEmpty(messageResId = R.string.validation_required)
  @Bind(R.id.etColdStorage) EditText etColdStorage;

  @Bind(R.id.btnQuery) Button btnQuery;

  @Bind(R.id.etStartDate) EditText etStartDate;
  @Bind(R.id.etEndDate) EditText etEndDate;

  /**
   * Cached root view, reused by every later onCreateView so field contents and tags are kept.
   */
  private View rootView;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflation and the one-time setup run only on the first call, and the view is inflated
    // without a parent because it is attached by the caller.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_stat_consumables_notes, null);

      ButterKnife.bind(this, rootView);

      initialView();
      initialEvents();
    }

    // A cached view may still be attached to a previous container, and adding a view that already
    // has a parent throws IllegalStateException.
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }

    // Binding again on every call is needed because onDestroyView unbinds and nulls the fields; on
    // the first call this second bind just repeats the first.
    ButterKnife.bind(this, rootView);

    return rootView;
  }

  private void initialView() {
    // TYPE_NULL keeps the keyboard from editing these fields, so values come only from the pickers
    // and setters.
    etColdStorage.setInputType(InputType.TYPE_NULL);

    etStartDate.setInputType(InputType.TYPE_NULL);
    // Both dates start at today, so an immediate query covers a single day.
    etStartDate.setText(DateUtil.formatShortDateString(DateUtil.getNow()));
    etEndDate.setInputType(InputType.TYPE_NULL);
    etEndDate.setText(DateUtil.formatShortDateString(DateUtil.getNow()));

    // Both date fields get the base class's date rule before any validate() call.
    addDateValidateRule(etStartDate);
    addDateValidateRule(etEndDate);
  }

  private void initialEvents() {
  }

  @OnClick(R.id.etColdStorage) void selectColdStorage() {
    // Opens the corp selection with argument 2; this form reads its cold storage only from the tag
    // set by setColdStorage.
    InstanceContainer.instance().navigator().navigateToCorps(getActivity(), 2);
  }

  @OnClick(R.id.etStartDate) void selectStartDate(View view) {
    showDateDialog((EditText) view);
  }

  @OnClick(R.id.etEndDate) void selectEndDate(View view) {
    showDateDialog((EditText) view);
  }

  @OnClick(R.id.btnQuery) void query() {
    // Validation rules run first, and the request is built only in the success callback.
    validate();
  }

  @Override
  public void onValidationSucceeded() {
    GetPurchaseNotesRequest request = new GetPurchaseNotesRequest();
    request.userId = WowApplication.getUserInfo().userId;
    // The selected corp comes from the view tag, not the displayed name.
    CorpModel model = (CorpModel) etColdStorage.getTag();
    request.coldStorageId = model.id;
    // vegType is fixed at 2 for every request from this form.
    request.vegType = 2;
    // A parse failure is only printed, and that date keeps the request's initial value while
    // navigation still happens.
    try {
      request.start = DateUtil.parseDateDay(etStartDate.getText().toString());
    } catch (ParseException e) {
      e.printStackTrace();
    }
    try {
      request.end = DateUtil.parseDateDay(etEndDate.getText().toString());
    } catch (ParseException e) {
      e.printStackTrace();
    }

    InstanceContainer.instance().navigator().navigateToColdStoragePurchaseNotes(
        getContext(), request);
  }

  private void showInfo(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
  }

  /**
   * The dialog always opens on the current date, not on the date already in the field.
   */
  private void showDateDialog(final EditText editText) {
    Calendar calendar = Calendar.getInstance();
    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
        new DatePickerDialog.OnDateSetListener() {
          // %02d pads month and day, so monthOfYear 2 and dayOfMonth 5 in year Y give "Y-03-05".
          public void onDateSet(DatePicker view, int year, int monthOfYear,
              int dayOfMonth) {
            //注意setMonth()的参数值 0-11，因此做+1处理
            editText.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
          }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));

    datePickerDialog.show();
  }

  /**
   * Stores the model as the tag for onValidationSucceeded and shows its name for the NotEmpty
   * check.
   */
  public void setColdStorage(CorpModel corpModel) {
    etColdStorage.setTag(corpModel);
    etColdStorage.setText(corpModel.name);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    // rootView stays cached after unbind and is rebound in the next onCreateView.
    ButterKnife.unbind(this);
  }
}
