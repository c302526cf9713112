/*
 * Wires the detail activity's layout views to its fields and tap handlers. bind looks up each view
 * by id in the given source, casts it to the field's type and stores it on the target. Two views
 * also get debounced click listeners that call the target's submit and contact-picking methods.
 * unbind clears the stored view fields so the target no longer holds the views. bind must run
 * before the target uses any of these fields.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class MarketSalesClientDetailActivity$$ViewBinder<T extends MarketSalesClientDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field or method, so a missing id fails with a
   * message saying which binding could not be made.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_Phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_Phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.edt_companyName, "field 'edtCompanyName'");
    target.edtCompanyName = finder.castView(view, R.id.edt_companyName, "field 'edtCompanyName'");
    view = finder.findRequiredView(source, R.id.edt_credit_limit, "field 'edtCreditLimit'");
    target.edtCreditLimit = finder.castView(view, R.id.edt_credit_limit, "field 'edtCreditLimit'");
    view = finder.findRequiredView(source, R.id.edt_credit_warn, "field 'edtCreditWarn'");
    target.edtCreditWarn = finder.castView(view, R.id.edt_credit_warn, "field 'edtCreditWarn'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.progressContainer, "field 'progressContainer'");
    target.progressContainer = finder.castView(view, R.id.progressContainer, "field 'progressContainer'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // The submit button is both stored in a field and wired to a handler, so one lookup serves
    // both and the description names both.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmit_click'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The debouncing listener drops rapid repeat taps, so a double tap on submit does not start
    // two requests at once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnSubmit_click();
        }
      });
    view = finder.findRequiredView(source, R.id.viewContainer, "field 'viewContainer'");
    target.viewContainer = finder.castView(view, R.id.viewContainer, "field 'viewContainer'");
    view = finder.findRequiredView(source, R.id.edt_debt, "field 'edtDebt'");
    target.edtDebt = finder.castView(view, R.id.edt_debt, "field 'edtDebt'");
    view = finder.findRequiredView(source, R.id.edt_remark, "field 'edt_remark'");
    target.edt_remark = finder.castView(view, R.id.edt_remark, "field 'edt_remark'");
    // The contacts button has no field on the target; it is looked up only to attach its listener.
    view = finder.findRequiredView(source, R.id.btnContacts, "method 'addFromContracts'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addFromContracts();
        }
      });
  }

  /**
   * Every field assigned in bind is set back to null here, while the click listeners attached in
   * bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.edtName = null;
    target.edtPhone = null;
    target.listView = null;
    target.edtCompanyName = null;
    target.edtCreditLimit = null;
    target.edtCreditWarn = null;
    target.content = null;
    target.progressContainer = null;
    target.loadingView = null;
    target.btnSubmit = null;
    target.viewContainer = null;
    target.edtDebt = null;
    target.edt_remark = null;
  }
}
