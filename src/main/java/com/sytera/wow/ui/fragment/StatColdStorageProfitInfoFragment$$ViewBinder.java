/*
 * Wires the profit-info fragment's layout to its fields and click handlers, and clears the fields
 * on unbind. bind resolves each id under source and casts it into the target field. For clickable
 * views it attaches a debounced listener forwarding to one handler, and the two date handlers also
 * receive the clicked view. The vegetable field and the four row layouts are bound as fields only,
 * and the new-vegetable image gets a listener with no field. unbind nulls every field bind
 * assigned.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class StatColdStorageProfitInfoFragment$$ViewBinder<T extends com.sytera.wow.ui.fragment.StatColdStorageProfitInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with this description, so each id here must exist
    // in the layout the fragment inflates.
    view = finder.findRequiredView(source, R.id.etColdStorage, "field 'etColdStorage' and method 'selectColdStorage'");
    target.etColdStorage = finder.castView(view, R.id.etColdStorage, "field 'etColdStorage'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.selectColdStorage();
      }
    });
    view = finder.findRequiredView(source, R.id.etStartDate, "field 'etStartDate' and method 'selectStartDate'");
    target.etStartDate = finder.castView(view, R.id.etStartDate, "field 'etStartDate'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The clicked view is passed through because this handler and selectEndDate take a View
        // parameter, unlike the other handlers.
        target.selectStartDate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etEndDate, "field 'etEndDate' and method 'selectEndDate'");
    target.etEndDate = finder.castView(view, R.id.etEndDate, "field 'etEndDate'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.selectEndDate(p0);
      }
    });
    // No listener: the vegetable text is filled by the fragment's setVegName and only read when
    // the query runs.
    view = finder.findRequiredView(source, R.id.etVegetable, "field 'etVegetable'");
    target.etVegetable = finder.castView(view, R.id.etVegetable, "field 'etVegetable'");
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
    // The clear button resets the chosen cold storage.
    view = finder.findRequiredView(source, R.id.btn_clear_lk, "field 'btnClearLk' and method 'ClearLk'");
    target.btnClearLk = finder.castView(view, R.id.btn_clear_lk, "field 'btnClearLk'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.ClearLk();
      }
    });
    // These four radio buttons form two pairs, box/kilo and weight1/weight2, and the handlers
    // these listeners call keep each pair exclusive.
    view = finder.findRequiredView(source, R.id.rbtn_box, "field 'rbtnBox' and method 'rbtnBox_checkedChanged'");
    target.rbtnBox = finder.castView(view, R.id.rbtn_box, "field 'rbtnBox'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.rbtnBox_checkedChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_kilo, "field 'rbtnKilo' and method 'rbtnKilo_checkedChanged'");
    target.rbtnKilo = finder.castView(view, R.id.rbtn_kilo, "field 'rbtnKilo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.rbtnKilo_checkedChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_weight1, "field 'rbtnWeight1' and method 'rbtnWeight1_checkedChanged'");
    target.rbtnWeight1 = finder.castView(view, R.id.rbtn_weight1, "field 'rbtnWeight1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.rbtnWeight1_checkedChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_weight2, "field 'rbtnWeight2' and method 'rbtnWeight2_checkedChanged'");
    target.rbtnWeight2 = finder.castView(view, R.id.rbtn_weight2, "field 'rbtnWeight2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.rbtnWeight2_checkedChanged();
      }
    });
    // The row layouts need only fields, so that initialView can show or hide them.
    view = finder.findRequiredView(source, R.id.rltCompany, "field 'rltCompany'");
    target.rltCompany = finder.castView(view, R.id.rltCompany, "field 'rltCompany'");
    view = finder.findRequiredView(source, R.id.rltVegetable, "field 'rltVegetable'");
    target.rltVegetable = finder.castView(view, R.id.rltVegetable, "field 'rltVegetable'");
    view = finder.findRequiredView(source, R.id.rltNewVegetable, "field 'rltNewVegetable'");
    target.rltNewVegetable = finder.castView(view, R.id.rltNewVegetable, "field 'rltNewVegetable'");
    view = finder.findRequiredView(source, R.id.rltPointOfSale, "field 'rltPointOfSale'");
    target.rltPointOfSale = finder.castView(view, R.id.rltPointOfSale, "field 'rltPointOfSale'");
    // This image is bound only for its click and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.imgNewVegetable, "method 'selectVegetable'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.selectVegetable();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears all fourteen fields assigned in bind; the listeners stay on the views.
    target.etColdStorage = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.etVegetable = null;
    target.btnQuery = null;
    target.btnClearLk = null;
    target.rbtnBox = null;
    target.rbtnKilo = null;
    target.rbtnWeight1 = null;
    target.rbtnWeight2 = null;
    target.rltCompany = null;
    target.rltVegetable = null;
    target.rltNewVegetable = null;
    target.rltPointOfSale = null;
  }
}
