/*
 * Connects the views of a MarketSurplusActivity layout to its fields and wires the OK button to
 * btnOK_click. bind looks up each view by id in source and casts it into the matching target
 * field. A missing view fails with the quoted description. unbind nulls the same six fields, so
 * the activity no longer holds its views afterwards.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class MarketSurplusActivity$$ViewBinder<T extends MarketSurplusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.edt_price, "field 'edtPrice'");
    target.edtPrice = finder.castView(view, R.id.edt_price, "field 'edtPrice'");
    view = finder.findRequiredView(source, R.id.edt_desc, "field 'edtDesc'");
    target.edtDesc = finder.castView(view, R.id.edt_desc, "field 'edtDesc'");
    view = finder.findRequiredView(source, R.id.llyt_desc, "field 'llytDesc'");
    target.llytDesc = finder.castView(view, R.id.llyt_desc, "field 'llytDesc'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    // The description names both the field and the click method, so an error for a missing btn_ok
    // mentions both.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'btnOK_click'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // The debouncing listener drops clicks that follow too closely on an earlier one, so a quick
    // double tap reaches btnOK_click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnOK_click();
      }
    });
  }

  @Override public void unbind(T target) {
    target.topBar = null;
    target.edtPrice = null;
    target.edtDesc = null;
    target.llytDesc = null;
    target.tvOperator = null;
    target.btnOk = null;
  }
}
