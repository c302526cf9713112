/*
 * Connects the order confirmation screen's fields to views from its layout and wires up its OK
 * button. bind looks up each view by id in source, casts it and stores it on target. unbind clears
 * the same seven fields.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;

public class MarketOrderGoodsConfirmActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketOrderGoodsConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout that lacks any of these ids fails during binding
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.table, "field 'table'");
    target.table = finder.castView(view, R.id.table, "field 'table'");
    view = finder.findRequiredView(source, R.id.tv_totalAmount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_totalAmount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    // The view found here becomes btnOk and also receives the click listener below.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'btnOK_click'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // The debouncing listener collapses rapid repeat taps into a single btnOK_click call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnOK_click();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the button
    // view.
    target.topBar = null;
    target.tvDate = null;
    target.table = null;
    target.tvTotalAmount = null;
    target.tvOperator = null;
    target.btnOk = null;
    target.layoutBottom = null;
  }
}
