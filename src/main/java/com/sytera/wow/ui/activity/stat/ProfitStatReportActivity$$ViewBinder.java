/*
 * Binds the ProfitStatReportActivity layout views to its progressBar, table and tvTotal fields,
 * and nulls them again on unbind. Each lookup uses findRequiredView, so a layout that lacks any of
 * these ids fails at bind time rather than leaving a field null.
 */
package com.sytera.wow.ui.activity.stat;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;

public class ProfitStatReportActivity$$ViewBinder<T extends ProfitStatReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        // progressBar is declared as a plain View, so it is assigned without castView.
        target.progressBar = view;
        view = finder.findRequiredView(source, R.id.table, "field 'table'");
        target.table = finder.castView(view, R.id.table, "field 'table'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
        target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    }

    @Override public void unbind(T target) {
        target.progressBar = null;
        target.table = null;
        target.tvTotal = null;
    }
}
