/*
 * Wires TruckDetailActivity's view fields to the views found by id in source and routes three
 * button clicks to the activity's handler methods. bind has to run after the layout is set,
 * because findRequiredView looks each id up in source. The description strings go into the error
 * raised when an id is missing or a cast fails. unbind clears the same fields, so the activity
 * holds no view references after teardown.
 */
package com.sytera.wow.ui.activity.truck;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class TruckDetailActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.truck.TruckDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one view found here is stored in the field and also gets the click listener.
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls the handler once.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmit_Click'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSubmit_Click();
      }
    });
    // topBar and the text fields below get no listener; they are only stored for the activity to
    // fill.
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_plateName, "field 'tvPlateName'");
    target.tvPlateName = finder.castView(view, R.id.tv_plateName, "field 'tvPlateName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_weightType, "field 'tvWeightType'");
    target.tvWeightType = finder.castView(view, R.id.tv_weightType, "field 'tvWeightType'");
    view = finder.findRequiredView(source, R.id.tv_buyDate, "field 'tvBuyDate'");
    target.tvBuyDate = finder.castView(view, R.id.tv_buyDate, "field 'tvBuyDate'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    // The delete and permission buttons follow the same find, cast and listen pattern as
    // btnSubmit.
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
    // bottom is bound but gets no listener.
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
  }

  /**
   * Nulls all twelve fields that bind set. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.btnSubmit = null;
    target.topBar = null;
    target.tvPlateName = null;
    target.tvAddress = null;
    target.tvWeight = null;
    target.tvWeightType = null;
    target.tvBuyDate = null;
    target.tvPerson = null;
    target.tvTel = null;
    target.btnDelete = null;
    target.btnViewPower = null;
    target.bottom = null;
  }
}
