/*
 * Binds the view with id pullRefreshListView to the target's multiStateListView field, failing
 * when the layout lacks it, and sets the field back to null on unbind.
 */
package com.sytera.wow.ui.activity.info;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;

public class ListVehicleActivity$$ViewBinder<T extends ListVehicleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullRefreshListView, "field 'multiStateListView'");
    target.multiStateListView = finder.castView(view, R.id.pullRefreshListView, "field 'multiStateListView'");
  }

  @Override public void unbind(T target) {
    target.multiStateListView = null;
  }
}
