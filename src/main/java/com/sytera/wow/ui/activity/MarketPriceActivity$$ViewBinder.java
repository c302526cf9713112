/*
 * Binds five views of the activity's layout to the activity's fields and attaches click handlers
 * to the two header views. The vegetable header calls vegetable_Click and the market header calls
 * market_Click. unbind sets the same fields back to null. bind must run before the activity reads
 * any of these fields, and findRequiredView fails if an id is missing from the inflated layout.
 */
package com.sytera.wow.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.library.common.listview.MultiStateListView;
import com.sytera.wow.R;

public class MarketPriceActivity$$ViewBinder<T extends MarketPriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMarketName, "field 'tvMarketName'");
    target.tvMarketName = finder.castView(view, R.id.tvMarketName, "field 'tvMarketName'");
    // One view serves as both the field and the click target, so the listener is set on the same
    // view right after the cast.
    view = finder.findRequiredView(source, R.id.tv_vegetable, "field 'tvVegetable' and method 'vegetable_Click'");
    target.tvVegetable = finder.castView(view, R.id.tv_vegetable, "field 'tvVegetable'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a fast double tap cannot open the popup and close it again at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.vegetable_Click();
      }
    });
    view = finder.findRequiredView(source, R.id.tvPriceRange, "field 'tvPriceRange'");
    target.tvPriceRange = finder.castView(view, R.id.tvPriceRange, "field 'tvPriceRange'");
    view = finder.findRequiredView(source, R.id.lv_prices, "field 'lvPrices'");
    target.lvPrices = finder.castView(view, R.id.lv_prices, "field 'lvPrices'");
    view = finder.findRequiredView(source, R.id.tv_market, "field 'tvMarket' and method 'market_Click'");
    target.tvMarket = finder.castView(view, R.id.tv_market, "field 'tvMarket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.market_Click();
      }
    });
  }

  /**
   * After this runs, any code that touches these fields gets null.
   */
  @Override public void unbind(T target) {
    target.tvMarketName = null;
    target.tvVegetable = null;
    target.tvPriceRange = null;
    target.lvPrices = null;
    target.tvMarket = null;
  }
}
