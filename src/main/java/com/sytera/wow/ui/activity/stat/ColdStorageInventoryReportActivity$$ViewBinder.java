/*
 * Binds the inventory report's progress bar, table and total label to the activity's fields.
 * findRequiredView makes a missing id fail at bind time, and castView matches each field's type.
 * unbind sets the same three fields back to null, and no click handlers are attached.
 */
package com.sytera.wow.ui.activity.stat;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;

public class ColdStorageInventoryReportActivity$$ViewBinder<T extends ColdStorageInventoryReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    // progressBar is typed as a plain View, so no cast is needed.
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
