/*
 * Binds the finish screen's views to the activity's fields by resource id and wires up the return
 * button, so the activity can use those fields as soon as bind returns. Each lookup goes through
 * findRequiredView, which fails if the layout lacks that id, and castView then gives the field its
 * declared type. unbind clears the same six fields so the activity no longer holds its views.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class MarketFinishActivity$$ViewBinder<T extends MarketFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_finish_result, "field 'tvFinishResult'");
    target.tvFinishResult = finder.castView(view, R.id.tv_finish_result, "field 'tvFinishResult'");
    view = finder.findRequiredView(source, R.id.tv_finish_operator, "field 'tvFinishOperator'");
    target.tvFinishOperator = finder.castView(view, R.id.tv_finish_operator, "field 'tvFinishOperator'");
    view = finder.findRequiredView(source, R.id.tv_finish_date, "field 'tvFinishDate'");
    target.tvFinishDate = finder.castView(view, R.id.tv_finish_date, "field 'tvFinishDate'");
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.btn_returnHomePage, "field 'btnReturnHomePage' and method 'btnReturnHomePage_Click'");
    target.btnReturnHomePage = finder.castView(view, R.id.btn_returnHomePage, "field 'btnReturnHomePage'");
    // DebouncingOnClickListener drops a click that comes right after one it has just passed on, so
    // a quick double tap cannot run the button handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnReturnHomePage_Click();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
  }

  @Override public void unbind(T target) {
    target.tvFinishResult = null;
    target.tvFinishOperator = null;
    target.tvFinishDate = null;
    target.topBar = null;
    target.btnReturnHomePage = null;
    target.layoutBottom = null;
  }
}
