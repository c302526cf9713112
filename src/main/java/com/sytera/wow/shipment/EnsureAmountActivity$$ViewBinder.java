/*
 * Binds the activity's views and click handlers once its layout is in place. bind looks up each
 * required view by id through the finder, stores it in the matching field of the target, and gives
 * the submit button and the four amount buttons listeners that forward clicks to the activity.
 * unbind clears the six view fields but leaves the listeners on the views. bind must run before
 * the activity reads any of these fields.
 */
package com.sytera.wow.shipment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class EnsureAmountActivity$$ViewBinder<T extends com.sytera.wow.shipment.EnsureAmountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout has no view with this id,
    // so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.listTitle, "field 'listTitle'");
    target.listTitle = finder.castView(view, R.id.listTitle, "field 'listTitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd'");
    target.btnAdd = finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
    view = finder.findRequiredView(source, R.id.tvCusName, "field 'tvCusName'");
    target.tvCusName = finder.castView(view, R.id.tvCusName, "field 'tvCusName'");
    view = finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
    // The same view fills the field and also gets the listener, so the description names both.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // The debouncing listener ignores rapid repeated clicks, so one tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    // All four buttons forward to the same handler and pass the clicked view, so the handler can
    // read that button's tag.
    view = finder.findRequiredView(source, R.id.btn1, "method 'addtionAmount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addtionAmount(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn2, "method 'addtionAmount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addtionAmount(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn3, "method 'addtionAmount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addtionAmount(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn4, "method 'addtionAmount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addtionAmount(p0);
      }
    });
  }

  /**
   * The four amount buttons have no field, so there is nothing to clear for them here.
   */
  @Override public void unbind(T target) {
    target.listTitle = null;
    target.listView = null;
    target.btnAdd = null;
    target.tvCusName = null;
    target.tvAmount = null;
    target.btnSubmit = null;
  }
}
