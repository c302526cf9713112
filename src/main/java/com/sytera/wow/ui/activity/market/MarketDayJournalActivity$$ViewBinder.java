/*
 * Looks up the journal screen's top bar, table and progress overlay by id in the given source,
 * casts each to its field's type and stores it on the target. unbind clears the same three fields
 * so the views can be released.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class MarketDayJournalActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketDayJournalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.table, "field 'table'");
    target.table = finder.castView(view, R.id.table, "field 'table'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.topBar = null;
    target.table = null;
    target.progressBar = null;
  }
}
