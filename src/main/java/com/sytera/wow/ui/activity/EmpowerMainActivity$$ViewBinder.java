/*
 * Connects EmpowerMainActivity's listView and btnSubmit fields to views found in source, and sends
 * debounced clicks on the submit view to btnSumbit_click; unbind clears both fields.
 */
package com.sytera.wow.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class EmpowerMainActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.EmpowerMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so the
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // One lookup serves both the field and the click listener.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSumbit_click'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.btnSumbit_click();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to the views.
    target.listView = null;
    target.btnSubmit = null;
  }
}
