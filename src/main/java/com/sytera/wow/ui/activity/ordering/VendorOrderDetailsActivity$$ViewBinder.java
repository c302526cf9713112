/*
 * Connects VendorOrderDetailsActivity's three view fields, the list and two text views, to their
 * layout views by id. findRequiredView fails with the field description if one is absent, and
 * unbind sets the fields back to null so the activity no longer holds the views.
 */
package com.sytera.wow.ui.activity.ordering;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class VendorOrderDetailsActivity$$ViewBinder<T extends VendorOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tvVendorName, "field 'tvVendorName'");
    target.tvVendorName = finder.castView(view, R.id.tvVendorName, "field 'tvVendorName'");
    view = finder.findRequiredView(source, R.id.tvMobil, "field 'tvMobil'");
    target.tvMobil = finder.castView(view, R.id.tvMobil, "field 'tvMobil'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.tvVendorName = null;
    target.tvMobil = null;
  }
}
