/*
 * Connects MarketInventoryActivity's view fields to the views in its layout and wires two buttons
 * to its click handlers. bind finds each view by ID, casts it to the field's type and assigns it.
 * The add-vegetable and OK buttons get listeners that call addVegetables_click and btnOk_click.
 * unbind clears every field that bind set.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class MarketInventoryActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketInventoryActivity> implements ButterKnife.ViewBinder<T>
{
  @Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.btn_add_vegetable, "field 'btn_add_vegetable' and method 'addVegetables_click'");
    target.btn_add_vegetable = finder.castView(view, R.id.btn_add_vegetable, "field 'btn_add_vegetable'");
    // DebouncingOnClickListener drops taps that arrive before the main thread runs again after a
    // handled click, so a quick double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.addVegetables_click();
        }
      });
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.llyt_content, "field 'llytContent'");
    target.llytContent = finder.castView(view, R.id.llyt_content, "field 'llytContent'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'btnOk_click'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btnOk_click();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
  }

  @Override
public void unbind(T target) {
    target.topBar = null;
    target.btn_add_vegetable = null;
    target.lvContent = null;
    target.llytContent = null;
    target.tvOperator = null;
    target.btnOk = null;
    target.layoutBottom = null;
  }
}
