/*
 * Password login screen. Tapping submit, or releasing Enter in the password field, runs Saripaar
 * validation on both fields. On success the button is disabled and presenter.login() runs, and the
 * presenter reads the credentials through getLoginModel. Results come back through loginSuccess,
 * showError and showInfo, which re-enable the button where needed and report the outcome to the
 * host's OnLoginResultListener. The host context must implement that interface, because onAttach
 * casts it.
 */
package com.sytera.wow.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.user.LoginRequest;
import com.sytera.wow.presenter.LoginPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.MarketResetPasswordActivity;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.LoginView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LoginByPasswordFragment extends Fragment implements LoginView, Validator.ValidationListener{

    @NotEmpty(messageResId = R.string.validation_required) @Order(1)
    @Bind(R.id.etUser) EditText etUser;

    @NotEmpty(messageResId = R.string.validation_required) @Order(2)
    @Bind(R.id.etPassword) EditText etPassword;

    @Bind(R.id.btnSubmit) TextView btnSubmit;

    private View rootView;
    private LoginPresenter presenter;
    private OnLoginResultListener loginResultListener;

    private Validator validator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.login_by_password, null);
            ButterKnife.bind(this, rootView);
            initialView();
        }

        ViewGroup parentView = (ViewGroup) rootView.getParent();
        if (parentView != null) {
            parentView.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        presenter.destroy();
        super.onDestroyView();
    }

    private void initialView() {

        etPassword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int actionId, KeyEvent event) {
                // Only the key release triggers login, so one Enter press doesn't fire twice.
                // Returning false leaves the event to normal handling.
                if (event.getAction() == KeyEvent.ACTION_UP && actionId == KeyEvent.KEYCODE_ENTER) {
                    login();
                }
                return false;
            }
        });

        // The Validator reads the annotated fields of this fragment, so it must be created after
        // ButterKnife.bind has filled them.
        validator = new Validator(this);
        validator.setValidationListener(this);

        presenter = new LoginPresenter(getActivity(),
                InstanceContainer.instance().loginUseCase(),
                InstanceContainer.instance().getUserUseCase(),
                InstanceContainer.instance().smsValidateCodeAcquireUseCase(),
                InstanceContainer.instance().smsValidateCodeVerifyUseCase());
        presenter.setView(this);
    }

    @OnClick(R.id.btnSubmit)
    void login() {
        // validate() answers through onValidationSucceeded or onValidationFailed below.
        validator.validate();
    }

    @OnClick(R.id.tv_forgetPassword)
    void ResetPassword() {
        startActivity(MarketResetPasswordActivity.getCallingIntent(getContext()));
    }

    @Override
    public LoginRequest getLoginModel() {
        // Reads the fields' current text at the moment the presenter asks, not when validation
        // ran.
        return new LoginRequest(etUser.getText().toString(), etPassword.getText().toString());
    }

    @Override
    public void loginSuccess() {
       onLoginResultListener(true);
    }

    @Override
    public WowApplication application() {
        return (WowApplication)getContext().getApplicationContext();
    }

    /**
     * This screen has no phone or SMS code input, so both of these return null.
     */
    @Override
    public String getMobil() {
        return null;
    }

    @Override
    public String getMobilSmsCode() {
        return null;
    }

    @Override
    public void showError(String message) {
        // Re-enabled here because onValidationSucceeded disabled it before sending the request.
        setSubmitEnable(btnSubmit, true);
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        // Only errors report a failed result; showInfo re-enables the button but reports nothing.
        onLoginResultListener(false);
    }

    @Override
    public void showInfo(String message) {
        setSubmitEnable(btnSubmit, true);
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public Navigator getNavigator() {
        return InstanceContainer.instance().navigator();
    }

    @Override
    public void onValidationSucceeded() {
        // Disabled so the request can't be sent twice. loginSuccess never re-enables it; only
        // showError and showInfo do.
        setSubmitEnable(btnSubmit, false);
        presenter.login();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Becomes true once one field has taken focus. If both fields are empty, both show errors
        // and focus lands on etUser, the first reported.
        boolean haveNotRequestFocus = false;
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(getContext());
            // The cast holds because both annotated fields are EditTexts.
            EditText  view = (EditText) error.getView();
            view.setError(message);
            if (! haveNotRequestFocus) {
                view.requestFocus();
                haveNotRequestFocus = true;
            }
        }
    }

    public void setOnLoginResultListener(OnLoginResultListener listener) {
        this.loginResultListener = listener;
    }

    void setViewTextChangedObserver(EditText view) {
        RxTextView.afterTextChangeEvents(view)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                        validator.validate();
                    }
                });
    }

    /**
     * Null-checked because onDetach clears the listener.
     */
    private void onLoginResultListener(boolean successed) {
        if (loginResultListener != null)
            loginResultListener.onResult(successed);
    }

    protected void setSubmitEnable(TextView view, boolean enable) {
        view.setEnabled(enable);
        // An enabled button gets the selector background and a disabled one a flat colour.
        view.setBackgroundResource( enable ? R.drawable.simple_button_selector : R.color.button_disable);
    }


    @Override
    public void onAttach(Context context) {

        // Throws ClassCastException if the host activity does not implement OnLoginResultListener.
        setOnLoginResultListener((OnLoginResultListener)context);
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment keeps no reference to the activity it has left.
        setOnLoginResultListener(null);
        super.onDetach();
    }
}
