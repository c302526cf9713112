/*
 * Fills the activity's five view fields from its inflated layout and clears them again. Bind has
 * to run after the layout is set so the ids can be found, and unbind drops the view references.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

public class MarketMainMoreActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketMainMoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view and then cast to the field's type. The quoted field
   * name is the description reported if the lookup or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = (NavigationView) finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.llyt_main_exchange, "field 'llytMainExchange'");
    target.llytMainExchange = (LinearLayout) finder.castView(view, R.id.llyt_main_exchange, "field 'llytMainExchange'");
    view = finder.findRequiredView(source, R.id.llyt_main_order, "field 'llytMainOrder'");
    target.llytMainOrder = (LinearLayout) finder.castView(view, R.id.llyt_main_order, "field 'llytMainOrder'");
    view = finder.findRequiredView(source, R.id.llyt_main_vendordering, "field 'llytMainVendordering'");
    target.llytMainVendordering = (LinearLayout) finder.castView(view, R.id.llyt_main_vendordering, "field 'llytMainVendordering'");
    view = finder.findRequiredView(source, R.id.llyt_main_forwarding, "field 'llytMainForwarding'");
    target.llytMainForwarding = (LinearLayout) finder.castView(view, R.id.llyt_main_forwarding, "field 'llytMainForwarding'");
  }

  /**
   * Clears the same five fields that bind set, so the target keeps no references to its views.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.llytMainExchange = null;
    target.llytMainOrder = null;
    target.llytMainVendordering = null;
    target.llytMainForwarding = null;
  }
}
