/*
 * Binds the cold-storage edit fragment's fields to views in its layout and wires two click
 * handlers. bind runs once per view creation: it finds each view by id, casts it to the field's
 * type and stores it on the target. unbind clears the same eight fields, so the fragment must be
 * bound again before it touches any view.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class InfoEditFindColdStorageFragment$$ViewBinder<T extends com.sytera.wow.ui.fragment.InfoEditFindColdStorageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id; the description string only
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    // One lookup serves both the field and the click handler, because the field and pickDistrict
    // share the etAddress id.
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress' and method 'pickDistrict'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap opens one district popup.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.pickDistrict();
        }
      });
    view = finder.findRequiredView(source, R.id.etAddressEx, "field 'etAddressEx'");
    target.etAddressEx = finder.castView(view, R.id.etAddressEx, "field 'etAddressEx'");
    view = finder.findRequiredView(source, R.id.etSquare, "field 'etSquare'");
    target.etSquare = finder.castView(view, R.id.etSquare, "field 'etSquare'");
    view = finder.findRequiredView(source, R.id.etStart, "field 'etStart' and method 'pickDate'");
    target.etStart = finder.castView(view, R.id.etStart, "field 'etStart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through, so pickDate receives etStart itself and can cast
          // it to EditText.
          target.pickDate(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.etDuration, "field 'etDuration'");
    target.etDuration = finder.castView(view, R.id.etDuration, "field 'etDuration'");
    view = finder.findRequiredView(source, R.id.spDuration, "field 'spDuration'");
    target.spDuration = finder.castView(view, R.id.spDuration, "field 'spDuration'");
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the old view tree; any use before the
    // next bind throws NullPointerException.
    target.tvTime = null;
    target.etAddress = null;
    target.etAddressEx = null;
    target.etSquare = null;
    target.etStart = null;
    target.etDuration = null;
    target.spDuration = null;
    target.etRemark = null;
  }
}
