/*
 * Connects VendorOrderCreateActivity's view fields to the views in its layout by id and wires the
 * submit button. bind looks up each view with findRequiredView, which fails with the given
 * description if the id is absent, and casts it into the target's field. For btnSubmit it also
 * attaches a click listener that calls target.submit(), and unbind clears the same four fields.
 */
package com.sytera.wow.ui.activity.ordering;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.library.common.listview.MultiStateListView;
import com.sytera.wow.R;

public class VendorOrderCreateActivity$$ViewBinder<T extends VendorOrderCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spnPOS, "field 'spnPOS'");
    target.spnPOS = finder.castView(view, R.id.spnPOS, "field 'spnPOS'");
    view = finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tvTotal, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // The listener goes on the view just looked up, the same object stored in btnSubmit, and
    // debouncing keeps rapid repeated taps from each calling submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.spnPOS = null;
    target.tvTotal = null;
    target.btnSubmit = null;
    target.listView = null;
  }
}
