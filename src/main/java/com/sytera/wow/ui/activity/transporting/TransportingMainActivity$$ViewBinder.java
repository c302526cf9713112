/*
 * Looks up each of the activity's seven views by resource id through the finder, casts it to the
 * field's declared type and stores it on the target, then attaches a debouncing click listener to
 * four of them that calls the matching activity handler. bind must run after the layout is set,
 * because findRequiredView fails when an id is absent from the view tree. unbind clears the same
 * seven fields so the activity keeps no view references afterwards.
 */
package com.sytera.wow.ui.activity.transporting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

public class TransportingMainActivity$$ViewBinder<T extends TransportingMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error message when the id is missing or the cast
    // fails; the local view is reused for every lookup in this method.
    view = finder.findRequiredView(source, R.id.btn_waitting, "field 'btnWaitting' and method 'btnWaitting_click'");
    target.btnWaitting = (Button) finder.castView(view, R.id.btn_waitting, "field 'btnWaitting'");
    // DebouncingOnClickListener ignores further clicks until the current one is handled, so a
    // quick double tap on a tab reloads the list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnWaitting_click();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_transporting, "field 'btnTransporting' and method 'btnTransporting_click'");
    target.btnTransporting = (Button) finder.castView(view, R.id.btn_transporting, "field 'btnTransporting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnTransporting_click();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_finished, "field 'btnFinished' and method 'btnFinished_click'");
    target.btnFinished = (Button) finder.castView(view, R.id.btn_finished, "field 'btnFinished'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnFinished_click();
      }
    });
    // The list, the history layout and the top bar are only assigned to fields; no listener is
    // attached to them here.
    view = finder.findRequiredView(source, R.id.listView, "field 'multiStateListView'");
    target.multiStateListView = (PullToRefreshMultiStateListView) finder.castView(view, R.id.listView, "field 'multiStateListView'");
    view = finder.findRequiredView(source, R.id.tv_sales_name, "field 'tvSalesName' and method 'ExchanageSalesName'");
    target.tvSalesName = (TextView) finder.castView(view, R.id.tv_sales_name, "field 'tvSalesName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ExchanageSalesName();
      }
    });
    view = finder.findRequiredView(source, R.id.llyt_viewHistory, "field 'llytViewHistory'");
    target.llytViewHistory = (LinearLayout) finder.castView(view, R.id.llyt_viewHistory, "field 'llytViewHistory'");
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = (NavigationView) finder.castView(view, R.id.topBar, "field 'topBar'");
  }

  /**
   * Clears every field that bind set; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.btnWaitting = null;
    target.btnTransporting = null;
    target.btnFinished = null;
    target.multiStateListView = null;
    target.tvSalesName = null;
    target.llytViewHistory = null;
    target.topBar = null;
  }
}
