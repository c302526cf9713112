/*
 * Wires the cost history screen's views into the activity's fields and routes their events to its
 * handler methods. bind looks up each view by resource id, stops with an error if one is missing
 * or of the wrong type, casts it to the field's widget type and stores it on the target. Eight of
 * the views also get a debounced click listener that calls a handler, and the destination-type
 * spinner forwards item selection. unbind sets all sixteen fields back to null, so it belongs
 * after bind, and the target must not touch those views afterwards.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class MarketCostHistoryActivity$$ViewBinder<T extends MarketCostHistoryActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Must run after the activity's content view is set, since every lookup goes through source; a
     * failed lookup or cast is reported using the quoted description, which names the field and
     * any handler that depends on that view.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener is attached to the view just found,
        // before the next lookup overwrites it.
        View view;
        // The pull-to-refresh list only gets a field assigned here; it receives no listener.
        view = finder.findRequiredView(source, R.id.lv_content, "field \'multiStateListView\'");
        target.multiStateListView = (com.sytera.library.common.pulltorefresh.PullToRefreshMultiStateListView) finder.castView(view, R.id.lv_content, "field \'multiStateListView\'");
        view = finder.findRequiredView(source, R.id.btn_incidental, "field \'btnIncidental\' and method \'btnIncidental_click\'");
        target.btnIncidental = (android.widget.Button) finder.castView(view, R.id.btn_incidental, "field \'btnIncidental\'");
        // The debouncing listener ignores further clicks until a re-enable posted to the main
        // thread has run, so a double tap does not reset the list and call presenter.loadData
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnIncidental_click();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_transfer, "field \'btnTransfer\' and method \'btnTransfer_click\'");
        target.btnTransfer = (android.widget.Button) finder.castView(view, R.id.btn_transfer, "field \'btnTransfer\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnTransfer_click();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_remit_out, "field \'btnRemitOut\' and method \'btnRemitOut_click\'");
        target.btnRemitOut = (android.widget.Button) finder.castView(view, R.id.btn_remit_out, "field \'btnRemitOut\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnRemitOut_click();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_remit_in, "field \'btnRemitIn\' and method \'btnRemitIn_click\'");
        target.btnRemitIn = (android.widget.Button) finder.castView(view, R.id.btn_remit_in, "field \'btnRemitIn\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnRemitIn_click();
            }
        });
        view = finder.findRequiredView(source, R.id.llyt_remit, "field \'llytRemit\'");
        target.llytRemit = (android.widget.LinearLayout) finder.castView(view, R.id.llyt_remit, "field \'llytRemit\'");
        view = finder.findRequiredView(source, R.id.tv_dst_name, "field \'tvDstName\'");
        target.tvDstName = (android.widget.TextView) finder.castView(view, R.id.tv_dst_name, "field \'tvDstName\'");
        view = finder.findRequiredView(source, R.id.spn_dst_type, "field \'spnDstType\' and method \'spnDstType_OnItemSelected\'");
        target.spnDstType = (android.widget.Spinner) finder.castView(view, R.id.spn_dst_type, "field \'spnDstType\'");
        ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            // Only the selected row's view (p1) is passed on; the adapter view, position and id
            // are dropped, so the handler reads the choice from the spinner itself. p1 can be
            // null, which the handler checks before styling it.
            @Override
            public void onItemSelected(android.widget.AdapterView<?> p0, View p1, int p2, long p3) {
                target.spnDstType_OnItemSelected(p1);
            }

            // Clearing the selection does nothing; the handler is reached only when an item is
            // chosen.
            @Override
            public void onNothingSelected(android.widget.AdapterView<?> p0) {
            }
        });
        view = finder.findRequiredView(source, R.id.edt_dst, "field \'edtDst\'");
        target.edtDst = (android.widget.EditText) finder.castView(view, R.id.edt_dst, "field \'edtDst\'");
        view = finder.findRequiredView(source, R.id.tv_viewDstList, "field \'tvViewDstList\' and method \'viewDstList\'");
        target.tvViewDstList = (android.widget.TextView) finder.castView(view, R.id.tv_viewDstList, "field \'tvViewDstList\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewDstList();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_clear_dst, "field \'tvClearDst\' and method \'ClearDstGuid\'");
        target.tvClearDst = (android.widget.TextView) finder.castView(view, R.id.tv_clear_dst, "field \'tvClearDst\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClearDstGuid();
            }
        });
        view = finder.findRequiredView(source, R.id.llyt_dst, "field \'llytDst\'");
        target.llytDst = (android.widget.LinearLayout) finder.castView(view, R.id.llyt_dst, "field \'llytDst\'");
        view = finder.findRequiredView(source, R.id.llyt_costType, "field \'llytCostType\'");
        target.llytCostType = (android.widget.LinearLayout) finder.castView(view, R.id.llyt_costType, "field \'llytCostType\'");
        view = finder.findRequiredView(source, R.id.edt_costType, "field \'edtCostType\'");
        target.edtCostType = (android.widget.EditText) finder.castView(view, R.id.edt_costType, "field \'edtCostType\'");
        view = finder.findRequiredView(source, R.id.tv_viewCostType, "field \'tvViewCostType\' and method \'viewCostType\'");
        target.tvViewCostType = (android.widget.TextView) finder.castView(view, R.id.tv_viewCostType, "field \'tvViewCostType\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewCostType();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_clear_cost, "field \'tvClearCost\' and method \'ClearCostType\'");
        target.tvClearCost = (android.widget.TextView) finder.castView(view, R.id.tv_clear_cost, "field \'tvClearCost\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClearCostType();
            }
        });
    }

    /**
     * Nulls exactly the sixteen fields bind set, dropping the activity's references to the views;
     * the listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.multiStateListView = null;
        target.btnIncidental = null;
        target.btnTransfer = null;
        target.btnRemitOut = null;
        target.btnRemitIn = null;
        target.llytRemit = null;
        target.tvDstName = null;
        target.spnDstType = null;
        target.edtDst = null;
        target.tvViewDstList = null;
        target.tvClearDst = null;
        target.llytDst = null;
        target.llytCostType = null;
        target.edtCostType = null;
        target.tvViewCostType = null;
        target.tvClearCost = null;
    }
}
