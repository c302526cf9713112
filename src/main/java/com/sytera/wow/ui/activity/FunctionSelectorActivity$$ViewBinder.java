/*
 * Connects FunctionSelectorActivity's expandableListView and btnSubmit fields to views found in
 * source, and sends debounced clicks on the submit view to submit; unbind clears both fields.
 */
package com.sytera.wow.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class FunctionSelectorActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.FunctionSelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expandableListView, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.expandableListView, "field 'expandableListView'");
    // The same view is stored in the field and receives the click listener, so only one lookup is
    // needed.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to the views.
    target.expandableListView = null;
    target.btnSubmit = null;
  }
}
