/*
 * Finds the required expandable list view by id in the inflated layout, casts it and stores it on
 * the fragment's field. Unbind clears that field so the fragment stops holding the view.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class InformationFragment$$ViewBinder<T extends com.sytera.wow.ui.fragment.InformationFragment>  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The quoted description names the field in the error raised when no view with this id exists.
    view = finder.findRequiredView(source, R.id.expandableListView, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.expandableListView, "field 'expandableListView'");
  }

  @Override public void unbind(T target) {
    target.expandableListView = null;
  }
}
