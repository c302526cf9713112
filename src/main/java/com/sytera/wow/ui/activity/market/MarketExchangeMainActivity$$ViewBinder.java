/*
 * Connects the views and handlers of MarketExchangeMainActivity to its layout through ButterKnife.
 * bind looks up each required view by resource id, casts it to the field's type and stores it on
 * the target. For six of those views it also attaches a listener that forwards events to a method
 * on the target: five debounced click handlers and one spinner selection handler. unbind only
 * nulls the same eighteen fields, so the listeners set during bind stay on the views. bind needs
 * the layout to be in place already, because every lookup is required.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

public class MarketExchangeMainActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketExchangeMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused: each lookup overwrites it, and any listener is attached right
   * after its own lookup and cast, while view still refers to that widget.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when source has no view with this id. A
    // layout missing any of these ids stops binding there instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_viewHistory, "field 'tvViewHistory'");
    // castView reports the same description when the found view is not the field's declared type.
    target.tvViewHistory = (TextView) finder.castView(view, R.id.tv_viewHistory, "field 'tvViewHistory'");
    view = finder.findRequiredView(source, R.id.llyt_viewHistory, "field 'llytViewHistory'");
    target.llytViewHistory = (LinearLayout) finder.castView(view, R.id.llyt_viewHistory, "field 'llytViewHistory'");
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = (NavigationView) finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.tv_marketName, "field 'tvMarketName'");
    target.tvMarketName = (TextView) finder.castView(view, R.id.tv_marketName, "field 'tvMarketName'");
    // The description names both the field and the handler because this view also gets a listener.
    view = finder.findRequiredView(source, R.id.spn_destMarketName, "field 'spnDestMarketName' and method 'spnDestMarketNam_OnItemSelected'");
    target.spnDestMarketName = (Spinner) finder.castView(view, R.id.spn_destMarketName, "field 'spnDestMarketName'");
    ((AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the selected row's view p1 is forwarded. Position and id are dropped, so the
          // target reads the chosen item from the spinner itself.
          target.spnDestMarketNam_OnItemSelected(p1);
        }

        // There is no target method for an empty selection, so clearing the selection leaves the
        // target unchanged.
        @Override
        public void onNothingSelected(
          AdapterView<?> p0
        ) {
        }
      }
    );
    view = finder.findRequiredView(source, R.id.edt_exchange_vegetable, "field 'edtExchangeVegetable' and method 'edtExchangeVegetable_Click'");
    target.edtExchangeVegetable = (EditText) finder.castView(view, R.id.edt_exchange_vegetable, "field 'edtExchangeVegetable'");
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread. A quick double tap therefore runs edtExchangeVegetable_Click once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.edtExchangeVegetable_Click();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.tv_localPurchase_unitPrice, "field 'tvLocalPurchaseUnitPrice'");
    target.tvLocalPurchaseUnitPrice = (TextView) finder.castView(view, R.id.tv_localPurchase_unitPrice, "field 'tvLocalPurchaseUnitPrice'");
    view = finder.findRequiredView(source, R.id.tv_subtract_amount, "field 'tvSubtractAmount' and method 'tvSubtractAmount_click'");
    target.tvSubtractAmount = (TextView) finder.castView(view, R.id.tv_subtract_amount, "field 'tvSubtractAmount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.tvSubtractAmount_click();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.edt_amount, "field 'edtAmount'");
    target.edtAmount = (EditText) finder.castView(view, R.id.edt_amount, "field 'edtAmount'");
    view = finder.findRequiredView(source, R.id.tv_plus_amount, "field 'tvPlusAmount' and method 'tvPlusAmount_click'");
    target.tvPlusAmount = (TextView) finder.castView(view, R.id.tv_plus_amount, "field 'tvPlusAmount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.tvPlusAmount_click();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.tv_inventory, "field 'tvInventory'");
    target.tvInventory = (TextView) finder.castView(view, R.id.tv_inventory, "field 'tvInventory'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'tvSum'");
    target.tvSum = (TextView) finder.castView(view, R.id.tv_sum, "field 'tvSum'");
    // Binding the add button also routes its clicks to btnExchange_Click; the other handlers
    // follow the same pattern for their own ids.
    view = finder.findRequiredView(source, R.id.btn_exchange_add, "field 'btnExchangeAdd' and method 'btnExchange_Click'");
    target.btnExchangeAdd = (Button) finder.castView(view, R.id.btn_exchange_add, "field 'btnExchangeAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btnExchange_Click();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = (ListView) finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.tv_sumInfo, "field 'tvSumInfo'");
    target.tvSumInfo = (TextView) finder.castView(view, R.id.tv_sumInfo, "field 'tvSumInfo'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = (TextView) finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'btnOK_Click'");
    target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btnOK_Click();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = (LinearLayout) finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
  }

  /**
   * Only the field references are cleared. Views, adapters and listeners attached in bind are not
   * detached here.
   */
  @Override public void unbind(T target) {
    target.tvViewHistory = null;
    target.llytViewHistory = null;
    target.topBar = null;
    target.tvMarketName = null;
    target.spnDestMarketName = null;
    target.edtExchangeVegetable = null;
    target.tvLocalPurchaseUnitPrice = null;
    target.tvSubtractAmount = null;
    target.edtAmount = null;
    target.tvPlusAmount = null;
    target.tvInventory = null;
    target.tvSum = null;
    target.btnExchangeAdd = null;
    target.lvContent = null;
    target.tvSumInfo = null;
    target.tvOperator = null;
    target.btnOk = null;
    target.layoutBottom = null;
  }
}
