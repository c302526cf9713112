/*
 * Connects VendorShipmentRecordsActivity's two dropdowns and its list view to the layout in bind,
 * and clears those three fields in unbind.
 */
package com.sytera.wow.ui.activity.ordering;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.ui.widget.DropdownButton;

public class VendorShipmentRecordsActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.ordering.VendorShipmentRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is absent or its view is
    // not of the field's type. The layout must therefore provide all three.
    view = (View) finder.findRequiredView(source, R.id.ddbTime, "field 'ddbTime'");
    target.ddbTime = (DropdownButton) finder.castView(view, R.id.ddbTime, "field 'ddbTime'");
    view = (View) finder.findRequiredView(source, R.id.ddbState, "field 'ddbState'");
    target.ddbState = (DropdownButton) finder.castView(view, R.id.ddbState, "field 'ddbState'");
    view = (View) finder.findRequiredView(source, R.id.pullRefreshListView, "field 'pullRefreshListView'");
    target.pullRefreshListView = (PullToRefreshMultiStateListView) finder.castView(view, R.id.pullRefreshListView, "field 'pullRefreshListView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the views after unbinding.
    target.ddbTime = null;
    target.ddbState = null;
    target.pullRefreshListView = null;
  }
}
