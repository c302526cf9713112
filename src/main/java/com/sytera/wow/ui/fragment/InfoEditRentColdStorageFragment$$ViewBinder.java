/*
 * Connects the fields of InfoEditRentColdStorageFragment to the views in its layout by id when
 * bind runs, and nulls them again in unbind. findRequiredView fails with the quoted description if
 * an id is missing from the source view. etAddress is the one view that also gets a click handler,
 * which calls pickDistrict on the fragment.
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

public class InfoEditRentColdStorageFragment$$ViewBinder<T extends InfoEditRentColdStorageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress' and method 'pickDistrict'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    // DebouncingOnClickListener ignores rapid repeat taps, so fast double taps do not open the
    // district popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.pickDistrict();
      }
    });
    view = finder.findRequiredView(source, R.id.etAddressEx, "field 'etAddressEx'");
    target.etAddressEx = finder.castView(view, R.id.etAddressEx, "field 'etAddressEx'");
    view = finder.findRequiredView(source, R.id.etSquare, "field 'etSquare'");
    target.etSquare = finder.castView(view, R.id.etSquare, "field 'etSquare'");
    view = finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.etPrice, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.spPriceUnit, "field 'spPriceUnit'");
    target.spPriceUnit = finder.castView(view, R.id.spPriceUnit, "field 'spPriceUnit'");
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.gvImages, "field 'gvImages'");
    target.gvImages = finder.castView(view, R.id.gvImages, "field 'gvImages'");
  }

  /**
   * Called through ButterKnife.unbind in the fragment's onDestroyView, so the fragment holds no
   * views after its view is gone.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.etName = null;
    target.etAddress = null;
    target.etAddressEx = null;
    target.etSquare = null;
    target.etPrice = null;
    target.spPriceUnit = null;
    target.etRemark = null;
    target.gvImages = null;
  }
}
