/*
 * Connects the supply-list activity's fields to views in its layout and wires three of those views
 * to click handlers. bind looks up each required view by id, casts it to the field's type and
 * stores it on the target. The three filter labels also get debounced listeners that call the
 * activity's matching click method. unbind nulls the same six fields so the activity no longer
 * holds its view references.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

public class MarketSalesSupplyListActivity$$ViewBinder<T extends MarketSalesSupplyListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is absent, so a layout missing any
   * of these views breaks binding right away.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_market, "field 'tvMarket' and method 'market_Click'");
    target.tvMarket = finder.castView(view, R.id.tv_market, "field 'tvMarket'");
    // DebouncingOnClickListener drops taps that arrive too close together, so a quick double tap
    // calls market_Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.market_Click();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vegname, "field 'tvVegname' and method 'vegname_Click'");
    target.tvVegname = finder.castView(view, R.id.tv_vegname, "field 'tvVegname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vegname_Click();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'order_Click'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order_Click();
      }
    });
    view = finder.findRequiredView(source, R.id.main_div_line, "field 'mainDivLine'");
    // No cast here because the field is declared as a plain View.
    target.mainDivLine = view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
  }

  @Override public void unbind(T target) {
    target.topBar = null;
    target.tvMarket = null;
    target.tvVegname = null;
    target.tvOrder = null;
    target.mainDivLine = null;
    target.lvContent = null;
  }
}
