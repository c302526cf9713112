/*
 * Binds the forwarding batch confirm screen's views to the activity's fields by resource id and
 * attaches the confirm button's click handler. Each lookup goes through findRequiredView, so a
 * layout missing any of these ids fails at bind time instead of later through a null field.
 * castView gives each field its declared type. unbind nulls every bound field once the activity is
 * done with its views.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class MarketForwardingBatchConfirmActivity$$ViewBinder<T extends MarketForwardingBatchConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_debt, "field 'tvDebt'");
    target.tvDebt = finder.castView(view, R.id.tv_debt, "field 'tvDebt'");
    view = finder.findRequiredView(source, R.id.tv_actualPriceName, "field 'tvActualPriceName'");
    target.tvActualPriceName = finder.castView(view, R.id.tv_actualPriceName, "field 'tvActualPriceName'");
    view = finder.findRequiredView(source, R.id.edt_actualPrice, "field 'edtActualPrice'");
    target.edtActualPrice = finder.castView(view, R.id.edt_actualPrice, "field 'edtActualPrice'");
    view = finder.findRequiredView(source, R.id.edt_date, "field 'edtDate'");
    target.edtDate = finder.castView(view, R.id.edt_date, "field 'edtDate'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'btnOK_click'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // The debouncing listener ignores a click that lands right after one it has just dispatched,
    // and the activity also disables the button on submit, so one tap sends a single settlement
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnOK_click();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
  }

  @Override public void unbind(T target) {
    target.topBar = null;
    target.tvName = null;
    target.tvDebt = null;
    target.tvActualPriceName = null;
    target.edtActualPrice = null;
    target.edtDate = null;
    target.btnOk = null;
    target.layoutBottom = null;
  }
}
