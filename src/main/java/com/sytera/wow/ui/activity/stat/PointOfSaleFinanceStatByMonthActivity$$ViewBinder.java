/*
 * Connects PointOfSaleFinanceStatByMonthActivity's six annotated fields to its layout. bind finds
 * each id in the source, casts it to the field's type and stores it, and unbind sets the same six
 * fields back to null. The four textViewX_Y fields are not set here; the activity looks them up
 * itself.
 */
package com.sytera.wow.ui.activity.stat;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class PointOfSaleFinanceStatByMonthActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.stat.PointOfSaleFinanceStatByMonthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name when an id is missing, so all six ids
    // must be in the layout.
    view = finder.findRequiredView(source, R.id.tvThisMonthIn, "field 'tvThisMonthIn'");
    target.tvThisMonthIn = finder.castView(view, R.id.tvThisMonthIn, "field 'tvThisMonthIn'");
    view = finder.findRequiredView(source, R.id.tvSaleOut, "field 'tvSaleOut'");
    target.tvSaleOut = finder.castView(view, R.id.tvSaleOut, "field 'tvSaleOut'");
    view = finder.findRequiredView(source, R.id.tvOutDetail, "field 'tvOutDetail'");
    target.tvOutDetail = finder.castView(view, R.id.tvOutDetail, "field 'tvOutDetail'");
    view = finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
    target.listView1 = finder.castView(view, R.id.listView1, "field 'listView1'");
    view = finder.findRequiredView(source, R.id.listView2, "field 'listView2'");
    target.listView2 = finder.castView(view, R.id.listView2, "field 'listView2'");
    view = finder.findRequiredView(source, R.id.listView3, "field 'listView3'");
    target.listView3 = finder.castView(view, R.id.listView3, "field 'listView3'");
  }

  @Override public void unbind(T target) {
    target.tvThisMonthIn = null;
    target.tvSaleOut = null;
    target.tvOutDetail = null;
    target.listView1 = null;
    target.listView2 = null;
    target.listView3 = null;
  }
}
