/*
 * Connects the profit statistics screen to its layout. bind finds each required view by id and
 * stores it in the matching fragment field, and it routes clicks to the fragment for the
 * point-of-sale field, both date fields, the query button, the clear icon and the four radio
 * buttons. The vegetable image gets only a click handler, while the vegetable text field and the
 * four row layouts get only fields. unbind nulls every field that bind sets, and the click
 * listeners stay on the views.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class StatPointOfSaleProfitInfoFragment$$ViewBinder<T extends StatPointOfSaleProfitInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with an error that quotes its description when the id is missing,
    // so the profit layout must contain all of these views.
    view = finder.findRequiredView(source, R.id.etPOS, "field 'etPOS' and method 'selectPOS'");
    target.etPOS = finder.castView(view, R.id.etPOS, "field 'etPOS'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPOS();
      }
    });
    // The field etVegetable is bound to the view id etNewVegetable; it gets no listener because
    // its text is filled by setVegName after the vegetable image is tapped.
    view = finder.findRequiredView(source, R.id.etNewVegetable, "field 'etVegetable'");
    target.etVegetable = finder.castView(view, R.id.etNewVegetable, "field 'etVegetable'");
    view = finder.findRequiredView(source, R.id.etStartDate, "field 'etStartDate' and method 'selectStartDate'");
    target.etStartDate = finder.castView(view, R.id.etStartDate, "field 'etStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartDate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etEndDate, "field 'etEndDate' and method 'selectEndDate'");
    target.etEndDate = finder.castView(view, R.id.etEndDate, "field 'etEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEndDate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnQuery, "field 'btnQuery' and method 'query'");
    target.btnQuery = finder.castView(view, R.id.btnQuery, "field 'btnQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.query();
      }
    });
    // The clear icon removes the chosen point of sale; the fragment hides it again in its handler.
    view = finder.findRequiredView(source, R.id.btn_clear_xs, "field 'btnClearXs' and method 'clearXs'");
    target.btnClearXs = finder.castView(view, R.id.btn_clear_xs, "field 'btnClearXs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearXs();
      }
    });
    // The radio buttons use click listeners, not checked-change listeners, so their handlers run
    // only on user taps and not when the fragment calls setChecked from inside another handler.
    view = finder.findRequiredView(source, R.id.rbtn_box, "field 'rbtnBox' and method 'rbtnBox_checkedChanged'");
    target.rbtnBox = finder.castView(view, R.id.rbtn_box, "field 'rbtnBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbtnBox_checkedChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_kilo, "field 'rbtnKilo' and method 'rbtnKilo_checkedChanged'");
    target.rbtnKilo = finder.castView(view, R.id.rbtn_kilo, "field 'rbtnKilo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbtnKilo_checkedChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_weight1, "field 'rbtnWeight1' and method 'rbtnWeight1_checkedChanged'");
    target.rbtnWeight1 = finder.castView(view, R.id.rbtn_weight1, "field 'rbtnWeight1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbtnWeight1_checkedChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.rbtn_weight2, "field 'rbtnWeight2' and method 'rbtnWeight2_checkedChanged'");
    target.rbtnWeight2 = finder.castView(view, R.id.rbtn_weight2, "field 'rbtnWeight2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbtnWeight2_checkedChanged();
      }
    });
    // The row layouts are bound only so the fragment can show or hide them; they take no clicks.
    view = finder.findRequiredView(source, R.id.rltCompany, "field 'rltCompany'");
    target.rltCompany = finder.castView(view, R.id.rltCompany, "field 'rltCompany'");
    view = finder.findRequiredView(source, R.id.rltVegetable, "field 'rltVegetable'");
    target.rltVegetable = finder.castView(view, R.id.rltVegetable, "field 'rltVegetable'");
    view = finder.findRequiredView(source, R.id.rltNewVegetable, "field 'rltNewVegetable'");
    target.rltNewVegetable = finder.castView(view, R.id.rltNewVegetable, "field 'rltNewVegetable'");
    view = finder.findRequiredView(source, R.id.rltColdStorage, "field 'rltColdStorage'");
    target.rltColdStorage = finder.castView(view, R.id.rltColdStorage, "field 'rltColdStorage'");
    // The image gets no field; it is looked up only to attach the click that opens the vegetable
    // chooser, and it must still exist.
    view = finder.findRequiredView(source, R.id.imgNewVegetable, "method 'selectVegetable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVegetable();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing only the fields leaves the views and their listeners in place for the next bind.
    target.etPOS = null;
    target.etVegetable = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.btnQuery = null;
    target.btnClearXs = null;
    target.rbtnBox = null;
    target.rbtnKilo = null;
    target.rbtnWeight1 = null;
    target.rbtnWeight2 = null;
    target.rltCompany = null;
    target.rltVegetable = null;
    target.rltNewVegetable = null;
    target.rltColdStorage = null;
  }
}
