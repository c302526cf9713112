/*
 * Binds the PurchaseNotesStatActivity layout views to its table, progressBar and tvTotal fields,
 * and nulls them on unbind. findRequiredView fails when an id is absent, and castView checks each
 * view against its field type. Here progressBar is cast to FrameLayout, so the layout's element
 * with that id must be a FrameLayout.
 */
package com.sytera.wow.ui.activity.stat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;

public class PurchaseNotesStatActivity$$ViewBinder<T extends PurchaseNotesStatActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.table, "field 'table'");
        target.table = finder.castView(view, R.id.table, "field 'table'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
        target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    }

    @Override public void unbind(T target) {
        target.table = null;
        target.progressBar = null;
        target.tvTotal = null;
    }
}
