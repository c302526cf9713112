/*
 * Connects SalesRegisterActivity's view fields and handlers to the inflated layout. bind looks up
 * each required id in source, casts the view to the field's type and assigns it. It attaches
 * listeners for the address field, the submit button and the unit spinner. unbind later clears the
 * same seventeen fields. bind has to run after the layout is in place, because every lookup is
 * required.
 */
package com.sytera.wow.ui.activity.pointOfSale;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

/**
 * T is the activity type, whose package-visible fields are assigned directly.
 */
public class SalesRegisterActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.pointOfSale.SalesRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in source, and puts the description string into
    // the error message, so a missing view names the field that needed it.
    view = finder.findRequiredView(source, R.id.topBar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topBar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.edt_CompanyName, "field 'edtCompanyName'");
    target.edtCompanyName = finder.castView(view, R.id.edt_CompanyName, "field 'edtCompanyName'");
    view = finder.findRequiredView(source, R.id.edt_pointOfSale, "field 'edtPointOfSale'");
    target.edtPointOfSale = finder.castView(view, R.id.edt_pointOfSale, "field 'edtPointOfSale'");
    // The description names both the field and the click method, because the same view serves
    // both.
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress' and method 'pickDistrict'");
    target.edtAddress = finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a reset
    // posted to the main thread runs, so a quick double tap calls pickDistrict only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickDistrict();
      }
    });
    view = finder.findRequiredView(source, R.id.edt_addressEx, "field 'edtAddressEx'");
    target.edtAddressEx = finder.castView(view, R.id.edt_addressEx, "field 'edtAddressEx'");
    view = finder.findRequiredView(source, R.id.edt_person, "field 'edtPerson'");
    target.edtPerson = finder.castView(view, R.id.edt_person, "field 'edtPerson'");
    view = finder.findRequiredView(source, R.id.edt_Phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_Phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmit_click'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmit_click();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_companyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.edt_saleType, "field 'edtSaleType'");
    target.edtSaleType = finder.castView(view, R.id.edt_saleType, "field 'edtSaleType'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_pointOfSale, "field 'tvPointOfSale'");
    target.tvPointOfSale = finder.castView(view, R.id.tv_pointOfSale, "field 'tvPointOfSale'");
    // The view is cast to AdapterView because the selection listener is registered there.
    view = finder.findRequiredView(source, R.id.spn_vegUnit, "field 'spnVegUnit' and method 'spnVegUnit_OnItemSelected'");
    target.spnVegUnit = finder.castView(view, R.id.spn_vegUnit, "field 'spnVegUnit'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the selected row's view is forwarded; position and id are dropped. The view can be
        // null, and the target checks for that.
        target.spnVegUnit_OnItemSelected(p1);
      }

      // Clearing the selection needs no handling.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.progressContainer, "field 'progressContainer'");
    target.progressContainer = finder.castView(view, R.id.progressContainer, "field 'progressContainer'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.viewContainer, "field 'viewContainer'");
    target.viewContainer = finder.castView(view, R.id.viewContainer, "field 'viewContainer'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.topbar = null;
    target.edtCompanyName = null;
    target.edtPointOfSale = null;
    target.edtAddress = null;
    target.edtAddressEx = null;
    target.edtPerson = null;
    target.edtPhone = null;
    target.btnSubmit = null;
    target.tvCompanyName = null;
    target.edtSaleType = null;
    target.listView = null;
    target.tvPointOfSale = null;
    target.spnVegUnit = null;
    target.content = null;
    target.progressContainer = null;
    target.loadingView = null;
    target.viewContainer = null;
  }
}
