/*
 * Binds the five views of MarketSalesReturnActivity's layout to its fields by id, and clears them
 * again. bind looks up each view in the source, casts it to the field's type and stores it in the
 * target. unbind sets the same five fields back to null so the activity stops holding the views.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.NoScrollListView;

public class MarketSalesReturnActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketSalesReturnActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Each view is required: ButterKnife fails with the quoted field description when the id is
    // absent from the layout, and does not leave the field null.
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.tv_totalAmount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_totalAmount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields that bind set, in the same order.
    target.topBar = null;
    target.tvDate = null;
    target.lvContent = null;
    target.tvTotalAmount = null;
    target.btnOk = null;
  }
}
