/*
 * Connects MarketPurchaseMainActivity to its layout: bind looks up each required view in source by
 * its ID, casts it to the field's type and stores it on target. For six of those views it also
 * installs a debouncing click listener that forwards to a handler method on the activity. unbind
 * sets the same twenty fields back to null. bind has to run before any of these fields is read,
 * which is why the activity binds right after setContentView.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

/**
 * The type parameter lets the same binder fill any subclass of MarketPurchaseMainActivity, because
 * every field it writes is declared on that base type.
 */
public class MarketPurchaseMainActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketPurchaseMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an ID is absent from source, so a layout missing any of these
   * views fails here at bind time rather than later with a null field. The quoted description
   * names the field, and the method where there is one, so the error says which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup. Each pair looks the view up, then casts it to the
    // declared field type before assigning it.
    view = finder.findRequiredView(source, R.id.tv_viewHistory, "field 'tvViewHistory'");
    target.tvViewHistory = finder.castView(view, R.id.tv_viewHistory, "field 'tvViewHistory'");
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.edt_purchase_vegetable, "field 'edtPurchaseVegetable'");
    target.edtPurchaseVegetable = finder.castView(view, R.id.edt_purchase_vegetable, "field 'edtPurchaseVegetable'");
    view = finder.findRequiredView(source, R.id.edt_price, "field 'edtPrice'");
    target.edtPrice = finder.castView(view, R.id.edt_price, "field 'edtPrice'");
    view = finder.findRequiredView(source, R.id.edt_amount, "field 'edtAmount'");
    target.edtAmount = finder.castView(view, R.id.edt_amount, "field 'edtAmount'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.tv_sumInfo, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_sumInfo, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.tv_sum, "field 'tvSum'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.llyt_viewHistory, "field 'llytViewHistory'");
    target.llytViewHistory = finder.castView(view, R.id.llyt_viewHistory, "field 'llytViewHistory'");
    view = finder.findRequiredView(source, R.id.tv_localPurchase_unitPrice, "field 'tvLocalPurchaseUnitPrice'");
    target.tvLocalPurchaseUnitPrice = finder.castView(view, R.id.tv_localPurchase_unitPrice, "field 'tvLocalPurchaseUnitPrice'");
    // The description names both the field and the click method, because this view is bound twice:
    // once as a field and once as a listener target.
    view = finder.findRequiredView(source, R.id.tv_subtract_price, "field 'tvSubtractPrice' and method 'tvSubtractPrice_click'");
    target.tvSubtractPrice = finder.castView(view, R.id.tv_subtract_price, "field 'tvSubtractPrice'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap runs the activity handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.tvSubtractPrice_click();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_plus_price, "field 'tvPlusPrice' and method 'tvPlusPrice_click'");
    target.tvPlusPrice = finder.castView(view, R.id.tv_plus_price, "field 'tvPlusPrice'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.tvPlusPrice_click();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_purchase_count, "field 'tvPurchaseCount'");
    target.tvPurchaseCount = finder.castView(view, R.id.tv_purchase_count, "field 'tvPurchaseCount'");
    view = finder.findRequiredView(source, R.id.tv_subtract_amount, "field 'tvSubtractAmount' and method 'tvSubtractAmount_click'");
    target.tvSubtractAmount = finder.castView(view, R.id.tv_subtract_amount, "field 'tvSubtractAmount'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.tvSubtractAmount_click();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_plus_amount, "field 'tvPlusAmount' and method 'tvPlusAmount_click'");
    target.tvPlusAmount = finder.castView(view, R.id.tv_plus_amount, "field 'tvPlusAmount'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.tvPlusAmount_click();
      }
    });
    // The add button is wired to btnPurchase_Click. The activity also re-enables and disables this
    // button as the inputs change.
    view = finder.findRequiredView(source, R.id.btn_purchase_add, "field 'btnPurchaseAdd' and method 'btnPurchase_Click'");
    target.btnPurchaseAdd = finder.castView(view, R.id.btn_purchase_add, "field 'btnPurchaseAdd'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btnPurchase_Click();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    // This view opens the vegetable picker through tvViewVegetable_Click.
    view = finder.findRequiredView(source, R.id.tv_viewMoreVegetable, "field 'tvViewMoreVegetable' and method 'tvViewVegetable_Click'");
    target.tvViewMoreVegetable = finder.castView(view, R.id.tv_viewMoreVegetable, "field 'tvViewMoreVegetable'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.tvViewVegetable_Click();
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay attached to the views themselves, and
   * nothing here removes them.
   */
  @Override public void unbind(T target) {
    target.tvViewHistory = null;
    target.topBar = null;
    target.edtPurchaseVegetable = null;
    target.edtPrice = null;
    target.edtAmount = null;
    target.lvContent = null;
    target.tvTotalPrice = null;
    target.tvSum = null;
    target.btnOk = null;
    target.llytViewHistory = null;
    target.tvLocalPurchaseUnitPrice = null;
    target.tvSubtractPrice = null;
    target.tvPlusPrice = null;
    target.tvPurchaseCount = null;
    target.tvSubtractAmount = null;
    target.tvPlusAmount = null;
    target.btnPurchaseAdd = null;
    target.tvOperator = null;
    target.layoutBottom = null;
    target.tvViewMoreVegetable = null;
  }
}
