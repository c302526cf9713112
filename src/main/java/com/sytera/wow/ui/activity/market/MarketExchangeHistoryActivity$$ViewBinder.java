/*
 * Attaches the history list and the two direction buttons of a MarketExchangeHistoryActivity to
 * its fields. Each button's debounced clicks go to btnExchangeOut_click or btnExchangeIn_click,
 * and unbind nulls the same three fields.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class MarketExchangeHistoryActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketExchangeHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is bound under the listView id. castView throws if the view found there is not a
    // PullToRefreshMultiStateListView.
    view = finder.findRequiredView(source, R.id.listView, "field 'multiStateListView'");
    target.multiStateListView = finder.castView(view, R.id.listView, "field 'multiStateListView'");
    view = finder.findRequiredView(source, R.id.btn_exchange_out, "field 'btnExchangeOut' and method 'btnExchangeOut_click'");
    target.btnExchangeOut = finder.castView(view, R.id.btn_exchange_out, "field 'btnExchangeOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnExchangeOut_click();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exchange_in, "field 'btnExchangeIn' and method 'btnExchangeIn_click'");
    target.btnExchangeIn = finder.castView(view, R.id.btn_exchange_in, "field 'btnExchangeIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnExchangeIn_click();
      }
    });
  }

  @Override public void unbind(T target) {
    target.multiStateListView = null;
    target.btnExchangeOut = null;
    target.btnExchangeIn = null;
  }
}
