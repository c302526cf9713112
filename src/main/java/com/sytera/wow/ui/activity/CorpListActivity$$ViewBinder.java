/*
 * Copies CorpListActivity's search box, clear icon and pull-to-refresh list from the layout into
 * the activity's fields, and sets them back to null on unbind. Each lookup is required, so a
 * missing id fails the bind and names the field.
 */
package com.sytera.wow.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class CorpListActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.CorpListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.ivDeleteText, "field 'ivDeleteText'");
    target.ivDeleteText = finder.castView(view, R.id.ivDeleteText, "field 'ivDeleteText'");
    // The field multiStateListView is filled from the view with id pullRefreshListView, so the
    // names on the two sides differ.
    view = finder.findRequiredView(source, R.id.pullRefreshListView, "field 'multiStateListView'");
    target.multiStateListView = finder.castView(view, R.id.pullRefreshListView, "field 'multiStateListView'");
  }

  @Override
  public void unbind(T target) {
    target.edtSearch = null;
    target.ivDeleteText = null;
    target.multiStateListView = null;
  }
}
