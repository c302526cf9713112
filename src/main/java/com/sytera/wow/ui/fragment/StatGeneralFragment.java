/*
 * Holds a general statistics query form that takes a cold storage, a point of sale and one day.
 * The two corp fields are filled through setColdStorage and setPointOfSale, which store the chosen
 * CorpModel as the view tag and show its name; the date comes from a DatePickerDialog. Query runs
 * validate(), and onValidationSucceeded reads the tags and parsed date into a
 * GetGeneralStatRequest and navigates to the report. The inflated view is cached and bound once,
 * so selections persist across view recreation.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.stat.GetGeneralStatRequest;
import com.sytera.wow.domain.model.response.org.CorpModel;
import com.sytera.wow.ui.InstanceContainer;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.text.ParseException;
import java.util.Calendar;

public class StatGeneralFragment extends ValidationFragment {
  /**
   * Order fixes the validation sequence: cold storage, then point of sale, then date.
   */
  @NotEmpty(messageResId = R.string.validation_required) @Order(0)
  @Bind(R.id.etColdStorage) EditText etColdStorage;
  @NotEmpty(messageResId = R.string.validation_required) @Order(1)
  @Bind(R.id.etPOS) EditText etPOS;
  /**
   * etDate has no NotEmpty; its check comes from the date rule added in initialView.
   */
  @Order(2)
  @Bind(R.id.etDate) EditText etDate;
  @Bind(R.id.btnQuery) Button btnQuery;

  private View rootView;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (rootView == null) {
      // Views are bound only here on first inflation; later calls reuse the same bound tree.
      rootView = inflater.inflate(R.layout.stat_condition_collect, null);

      ButterKnife.bind(this, rootView);

      initialView();
      initialEvents();
    }

    // A cached view still inside an old container must be removed before it can be returned for a
    // new one.
    ViewGroup parent = (ViewGroup) rootView.getParent();

    if (parent != null) {
      parent.removeView(rootView);
    }

    return rootView;
  }

  private void initialView() {
    etColdStorage.setInputType(InputType.TYPE_NULL);
    // TYPE_NULL blocks keyboard entry, so values arrive only through the pickers and setters.
    etPOS.setInputType(InputType.TYPE_NULL);
    etDate.setInputType(InputType.TYPE_NULL);
    // The date defaults to today, which the date rule registered next must accept.
    etDate.setText(DateUtil.formatShortDateString(DateUtil.getNow()));

    addDateValidateRule(etDate);
  }

  private void initialEvents() {
  }

  /**
   * Argument 2 opens the cold storage selection, and argument 3 in selectPOS opens the
   * point-of-sale selection.
   */
  @OnClick(R.id.etColdStorage) void selectColdStorage() {
    InstanceContainer.instance().navigator().navigateToCorps(getActivity(), 2);
  }

  @OnClick(R.id.etPOS) void selectPOS() {
    InstanceContainer.instance().navigator().navigateToCorps(getActivity(), 3);
  }

  @OnClick(R.id.etDate) void selectDate(View view) {
    // The date dialog always writes into etDate regardless of the clicked view.
    showDateDialog(etDate);
  }

  @OnClick(R.id.btnQuery) void query() {
    validate();
  }

  @Override
  public void onValidationSucceeded() {
    GetGeneralStatRequest request = new GetGeneralStatRequest();
    request.userId = WowApplication.getUserInfo().userId;
    // Both ids come from the tags set by setColdStorage and setPointOfSale, not from the field
    // text.
    CorpModel cs = (CorpModel) etColdStorage.getTag();
    request.coldStorageId = cs.id;
    CorpModel pos = (CorpModel) etPOS.getTag();
    request.pointOfSaleId = pos.id;
    // If parsing fails, the exception is printed, date keeps its initial value and navigation
    // still proceeds.
    try {
      request.date = DateUtil.parseDateDay(etDate.getText().toString());
    } catch (ParseException e) {
      e.printStackTrace();
    }

    InstanceContainer.instance().navigator().navigateToGeneralStatReport(
        getContext(), request);
  }

  private void showDateDialog(final EditText editText) {
    // The dialog opens on the current date; the picked month is shifted to 1-based and padded to
    // yyyy-MM-dd.
    Calendar calendar = Calendar.getInstance();
    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
        new DatePickerDialog.OnDateSetListener() {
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
   * 设置选中的POS
   */
  public void setPointOfSale(CorpModel corpModel) {
    // The tag carries the model to onValidationSucceeded; the text satisfies NotEmpty.
    etPOS.setTag(corpModel);
    etPOS.setText(corpModel.name);
  }

  /**
   * Same pattern as setPointOfSale, for the cold storage field.
   */
  public void setColdStorage(CorpModel corpModel) {
    etColdStorage.setTag(corpModel);
    etColdStorage.setText(corpModel.name);
  }
}
