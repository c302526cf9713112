/*
 * Connects StatColdStorageFragment's four view fields to its layout. It attaches debouncing click
 * listeners for picking a cold storage, picking a date and running the query. unbind only nulls
 * the fields, and the fragment calls it from onDestroyView.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class StatColdStorageFragment$$ViewBinder<T extends StatColdStorageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing from source.
    view = finder.findRequiredView(source, R.id.etColdStorage, "field 'etColdStorage' and method 'selectColdStorage'");
    target.etColdStorage = finder.castView(view, R.id.etColdStorage, "field 'etColdStorage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectColdStorage();
      }
    });
    view = finder.findRequiredView(source, R.id.etDate, "field 'etDate' and method 'selectDate'");
    target.etDate = finder.castView(view, R.id.etDate, "field 'etDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passes the clicked view, which is etDate, so the target can cast it to EditText and
        // write the chosen date into it.
        target.selectDate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnQuery, "field 'btnQuery' and method 'query'");
    target.btnQuery = finder.castView(view, R.id.btnQuery, "field 'btnQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.query();
      }
    });
    // chkDetail gets no listener; the fragment reads its checked state only after a query passes
    // validation.
    view = finder.findRequiredView(source, R.id.chkDetail, "field 'chkDetail'");
    target.chkDetail = finder.castView(view, R.id.chkDetail, "field 'chkDetail'");
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etColdStorage = null;
    target.etDate = null;
    target.btnQuery = null;
    target.chkDetail = null;
  }
}
