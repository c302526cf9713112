/*
 * Connects OrderGoodsDistributeConfirmActivity to its layout. findRequiredView must find the list
 * view and both buttons, or binding fails. The list goes into listView, and debounced clicks on
 * cancel and submit call the target's cancel() and submit().
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class OrderGoodsDistributeConfirmActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.OrderGoodsDistributeConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Only listView is cleared; the button listeners remain attached.
   */
  @Override public void unbind(T target) {
    target.listView = null;
  }
}
