/*
 * Fills and clears the activity's list field: bind finds the lv_content view inside source, casts
 * it and stores it on the target, and unbind sets the field back to null.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;

public class MarketLossHistoryActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketLossHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no lv_content
    // view.
    view = finder.findRequiredView(source, R.id.lv_content, "field 'multiStateListView'");
    target.multiStateListView = finder.castView(view, R.id.lv_content, "field 'multiStateListView'");
  }

  @Override public void unbind(T target) {
    target.multiStateListView = null;
  }
}
