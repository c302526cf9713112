/*
 * Binds the view with id pullRefreshListView from the source into the target's multiStateListView
 * field, where findRequiredView fails when the view is absent. unbind clears the field again.
 */
package com.sytera.wow.ui.activity.info;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;

public class ListBuyVegetableActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.info.ListBuyVegetableActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullRefreshListView, "field 'multiStateListView'");
    // castView converts the found view to the field's pull-to-refresh list type.
    target.multiStateListView = finder.castView(view, R.id.pullRefreshListView, "field 'multiStateListView'");
  }

  @Override public void unbind(T target) {
    target.multiStateListView = null;
  }
}
