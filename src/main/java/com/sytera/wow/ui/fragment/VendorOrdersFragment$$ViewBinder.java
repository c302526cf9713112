/*
 * Finds the date dropdown, the state dropdown and the pull-to-refresh list in the vendor-orders
 * layout, assigns them to the fragment, and nulls them on unbind. A missing id makes
 * findRequiredView fail with the description string. No click handlers are attached here, because
 * the dropdowns get their listeners in the fragment.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class VendorOrdersFragment$$ViewBinder<T extends VendorOrdersFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ddbTime, "field 'ddbTime'");
        target.ddbTime = finder.castView(view, R.id.ddbTime, "field 'ddbTime'");
        view = finder.findRequiredView(source, R.id.ddbState, "field 'ddbState'");
        target.ddbState = finder.castView(view, R.id.ddbState, "field 'ddbState'");
        view = finder.findRequiredView(source, R.id.pullRefreshListView, "field 'multiStateListView'");
        target.multiStateListView = finder.castView(view, R.id.pullRefreshListView, "field 'multiStateListView'");
    }

    @Override
    public void unbind(T target) {
        target.ddbTime = null;
        target.ddbState = null;
        target.multiStateListView = null;
    }
}
