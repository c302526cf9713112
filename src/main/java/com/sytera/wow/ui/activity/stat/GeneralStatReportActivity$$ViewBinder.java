/*
 * Connects GeneralStatReportActivity's view fields to its layout. bind looks up each id in the
 * inflated source, casts the view to the field's declared type and stores it on the target. unbind
 * clears the same seven fields. ButterKnife.bind(this) in the activity's onCreate reaches bind, so
 * every field is set before the presenter starts loading.
 */
package com.sytera.wow.ui.activity.stat;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class GeneralStatReportActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.stat.GeneralStatReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so binding
    // stops at the first missing id. progressBar needs no cast because its field is a plain View.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.table, "field 'table'");
    target.table = finder.castView(view, R.id.table, "field 'table'");
    view = finder.findRequiredView(source, R.id.tvCgzf, "field 'tvCgzf'");
    target.tvCgzf = finder.castView(view, R.id.tvCgzf, "field 'tvCgzf'");
    view = finder.findRequiredView(source, R.id.tvXszfhj, "field 'tvXszfhj'");
    target.tvXszfhj = finder.castView(view, R.id.tvXszfhj, "field 'tvXszfhj'");
    view = finder.findRequiredView(source, R.id.tvYingshou, "field 'tvYingshou'");
    target.tvYingshou = finder.castView(view, R.id.tvYingshou, "field 'tvYingshou'");
    view = finder.findRequiredView(source, R.id.tvShishou, "field 'tvShishou'");
    target.tvShishou = finder.castView(view, R.id.tvShishou, "field 'tvShishou'");
    view = finder.findRequiredView(source, R.id.tvQiankuan, "field 'tvQiankuan'");
    target.tvQiankuan = finder.castView(view, R.id.tvQiankuan, "field 'tvQiankuan'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
    target.table = null;
    target.tvCgzf = null;
    target.tvXszfhj = null;
    target.tvYingshou = null;
    target.tvShishou = null;
    target.tvQiankuan = null;
  }
}
