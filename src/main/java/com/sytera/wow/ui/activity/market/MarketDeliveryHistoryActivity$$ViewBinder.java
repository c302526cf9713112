/*
 * Connects the activity's topBar and multiStateListView fields to the views with ids topBar and
 * lv_content. bind finds each required view in source, casts it to the field's type and assigns it
 * to target. unbind sets both fields back to null, so the target holds no views afterwards.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

public class MarketDeliveryHistoryActivity$$ViewBinder<T extends MarketDeliveryHistoryActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'multiStateListView'");
    target.multiStateListView = finder.castView(view, R.id.lv_content, "field 'multiStateListView'");
  }

  @Override
  public void unbind(T target) {

    target.topBar = null;
    target.multiStateListView = null;
  }

}
