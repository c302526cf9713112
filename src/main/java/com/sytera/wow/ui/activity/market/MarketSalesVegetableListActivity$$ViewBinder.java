/*
 * Binds the two views of MarketSalesVegetableListActivity's layout to its fields by id. bind finds
 * and casts each required view in the source, and unbind sets both fields back to null.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

public class MarketSalesVegetableListActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketSalesVegetableListActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so a layout without either id makes binding fail rather than leave
    // the field null.
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
  }

  @Override public void unbind(T target) {
    target.topBar = null;
    target.lvContent = null;
  }
}
