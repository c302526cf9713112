/*
 * Wires the resource edit fragment to its layout. bind finds each view by id, casts it into the
 * fragment field of the same name, and hooks both address fields to the fragment's district
 * picker; unbind clears the fields. Unlike the pool binder there is no etWeight field, and etStart
 * gets no click handler because the fragment declares no click method for it.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class InfoEditVehicleResourceFragment$$ViewBinder<T extends com.sytera.wow.ui.fragment.InfoEditVehicleResourceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the description string in its message, when the id is absent
    // from the inflated layout.
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.etAddressFrom, "field 'etAddressFrom' and method 'pickDistrict'");
    target.etAddressFrom = finder.castView(view, R.id.etAddressFrom, "field 'etAddressFrom'");
    // p0 is the clicked field, so one pickDistrict method serves both origin and destination. The
    // debouncing wrapper ignores further clicks until it re-enables itself on a later main-thread
    // pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.pickDistrict(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etAddressTo, "field 'etAddressTo' and method 'pickDistrict'");
    target.etAddressTo = finder.castView(view, R.id.etAddressTo, "field 'etAddressTo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.pickDistrict(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etWeightALL, "field 'etWeightALL'");
    target.etWeightALL = finder.castView(view, R.id.etWeightALL, "field 'etWeightALL'");
    view = finder.findRequiredView(source, R.id.etStart, "field 'etStart'");
    target.etStart = finder.castView(view, R.id.etStart, "field 'etStart'");
    view = finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.etPrice, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.gvImages, "field 'gvImages'");
    target.gvImages = finder.castView(view, R.id.gvImages, "field 'gvImages'");
  }

  /**
   * Only the fields are set to null. The listeners stay on the cached views, which the fragment
   * binds again on its next onCreateView.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.etAddressFrom = null;
    target.etAddressTo = null;
    target.etWeightALL = null;
    target.etStart = null;
    target.etPrice = null;
    target.etRemark = null;
    target.gvImages = null;
  }
}
