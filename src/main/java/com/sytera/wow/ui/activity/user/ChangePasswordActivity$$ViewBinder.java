/*
 * Binds the change-password screen's three text fields and two buttons onto the activity. It also
 * attaches debounced click listeners that send the cancel and submit buttons to the activity's
 * cancel and changedPassword methods. bind must run before any of these fields is read. unbind
 * clears every field so the activity keeps no view references after teardown.
 */
package com.sytera.wow.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytera.wow.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a renamed view
    // fails at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.oldPassword, "field 'oldPassword'");
    target.oldPassword = finder.castView(view, R.id.oldPassword, "field 'oldPassword'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.etRePassword, "field 'etRePassword'");
    target.etRePassword = finder.castView(view, R.id.etRePassword, "field 'etRePassword'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    // The listener goes on the same view that was just found for btnCancel; the debouncing wrapper
    // drops rapid repeated taps before they reach cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'changedPassword'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // The submit tap only reaches changedPassword, which starts validation; nothing is sent from
    // here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changedPassword();
      }
    });
  }

  @Override public void unbind(T target) {
    target.oldPassword = null;
    target.etPassword = null;
    target.etRePassword = null;
    target.btnCancel = null;
    target.btnSubmit = null;
  }
}
