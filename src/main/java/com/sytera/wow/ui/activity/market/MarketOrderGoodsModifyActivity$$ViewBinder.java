/*
 * Binds the order-goods edit screen's views to the activity's fields through ButterKnife and
 * routes clicks on the confirm button to btnOK_click. unbind clears the same six fields.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class MarketOrderGoodsModifyActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketOrderGoodsModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, so each of these ids must exist in the
    // layout the activity sets.
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.tv_totalAmount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_totalAmount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'btnOK_click'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // calls btnOK_click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnOK_click();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
  }

  /**
   * Only the field references are cleared. The click listener stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.lvContent = null;
    target.tvTotalAmount = null;
    target.tvOperator = null;
    target.btnOk = null;
    target.layoutBottom = null;
  }
}
