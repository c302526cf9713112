/*
 * Looks up the report screen's bottom bar, progress view, table and top bar by id on the given
 * source and stores them on the target. unbind sets all four fields back to null.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class MarketDayReportActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketDayReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    // Stored without castView because the progressBar field is declared as a plain View.
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.table, "field 'table'");
    target.table = finder.castView(view, R.id.table, "field 'table'");
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
  }

  @Override
  public void unbind(T target) {
    target.bottom = null;
    target.progressBar = null;
    target.table = null;
    target.topBar = null;
  }
}
