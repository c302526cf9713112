/*
 * Connects the activity's annotated view fields to the views in its layout and later releases
 * them. bind resolves each of the six ids through the finder and casts the view to the field's
 * type. unbind sets the same six fields back to null, so bind must run before any of them is read.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView;
import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

public class MarketLossMainActivity$$ViewBinder<T extends MarketLossMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is not in the source,
    // so a missing layout view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.tv_totalAmount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_totalAmount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_viewHistory, "field 'tvViewHistory'");
    target.tvViewHistory = finder.castView(view, R.id.tv_viewHistory, "field 'tvViewHistory'");
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.edt_date, "field 'edtDate'");
    target.edtDate = finder.castView(view, R.id.edt_date, "field 'edtDate'");
  }

  /**
   * Clearing the fields drops the activity's references to its views once they are no longer used.
   */
  @Override public void unbind(T target) {
    target.lvContent = null;
    target.btnOk = null;
    target.tvTotalAmount = null;
    target.tvViewHistory = null;
    target.topBar = null;
    target.edtDate = null;
  }
}
