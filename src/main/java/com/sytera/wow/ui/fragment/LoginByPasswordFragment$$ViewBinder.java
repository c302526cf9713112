/*
 * Binds the user and password fields and the submit button to the fragment's fields, and attaches
 * click handlers. The submit button calls login() and the forgot-password text calls
 * ResetPassword(), each through a debouncing listener. Unbind clears the three fields but leaves
 * the listeners on the views.
 */
package com.sytera.wow.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class LoginByPasswordFragment$$ViewBinder<T extends LoginByPasswordFragment>  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.etUser, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.etUser, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'login'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a fast double tap starts validation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    // This view is looked up only to attach its listener, so no field receives it.
    view = finder.findRequiredView(source, R.id.tv_forgetPassword, "method 'ResetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ResetPassword();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etUser = null;
    target.etPassword = null;
    target.btnSubmit = null;
  }
}
