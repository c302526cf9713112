/*
 * Binds the topBar and lvContent views of a MarketVegetableListActivity by id and casts them into
 * its fields, failing with the field name when a view is missing.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class MarketVegetableListActivity$$ViewBinder<T extends MarketVegetableListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
  }

  /**
   * Nulls both bound fields so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.lvContent = null;
  }
}
