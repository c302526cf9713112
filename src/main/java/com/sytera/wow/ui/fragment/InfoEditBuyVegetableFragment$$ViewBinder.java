/*
 * Wires an InfoEditBuyVegetableFragment to its layout. bind looks up each required view by id in
 * source and stores it in the matching target field. For the picker fields it also attaches a
 * debounced click listener that calls the target's handler. unbind clears the same ten fields, so
 * bind must run again before the fragment touches them. The field and method names in the
 * description strings only appear in error messages when a view is missing.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class InfoEditBuyVegetableFragment$$ViewBinder<T extends InfoEditBuyVegetableFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and its error names the field and
    // method from this description. A layout lacking any of these views therefore fails here
    // rather than on first use.
    view = (View) finder.findRequiredView(source, R.id.etVegetableName, "field 'etVegetableName' and method 'pickVegetable'");
    target.etVegetableName = finder.castView(view, R.id.etVegetableName, "field 'etVegetableName'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not open
    // the vegetable picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickVegetable();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.etSpec, "field 'etSpec' and method 'pickSpec'");
    target.etSpec = finder.castView(view, R.id.etSpec, "field 'etSpec'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickSpec();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.etAmount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.etAmount, "field 'etAmount'");
    view = (View) finder.findRequiredView(source, R.id.spUnit, "field 'spUnit'");
    target.spUnit = finder.castView(view, R.id.spUnit, "field 'spUnit'");
    view = (View) finder.findRequiredView(source, R.id.etStart, "field 'etStart' and method 'pickDate'");
    target.etStart = finder.castView(view, R.id.etStart, "field 'etStart'");
    // etStart and etEnd share pickDate and pass the clicked view, which is how the handler knows
    // which date field to fill.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickDate(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.etEnd, "field 'etEnd' and method 'pickDate'");
    target.etEnd = finder.castView(view, R.id.etEnd, "field 'etEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickDate(p0);
      }
    });
    // The click opens the district picker, since etAddress only takes its value through that
    // handler.
    view = (View) finder.findRequiredView(source, R.id.etAddress, "field 'etAddress' and method 'pickDistrict'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickDistrict();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.etAddressEx, "field 'etAddressEx'");
    target.etAddressEx = finder.castView(view, R.id.etAddressEx, "field 'etAddressEx'");
    view = (View) finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
    view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  /**
   * Nulls only the field references. The listeners stay on the views themselves, which the
   * fragment keeps and rebinds later.
   */
  @Override
  public void unbind(T target) {
    target.etVegetableName = null;
    target.etSpec = null;
    target.etAmount = null;
    target.spUnit = null;
    target.etStart = null;
    target.etEnd = null;
    target.etAddress = null;
    target.etAddressEx = null;
    target.etRemark = null;
    target.tvTime = null;
  }
}
