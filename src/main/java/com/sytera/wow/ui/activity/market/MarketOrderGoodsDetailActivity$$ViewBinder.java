/*
 * Looks up each required view of the order goods detail screen by resource id and casts it into
 * the matching field of the target activity. It also attaches click handlers to the edit, delete,
 * accept and distribute buttons that call the activity's methods of the same purpose. bind must
 * run after the activity's layout is set, because every lookup is required. unbind clears the same
 * twelve fields so the activity no longer refers to the views.
 */
package com.sytera.wow.ui.activity.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;
import com.sytera.wow.ui.widget.NavigationView;
import com.sytera.wow.ui.widget.tablefixheaders.TableFixHeaders;

/**
 * T is bounded to the activity type so its package-visible view fields and click methods can be
 * assigned and called directly.
 */
public class MarketOrderGoodsDetailActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.market.MarketOrderGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each click listener is attached to the view found
    // just before it.
    View view;
    // findRequiredView fails, quoting the given description, when the id is absent from source, so
    // a layout missing any of these views stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    // castView converts the found view to the field's declared type, here TextView, and reports
    // the same description if the view has another type.
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_pointOfSale, "field 'tvPointOfSale'");
    target.tvPointOfSale = finder.castView(view, R.id.tv_pointOfSale, "field 'tvPointOfSale'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_userName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.table, "field 'table'");
    target.table = finder.castView(view, R.id.table, "field 'table'");
    view = finder.findRequiredView(source, R.id.tv_sumInfo, "field 'tvSumInfo'");
    target.tvSumInfo = finder.castView(view, R.id.tv_sumInfo, "field 'tvSumInfo'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'editItem'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has finished
    // dispatching, so a quick double tap on edit calls editItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editItem();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'deleteItem'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteItem();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'acceptItem'");
    target.tvAccept = finder.castView(view, R.id.tv_accept, "field 'tvAccept'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptItem();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    view = finder.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.topBar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.llyt_main, "field 'llytMain'");
    target.llytMain = finder.castView(view, R.id.llyt_main, "field 'llytMain'");
    view = finder.findRequiredView(source, R.id.tv_distribute, "field 'tvDistribute' and method 'distribute'");
    target.tvDistribute = finder.castView(view, R.id.tv_distribute, "field 'tvDistribute'");
    // The clicked view p0 is ignored; distribute reads everything it needs from the activity's own
    // fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.distribute();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views themselves.
    target.tvDate = null;
    target.tvPointOfSale = null;
    target.tvUserName = null;
    target.table = null;
    target.tvSumInfo = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.tvAccept = null;
    target.layoutBottom = null;
    target.topBar = null;
    target.llytMain = null;
    target.tvDistribute = null;
  }
}
