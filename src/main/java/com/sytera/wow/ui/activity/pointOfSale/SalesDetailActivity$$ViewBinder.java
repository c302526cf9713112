/*
 * Wires the sales point detail screen's views and click handlers. Each view is looked up by id in
 * the source and cast into the matching field on the target activity. The submit, delete and
 * view-permission buttons also forward clicks to the activity's handler methods. unbind later
 * clears the same fields so the activity no longer holds its views.
 */
package com.sytera.wow.ui.activity.pointOfSale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class SalesDetailActivity$$ViewBinder<T extends SalesDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind call, with target declared final so the anonymous listeners below can call
   * back into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a missing btnSubmit id
    // produces an error that points at both bindings.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmit_Click'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSubmit_Click();
      }
    });
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_companyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    // btn_delete gets a field and a click handler, like btnSubmit above.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'btnDelete_Click'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnDelete_Click();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_viewPower, "field 'btnViewPower' and method 'btnViewPower_click'");
    target.btnViewPower = finder.castView(view, R.id.btn_viewPower, "field 'btnViewPower'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnViewPower_click();
      }
    });
    // bottom and the two vegetable views below are field-only bindings with no click handler.
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.tv_vegetable, "field 'tvVegetable'");
    target.tvVegetable = finder.castView(view, R.id.tv_vegetable, "field 'tvVegetable'");
    view = finder.findRequiredView(source, R.id.tv_vegetableUnit, "field 'tvVegetableUnit'");
    target.tvVegetableUnit = finder.castView(view, R.id.tv_vegetableUnit, "field 'tvVegetableUnit'");
  }

  /**
   * Only fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.btnSubmit = null;
    target.topBar = null;
    target.tvCompanyName = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvPerson = null;
    target.tvTel = null;
    target.btnDelete = null;
    target.btnViewPower = null;
    target.bottom = null;
    target.tvVegetable = null;
    target.tvVegetableUnit = null;
  }
}
