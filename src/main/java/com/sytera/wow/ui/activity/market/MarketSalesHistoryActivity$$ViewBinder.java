/*
 * Binds the sales-history screen's layout views to the activity's fields and wires its click
 * handlers, then drops those references again. bind looks up each view by resource id in the
 * source, casts it to the field's declared type and assigns it. The three state buttons share one
 * handler, salesStateChanged, which receives the clicked view, while the confirm button calls
 * btnOK_click with no argument. unbind nulls every field that bind assigned.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

public class MarketSalesHistoryActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketSalesHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails here
   * instead of leaving a null field. The description string passed with each id names the binding
   * in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for each lookup, so the same found view can be cast into the
    // field and also given a listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = (NavigationView) finder.castView(view, R.id.topBar, "field 'topBar'");
    view = (View) finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.ivSearch = (ImageView) finder.castView(view, R.id.ivSearch, "field 'ivSearch'");
    view = (View) finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'");
    target.edtSearch = (EditText) finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
    view = (View) finder.findRequiredView(source, R.id.ivDeleteText, "field 'ivDeleteText'");
    target.ivDeleteText = (ImageView) finder.castView(view, R.id.ivDeleteText, "field 'ivDeleteText'");
    view = (View) finder.findRequiredView(source, R.id.rlSearchFrameDelete, "field 'rlSearchFrameDelete'");
    target.rlSearchFrameDelete = (RelativeLayout) finder.castView(view, R.id.rlSearchFrameDelete, "field 'rlSearchFrameDelete'");
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    // The description names both the field and the method, because this view carries both
    // bindings.
    view = (View) finder.findRequiredView(source, R.id.btn_waittingConfirm, "field 'btnWaittingConfirm' and method 'salesStateChanged'");
    target.btnWaittingConfirm = (Button) finder.castView(view, R.id.btn_waittingConfirm, "field 'btnWaittingConfirm'");
    // DebouncingOnClickListener drops a repeat tap that arrives too quickly after the first, so
    // rapid double taps do not run the handler twice. The call goes through the final target
    // captured by bind.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.salesStateChanged(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_finished, "field 'btnFinished' and method 'salesStateChanged'");
    target.btnFinished = (Button) finder.castView(view, R.id.btn_finished, "field 'btnFinished'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Same handler as the other two state buttons. salesStateChanged tells them apart by the
        // clicked button's label.
        @Override public void doClick(View p0) {
          target.salesStateChanged(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'salesStateChanged'");
    target.btnAll = (Button) finder.castView(view, R.id.btn_all, "field 'btnAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.salesStateChanged(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.llyt_state, "field 'llytState'");
    target.llytState = (LinearLayout) finder.castView(view, R.id.llyt_state, "field 'llytState'");
    view = (View) finder.findRequiredView(source, R.id.lv_content, "field 'multiStateListView'");
    target.multiStateListView = (PullToRefreshMultiStateListView) finder.castView(view, R.id.lv_content, "field 'multiStateListView'");
    // The confirm button's handler takes no argument, so the clicked view is not passed on.
    view = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'btnOK_click'");
    target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnOK_click();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_debt, "field 'tvDebt'");
    target.tvDebt = (TextView) finder.castView(view, R.id.tv_debt, "field 'tvDebt'");
    view = (View) finder.findRequiredView(source, R.id.llyt_debt, "field 'llytDebt'");
    target.llytDebt = (LinearLayout) finder.castView(view, R.id.llyt_debt, "field 'llytDebt'");
  }

  /**
   * Only the field references are cleared here. The click listeners stay attached to the views and
   * keep their reference to target.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.ivSearch = null;
    target.edtSearch = null;
    target.ivDeleteText = null;
    target.rlSearchFrameDelete = null;
    target.listView = null;
    target.btnWaittingConfirm = null;
    target.btnFinished = null;
    target.btnAll = null;
    target.llytState = null;
    target.multiStateListView = null;
    target.btnOk = null;
    target.tvDebt = null;
    target.llytDebt = null;
  }
}
