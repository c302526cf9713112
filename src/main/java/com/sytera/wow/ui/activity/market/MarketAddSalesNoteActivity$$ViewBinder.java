/*
 * Wires the sales-note screen's views onto its fields and releases them: bind finds each required
 * view in the source by id, casts it to the field's type and stores it on the target, and unbind
 * sets those four fields back to null.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

public class MarketAddSalesNoteActivity$$ViewBinder<T extends MarketAddSalesNoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'multiStateListView'");
    target.multiStateListView = (PullToRefreshMultiStateListView) finder.castView(view, R.id.lv_content, "field 'multiStateListView'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = (TextView) finder.castView(view, R.id.tv_totalPrice, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = (NavigationView) finder.castView(view, R.id.topBar, "field 'topBar'");
    // A single lookup serves both the field and the click handler, so the description names both
    // for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'btnOK_Click'");
    target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // Taps on the button reach btnOK_Click through a debouncing listener, so taps in quick
    // succession are not all forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOK_Click();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.multiStateListView = null;
    target.tvTotalPrice = null;
    target.topBar = null;
    target.btnOk = null;
  }
}
