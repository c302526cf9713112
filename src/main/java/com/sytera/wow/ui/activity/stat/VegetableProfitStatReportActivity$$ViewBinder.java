/*
 * Copies the report screen's progress bar, table and total label from their layout ids into the
 * target's fields, using ButterKnife's required lookup so any missing view fails the bind. Unbind
 * nulls those same fields so the target no longer holds the views.
 */
package com.sytera.wow.ui.activity.stat;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class VegetableProfitStatReportActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.stat.VegetableProfitStatReportActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        // The progress bar field is a plain View, so it is stored without the cast step the other
        // two fields need.
        target.progressBar = view;
        view = finder.findRequiredView(source, R.id.table, "field 'table'");
        target.table = finder.castView(view, R.id.table, "field 'table'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
        target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    }

    @Override
    public void unbind(T target) {
        target.progressBar = null;
        target.table = null;
        target.tvTotal = null;
    }

}
