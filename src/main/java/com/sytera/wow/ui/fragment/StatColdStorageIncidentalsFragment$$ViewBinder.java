/*
 * Connects StatColdStorageIncidentalsFragment's cold storage field, query button and two date
 * fields to its layout. Each one gets a debouncing click listener that calls the matching fragment
 * method. unbind only nulls the four fields.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class StatColdStorageIncidentalsFragment$$ViewBinder<T extends StatColdStorageIncidentalsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing, so all four
    // views must be in the layout.
    view = finder.findRequiredView(source, R.id.etColdStorage, "field 'etColdStorage' and method 'selectColdStorage'");
    target.etColdStorage = finder.castView(view, R.id.etColdStorage, "field 'etColdStorage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectColdStorage();
      }
    });
    view = finder.findRequiredView(source, R.id.btnQuery, "field 'btnQuery' and method 'query'");
    target.btnQuery = finder.castView(view, R.id.btnQuery, "field 'btnQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.query();
      }
    });
    view = finder.findRequiredView(source, R.id.etStartDate, "field 'etStartDate' and method 'selectStartDate'");
    target.etStartDate = finder.castView(view, R.id.etStartDate, "field 'etStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The start and end dates have separate handlers, but both receive the clicked view, which
        // the fragment casts to EditText to hold the picked date.
        target.selectStartDate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etEndDate, "field 'etEndDate' and method 'selectEndDate'");
    target.etEndDate = finder.castView(view, R.id.etEndDate, "field 'etEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectEndDate(p0);
      }
    });
  }

  /**
   * Clears the fields only; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etColdStorage = null;
    target.btnQuery = null;
    target.etStartDate = null;
    target.etEndDate = null;
  }
}
