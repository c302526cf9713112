/*
 * Wires the history screen's views to the fields of an activity instance, then detaches them
 * again. bind looks up each view by resource id in the given source, casts it to the field's type
 * and stores it. It also attaches click listeners to the two state buttons and the confirm button.
 * unbind nulls the same thirteen fields so the activity stops holding the views. bind has to run
 * after the layout is set, since every lookup is required.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class MarketForwardingHistoryActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketForwardingHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if the layout lacks one of these ids, the finder fails. The quoted
   * text names the field, and the method where there is one, in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.ivSearch, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.ivDeleteText, "field 'ivDeleteText'");
    target.ivDeleteText = finder.castView(view, R.id.ivDeleteText, "field 'ivDeleteText'");
    view = finder.findRequiredView(source, R.id.rlSearchFrameDelete, "field 'rlSearchFrameDelete'");
    target.rlSearchFrameDelete = finder.castView(view, R.id.rlSearchFrameDelete, "field 'rlSearchFrameDelete'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_waittingConfirm, "field 'btnWaittingConfirm' and method 'salesStateChanged'");
    target.btnWaittingConfirm = finder.castView(view, R.id.btn_waittingConfirm, "field 'btnWaittingConfirm'");
    // Clicks pass through a debouncing listener, so a rapid second tap is dropped. Both state
    // buttons route to the same handler, which tells them apart by their text.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.salesStateChanged(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_finished, "field 'btnFinished' and method 'salesStateChanged'");
    target.btnFinished = finder.castView(view, R.id.btn_finished, "field 'btnFinished'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.salesStateChanged(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llyt_state, "field 'llytState'");
    target.llytState = finder.castView(view, R.id.llyt_state, "field 'llytState'");
    // lv_content is the pull-to-refresh list of notes. It is separate from listView, which holds
    // the client name suggestions.
    view = finder.findRequiredView(source, R.id.lv_content, "field 'multiStateListView'");
    target.multiStateListView = finder.castView(view, R.id.lv_content, "field 'multiStateListView'");
    view = finder.findRequiredView(source, R.id.tv_debt, "field 'tvDebt'");
    target.tvDebt = finder.castView(view, R.id.tv_debt, "field 'tvDebt'");
    // The confirm button calls btnOK_click without passing the view, because that method takes no
    // arguments.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'btnOK_click'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btnOK_click();
        }
      });
    view = finder.findRequiredView(source, R.id.llyt_debt, "field 'llytDebt'");
    target.llytDebt = finder.castView(view, R.id.llyt_debt, "field 'llytDebt'");
  }

  /**
   * Only the view fields are cleared here; the listeners set in bind stay attached to the views
   * themselves.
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
    target.llytState = null;
    target.multiStateListView = null;
    target.tvDebt = null;
    target.btnOk = null;
    target.llytDebt = null;
  }
}
