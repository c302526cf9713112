/*
 * Screen for changing the signed-in user's password. Submit runs Saripaar validation over the old,
 * new and repeat password fields, and only on success asks the presenter to change the password.
 * The presenter reads the request through getChangePasswordRequest and answers through success,
 * which leaves the screen, or failed, which re-enables the buttons. Submit and cancel stay
 * disabled from validation success until the presenter replies.
 */
package com.sytera.wow.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.user.ChangePasswordRequest;
import com.sytera.wow.presenter.ChangePasswordPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.BaseActivity;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.user.ChangePasswordView;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView, Validator.ValidationListener {

    /**
     * The intent carries no extras; everything the screen needs comes from the application's
     * cached user info.
     */
    public static Intent getCallingIntent(Context context) {

        Intent intent = new Intent(context, ChangePasswordActivity.class);

        return intent;
    }

    /**
     * Built in onCreate from the change-password and two SMS code use cases, and destroyed in
     * onDestroy.
     */
    private ChangePasswordPresenter presenter;

    Validator validator;

    @NotEmpty(messageResId = R.string.validation_required)
    @Order(1)
    @Bind(R.id.oldPassword)
    EditText oldPassword;

    @Password(messageResId = R.string.validation_password_invalid)
    @Order(2)
    @Bind(R.id.etPassword)
    EditText etPassword;

    @ConfirmPassword(messageResId = R.string.validation_password_confirm_invalid)
    @Order(3)
    @Bind(R.id.etRePassword)
    EditText etRePassword;

    @Bind(R.id.btnCancel)
    Button btnCancel;

    @Bind(R.id.btnSubmit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_change_password);

        // Fields must be bound before the validator later reads their text.
        ButterKnife.bind(this);

        this.initTitleBar("修改密码");
        this.presenter = new ChangePasswordPresenter(
                InstanceContainer.instance().changePasswordUseCase(),
                InstanceContainer.instance().smsValidateCodeAcquireUseCase(),
                InstanceContainer.instance().smsValidateCodeVerifyUseCase());
        // The presenter answers through this view, so setView must come before any presenter call.
        this.presenter.setView(this);

        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @OnClick(R.id.btnSubmit)
    void changedPassword() {

        // Validation answers through onValidationSucceeded or onValidationFailed; the request is
        // only sent from the success path.
        validator.validate();
    }

    @OnClick(R.id.btnCancel)
    void cancel() {

        this.onBackPressed();
    }

    @Override
    public String getMobil() {
        // This screen collects no phone number or SMS code, so both getters return null.
        return null;
    }

    @Override
    public String getMobilSmsCode() {
        return null;
    }

    @Override
    public ChangePasswordRequest getChangePasswordRequest() {

        // userid comes from the cached user info. The repeat field is not sent; only validation
        // checks that it matches.
        ChangePasswordRequest item = new ChangePasswordRequest();
        item.userid = this.application.getUserInfo().userId;
        item.password = this.oldPassword.getText().toString();
        item.newPassword = this.etPassword.getText().toString();

        return item;
    }

    @Override
    public void success() {
        // On success the screen closes through the normal back action.
        this.onBackPressed();
    }

    @Override
    public void failed() {
        // Undoes the disabling done in onValidationSucceeded so the user can retry.
        this.setSubmitEnable(btnSubmit, true);
        this.btnCancel.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showError(String message) {
        this.showToast(message);
    }

    @Override
    public void showInfo(String message) {
        this.showToast(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @Override
    public void onValidationSucceeded() {

        // Disabling both buttons before the call stops a second submit while the request is
        // pending.
        this.setSubmitEnable(btnSubmit, false);
        this.btnCancel.setEnabled(false);

        this.presenter.changPassword();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            // The cast holds because every validated field here is an EditText.
            String message = error.getCollatedErrorMessage(getContext());

            // Display error messages ;)
            ((EditText) error.getView()).setError(message);
        }

        // Cancel is not touched, because it is disabled only after validation succeeds.
        this.setSubmitEnable(this.btnSubmit, true);
    }
}
