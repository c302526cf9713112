/*
 * Copies Corps2Activity's grid from the layout into its gridView field, and sets it to null on
 * unbind. A missing id fails the bind with the field name.
 */
package com.sytera.wow.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class Corps2Activity$$ViewBinder<T extends com.sytera.wow.ui.activity.Corps2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  @Override
  public void unbind(T target) {
    target.gridView = null;
  }
}
