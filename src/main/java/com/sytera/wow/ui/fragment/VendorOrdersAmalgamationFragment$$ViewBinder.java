/*
 * Finds the amalgamation fragment's three views in its layout and assigns them to the fragment,
 * wires the submit button's click to amalgamate(), and clears the fields again on unbind.
 * findRequiredView fails with the given description string when an id is absent from the layout.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class VendorOrdersAmalgamationFragment$$ViewBinder<T extends VendorOrdersAmalgamationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'");
        target.tvTotal = finder.castView(view, R.id.tvTotal, "field 'tvTotal'");
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'amalgamate'");
        target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
        // The debouncing listener ignores a click that comes too soon after the previous one,
        // which limits rapid repeat taps on submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.amalgamate();
            }
        });
        view = finder.findRequiredView(source, R.id.pullRefreshListView, "field 'multiStateListView'");
        target.multiStateListView = finder.castView(view, R.id.pullRefreshListView, "field 'multiStateListView'");
    }

    @Override
    public void unbind(T target) {
        target.tvTotal = null;
        target.btnSubmit = null;
        target.multiStateListView = null;
    }
}
