/*
 * Binds the incidentals report's views to the activity's fields and wires both mode buttons to its
 * click handler. bind looks each id up with findRequiredView, which fails at bind time if the
 * layout lacks it. It then casts the view with castView to the field's declared type. unbind
 * clears the same seven fields so the activity stops holding the views.
 */
package com.sytera.wow.ui.activity.stat;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;

public class ColdStorageIncidentalsReportActivity$$ViewBinder<T extends ColdStorageIncidentalsReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    // progressBar is declared as a plain View, so it is assigned without a castView step.
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.table, "field 'table'");
    target.table = finder.castView(view, R.id.table, "field 'table'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.btn_total, "field 'btnTotal' and method 'salesStateChanged'");
    target.btnTotal = finder.castView(view, R.id.btn_total, "field 'btnTotal'");
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick; both buttons
    // route to the one salesStateChanged, which tells them apart by their text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.salesStateChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'salesStateChanged'");
    target.btnDetail = finder.castView(view, R.id.btn_detail, "field 'btnDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.salesStateChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llyt_state, "field 'llytState'");
    target.llytState = finder.castView(view, R.id.llyt_state, "field 'llytState'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned; the click listeners stay on the views themselves.
    target.progressBar = null;
    target.table = null;
    target.tvTotal = null;
    target.topBar = null;
    target.btnTotal = null;
    target.btnDetail = null;
    target.llytState = null;
  }
}
