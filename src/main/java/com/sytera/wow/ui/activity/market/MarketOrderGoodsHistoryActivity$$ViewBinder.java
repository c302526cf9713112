/*
 * Wires the history activity's layout views into its fields and routes their events to its
 * handlers, then releases the fields again. bind looks up each required view in source by id,
 * casts it to the field's type and assigns it. The three tab layouts all forward clicks to the
 * same viewHistoryList, and the filter checkbox forwards every checked change to
 * chkFilterMode_checkedChanged. unbind nulls the same twelve fields that bind assigns, so the
 * activity stops holding views once it is unbound.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class MarketOrderGoodsHistoryActivity$$ViewBinder<T extends MarketOrderGoodsHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when source has no view with that id, so
   * the layout must contain every id looked up here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_waitting, "field 'tvWaitting'");
    target.tvWaitting = finder.castView(view, R.id.tv_waitting, "field 'tvWaitting'");
    view = finder.findRequiredView(source, R.id.llyt_waitting, "field 'llytWaitting' and method 'viewHistoryList'");
    target.llytWaitting = finder.castView(view, R.id.llyt_waitting, "field 'llytWaitting'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so one tap starts only one clear-and-reload in viewHistoryList.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped layout itself is passed on, because viewHistoryList reads its tag to pick the
        // state to show.
        target.viewHistoryList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finished, "field 'tvFinished'");
    target.tvFinished = finder.castView(view, R.id.tv_finished, "field 'tvFinished'");
    view = finder.findRequiredView(source, R.id.llyt_finished, "field 'llytFinished' and method 'viewHistoryList'");
    target.llytFinished = finder.castView(view, R.id.llyt_finished, "field 'llytFinished'");
    // Same handler as the other tabs; only the tapped view's tag tells the handler which state was
    // chosen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewHistoryList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_distribute, "field 'tvDistribute'");
    target.tvDistribute = finder.castView(view, R.id.tv_distribute, "field 'tvDistribute'");
    view = finder.findRequiredView(source, R.id.llyt_distributed, "field 'llytDistributed' and method 'viewHistoryList'");
    target.llytDistributed = finder.castView(view, R.id.llyt_distributed, "field 'llytDistributed'");
    // The distributed tab shares the handler too; its tag selects the state label that maps to
    // state 2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewHistoryList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.llyt_content, "field 'llytContent'");
    target.llytContent = finder.castView(view, R.id.llyt_content, "field 'llytContent'");
    // The cast is needed because setOnCheckedChangeListener belongs to CompoundButton; both
    // checking and unchecking fire the handler, which reads the new state from the field rather
    // than from p1.
    view = finder.findRequiredView(source, R.id.chk_filter_mode, "field 'chkFilterMode' and method 'chkFilterMode_checkedChanged'");
    target.chkFilterMode = finder.castView(view, R.id.chk_filter_mode, "field 'chkFilterMode'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.chkFilterMode_checkedChanged();
        }
      });
    view = finder.findRequiredView(source, R.id.llyt_viewAll, "field 'llytViewAll'");
    target.llytViewAll = finder.castView(view, R.id.llyt_viewAll, "field 'llytViewAll'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Called when the activity is unbound; after this, any touch of these fields would see null.
   */
  @Override public void unbind(T target) {
    target.topBar = null;
    target.tvWaitting = null;
    target.llytWaitting = null;
    target.tvFinished = null;
    target.llytFinished = null;
    target.tvDistribute = null;
    target.llytDistributed = null;
    target.lvContent = null;
    target.llytContent = null;
    target.chkFilterMode = null;
    target.llytViewAll = null;
    target.listView = null;
  }
}
