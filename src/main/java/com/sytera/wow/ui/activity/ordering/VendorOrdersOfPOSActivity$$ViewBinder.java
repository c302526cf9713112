/*
 * Binds the time dropdown, the state dropdown and the pull-to-refresh list of the orders screen
 * into the activity, and nulls them on unbind. No click listeners are attached here; the activity
 * installs its own selection listeners on both dropdowns after binding.
 */
package com.sytera.wow.ui.activity.ordering;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.ui.widget.DropdownButton;

public class VendorOrdersOfPOSActivity$$ViewBinder<T extends VendorOrdersOfPOSActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks the id, so all three views must exist in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.ddbTime, "field 'ddbTime'");
    target.ddbTime = finder.castView(view, R.id.ddbTime, "field 'ddbTime'");
    view = finder.findRequiredView(source, R.id.ddbState, "field 'ddbState'");
    target.ddbState = finder.castView(view, R.id.ddbState, "field 'ddbState'");
    view = finder.findRequiredView(source, R.id.pullRefreshListView, "field 'multiStateListView'");
    target.multiStateListView = finder.castView(view, R.id.pullRefreshListView, "field 'multiStateListView'");
  }

  @Override public void unbind(T target) {
    target.ddbTime = null;
    target.ddbState = null;
    target.multiStateListView = null;
  }
}
