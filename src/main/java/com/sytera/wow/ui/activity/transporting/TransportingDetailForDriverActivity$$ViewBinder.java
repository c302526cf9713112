/*
 * Wires the activity's layout into its fields and click handlers. bind looks up fourteen views by
 * resource ID, casts each to its field's type and stores it on the target. It also attaches
 * debounced click listeners to the phone and action views. unbind clears the same fourteen fields,
 * so it pairs with an earlier bind on that target.
 */
package com.sytera.wow.ui.activity.transporting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.TextureMapView;
import com.sytera.wow.R;

public class TransportingDetailForDriverActivity$$ViewBinder<T extends TransportingDetailForDriverActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the root that finder searches. findRequiredView fails with an error quoting the
   * given description when an ID is absent, so every listed ID must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_plateNum, "field 'tvPlateNum'");
    target.tvPlateNum = finder.castView(view, R.id.tv_plateNum, "field 'tvPlateNum'");
    view = finder.findRequiredView(source, R.id.tv_srcAddress, "field 'tvSrcAddress'");
    target.tvSrcAddress = finder.castView(view, R.id.tv_srcAddress, "field 'tvSrcAddress'");
    view = finder.findRequiredView(source, R.id.tv_dstAddress, "field 'tvDstAddress'");
    target.tvDstAddress = finder.castView(view, R.id.tv_dstAddress, "field 'tvDstAddress'");
    view = finder.findRequiredView(source, R.id.tv_departDate, "field 'tvDepartDate'");
    target.tvDepartDate = finder.castView(view, R.id.tv_departDate, "field 'tvDepartDate'");
    view = finder.findRequiredView(source, R.id.tv_driveTimeSpan, "field 'tvDriveTimeSpan'");
    target.tvDriveTimeSpan = finder.castView(view, R.id.tv_driveTimeSpan, "field 'tvDriveTimeSpan'");
    view = finder.findRequiredView(source, R.id.tv_imprest, "field 'tvImprest'");
    target.tvImprest = finder.castView(view, R.id.tv_imprest, "field 'tvImprest'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    // The same view fills tvTel and receives a listener, so the description names both the field
    // and the method for the missing-view error.
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'tvTelClick'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    // DebouncingOnClickListener drops extra clicks that come in the same burst, so a fast double
    // tap calls tvTelClick once. The clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvTelClick(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.btn_OK, "field 'btnOK' and method 'btnOk_click'");
    target.btnOK = finder.castView(view, R.id.btn_OK, "field 'btnOK'");
    // Debouncing matters here because each accepted click sends a depart or arrive request through
    // btnOk_click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnOk_click(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.tv_driveTimeTitle, "field 'tvDriveTimeTitle'");
    target.tvDriveTimeTitle = finder.castView(view, R.id.tv_driveTimeTitle, "field 'tvDriveTimeTitle'");
    view = finder.findRequiredView(source, R.id.bmapview, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapview, "field 'mMapView'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvState = null;
    target.tvPlateNum = null;
    target.tvSrcAddress = null;
    target.tvDstAddress = null;
    target.tvDepartDate = null;
    target.tvDriveTimeSpan = null;
    target.tvImprest = null;
    target.tvWeight = null;
    target.tvPerson = null;
    target.tvTel = null;
    target.btnOK = null;
    target.bottom = null;
    target.tvDriveTimeTitle = null;
    target.mMapView = null;
  }
}
