/*
 * Connects the extras-expense detail screen's list and total label to the activity's fields. Each
 * id is looked up through the finder, which fails on a missing view, and cast to the field type.
 * unbind clears both fields.
 */
package com.sytera.wow.ui.activity.stat;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class ExtrasExpensesActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.stat.ExtrasExpensesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'");
    target.tvTotal = (TextView) finder.castView(view, R.id.tvTotal, "field 'tvTotal'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.tvTotal = null;
  }
}
