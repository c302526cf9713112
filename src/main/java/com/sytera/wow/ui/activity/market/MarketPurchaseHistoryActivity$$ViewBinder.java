/*
 * Binds the pull-to-refresh list at lv_content to multiStateListView through ButterKnife and
 * clears that field on unbind.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class MarketPurchaseHistoryActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketPurchaseHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout has no lv_content view.
    view = finder.findRequiredView(source, R.id.lv_content, "field 'multiStateListView'");
    target.multiStateListView = finder.castView(view, R.id.lv_content, "field 'multiStateListView'");
  }

  @Override public void unbind(T target) {
    target.multiStateListView = null;
  }
}
