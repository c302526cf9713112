/*
 * Connects the login fragment's annotated fields to its inflated views and wires two of those
 * views' clicks to its methods. `bind` looks up each view by id, casts it into the matching field,
 * and attaches click listeners. `unbind` clears all four fields so the fragment stops holding
 * those views.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class LoginBySmsCodeFragment$$ViewBinder<T extends LoginBySmsCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etSmsCode, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.etSmsCode, "field 'etSmsCode'");
    // This one view fills the `btnMobilCode` field and also triggers `getValidateCode`. The
    // description string names both so that a failed lookup reports each use.
    view = finder.findRequiredView(source, R.id.btnMobilCode, "field 'btnMobilCode' and method 'getValidateCode'");
    target.btnMobilCode = finder.castView(view, R.id.btnMobilCode, "field 'btnMobilCode'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap starts
    // only one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getValidateCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'login'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  /**
   * Clearing the fields here means any later access to them after unbind fails with a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.etPhone = null;
    target.etSmsCode = null;
    target.btnMobilCode = null;
    target.btnSubmit = null;
  }
}
