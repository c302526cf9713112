/*
 * Connects the report screen's views to the activity's fields. bind looks up each id in the source
 * through the finder, which fails on a missing view, then casts the view to the field's type.
 * unbind clears the same six fields so the activity stops holding the views.
 */
package com.sytera.wow.ui.activity.stat;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;

public class ColdStorageStatReportActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.stat.ColdStorageStatReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // progressBar is declared as a plain View, so unlike the other fields it is assigned without a
    // castView step.
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = view;
    view = (View) finder.findRequiredView(source, R.id.table, "field 'table'");
    target.table = (TableFixHeaders) finder.castView(view, R.id.table, "field 'table'");
    view = (View) finder.findRequiredView(source, R.id.tvCgzf, "field 'tvCgzf'");
    target.tvCgzf = (TextView) finder.castView(view, R.id.tvCgzf, "field 'tvCgzf'");
    view = (View) finder.findRequiredView(source, R.id.tvCchj, "field 'tvCchj'");
    target.tvCchj = (TextView) finder.castView(view, R.id.tvCchj, "field 'tvCchj'");
    view = (View) finder.findRequiredView(source, R.id.tvTx, "field 'tvTx'");
    target.tvTx = (TextView) finder.castView(view, R.id.tvTx, "field 'tvTx'");
    view = (View) finder.findRequiredView(source, R.id.tvDrye, "field 'tvDrye'");
    target.tvDrye = (TextView) finder.castView(view, R.id.tvDrye, "field 'tvDrye'");
  }

  @Override
  public void unbind(T target) {
    // Must clear exactly the set of fields that bind fills, so any field added to bind needs a
    // matching null here.
    target.progressBar = null;
    target.table = null;
    target.tvCgzf = null;
    target.tvCchj = null;
    target.tvTx = null;
    target.tvDrye = null;
  }
}
