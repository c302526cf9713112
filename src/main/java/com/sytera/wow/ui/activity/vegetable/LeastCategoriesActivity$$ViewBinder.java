/*
 * Binds the flowLayout field of a LeastCategoriesActivity and nulls it again on unbind. The bind
 * fails when the source has no such view or the view cannot be cast to TagFlowLayout.
 */
package com.sytera.wow.ui.activity.vegetable;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class LeastCategoriesActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.vegetable.LeastCategoriesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
  }

  @Override public void unbind(T target) {
    target.flowLayout = null;
  }
}
