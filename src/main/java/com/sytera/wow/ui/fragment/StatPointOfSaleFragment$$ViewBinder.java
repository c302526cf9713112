/*
 * Connects the point-of-sale statistics screen to its layout. bind looks up four required views by
 * id, stores each in the matching fragment field and routes its clicks to a fragment method;
 * unbind clears those fields again. bind must run before the fragment reads any of the fields.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class StatPointOfSaleFragment$$ViewBinder<T extends StatPointOfSaleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description when the id is missing
    // from the bound layout, so every view here must exist.
    view = finder.findRequiredView(source, R.id.etPOS, "field 'etPOS' and method 'selectPOS'");
    target.etPOS = finder.castView(view, R.id.etPOS, "field 'etPOS'");
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a double tap opens the chooser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPOS();
      }
    });
    view = finder.findRequiredView(source, R.id.etCorp, "field 'etCorp' and method 'selectSaleCorp'");
    target.etCorp = finder.castView(view, R.id.etCorp, "field 'etCorp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSaleCorp();
      }
    });
    view = finder.findRequiredView(source, R.id.etDate, "field 'etDate' and method 'selectDate'");
    target.etDate = finder.castView(view, R.id.etDate, "field 'etDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate(p0);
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
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views, which the fragment keeps
    // and binds again later.
    target.etPOS = null;
    target.etCorp = null;
    target.etDate = null;
    target.btnQuery = null;
  }
}
