/*
 * Binds the lvCategories list of a GroupCategoriesActivity and clears that single field on unbind.
 * The bind fails if the source has no view with that id or the view cannot be cast to the field's
 * type.
 */
package com.sytera.wow.ui.activity.vegetable;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class GroupCategoriesActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.vegetable.GroupCategoriesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvCategories, "field 'lvCategories'");
    target.lvCategories = finder.castView(view, R.id.lvCategories, "field 'lvCategories'");
  }

  @Override public void unbind(T target) {
    target.lvCategories = null;
  }
}
