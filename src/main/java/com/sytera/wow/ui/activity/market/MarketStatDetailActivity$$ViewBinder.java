/*
 * Connects MarketStatDetailActivity's view fields and handler methods to the inflated layout. bind
 * looks up each required view by id and casts it into the matching field. It then attaches
 * listeners that forward spinner selections and button clicks to the activity. unbind clears the
 * same seven fields afterwards.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

public class MarketStatDetailActivity$$ViewBinder<T extends MarketStatDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.spn_StatDate, "field 'spnStatDate' and method 'spnStatDate_OnItemSelected'");
    target.spnStatDate = finder.castView(view, R.id.spn_StatDate, "field 'spnStatDate'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.spnStatDate_OnItemSelected(p1);
      }

      // Clearing the selection triggers no reload.
      @Override public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.llyt_condition, "field 'llytCondition'");
    target.llytCondition = finder.castView(view, R.id.llyt_condition, "field 'llytCondition'");
    view = finder.findRequiredView(source, R.id.btn_stat, "field 'btnStat' and method 'btnStat_click'");
    target.btnStat = finder.castView(view, R.id.btn_stat, "field 'btnStat'");
    // DebouncingOnClickListener ignores taps that arrive while an earlier click is still being
    // debounced, so a quick double tap starts only one load.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnStat_click();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'btnDetail_click'");
    target.btnDetail = finder.castView(view, R.id.btn_detail, "field 'btnDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnDetail_click();
        }
      });
    view = finder.findRequiredView(source, R.id.llyt_state, "field 'llytState'");
    target.llytState = finder.castView(view, R.id.llyt_state, "field 'llytState'");
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay attached to the views.
    target.topBar = null;
    target.spnStatDate = null;
    target.lvContent = null;
    target.llytCondition = null;
    target.btnStat = null;
    target.btnDetail = null;
    target.llytState = null;
  }
}
