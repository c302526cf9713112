/*
 * Binds TruckMainActivity's list view by id and routes btnSubmit clicks to btnSubmit_click. That
 * button is not stored in any field, so unbind clears only listView.
 */
package com.sytera.wow.ui.activity.truck;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class TruckMainActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.truck.TruckMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The description names only the method, because no field receives this view.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'btnSubmit_click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSubmit_click();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
