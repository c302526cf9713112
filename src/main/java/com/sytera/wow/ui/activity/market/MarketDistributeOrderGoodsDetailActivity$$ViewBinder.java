/*
 * Connects the detail activity's six fields to its layout. bind looks up the date, xs name, user
 * name, assigner name, list and sum-info views by id with findRequiredView, casts each one to its
 * field's type and assigns it to target. The quoted text in each lookup names the field that the
 * view is for.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class MarketDistributeOrderGoodsDetailActivity$$ViewBinder<T extends MarketDistributeOrderGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_xsName, "field 'tvXsName'");
    target.tvXsName = finder.castView(view, R.id.tv_xsName, "field 'tvXsName'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_userName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_assignerName, "field 'tvAssignerName'");
    target.tvAssignerName = finder.castView(view, R.id.tv_assignerName, "field 'tvAssignerName'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.tv_sumInfo, "field 'tvSumInfo'");
    target.tvSumInfo = finder.castView(view, R.id.tv_sumInfo, "field 'tvSumInfo'");
  }

  @Override
  public void unbind(T target) {

    // Clears all six fields, so the target keeps no reference to the views after unbinding.
    target.tvDate = null;
    target.tvXsName = null;
    target.tvUserName = null;
    target.tvAssignerName = null;
    target.lvContent = null;
    target.tvSumInfo = null;
  }

}
