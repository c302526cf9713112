/*
 * Looks up each view of the reset-password screen by id in the given source, casts it to the
 * target activity's field type and stores it there. It then wires the submit and code buttons'
 * clicks to the target's changedPassword and getValidateCode. bind must run before those fields
 * are read, and unbind clears them again.
 */
package com.sytera.wow.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sytera.wow.R;

public class MarketResetPasswordActivity$$ViewBinder<T extends com.sytera.wow.ui.activity.MarketResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View etPhone;
        // findRequiredView fails with an error naming the quoted field when the id is absent, so a
        // layout lacking any of these six ids stops binding at that view instead of leaving a null
        // field behind.
        etPhone = (View) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.etPhone = (android.widget.EditText) finder.castView(etPhone, R.id.etPhone, "field 'etPhone'");
        View etSmsCode;
        etSmsCode = (View) finder.findRequiredView(source, R.id.etSmsCode, "field 'etSmsCode'");
        target.etSmsCode = (android.widget.EditText) finder.castView(etSmsCode, R.id.etSmsCode, "field 'etSmsCode'");
        View etPassword;
        etPassword = (View) finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
        target.etPassword = (android.widget.EditText) finder.castView(etPassword, R.id.etPassword, "field 'etPassword'");
        View etRePassword;
        etRePassword = (View) finder.findRequiredView(source, R.id.etRePassword, "field 'etRePassword'");
        target.etRePassword = (android.widget.EditText) finder.castView(etRePassword, R.id.etRePassword, "field 'etRePassword'");
        View btnSubmit;
        btnSubmit = (View) finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'changedPassword'");
        target.btnSubmit = (android.widget.Button) finder.castView(btnSubmit, R.id.btnSubmit, "field 'btnSubmit'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls changedPassword once.
        btnSubmit.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.changedPassword();
                    }
                });
        View btnMobilCode;
        btnMobilCode = (View) finder.findRequiredView(source, R.id.btnMobilCode, "field 'btnMobilCode' and method 'getValidateCode'");
        target.btnMobilCode = (android.widget.TextView) finder.castView(btnMobilCode, R.id.btnMobilCode, "field 'btnMobilCode'");
        btnMobilCode.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.getValidateCode();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners stay attached to the views and
        // keep their reference to the target.
        target.etPhone = null;
        target.etSmsCode = null;
        target.etPassword = null;
        target.etRePassword = null;
        target.btnSubmit = null;
        target.btnMobilCode = null;
    }
}
