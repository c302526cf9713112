/*
 * Wires the pool edit fragment to its layout. bind looks up each view by id in the source, casts
 * it into the fragment field of the same name, and attaches click handlers that forward to the
 * fragment's picker methods; unbind clears those fields again. bind must run before the fragment
 * touches any of these fields, and after unbind they read as null until the next bind.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class InfoEditVehiclePoolFragment$$ViewBinder<T extends com.sytera.wow.ui.fragment.InfoEditVehiclePoolFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, with the description string in its message, when an id is missing
   * from the inflated layout, so every view listed here must exist in that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etAddressFrom, "field 'etAddressFrom' and method 'pickDistrict'");
    target.etAddressFrom = finder.castView(view, R.id.etAddressFrom, "field 'etAddressFrom'");
    // Both address fields share the pickDistrict handler, and p0 is the clicked view, so the
    // fragment can tell origin from destination. The debouncing wrapper ignores further clicks
    // until it re-enables itself on a later main-thread pass, so a quick double tap runs the
    // handler once.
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
    view = finder.findRequiredView(source, R.id.etWeight, "field 'etWeight'");
    target.etWeight = finder.castView(view, R.id.etWeight, "field 'etWeight'");
    view = finder.findRequiredView(source, R.id.etStart, "field 'etStart' and method 'pickDate'");
    target.etStart = finder.castView(view, R.id.etStart, "field 'etStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.pickDate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.etPrice, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.gvImages, "field 'gvImages'");
    target.gvImages = finder.castView(view, R.id.gvImages, "field 'gvImages'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  /**
   * Only the field references are cleared. The click listeners stay on the views, which the
   * fragment keeps cached and binds again in onCreateView.
   */
  @Override public void unbind(T target) {
    target.etAddressFrom = null;
    target.etAddressTo = null;
    target.etWeightALL = null;
    target.etWeight = null;
    target.etStart = null;
    target.etPrice = null;
    target.etRemark = null;
    target.gvImages = null;
    target.tvTime = null;
  }
}
