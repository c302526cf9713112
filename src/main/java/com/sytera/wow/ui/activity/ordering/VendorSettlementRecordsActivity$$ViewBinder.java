/*
 * Connects VendorSettlementRecordsActivity's view fields to its layout. bind looks up each id in
 * source, casts the view to the field's type and assigns it, and unbind clears the same five
 * fields.
 */
package com.sytera.wow.ui.activity.ordering;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.ui.widget.DropdownButton;

public class VendorSettlementRecordsActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.ordering.VendorSettlementRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from
    // source, so the layout must contain every one of these ids. castView likewise fails if the
    // view found is not of the field's type.
    view = (View) finder.findRequiredView(source, R.id.ddbTime, "field 'ddbTime'");
    target.ddbTime = (DropdownButton) finder.castView(view, R.id.ddbTime, "field 'ddbTime'");
    view = (View) finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = (TextView) finder.castView(view, R.id.textView1, "field 'textView1'");
    view = (View) finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = (TextView) finder.castView(view, R.id.textView2, "field 'textView2'");
    view = (View) finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = (TextView) finder.castView(view, R.id.textView3, "field 'textView3'");
    view = (View) finder.findRequiredView(source, R.id.pullRefreshListView, "field 'pullRefreshListView'");
    target.pullRefreshListView = (PullToRefreshMultiStateListView) finder.castView(view, R.id.pullRefreshListView, "field 'pullRefreshListView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to the bound views once it is unbound.
    target.ddbTime = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.pullRefreshListView = null;
  }
}
