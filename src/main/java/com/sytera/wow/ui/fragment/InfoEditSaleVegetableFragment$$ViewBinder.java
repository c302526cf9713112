/*
 * Connects each view in the sale-vegetable edit layout to the matching field of the target
 * fragment, and hooks click handlers that forward to that fragment's picker methods. bind looks
 * each id up under source through the finder, then casts it to the field's declared type. Five
 * views get click forwarding: the vegetable name, spec, address, start date and end date fields.
 * unbind clears the same thirteen fields bind sets.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NoScrollGridView;

public class InfoEditSaleVegetableFragment$$ViewBinder<T extends InfoEditSaleVegetableFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each setOnClickListener must come
    // straight after the lookup of its own id, before view is reassigned.
    View view;
    // The quoted description is used only to build the error message when the id is missing from
    // source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.etVegetableName, "field 'etVegetableName' and method 'pickVegetable'");
    target.etVegetableName = finder.castView(view, R.id.etVegetableName, "field 'etVegetableName'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap opens the vegetable picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickVegetable();
      }
    });
    view = finder.findRequiredView(source, R.id.etSpec, "field 'etSpec' and method 'pickSpec'");
    target.etSpec = finder.castView(view, R.id.etSpec, "field 'etSpec'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickSpec();
      }
    });
    view = finder.findRequiredView(source, R.id.etAmount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.etAmount, "field 'etAmount'");
    // The spinners get no listener, because the fragment reads their current selection only when
    // it builds a request.
    view = finder.findRequiredView(source, R.id.spUnit, "field 'spUnit'");
    target.spUnit = finder.castView(view, R.id.spUnit, "field 'spUnit'");
    view = finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.etPrice, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.spPriceUnit, "field 'spPriceUnit'");
    target.spPriceUnit = finder.castView(view, R.id.spPriceUnit, "field 'spPriceUnit'");
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress' and method 'pickDistrict'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickDistrict();
      }
    });
    view = finder.findRequiredView(source, R.id.etAddressEx, "field 'etAddressEx'");
    target.etAddressEx = finder.castView(view, R.id.etAddressEx, "field 'etAddressEx'");
    view = finder.findRequiredView(source, R.id.etStart, "field 'etStart' and method 'pickDate'");
    target.etStart = finder.castView(view, R.id.etStart, "field 'etStart'");
    // The clicked view p0 is passed on so the single pickDate method can tell the start field from
    // the end field and fill the right one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickDate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etEnd, "field 'etEnd' and method 'pickDate'");
    target.etEnd = finder.castView(view, R.id.etEnd, "field 'etEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickDate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
    // The cast target is the fragment field's declared type, NoScrollGridView, which the fragment
    // hands out as its image grid.
    view = finder.findRequiredView(source, R.id.gvImages, "field 'gvImages'");
    target.gvImages = finder.castView(view, R.id.gvImages, "field 'gvImages'");
  }

  /**
   * This clears exactly the fields bind assigned, so the fragment stops holding the inflated views
   * once they are released.
   */
  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.etVegetableName = null;
    target.etSpec = null;
    target.etAmount = null;
    target.spUnit = null;
    target.etPrice = null;
    target.spPriceUnit = null;
    target.etAddress = null;
    target.etAddressEx = null;
    target.etStart = null;
    target.etEnd = null;
    target.etRemark = null;
    target.gvImages = null;
  }
}
