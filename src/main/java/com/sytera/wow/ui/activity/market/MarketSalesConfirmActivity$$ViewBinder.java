/*
 * Connects the activity's view fields to the views in its inflated layout and disconnects them
 * again. `bind` looks up fifteen views by resource id and casts each to the type of the field it
 * is stored in. `unbind` clears those same fields so the activity no longer holds its views.
 * `bind` must run after the layout is set and before any field is read.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;

// Generated code from Butter Knife. Do not modify!
public class MarketSalesConfirmActivity$$ViewBinder<T extends MarketSalesConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: find the required view by id under `source`, then cast it to the
   * field's type. The quoted text names the field so a failed lookup or cast can say which binding
   * broke. The order of the pairs does not matter, because no binding depends on another.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The field name and the id differ here: `tvTotalPrice` is bound to the view with id
    // `tv_totalCost`.
    view = finder.findRequiredView(source, R.id.tv_totalCost, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_totalCost, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_imprest, "field 'tvImprest'");
    target.tvImprest = finder.castView(view, R.id.tv_imprest, "field 'tvImprest'");
    view = finder.findRequiredView(source, R.id.edt_actualPrice, "field 'edtActualPrice'");
    target.edtActualPrice = finder.castView(view, R.id.edt_actualPrice, "field 'edtActualPrice'");
    view = finder.findRequiredView(source, R.id.tv_actualPrice, "field 'tvActualPrice'");
    target.tvActualPrice = finder.castView(view, R.id.tv_actualPrice, "field 'tvActualPrice'");
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.table, "field 'table'");
    target.table = finder.castView(view, R.id.table, "field 'table'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    view = finder.findRequiredView(source, R.id.tv_actualPriceName, "field 'tvActualPriceName'");
    target.tvActualPriceName = finder.castView(view, R.id.tv_actualPriceName, "field 'tvActualPriceName'");
    view = finder.findRequiredView(source, R.id.tv_realpay, "field 'tvRealpay'");
    target.tvRealpay = finder.castView(view, R.id.tv_realpay, "field 'tvRealpay'");
    view = finder.findRequiredView(source, R.id.llyt_realPay, "field 'llytRealPay'");
    target.llytRealPay = finder.castView(view, R.id.llyt_realPay, "field 'llytRealPay'");
    view = finder.findRequiredView(source, R.id.tv_canel_debt, "field 'tvCanelDebt'");
    target.tvCanelDebt = finder.castView(view, R.id.tv_canel_debt, "field 'tvCanelDebt'");
    view = finder.findRequiredView(source, R.id.llyt_cancel_debt, "field 'llytCancelDebt'");
    target.llytCancelDebt = finder.castView(view, R.id.llyt_cancel_debt, "field 'llytCancelDebt'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
  }

  /**
   * Sets all fifteen fields that `bind` filled back to null, so the target stops referring to its
   * views. After this, any access to a field returns null until `bind` runs again.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvTotalPrice = null;
    target.tvImprest = null;
    target.edtActualPrice = null;
    target.tvActualPrice = null;
    target.topBar = null;
    target.table = null;
    target.btnOk = null;
    target.layoutBottom = null;
    target.tvActualPriceName = null;
    target.tvRealpay = null;
    target.llytRealPay = null;
    target.tvCanelDebt = null;
    target.llytCancelDebt = null;
    target.tvOperator = null;
  }
}
