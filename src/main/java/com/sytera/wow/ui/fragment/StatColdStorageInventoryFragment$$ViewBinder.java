/*
 * Wires the cold-storage inventory fragment's views to its fields and click handlers, then clears
 * those fields on unbind. bind looks up each view by id under the given source and casts it into
 * the matching field of the target. It then attaches a debounced click listener that forwards to
 * one handler method. unbind nulls the four fields, so they must be bound again before the
 * fragment touches them.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class StatColdStorageInventoryFragment$$ViewBinder<T extends com.sytera.wow.ui.fragment.StatColdStorageInventoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks this id, and the description string is what
    // the error names, so these ids must stay in step with the inflated layout.
    view = finder.findRequiredView(source, R.id.etColdStorage, "field 'etColdStorage' and method 'selectColdStorage'");
    target.etColdStorage = finder.castView(view, R.id.etColdStorage, "field 'etColdStorage'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap runs selectColdStorage once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.selectColdStorage();
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_vegetable, "field 'rbtnVegetable' and method 'rbtnVegetable_checkedChanged'");
    target.rbtnVegetable = finder.castView(view, R.id.rbtn_vegetable, "field 'rbtnVegetable'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.rbtnVegetable_checkedChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_consumables, "field 'rbtnConsumables' and method 'rbtnConsumables_checkedChanged'");
    target.rbtnConsumables = finder.castView(view, R.id.rbtn_consumables, "field 'rbtnConsumables'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.rbtnConsumables_checkedChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.btnQuery, "field 'btnQuery' and method 'query'");
    target.btnQuery = finder.castView(view, R.id.btnQuery, "field 'btnQuery'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.query();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views themselves.
    target.etColdStorage = null;
    target.rbtnVegetable = null;
    target.rbtnConsumables = null;
    target.btnQuery = null;
  }
}
