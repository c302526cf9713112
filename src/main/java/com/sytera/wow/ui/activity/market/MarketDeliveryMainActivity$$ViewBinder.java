/*
 * Connects the delivery screen's fields and handlers to its inflated layout. bind looks up each
 * view by resource id in the given source through the Finder, casts it to the field's type and
 * stores it on the target. It then attaches listeners: debounced clicks for the two mode radio
 * buttons and the two tab buttons, and item-selected listeners for the three spinners. unbind
 * clears the same fields. bind has to run before the activity touches any of these fields, which
 * is why the activity calls ButterKnife.bind right after setContentView.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

/**
 * T is bounded by the activity so the listeners can call its package-private handler methods and
 * assign its package-private fields directly.
 */
public class MarketDeliveryMainActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketDeliveryMainActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any listed id makes binding fail rather than
   * leave a null field; the quoted text names the field and handler for that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_viewHistory, "field 'tvViewHistory'");
    target.tvViewHistory = finder.castView(view, R.id.tv_viewHistory, "field 'tvViewHistory'");
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.rbtn_billsNum, "field 'rbtnBillsNum' and method 'rbtnBillsNum_checkedChanged'");
    target.rbtnBillsNum = finder.castView(view, R.id.rbtn_billsNum, "field 'rbtnBillsNum'");
    // The debouncing listener filters out rapid repeat clicks and calls doClick for the accepted
    // one; the clicked view is not passed on, so the handler reads the radio buttons' checked
    // state itself.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.rbtnBillsNum_checkedChanged();
        }
      });
    view = finder.findRequiredView(source, R.id.rbtn_plateNum, "field 'rbtnPlateNum' and method 'rbtnPlateNum_checkedChanged'");
    target.rbtnPlateNum = finder.castView(view, R.id.rbtn_plateNum, "field 'rbtnPlateNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.rbtnPlateNum_checkedChanged();
        }
      });
    // A spinner reports choices through an item-selected listener rather than clicks, so the view
    // is cast to AdapterView to reach setOnItemSelectedListener.
    view = finder.findRequiredView(source, R.id.spn_delivery_coldStorage, "field 'spnDeliveryColdStorage' and method 'spnDeliveryColdStorage_OnItemSelected'");
    target.spnDeliveryColdStorage = finder.castView(view, R.id.spn_delivery_coldStorage, "field 'spnDeliveryColdStorage'");
    ((AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        // Only the view drawn for the selected item is forwarded, and the activity restyles it;
        // that view can be null, which the activity checks. Position and id are dropped because
        // the activity reads getSelectedItem instead.
        @Override public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
          target.spnDeliveryColdStorage_OnItemSelected(p1);
        }

        // A cleared selection does nothing, so the activity keeps the data it loaded last.
        @Override public void onNothingSelected(AdapterView<?> p0) {
        }
      });
    view = finder.findRequiredView(source, R.id.llyt_coldStorage, "field 'llytColdStorage'");
    target.llytColdStorage = finder.castView(view, R.id.llyt_coldStorage, "field 'llytColdStorage'");
    view = finder.findRequiredView(source, R.id.spn_delivery_billsNum, "field 'spnDeliveryBillsNum' and method 'spnDeliveryBillsNum_OnItemSelected'");
    target.spnDeliveryBillsNum = finder.castView(view, R.id.spn_delivery_billsNum, "field 'spnDeliveryBillsNum'");
    ((AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
          target.spnDeliveryBillsNum_OnItemSelected(p1);
        }

        @Override public void onNothingSelected(AdapterView<?> p0) {
        }
      });
    view = finder.findRequiredView(source, R.id.llyt_billsNum, "field 'llytBillsNum'");
    target.llytBillsNum = finder.castView(view, R.id.llyt_billsNum, "field 'llytBillsNum'");
    view = finder.findRequiredView(source, R.id.spn_plateNum, "field 'spnPlateNum' and method 'spnPlateNum_OnItemSelected'");
    target.spnPlateNum = finder.castView(view, R.id.spn_plateNum, "field 'spnPlateNum'");
    ((AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
          target.spnPlateNum_OnItemSelected(p1);
        }

        @Override public void onNothingSelected(AdapterView<?> p0) {
        }
      });
    view = finder.findRequiredView(source, R.id.llyt_plateNum, "field 'llytPlateNum'");
    target.llytPlateNum = finder.castView(view, R.id.llyt_plateNum, "field 'llytPlateNum'");
    view = finder.findRequiredView(source, R.id.btn_delivery_note, "field 'btnDeliveryNote' and method 'btnDeliveryNote_click'");
    target.btnDeliveryNote = finder.castView(view, R.id.btn_delivery_note, "field 'btnDeliveryNote'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnDeliveryNote_click();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_forwarding_note, "field 'btnForwardingNote' and method 'btnForwardingNote_click'");
    target.btnForwardingNote = finder.castView(view, R.id.btn_forwarding_note, "field 'btnForwardingNote'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnForwardingNote_click();
        }
      });
    view = finder.findRequiredView(source, R.id.llyt_header, "field 'llytHeader'");
    target.llytHeader = finder.castView(view, R.id.llyt_header, "field 'llytHeader'");
    view = finder.findRequiredView(source, R.id.llyt_delivery_header, "field 'llytDeliveryHeader'");
    target.llytDeliveryHeader = finder.castView(view, R.id.llyt_delivery_header, "field 'llytDeliveryHeader'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.tv_plate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tv_plate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.tv_sumInfo, "field 'tvSumInfo'");
    target.tvSumInfo = finder.castView(view, R.id.tv_sumInfo, "field 'tvSumInfo'");
    view = finder.findRequiredView(source, R.id.llyt_sumInfo, "field 'llytSumInfo'");
    target.llytSumInfo = finder.castView(view, R.id.llyt_sumInfo, "field 'llytSumInfo'");
    view = finder.findRequiredView(source, R.id.edt_date, "field 'edtDate'");
    target.edtDate = finder.castView(view, R.id.edt_date, "field 'edtDate'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    // The confirm button gets no listener here; the activity subscribes to its clicks through
    // RxView with a throttle.
    view = finder.findRequiredView(source, R.id.btn_delivery_ok, "field 'btnDeliveryOk'");
    target.btnDeliveryOk = finder.castView(view, R.id.btn_delivery_ok, "field 'btnDeliveryOk'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
  }

  /**
   * Nulls every field set in bind so the activity stops holding the views; listeners attached in
   * bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.tvViewHistory = null;
    target.topBar = null;
    target.rbtnBillsNum = null;
    target.rbtnPlateNum = null;
    target.spnDeliveryColdStorage = null;
    target.llytColdStorage = null;
    target.spnDeliveryBillsNum = null;
    target.llytBillsNum = null;
    target.spnPlateNum = null;
    target.llytPlateNum = null;
    target.btnDeliveryNote = null;
    target.btnForwardingNote = null;
    target.llytHeader = null;
    target.llytDeliveryHeader = null;
    target.lvContent = null;
    target.tvPlate = null;
    target.tvSumInfo = null;
    target.llytSumInfo = null;
    target.edtDate = null;
    target.tvOperator = null;
    target.btnDeliveryOk = null;
    target.layoutBottom = null;
  }
}
