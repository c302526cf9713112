/*
 * Connects a SelectVegetablesActivity's views to its fields by resource id and routes
 * submit-button clicks to its handler. bind looks up each view in source, fails if any one is
 * missing, and casts it into the matching target field. unbind clears the same six fields so the
 * activity no longer holds the views.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class SelectVegetablesActivity$$ViewBinder<T extends SelectVegetablesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_vegetables, "field 'sortListView'");
    target.sortListView = finder.castView(view, R.id.lv_vegetables, "field 'sortListView'");
    view = finder.findRequiredView(source, R.id.tv_dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.tv_dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.tv_sidebar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.tv_sidebar, "field 'sideBar'");
    // The submit button's view is used twice: once for the field and once for the click listener,
    // so its lookup message names both.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmit_click'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // Clicks go through ButterKnife's debouncing listener, which filters rapid repeated clicks
    // before calling btnSubmit_click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSubmit_click();
      }
    });
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.fly_main, "field 'flyMain'");
    target.flyMain = finder.castView(view, R.id.fly_main, "field 'flyMain'");
  }

  @Override public void unbind(T target) {
    target.sortListView = null;
    target.dialog = null;
    target.sideBar = null;
    target.btnSubmit = null;
    target.topBar = null;
    target.flyMain = null;
  }
}
