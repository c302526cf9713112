/*
 * Binds RegisterActivity's layout to its fields and click handlers. bind finds each required view
 * by id in source, casts it to the field's type and assigns it. For the submit and SMS-code
 * buttons it also installs click listeners that call register and getValidateCode. unbind clears
 * all seven fields. ButterKnife.bind(this) in the activity drives bind, so it must run after
 * setContentView has inflated the layout.
 */
package com.sytera.wow.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field in that error, so a renamed layout id fails at bind time rather than later as a
    // null field.
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etSmsCode, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.etSmsCode, "field 'etSmsCode'");
    view = finder.findRequiredView(source, R.id.etUser, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.etUser, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.etRePassword, "field 'etRePassword'");
    target.etRePassword = finder.castView(view, R.id.etRePassword, "field 'etRePassword'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'register'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // DebouncingOnClickListener ignores repeat clicks until the main thread has handled the first
    // one, so a quick double tap results in a single register call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.btnMobilCode, "field 'btnMobilCode' and method 'getValidateCode'");
    target.btnMobilCode = finder.castView(view, R.id.btnMobilCode, "field 'btnMobilCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getValidateCode();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etPhone = null;
    target.etSmsCode = null;
    target.etUser = null;
    target.etPassword = null;
    target.etRePassword = null;
    target.btnSubmit = null;
    target.btnMobilCode = null;
  }
}
