/*
 * Runs the SMS-code login screen: the user enters a phone number, requests a code, then submits
 * the code. Requesting a code disables the button and starts a one-second `Timer` on a background
 * thread. Each tick posts a message to `handler`, which counts `recLen` down on the handler's
 * thread and relabels the button until it is re-enabled. Submitting runs Saripaar validation, and
 * success passes the work to `LoginPresenter`. The presenter reports back through the `LoginView`
 * methods, which forward the outcome to the attached Activity. The inflated view and presenter are
 * created once and reused each time the view is recreated.
 */
package com.sytera.wow.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.user.LoginRequest;
import com.sytera.wow.presenter.LoginPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.bean.validationrule.MobilValidateRule;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.LoginView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * This is login page
 */
public class LoginBySmsCodeFragment extends Fragment implements LoginView, Validator.ValidationListener{
    /**
     * Saripaar checks the phone field before the code field. The phone's rule is added in
     * `initialView` with `validator.put`, not by annotation.
     */
    @Order(1)  // Specifies the order in which rules are validated
    @Bind(R.id.etPhone) EditText etPhone;
    @Order(2)  // Specifies the order in which rules are validated
    @NotEmpty(messageResId = R.string.validation_required)
    @Bind(R.id.etSmsCode) EditText etSmsCode;
    @Bind(R.id.btnMobilCode) TextView btnMobilCode;
    @Bind(R.id.btnSubmit) TextView btnSubmit;

    private LoginPresenter presenter;
    private Validator validator;
    // The root view
    private View rootView;

    // Notified of the login result; set to the attached Activity.
    private LoginView.OnLoginResultListener loginResultListener;

    /**
     * Holds the countdown's remaining seconds, loaded from `presenter.getSmsValidateCode()`.
     * `timer` and `task` are non-null only while a countdown is running.
     */
    int recLen = 0;
    TimerTask task;
    Timer timer;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // On later calls the retained `rootView` is already inflated and bound, so only a paused
        // countdown needs restarting.
        if (rootView == null) {
            // Initial is done here ONLY JUST ONCE!
            // bind the view
            rootView = inflater.inflate(R.layout.login_by_mobil, null);
            ButterKnife.bind(this, rootView);
            initialView();
        } else if (timer == null && !btnMobilCode.isEnabled()) {
            // Resume the countdown that onDestroyView stopped; recLen keeps the remaining ticks.
            timer = new Timer(true);
            task = new TimerTaskImpl();
            timer.schedule(task, 1000, 1000);
        }

        // The retained view may still be attached to the previous container, and adding a view
        // that already has a parent throws `IllegalStateException`.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        presenter.destroy();

        // Destroy timer
        if (timer != null) {
            // Cancelling stops further ticks so the handler does not update a destroyed view.
            // timer is null once a countdown has finished or was stopped here.
            timer.cancel();
            timer = null;
        }
        // Drops any ticks the timer thread queued before the cancel, so none update the button
        // after the view is torn down. `recLen` keeps its value for the restart in `onCreateView`.
        handler.removeMessages(1);

        if(task != null) {
            task.cancel();
        }

        super.onDestroyView();
    }

    private void initialView() {
        // regist the keyboard listener
        etSmsCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Matching only `ACTION_UP` submits once per Enter press instead of twice for down
                // and up. Returning false lets the field still handle the key.
                if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    login();
                }
                return false;
            }
        });

        // Results arrive asynchronously through `onValidationSucceeded` and `onValidationFailed`,
        // which this fragment implements.
        validator = new Validator(this);
        validator.put(etPhone, new MobilValidateRule());
        validator.setValidationListener(this);

        // initial the presenter
        presenter = new LoginPresenter(getActivity(), InstanceContainer.instance().loginUseCase(),
                InstanceContainer.instance().getUserUseCase(),
                InstanceContainer.instance().smsValidateCodeAcquireUseCase(),
                InstanceContainer.instance().smsValidateCodeVerifyUseCase());
        presenter.setView(this);
    }

    @OnClick(R.id.btnMobilCode) void getValidateCode() {

        // Example: if `getSmsValidateCode` returns 60, the first tick after one second shows 59,
        // and the 60th shows 0. The 61st tick drops `recLen` to -1 and re-enables the button,
        // about 61 seconds after the click.
        if(Validation.isMobile(getMobil())) {
            // disable the button and start the countdown
            btnMobilCode.setEnabled(false);
            timer = new Timer(true);
            recLen = presenter.getSmsValidateCode();
            task = new TimerTaskImpl();
            // The timer is created as a daemon (`true`), so its thread does not keep the process
            // alive.
            timer.schedule(task, 1000, 1000); // first start time is 1000, after sechdule every 1000
            presenter.smsValidateCodeAcquire();
        }
        else {
            // An invalid number sets an inline error on the phone field and starts no countdown or
            // request.
            etPhone.setError("不是有效的手机号码");
        }
    }

    // Trigger the login event manually
    @OnClick(R.id.btnSubmit) void login() {
        // Nothing is sent here; the presenter is called only from `onValidationSucceeded`.
        validator.validate();
    }

    //region LoginView interface
    @Override
    public LoginRequest getLoginModel() {
        return null;
    }

    @Override
    public void loginSuccess() {
        // Reports success to the host Activity, if one is attached.
        onLoginResultListener(true);
    }

    @Override
    public WowApplication application() {
        return (WowApplication)((WowApplication)getContext().getApplicationContext());
    }

    @Override
    public String getMobil() {
        return etPhone.getText().toString();
    }

    @Override
    public String getMobilSmsCode() {
        return etSmsCode.getText().toString();
    }

    @Override
    public void showError(String message) {

        // Re-enables the submit button that `onValidationSucceeded` disabled, then reports a
        // failed login.
        setSubmitEnable(btnSubmit, true);
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        onLoginResultListener(false);
    }

    @Override
    public void showInfo(String message) {
        // Re-enables submit but, unlike `showError`, reports no login result.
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
    //endregion

    // region ValidationListener
    @Override
    public void onValidationSucceeded() {
        // Disables submit while the presenter verifies the code, to block repeat submissions.
        // `showError` or `showInfo` turns it back on.
        setSubmitEnable(btnSubmit, false);
        presenter.validateSmsCode();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Marks every failing field with its error message but moves focus only to the first error
        // in the list.
        boolean focus = false;
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(getContext());

            // Display error messages ;)
            EditText editText = (EditText)error.getView();
            editText.setError(message);
            if(!focus) {
                editText.requestFocus();
                focus = true;
            }
        }
    }

    // endregion

    class TimerTaskImpl extends TimerTask{
        @Override
        public void run() {
            // `run` executes on the `Timer`'s thread, so it only posts a message. `handler` then
            // changes the views on the looper thread that created the fragment.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * Message 1 is the only kind the handler handles; other messages fall through to the base
     * handler.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    recLen--;
                    // Once the countdown passes zero, it stops the timer for good and restores the
                    // button's text, enabled state, colour and border.
                    if (recLen < 0) {
                        timer.purge(); // remove cancelled tasks
                        timer.cancel();
                        timer = null;
                        task.cancel();
                        // reset the countdown length
                        recLen = presenter.getSmsValidateCode();
                        btnMobilCode.setText("获取验证码");
                        btnMobilCode.setEnabled(true);
                        btnMobilCode.setTextColor(getResources().getColor(R.color.warn_color));
                        btnMobilCode.setBackground(getResources().getDrawable(R.drawable.button_with_border_edit));
                    } else {
                        // While counting, it shows the remaining seconds and keeps the button
                        // disabled and grey.
                        btnMobilCode.setText(String.format("获取验证码（%d秒）", recLen));
                        btnMobilCode.setEnabled(false);
                        btnMobilCode.setTextColor(getResources().getColor(R.color.gray));
                        btnMobilCode.setBackground(getResources().getDrawable(R.drawable.button_with_border_delete));
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Validates the form at most once per pause in typing. `debounce` emits only after 500 ms with
     * no further change, and it emits on a background scheduler. `observeOn` moves validation back
     * to the main thread, where views may be touched.
     */
    void setViewTextChangedObserver(EditText view) {

        // CONTROL THE RATE OF KEYBOARDINPUT EVENT
        RxTextView.afterTextChangeEvents(view)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent t) {
                        validator.validate();
                    }
                });
    }

    private void onLoginResultListener(final boolean sucessed) {
        // The listener is null before attach and after detach, so results in those windows are
        // dropped.
        if(loginResultListener != null) {
            loginResultListener.onResult(sucessed);
        }
    }

    protected void setSubmitEnable(final TextView control, boolean enable) {
        control.setEnabled(enable);
        // Swaps between the pressable selector and a flat disabled colour so the button's look
        // matches its enabled state.
        control.setBackgroundResource(enable ? R.drawable.simple_button_selector : R.color.button_disable);
    }

    //如果Fragment和Activity连接，则获取一个Activity引用。
    @Override
    public void onAttach(Context activity) {
        // The host Activity must implement `OnLoginResultListener`; if it does not, this cast
        // throws `ClassCastException`.
        setOnLoginResultListener((LoginView.OnLoginResultListener) activity);
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        // Clearing the listener stops results from reaching an Activity the fragment has left.
        setOnLoginResultListener(null);
        super.onDetach();
    }

    public void setOnLoginResultListener(LoginView.OnLoginResultListener listener) {
        this.loginResultListener = listener;
    }
}
