/*
 * Connects the sale report screen's progress indicator, fixed-header table and four text views to
 * views found in a source. bind looks up each id as a required view and casts it to the field's
 * type where needed. unbind clears the same six fields, so the screen no longer holds views after
 * it is unbound.
 */
package com.sytera.wow.ui.activity.stat;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;

public class PointOfSaleReportActivity$$ViewBinder<T extends PointOfSaleReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The progress field is a plain View, so the found view is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.table, "field 'table'");
    target.table = finder.castView(view, R.id.table, "field 'table'");
    view = finder.findRequiredView(source, R.id.tvXszfhj, "field 'tvXszfhj'");
    target.tvXszfhj = finder.castView(view, R.id.tvXszfhj, "field 'tvXszfhj'");
    view = finder.findRequiredView(source, R.id.tvYs, "field 'tvYs'");
    target.tvYs = finder.castView(view, R.id.tvYs, "field 'tvYs'");
    view = finder.findRequiredView(source, R.id.tvSs, "field 'tvSs'");
    target.tvSs = finder.castView(view, R.id.tvSs, "field 'tvSs'");
    view = finder.findRequiredView(source, R.id.tvQk, "field 'tvQk'");
    target.tvQk = finder.castView(view, R.id.tvQk, "field 'tvQk'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.progressBar = null;
    target.table = null;
    target.tvXszfhj = null;
    target.tvYs = null;
    target.tvSs = null;
    target.tvQk = null;
  }
}
