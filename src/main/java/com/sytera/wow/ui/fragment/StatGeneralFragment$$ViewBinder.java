/*
 * Connects the general-stat fragment's cold storage, point-of-sale and date fields and its query
 * button to fields and click handlers. bind finds each required view by id and casts it into the
 * target field. It then attaches a debouncing listener that calls the matching handler. unbind
 * nulls those four fields.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class StatGeneralFragment$$ViewBinder<T extends StatGeneralFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted description if the layout lacks the id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etColdStorage,
        "field 'etColdStorage' and method 'selectColdStorage'");
    target.etColdStorage = finder.castView(view, R.id.etColdStorage, "field 'etColdStorage'");
    // Debouncing drops a repeat click that arrives before the previous one has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectColdStorage();
      }
    });
    view = finder.findRequiredView(source, R.id.etPOS, "field 'etPOS' and method 'selectPOS'");
    target.etPOS = finder.castView(view, R.id.etPOS, "field 'etPOS'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectPOS();
      }
    });
    view = finder.findRequiredView(source, R.id.etDate, "field 'etDate' and method 'selectDate'");
    target.etDate = finder.castView(view, R.id.etDate, "field 'etDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed along, though the fragment's selectDate works on its own
        // etDate field.
        target.selectDate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnQuery, "field 'btnQuery' and method 'query'");
    target.btnQuery = finder.castView(view, R.id.btnQuery, "field 'btnQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.query();
      }
    });
  }

  /**
   * Only field references are cleared; the listeners remain attached to the views.
   */
  @Override public void unbind(T target) {
    target.etColdStorage = null;
    target.etPOS = null;
    target.etDate = null;
    target.btnQuery = null;
  }
}
