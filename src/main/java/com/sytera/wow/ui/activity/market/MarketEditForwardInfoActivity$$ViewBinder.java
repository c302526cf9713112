/*
 * Connects the views of a MarketEditForwardInfoActivity layout to that activity's fields, wires
 * its submit button, and clears those fields again on unbind. bind finds each id in source through
 * the finder, casts the view to the field's type and stores it on target. The submit button also
 * gets a debouncing click listener that calls btnSubmit_click. unbind sets back to null each field
 * that bind filled, so the two methods must be changed together when a binding is added or
 * removed.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class MarketEditForwardInfoActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketEditForwardInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted field text goes into its
    // message. A layout missing any of these ids therefore fails at bind time instead of leaving a
    // null field to fail later.
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_Phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_Phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.edt_amount, "field 'edtAmount'");
    target.edtAmount = finder.castView(view, R.id.edt_amount, "field 'edtAmount'");
    view = finder.findRequiredView(source, R.id.edt_unit_price, "field 'edtUnitPrice'");
    target.edtUnitPrice = finder.castView(view, R.id.edt_unit_price, "field 'edtUnitPrice'");
    view = finder.findRequiredView(source, R.id.edt_freight, "field 'edtFreight'");
    target.edtFreight = finder.castView(view, R.id.edt_freight, "field 'edtFreight'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.progressContainer, "field 'progressContainer'");
    target.progressContainer = finder.castView(view, R.id.progressContainer, "field 'progressContainer'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // One view serves both the btnSubmit field and the click handler, which is why its description
    // names both.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmit_click'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the next
    // main-thread pass, so a quick double tap calls btnSubmit_click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSubmit_click();
      }
    });
    view = finder.findRequiredView(source, R.id.viewContainer, "field 'viewContainer'");
    target.viewContainer = finder.castView(view, R.id.viewContainer, "field 'viewContainer'");
    view = finder.findRequiredView(source, R.id.edt_vegname, "field 'edtVegname'");
    target.edtVegname = finder.castView(view, R.id.edt_vegname, "field 'edtVegname'");
  }

  /**
   * The click listener set in bind stays on the button; only the target's field references are
   * released here.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.edtName = null;
    target.edtPhone = null;
    target.listView = null;
    target.edtAmount = null;
    target.edtUnitPrice = null;
    target.edtFreight = null;
    target.content = null;
    target.progressContainer = null;
    target.loadingView = null;
    target.btnSubmit = null;
    target.viewContainer = null;
    target.edtVegname = null;
  }
}
