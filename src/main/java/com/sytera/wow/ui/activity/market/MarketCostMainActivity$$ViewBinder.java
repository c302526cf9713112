/*
 * Binds the views of the expense and surplus screen to the activity's fields and wires up its
 * click and selection callbacks. bind looks up each id in the source, casts it to the field's type
 * and stores it on the target. For the three state buttons, the cost-type link, the OK button, the
 * destination-list link and the surplus label, it also attaches a debounced click listener; for
 * the two spinners it attaches an item-selected listener. unbind clears the same fields, so bind
 * must run before any field is read, and unbind only once the screen is done with its views.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;

public class MarketCostMainActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketCostMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, quoting the description string, when an id is absent from the layout,
   * so every id here must exist; castView likewise fails if the view is not of the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The history link is stored as a field only; no listener is attached here, since the activity
    // sets its own click handler for it in onCreate.
    view = finder.findRequiredView(source, R.id.tv_viewHistory, "field 'tvViewHistory'");
    target.tvViewHistory = finder.castView(view, R.id.tv_viewHistory, "field 'tvViewHistory'");
    view = finder.findRequiredView(source, R.id.llyt_viewHistory, "field 'llytViewHistory'");
    target.llytViewHistory = finder.castView(view, R.id.llyt_viewHistory, "field 'llytViewHistory'");
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    // All three state buttons call the same salesStateChanged and pass the clicked view, which the
    // activity tells apart by the button's text.
    view = finder.findRequiredView(source, R.id.btn_cost, "field 'btnCost' and method 'salesStateChanged'");
    target.btnCost = finder.castView(view, R.id.btn_cost, "field 'btnCost'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops further clicks that arrive before the next frame, so a
        // quick double tap runs the handler once.
        @Override public void doClick(View p0) {
          target.salesStateChanged(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.btn_remit, "field 'btnRemit' and method 'salesStateChanged'");
    target.btnRemit = finder.castView(view, R.id.btn_remit, "field 'btnRemit'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.salesStateChanged(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.btn_surplus, "field 'btnSurplus' and method 'salesStateChanged'");
    target.btnSurplus = finder.castView(view, R.id.btn_surplus, "field 'btnSurplus'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.salesStateChanged(
            p0
          );
        }
      });
    // The state row is bound as a field only and gets no listener.
    view = finder.findRequiredView(source, R.id.llyt_state, "field 'llytState'");
    target.llytState = finder.castView(view, R.id.llyt_state, "field 'llytState'");
    view = finder.findRequiredView(source, R.id.edt_costType, "field 'edtCostType'");
    target.edtCostType = finder.castView(view, R.id.edt_costType, "field 'edtCostType'");
    // The cost-type link opens the preset list in viewCostType, which writes the chosen entry into
    // edtCostType.
    view = finder.findRequiredView(source, R.id.tv_viewCostType, "field 'tvViewCostType' and method 'viewCostType'");
    target.tvViewCostType = finder.castView(view, R.id.tv_viewCostType, "field 'tvViewCostType'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.viewCostType();
        }
      });
    view = finder.findRequiredView(source, R.id.llyt_costType, "field 'llytCostType'");
    target.llytCostType = finder.castView(view, R.id.llyt_costType, "field 'llytCostType'");
    view = finder.findRequiredView(source, R.id.edt_price, "field 'edtPrice'");
    target.edtPrice = finder.castView(view, R.id.edt_price, "field 'edtPrice'");
    view = finder.findRequiredView(source, R.id.edt_desc, "field 'edtDesc'");
    target.edtDesc = finder.castView(view, R.id.edt_desc, "field 'edtDesc'");
    view = finder.findRequiredView(source, R.id.llyt_desc, "field 'llytDesc'");
    target.llytDesc = finder.castView(view, R.id.llyt_desc, "field 'llytDesc'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    // OK calls btnOK_click with no argument; the activity decides what to submit from its current
    // mode.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'btnOK_click'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnOK_click();
        }
      });
    view = finder.findRequiredView(source, R.id.edt_date, "field 'edtDate'");
    target.edtDate = finder.castView(view, R.id.edt_date, "field 'edtDate'");
    view = finder.findRequiredView(source, R.id.llyt_date, "field 'llytDate'");
    target.llytDate = finder.castView(view, R.id.llyt_date, "field 'llytDate'");
    view = finder.findRequiredView(source, R.id.edt_dst, "field 'edtDst'");
    target.edtDst = finder.castView(view, R.id.edt_dst, "field 'edtDst'");
    // The destination-list link opens the unit picker through viewDstList.
    view = finder.findRequiredView(source, R.id.tv_viewDstList, "field 'tvViewDstList' and method 'viewDstList'");
    target.tvViewDstList = finder.castView(view, R.id.tv_viewDstList, "field 'tvViewDstList'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.viewDstList();
        }
      });
    view = finder.findRequiredView(source, R.id.llyt_dst, "field 'llytDst'");
    target.llytDst = finder.castView(view, R.id.llyt_dst, "field 'llytDst'");
    // A selection forwards only the row view p1, which can be null; position and id are dropped,
    // so the handler must read the selection from the spinner itself.
    view = finder.findRequiredView(source, R.id.spn_dst_type, "field 'spnDstType' and method 'spnDstType_OnItemSelected'");
    target.spnDstType = finder.castView(view, R.id.spn_dst_type, "field 'spnDstType'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.spnDstType_OnItemSelected(
          p1
        );
      }

      // Losing the selection is ignored.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Same forwarding as for the destination-type spinner; the activity reads the chosen transfer
    // direction from spnTransferType.
    view = finder.findRequiredView(source, R.id.spn_transfer_type, "field 'spnTransferType' and method 'spnTransferType_OnItemSelected'");
    target.spnTransferType = finder.castView(view, R.id.spn_transfer_type, "field 'spnTransferType'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.spnTransferType_OnItemSelected(
          p1
        );
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.llyt_transfer_type, "field 'llytTransferType'");
    target.llytTransferType = finder.castView(view, R.id.llyt_transfer_type, "field 'llytTransferType'");
    view = finder.findRequiredView(source, R.id.tv_dst_name, "field 'tvDstName'");
    target.tvDstName = finder.castView(view, R.id.tv_dst_name, "field 'tvDstName'");
    // Tapping the surplus label opens the surplus editor through ModifySurplus.
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'tvSurplus' and method 'ModifySurplus'");
    target.tvSurplus = finder.castView(view, R.id.tv_surplus, "field 'tvSurplus'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.ModifySurplus();
        }
      });
  }

  /**
   * Sets each field assigned in bind back to null so the activity no longer holds its views; the
   * listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvViewHistory = null;
    target.llytViewHistory = null;
    target.topBar = null;
    target.btnCost = null;
    target.btnRemit = null;
    target.btnSurplus = null;
    target.llytState = null;
    target.edtCostType = null;
    target.tvViewCostType = null;
    target.llytCostType = null;
    target.edtPrice = null;
    target.edtDesc = null;
    target.llytDesc = null;
    target.tvOperator = null;
    target.btnOk = null;
    target.edtDate = null;
    target.llytDate = null;
    target.edtDst = null;
    target.tvViewDstList = null;
    target.llytDst = null;
    target.spnDstType = null;
    target.spnTransferType = null;
    target.llytTransferType = null;
    target.tvDstName = null;
    target.tvSurplus = null;
  }
}
