/*
 * Copies views from the inflated layout into MarketMainActivity's fields and clears them again.
 * bind looks up each view by resource id in the given source and casts it to the field's declared
 * type, one lookup-then-assign pair per field. unbind sets the same 46 fields back to null in the
 * same order. The activity calls ButterKnife.bind(this) right after setContentView, so every id
 * used here must exist in that layout. The activity's fields are package-private, which lets this
 * class, in the same package, assign them directly.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

/**
 * T is MarketMainActivity or a subclass, so every field written below must stay declared, and not
 * private, on that class. Renaming or removing one there breaks this class.
 */
public class MarketMainActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how lookups are done and source is the object searched for views.
   * findRequiredView throws if an id is absent and uses the quoted text to name the field in the
   * error. A single missing view therefore stops binding part-way, with earlier fields set and
   * later ones still null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found View from findRequiredView
    // to castView.
    View view;
    // castView casts to the type of the field being assigned. If the element with this id is not a
    // TextView, binding fails with an error naming tvSalesName.
    view = finder.findRequiredView(source, R.id.tv_sales_name, "field 'tvSalesName'");
    target.tvSalesName = finder.castView(view, R.id.tv_sales_name, "field 'tvSalesName'");
    view = finder.findRequiredView(source, R.id.llyt_viewHistory, "field 'llytViewHistory'");
    target.llytViewHistory = finder.castView(view, R.id.llyt_viewHistory, "field 'llytViewHistory'");
    // topBar is cast to the app's NavigationView rather than a framework widget, so the layout
    // element with this id must be that view or a subclass of it.
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.llyt_main_delivery, "field 'llytMainDelivery'");
    target.llytMainDelivery = finder.castView(view, R.id.llyt_main_delivery, "field 'llytMainDelivery'");
    view = finder.findRequiredView(source, R.id.llyt_main_localPurchase, "field 'llytMainLocalPurchase'");
    target.llytMainLocalPurchase = finder.castView(view, R.id.llyt_main_localPurchase, "field 'llytMainLocalPurchase'");
    view = finder.findRequiredView(source, R.id.llyt_main_exchange, "field 'llytMainExchange'");
    target.llytMainExchange = finder.castView(view, R.id.llyt_main_exchange, "field 'llytMainExchange'");
    view = finder.findRequiredView(source, R.id.llyt_main_loss, "field 'llytMainLoss'");
    target.llytMainLoss = finder.castView(view, R.id.llyt_main_loss, "field 'llytMainLoss'");
    view = finder.findRequiredView(source, R.id.llyt_main_inventory, "field 'llytMainInventory'");
    target.llytMainInventory = finder.castView(view, R.id.llyt_main_inventory, "field 'llytMainInventory'");
    view = finder.findRequiredView(source, R.id.llyt_main_order, "field 'llytMainOrder'");
    target.llytMainOrder = finder.castView(view, R.id.llyt_main_order, "field 'llytMainOrder'");
    view = finder.findRequiredView(source, R.id.tv_viewSalesNote, "field 'tvViewSalesNote'");
    target.tvViewSalesNote = finder.castView(view, R.id.tv_viewSalesNote, "field 'tvViewSalesNote'");
    view = finder.findRequiredView(source, R.id.llyt_main_settle, "field 'llytMainSettle'");
    target.llytMainSettle = finder.castView(view, R.id.llyt_main_settle, "field 'llytMainSettle'");
    view = finder.findRequiredView(source, R.id.llyt_main_return, "field 'llytMainReturn'");
    target.llytMainReturn = finder.castView(view, R.id.llyt_main_return, "field 'llytMainReturn'");
    view = finder.findRequiredView(source, R.id.llyt_acount, "field 'llytAcount'");
    target.llytAcount = finder.castView(view, R.id.llyt_acount, "field 'llytAcount'");
    view = finder.findRequiredView(source, R.id.tv_turnoverDetailView, "field 'tvTurnoverDetailView'");
    target.tvTurnoverDetailView = finder.castView(view, R.id.tv_turnoverDetailView, "field 'tvTurnoverDetailView'");
    // From here down to the loss count, the views come in pairs: a text view holding a figure and
    // the LinearLayout row around it. The activity writes figures into the text views and
    // registers clicks on the rows.
    view = finder.findRequiredView(source, R.id.txt_totalPrice, "field 'txtTotalPrice'");
    target.txtTotalPrice = finder.castView(view, R.id.txt_totalPrice, "field 'txtTotalPrice'");
    view = finder.findRequiredView(source, R.id.llyt_totalPrice, "field 'llytTotalPrice'");
    target.llytTotalPrice = finder.castView(view, R.id.llyt_totalPrice, "field 'llytTotalPrice'");
    view = finder.findRequiredView(source, R.id.txt_imprest, "field 'txtImprest'");
    target.txtImprest = finder.castView(view, R.id.txt_imprest, "field 'txtImprest'");
    view = finder.findRequiredView(source, R.id.llyt_imprest, "field 'llytImprest'");
    target.llytImprest = finder.castView(view, R.id.llyt_imprest, "field 'llytImprest'");
    view = finder.findRequiredView(source, R.id.txt_actualPrice, "field 'txtActualPrice'");
    target.txtActualPrice = finder.castView(view, R.id.txt_actualPrice, "field 'txtActualPrice'");
    view = finder.findRequiredView(source, R.id.llyt_realPay, "field 'llytRealPay'");
    target.llytRealPay = finder.castView(view, R.id.llyt_realPay, "field 'llytRealPay'");
    view = finder.findRequiredView(source, R.id.txt_debt, "field 'txtDebt'");
    target.txtDebt = finder.castView(view, R.id.txt_debt, "field 'txtDebt'");
    view = finder.findRequiredView(source, R.id.llyt_debt, "field 'llytDebt'");
    target.llytDebt = finder.castView(view, R.id.llyt_debt, "field 'llytDebt'");
    view = finder.findRequiredView(source, R.id.txt_wipe, "field 'txtWipe'");
    target.txtWipe = finder.castView(view, R.id.txt_wipe, "field 'txtWipe'");
    view = finder.findRequiredView(source, R.id.llyt_wipe, "field 'llytWipe'");
    target.llytWipe = finder.castView(view, R.id.llyt_wipe, "field 'llytWipe'");
    view = finder.findRequiredView(source, R.id.tv_reportDetailView, "field 'tvReportDetailView'");
    target.tvReportDetailView = finder.castView(view, R.id.tv_reportDetailView, "field 'tvReportDetailView'");
    // The six count pairs from here to llytLossCount are the statistics rows. The activity sends
    // each row's taps to a detail screen, using a different number for each row.
    view = finder.findRequiredView(source, R.id.txt_inventoryCount, "field 'txtInventoryCount'");
    target.txtInventoryCount = finder.castView(view, R.id.txt_inventoryCount, "field 'txtInventoryCount'");
    view = finder.findRequiredView(source, R.id.llyt_inventoryCount, "field 'llytInventoryCount'");
    target.llytInventoryCount = finder.castView(view, R.id.llyt_inventoryCount, "field 'llytInventoryCount'");
    view = finder.findRequiredView(source, R.id.txt_deliveryTotalCount, "field 'txtDeliveryTotalCount'");
    target.txtDeliveryTotalCount = finder.castView(view, R.id.txt_deliveryTotalCount, "field 'txtDeliveryTotalCount'");
    view = finder.findRequiredView(source, R.id.llyt_deliveryTotalCount, "field 'llytDeliveryTotalCount'");
    target.llytDeliveryTotalCount = finder.castView(view, R.id.llyt_deliveryTotalCount, "field 'llytDeliveryTotalCount'");
    view = finder.findRequiredView(source, R.id.txt_salesTotalCount, "field 'txtSalesTotalCount'");
    target.txtSalesTotalCount = finder.castView(view, R.id.txt_salesTotalCount, "field 'txtSalesTotalCount'");
    view = finder.findRequiredView(source, R.id.llyt_salesTotalCount, "field 'llytSalesTotalCount'");
    target.llytSalesTotalCount = finder.castView(view, R.id.llyt_salesTotalCount, "field 'llytSalesTotalCount'");
    view = finder.findRequiredView(source, R.id.txt_receiveCount, "field 'txtReceiveCount'");
    target.txtReceiveCount = finder.castView(view, R.id.txt_receiveCount, "field 'txtReceiveCount'");
    view = finder.findRequiredView(source, R.id.llyt_receiveCount, "field 'llytReceiveCount'");
    target.llytReceiveCount = finder.castView(view, R.id.llyt_receiveCount, "field 'llytReceiveCount'");
    view = finder.findRequiredView(source, R.id.txt_localPurchaseCount, "field 'txtLocalPurchaseCount'");
    target.txtLocalPurchaseCount = finder.castView(view, R.id.txt_localPurchaseCount, "field 'txtLocalPurchaseCount'");
    view = finder.findRequiredView(source, R.id.llyt_localPurchaseCount, "field 'llytLocalPurchaseCount'");
    target.llytLocalPurchaseCount = finder.castView(view, R.id.llyt_localPurchaseCount, "field 'llytLocalPurchaseCount'");
    view = finder.findRequiredView(source, R.id.txt_lossCount, "field 'txtLossCount'");
    target.txtLossCount = finder.castView(view, R.id.txt_lossCount, "field 'txtLossCount'");
    view = finder.findRequiredView(source, R.id.llyt_lossCount, "field 'llytLossCount'");
    target.llytLossCount = finder.castView(view, R.id.llyt_lossCount, "field 'llytLossCount'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    // The resource id and the field name differ here: the view with id llyt_main_vendordering
    // lands in field llyt_main_orders. The activity's click switch matches on the id, not on the
    // field name.
    view = finder.findRequiredView(source, R.id.llyt_main_vendordering, "field 'llyt_main_orders'");
    target.llyt_main_orders = finder.castView(view, R.id.llyt_main_vendordering, "field 'llyt_main_orders'");
    view = finder.findRequiredView(source, R.id.tv_inventoryName, "field 'tvInventoryName'");
    target.tvInventoryName = finder.castView(view, R.id.tv_inventoryName, "field 'tvInventoryName'");
    view = finder.findRequiredView(source, R.id.txt_total_debt, "field 'txtTotalDebt'");
    target.txtTotalDebt = finder.castView(view, R.id.txt_total_debt, "field 'txtTotalDebt'");
    view = finder.findRequiredView(source, R.id.llyt_total_debt, "field 'llytTotalDebt'");
    target.llytTotalDebt = finder.castView(view, R.id.llyt_total_debt, "field 'llytTotalDebt'");
    view = finder.findRequiredView(source, R.id.llyt_main_forwarding, "field 'llytMainForwarding'");
    target.llytMainForwarding = finder.castView(view, R.id.llyt_main_forwarding, "field 'llytMainForwarding'");
    view = finder.findRequiredView(source, R.id.llyt_cost, "field 'llytCost'");
    target.llytCost = finder.castView(view, R.id.llyt_cost, "field 'llytCost'");
    view = finder.findRequiredView(source, R.id.llyt_main_shipment, "field 'llyt_main_shipment'");
    target.llyt_main_shipment = finder.castView(view, R.id.llyt_main_shipment, "field 'llyt_main_shipment'");
    // Last binding. A view added to the activity needs both a lookup pair here and a matching null
    // assignment in unbind, or it stays unset or stays referenced.
    view = finder.findRequiredView(source, R.id.llyt_main_more, "field 'llytMainMore'");
    target.llytMainMore = finder.castView(view, R.id.llyt_main_more, "field 'llytMainMore'");
  }

  /**
   * Drops the activity's references to every view bound above, so the hierarchy can be released.
   * It does not remove the click listeners the activity set on those views.
   */
  @Override public void unbind(T target) {
    // Same order as bind, one for one. After this call, any use of these fields in the activity
    // throws NullPointerException.
    target.tvSalesName = null;
    target.llytViewHistory = null;
    target.topBar = null;
    target.llytMainDelivery = null;
    target.llytMainLocalPurchase = null;
    target.llytMainExchange = null;
    target.llytMainLoss = null;
    target.llytMainInventory = null;
    target.llytMainOrder = null;
    target.tvViewSalesNote = null;
    target.llytMainSettle = null;
    target.llytMainReturn = null;
    target.llytAcount = null;
    target.tvTurnoverDetailView = null;
    target.txtTotalPrice = null;
    target.llytTotalPrice = null;
    target.txtImprest = null;
    target.llytImprest = null;
    target.txtActualPrice = null;
    target.llytRealPay = null;
    target.txtDebt = null;
    target.llytDebt = null;
    target.txtWipe = null;
    target.llytWipe = null;
    target.tvReportDetailView = null;
    target.txtInventoryCount = null;
    target.llytInventoryCount = null;
    target.txtDeliveryTotalCount = null;
    target.llytDeliveryTotalCount = null;
    target.txtSalesTotalCount = null;
    target.llytSalesTotalCount = null;
    target.txtReceiveCount = null;
    target.llytReceiveCount = null;
    target.txtLocalPurchaseCount = null;
    target.llytLocalPurchaseCount = null;
    target.txtLossCount = null;
    target.llytLossCount = null;
    target.tvCompanyName = null;
    target.llyt_main_orders = null;
    target.tvInventoryName = null;
    target.txtTotalDebt = null;
    target.llytTotalDebt = null;
    target.llytMainForwarding = null;
    target.llytCost = null;
    target.llyt_main_shipment = null;
    target.llytMainMore = null;
  }
}
