/*
 * Binds the edit-sales-note activity's eleven view fields to the views with matching ids in the
 * layout, and releases them again. bind looks up each view in source through the finder, casts it
 * to the field's declared type and assigns it straight to the target. unbind nulls the same eleven
 * fields so the activity no longer holds its views.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class MarketEditSalesNoteActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketEditSalesNoteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so a missing id stops binding with the quoted field description
   * in the error. The fields are assigned directly, so they must stay non-private in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'multiStateListView'");
    target.multiStateListView = finder.castView(view, R.id.lv_content, "field 'multiStateListView'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.tv_imprest, "field 'tvImprest'");
    target.tvImprest = finder.castView(view, R.id.tv_imprest, "field 'tvImprest'");
    view = finder.findRequiredView(source, R.id.edt_imprest, "field 'edtImprest'");
    target.edtImprest = finder.castView(view, R.id.edt_imprest, "field 'edtImprest'");
    view = finder.findRequiredView(source, R.id.tv_debt_cancel, "field 'tvDebtCancel'");
    target.tvDebtCancel = finder.castView(view, R.id.tv_debt_cancel, "field 'tvDebtCancel'");
    view = finder.findRequiredView(source, R.id.llyt_realPay, "field 'llytRealPay'");
    target.llytRealPay = finder.castView(view, R.id.llyt_realPay, "field 'llytRealPay'");
    view = finder.findRequiredView(source, R.id.edt_date, "field 'edtDate'");
    target.edtDate = finder.castView(view, R.id.edt_date, "field 'edtDate'");
    view = finder.findRequiredView(source, R.id.llyt_date, "field 'llytDate'");
    target.llytDate = finder.castView(view, R.id.llyt_date, "field 'llytDate'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
  }

  /**
   * Must clear exactly the fields that bind sets; a field left out here would keep its view
   * referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.multiStateListView = null;
    target.tvTotalPrice = null;
    target.topBar = null;
    target.btnOk = null;
    target.tvImprest = null;
    target.edtImprest = null;
    target.tvDebtCancel = null;
    target.llytRealPay = null;
    target.edtDate = null;
    target.llytDate = null;
    target.layoutBottom = null;
  }
}
