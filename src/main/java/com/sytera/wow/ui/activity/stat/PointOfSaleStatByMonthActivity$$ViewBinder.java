/*
 * Connects the monthly report screen's table field to the table view found in a source, and clears
 * that field again on unbind.
 */
package com.sytera.wow.ui.activity.stat;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;

public class PointOfSaleStatByMonthActivity$$ViewBinder<T extends PointOfSaleStatByMonthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.table, "field 'table'");
    target.table = finder.castView(view, R.id.table, "field 'table'");
  }

  @Override public void unbind(T target) {
    target.table = null;
  }
}
