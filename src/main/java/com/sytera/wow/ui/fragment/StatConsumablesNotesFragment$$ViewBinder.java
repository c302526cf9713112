/*
 * Connects the consumables-notes fragment's four views to its fields and click handlers, then
 * clears those fields again. bind looks up each required view in source by id and casts it into
 * the matching target field. It then puts a debouncing click listener on that same view, which
 * forwards to the target's handler. unbind nulls the same four fields, so the fields are usable
 * only between a bind and the next unbind.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class StatConsumablesNotesFragment$$ViewBinder<T extends StatConsumablesNotesFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the layout has no view with the id, and the quoted text names the
   * field and method in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reassigned for each id, so each listener must be attached before the next
    // lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.etColdStorage,
        "field 'etColdStorage' and method 'selectColdStorage'");
    target.etColdStorage = finder.castView(view, R.id.etColdStorage, "field 'etColdStorage'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // released, so a double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectColdStorage();
      }
    });
    view = finder.findRequiredView(source, R.id.btnQuery, "field 'btnQuery' and method 'query'");
    target.btnQuery = finder.castView(view, R.id.btnQuery, "field 'btnQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.query();
      }
    });
    view = finder.findRequiredView(source, R.id.etStartDate, "field 'etStartDate' and method 'selectStartDate'");
    target.etStartDate = finder.castView(view, R.id.etStartDate, "field 'etStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The date handlers get the clicked view itself, which the fragment casts back to
        // EditText.
        target.selectStartDate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etEndDate, "field 'etEndDate' and method 'selectEndDate'");
    target.etEndDate = finder.castView(view, R.id.etEndDate, "field 'etEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectEndDate(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.etColdStorage = null;
    target.btnQuery = null;
    target.etStartDate = null;
    target.etEndDate = null;
  }
}
