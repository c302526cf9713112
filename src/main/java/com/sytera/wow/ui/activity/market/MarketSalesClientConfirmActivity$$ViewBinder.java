/*
 * Copies the confirm screen's ten layout views into the activity's fields and clears them again.
 * bind looks up each id under source through the finder, which rejects a required view that is
 * missing, then casts it to the field's declared type. unbind nulls the same fields so the
 * activity no longer holds the views.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class MarketSalesClientConfirmActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketSalesClientConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names only label error messages; the ids and the field types decide what gets
   * bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is assigned to its field straight
    // after the cast.
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_debt, "field 'tvDebt'");
    target.tvDebt = finder.castView(view, R.id.tv_debt, "field 'tvDebt'");
    view = finder.findRequiredView(source, R.id.tv_wipe_out, "field 'tvWipeOut'");
    target.tvWipeOut = finder.castView(view, R.id.tv_wipe_out, "field 'tvWipeOut'");
    view = finder.findRequiredView(source, R.id.edt_wipe_out, "field 'edtWipeOut'");
    target.edtWipeOut = finder.castView(view, R.id.edt_wipe_out, "field 'edtWipeOut'");
    view = finder.findRequiredView(source, R.id.tv_actualPriceName, "field 'tvActualPriceName'");
    target.tvActualPriceName = finder.castView(view, R.id.tv_actualPriceName, "field 'tvActualPriceName'");
    view = finder.findRequiredView(source, R.id.edt_actualPrice, "field 'edtActualPrice'");
    target.edtActualPrice = finder.castView(view, R.id.edt_actualPrice, "field 'edtActualPrice'");
    view = finder.findRequiredView(source, R.id.edt_date, "field 'edtDate'");
    target.edtDate = finder.castView(view, R.id.edt_date, "field 'edtDate'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
  }

  /**
   * Clears exactly the fields bind set, so both lists must change together when a view is added or
   * removed.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.tvName = null;
    target.tvDebt = null;
    target.tvWipeOut = null;
    target.edtWipeOut = null;
    target.tvActualPriceName = null;
    target.edtActualPrice = null;
    target.edtDate = null;
    target.btnOk = null;
    target.layoutBottom = null;
  }
}
