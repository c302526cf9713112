/*
 * Copies the views of MarketOrderGoodsActivity's layout into its fields and attaches click
 * handlers that call back into the activity. unbind later clears those fields. Every lookup goes
 * through findRequiredView, so bind fails at the first id missing from the inflated layout instead
 * of leaving a field null. The five status rows all route to viewHistoryList with the clicked
 * view, while the submit button calls btnOK_click with no argument.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

public class MarketOrderGoodsActivity$$ViewBinder<T extends MarketOrderGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. Each id is found, cast to the field's type
   * and, where a handler exists, given its listener before the next id is handled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.llyt_waitting, "field 'llytWaitting' and method 'viewHistoryList'");
    target.llytWaitting = finder.castView(view, R.id.llyt_waitting, "field 'llytWaitting'");
    // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables
    // itself, so a fast double tap on a status row does not start two history screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewHistoryList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llyt_refused, "field 'llytRefused' and method 'viewHistoryList'");
    target.llytRefused = finder.castView(view, R.id.llyt_refused, "field 'llytRefused'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewHistoryList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llyt_finished, "field 'llytFinished' and method 'viewHistoryList'");
    target.llytFinished = finder.castView(view, R.id.llyt_finished, "field 'llytFinished'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewHistoryList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llyt_all, "field 'llytAll' and method 'viewHistoryList'");
    target.llytAll = finder.castView(view, R.id.llyt_all, "field 'llytAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewHistoryList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.llyt_content, "field 'llytContent'");
    target.llytContent = finder.castView(view, R.id.llyt_content, "field 'llytContent'");
    view = finder.findRequiredView(source, R.id.tv_totalAmount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_totalAmount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    // The submit button's listener ignores the clicked view and calls btnOK_click directly.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'btnOK_click'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnOK_click();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    // The distributed row gets only a listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.llyt_distributed, "method 'viewHistoryList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewHistoryList(p0);
      }
    });
  }

  /**
   * Nulls the eleven fields assigned in bind so the activity stops holding the views. Listeners
   * set on the views themselves are left in place.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.llytWaitting = null;
    target.llytRefused = null;
    target.llytFinished = null;
    target.llytAll = null;
    target.lvContent = null;
    target.llytContent = null;
    target.tvTotalAmount = null;
    target.tvOperator = null;
    target.btnOk = null;
    target.layoutBottom = null;
  }
}
