/*
 * Connects the price-trend activity's view fields to its layout. bind finds each required view by
 * id through the Finder, casts it and stores it in the matching field of the target. unbind sets
 * the same eight fields back to null. Each lookup passes the field's description, which
 * ButterKnife uses in its error when a required view is absent.
 */
package com.sytera.wow.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytera.wow.R;

import lecho.lib.hellocharts.view.LineChartView;

public class MarketPriceTrendActivity$$ViewBinder<T extends MarketPriceTrendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast into its field. The shared local is reused for every lookup,
   * and no pair depends on another, so their order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.tvWeek, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.tvWeek, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.tvMonth, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tvMonth, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tvYear, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tvYear, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
  }

  /**
   * Clears every reference that bind assigned, so the target no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.lvContent = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.ivLeft = null;
    target.tvDate = null;
    target.ivRight = null;
    target.chart = null;
  }
}
