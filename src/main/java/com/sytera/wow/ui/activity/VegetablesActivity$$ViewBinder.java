/*
 * Finds VegetablesActivity's two MultiStateGridView fields by id on bind and fails if either id is
 * missing from the layout. unbind clears both references.
 */
package com.sytera.wow.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class VegetablesActivity$$ViewBinder<T extends VegetablesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridViewLastest, "field 'gridViewLastest'");
    target.gridViewLastest = finder.castView(view, R.id.gridViewLastest, "field 'gridViewLastest'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.gridViewLastest = null;
    target.gridView = null;
  }
}
