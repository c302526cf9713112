/*
 * Copies the history screen's layout views (top bar, three header labels and the pull-to-refresh
 * list) into the activity's fields by id, and unbind clears them. A missing required view makes
 * bind fail before any field is used.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class MarketSalesClientConfirmHistoryActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketSalesClientConfirmHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted names only label errors; the ids and field types decide what gets bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_realpay, "field 'tvRealpay'");
    target.tvRealpay = finder.castView(view, R.id.tv_realpay, "field 'tvRealpay'");
    view = finder.findRequiredView(source, R.id.tv_debt_cancel, "field 'tvDebtCancel'");
    target.tvDebtCancel = finder.castView(view, R.id.tv_debt_cancel, "field 'tvDebtCancel'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
  }

  /**
   * Must null the same five fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.tvDate = null;
    target.tvRealpay = null;
    target.tvDebtCancel = null;
    target.lvContent = null;
  }
}
