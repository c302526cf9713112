/*
 * Connects the monthly sale fragment's views to its fields and click handlers. bind finds each
 * required view by id and casts it into the target field. The point-of-sale, corp, date and query
 * views each get a debouncing listener that calls the matching handler, while tvAt is only
 * assigned. unbind nulls all five fields.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class StatPointOfMonthSaleFragment$$ViewBinder<T extends StatPointOfMonthSaleFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted text when the layout has no view for the id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etPOS, "field 'etPOS' and method 'selectPOS'");
    target.etPOS = finder.castView(view, R.id.etPOS, "field 'etPOS'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectPOS();
      }
    });
    // The etCorp view forwards clicks to selectSaleCorp, whose name differs from the field's.
    view = finder.findRequiredView(source, R.id.etCorp, "field 'etCorp' and method 'selectSaleCorp'");
    target.etCorp = finder.castView(view, R.id.etCorp, "field 'etCorp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectSaleCorp();
      }
    });
    view = finder.findRequiredView(source, R.id.etDate, "field 'etDate' and method 'selectDate'");
    target.etDate = finder.castView(view, R.id.etDate, "field 'etDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // selectDate takes no argument here, so the clicked view is not passed on.
        target.selectDate();
      }
    });
    view = finder.findRequiredView(source, R.id.btnQuery, "field 'btnQuery' and method 'query'");
    target.btnQuery = finder.castView(view, R.id.btnQuery, "field 'btnQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.query();
      }
    });
    // tvAt is a label with no click handler, bound only so its text can be set.
    view = finder.findRequiredView(source, R.id.tvAt, "field 'tvAt'");
    target.tvAt = finder.castView(view, R.id.tvAt, "field 'tvAt'");
  }

  /**
   * Listeners stay on the views; only the five field references are cleared.
   */
  @Override public void unbind(T target) {
    target.etPOS = null;
    target.etCorp = null;
    target.etDate = null;
    target.btnQuery = null;
    target.tvAt = null;
  }
}
