/*
 * Binds the find-vehicle edit fragment's fields to views in its layout and wires its click
 * handlers. bind finds each view by id, casts it to the field's type and stores it on the target.
 * The two address fields share one handler that receives the clicked view, and the start field
 * gets a date handler. unbind clears the same eight fields, so bind must run again before any view
 * is used.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class InfoEditFindVehicleFragment$$ViewBinder<T extends com.sytera.wow.ui.fragment.InfoEditFindVehicleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id; the description only names the field
    // and method in the error.
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.etAddressFrom, "field 'etAddressFrom' and method 'pickDistrict'");
    target.etAddressFrom = finder.castView(view, R.id.etAddressFrom, "field 'etAddressFrom'");
    // DebouncingOnClickListener drops a repeat click that arrives before the first is handled, so
    // a double tap opens one popup.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passing the clicked view lets the shared handler tell the origin field from the
          // destination field.
          target.pickDistrict(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.etAddressTo, "field 'etAddressTo' and method 'pickDistrict'");
    target.etAddressTo = finder.castView(view, R.id.etAddressTo, "field 'etAddressTo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // This listener sends etAddressTo itself, so the popup writes into the destination
          // field.
          target.pickDistrict(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.etCargo, "field 'etCargo'");
    target.etCargo = finder.castView(view, R.id.etCargo, "field 'etCargo'");
    view = finder.findRequiredView(source, R.id.etWeight, "field 'etWeight'");
    target.etWeight = finder.castView(view, R.id.etWeight, "field 'etWeight'");
    view = finder.findRequiredView(source, R.id.etStart, "field 'etStart' and method 'pickDate'");
    target.etStart = finder.castView(view, R.id.etStart, "field 'etStart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is etStart, which pickDate casts to EditText.
          target.pickDate(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.etPrice, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
  }

  @Override
  public void unbind(T target) {
    // After this, any access to these fields throws NullPointerException until the next bind.
    target.tvTime = null;
    target.etAddressFrom = null;
    target.etAddressTo = null;
    target.etCargo = null;
    target.etWeight = null;
    target.etStart = null;
    target.etPrice = null;
    target.etRemark = null;
  }
}
