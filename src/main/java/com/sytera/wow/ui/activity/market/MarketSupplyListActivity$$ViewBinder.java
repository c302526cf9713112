/*
 * Connects MarketSupplyListActivity's annotated fields and click handlers to the views in its
 * layout. bind looks up each view by id, casts it to the field's type and, for the three filter
 * labels, installs a click listener that calls the matching activity method. unbind clears the
 * same six fields so the activity stops holding those views.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

public class MarketSupplyListActivity$$ViewBinder<T extends MarketSupplyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so a layout
    // that lacks any of these views fails here during binding.
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_market, "field 'tvMarket' and method 'market_Click'");
    target.tvMarket = finder.castView(view, R.id.tv_market, "field 'tvMarket'");
    // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap cannot open and
    // then immediately close the same popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.market_Click();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vegname, "field 'tvVegname' and method 'vegname_Click'");
    target.tvVegname = finder.castView(view, R.id.tv_vegname, "field 'tvVegname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.vegname_Click();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'order_Click'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.order_Click();
      }
    });
    view = finder.findRequiredView(source, R.id.main_div_line, "field 'mainDivLine'");
    // No cast is needed because the field is declared as a plain View.
    target.mainDivLine = view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.tvMarket = null;
    target.tvVegname = null;
    target.tvOrder = null;
    target.mainDivLine = null;
    target.lvContent = null;
  }
}
