/*
 * Wires the amalgamation screen's three views into the activity's fields and clears them again.
 * bind looks up each id as a required view, casts it into the matching field, and hooks the submit
 * button to the activity's amalgamate method. unbind nulls the same three fields.
 */
package com.sytera.wow.ui.activity.ordering;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;

public class VendorOrdersAmalgamationActivity$$ViewBinder<T extends VendorOrdersAmalgamationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tvTotal, "field 'tvTotal'");
    // The one lookup result serves two jobs, filling btnSubmit and receiving the click listener,
    // so both must use the same view.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'amalgamate'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // ButterKnife's debouncing listener drops taps that come in quick succession, so a burst of
    // taps on submit triggers amalgamate once instead of once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.amalgamate();
      }
    });
    view = finder.findRequiredView(source, R.id.pullRefreshListView, "field 'multiStateListView'");
    target.multiStateListView = finder.castView(view, R.id.pullRefreshListView, "field 'multiStateListView'");
  }

  /**
   * Nulling the fields drops the activity's references to the views of the layout it bound.
   */
  @Override public void unbind(T target) {
    target.tvTotal = null;
    target.btnSubmit = null;
    target.multiStateListView = null;
  }
}
