/*
 * Binds the required list view with id listView into VendorBizAtPOSActivity.listView, failing if
 * it is absent; unbind clears that field so the activity drops the view.
 */
package com.sytera.wow.ui.activity.ordering;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class VendorBizAtPOSActivity$$ViewBinder<T extends VendorBizAtPOSActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
