/*
 * Lets the user reset a password by phone. A code button checks the number, asks the presenter to
 * send an SMS code and runs a countdown on itself. A submit button runs annotation-based
 * validation before handing off to ChangePasswordPresenter. The activity serves as that
 * presenter's ChangePasswordView, giving the inputs through getters and taking results through
 * success, failed, showError and showInfo. A Timer thread posts ticks to a main-thread Handler
 * that owns recLen and the button state, and onDestroy stops both.
 */
package com.sytera.wow.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.request.user.ChangePasswordRequest;
import com.sytera.wow.presenter.ChangePasswordPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.user.ChangePasswordView;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MarketResetPasswordActivity extends BaseActivity  implements ChangePasswordView , Validator.ValidationListener{
    private ChangePasswordPresenter presenter;
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MarketResetPasswordActivity.class);
    }

    /**
     * etPhone carries an order but no rule, so Validator does not check it; the number is checked
     * only by Validation.isMobile in getValidateCode.
     */
    @Order(1)
    @Bind(R.id.etPhone)
    EditText etPhone;

    @NotEmpty(messageResId = R.string.validation_required)
    @Order(2)
    @Bind(R.id.etSmsCode)
    EditText etSmsCode;

    @Password(messageResId = R.string.validation_password_invalid)
    @Order(3)
    @Bind(R.id.etPassword)
    EditText etPassword;

    @ConfirmPassword(messageResId = R.string.validation_password_confirm_invalid)
    @Order(4)
    @Bind(R.id.etRePassword)
    EditText etRePassword;

    Validator validator;

    @Bind(R.id.btnSubmit)
    Button btnSubmit;

    @Bind(R.id.btnMobilCode)
    TextView btnMobilCode;

    Timer timer;
    TimerTask task;
    /**
     * Seconds left in the countdown, taken from presenter.getSmsValidateCode() when it starts and
     * again when it ends; only handler changes it per tick, on the main thread.
     */
    int recLen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // ButterKnife fills the @Bind fields here; every later use of etPhone, btnSubmit and the
        // other views depends on this call.
        ButterKnife.bind(this);
        initTitleBar("重置密码");
        presenter = new ChangePasswordPresenter(InstanceContainer.instance().changePasswordUseCase()
                , InstanceContainer.instance().smsValidateCodeAcquireUseCase()
                , InstanceContainer.instance().smsValidateCodeVerifyUseCase());
        presenter.setView(this);
        validator = new Validator(this);
        // Each validate() call ends in onValidationSucceeded or onValidationFailed, so every
        // submit passes through one of those two methods.
        validator.setValidationListener(this);
    }

    @OnClick(R.id.btnSubmit)
    void changedPassword() {
        validator.validate();
    }

    @OnClick(R.id.btnMobilCode)
    void getValidateCode() {
        // On an invalid number nothing is scheduled or sent; the error is shown on the phone field
        // instead.
        if (Validation.isMobile(getMobil())) {
            btnMobilCode.setEnabled(false);
            // A daemon timer is used so its thread does not keep the process alive; its task only
            // posts messages, leaving all view changes to handler.
            timer = new Timer(true);
            recLen = presenter.getSmsValidateCode();
            task = new TimerTaskImpl();
            // The first tick fires one second after the tap and then every second; e.g. with
            // recLen 60 the label counts 59 down to 0, and the 61st tick restores the button.
            timer.schedule(task, 1000, 1000);
            presenter.smsValidateCodeAcquire();
        } else {
            etPhone.setError("不是有效的手机号码");
        }
    }

    @Override
    public ChangePasswordRequest getChangePasswordRequest() {
        ChangePasswordRequest request = new ChangePasswordRequest();
        request.scode = etSmsCode.getText().toString();
        request.newPassword = etPassword.getText().toString();
        return request;
    }

    @Override
    public void success() {
        showInfo("密码重置成功！");
        onBackPressed();
    }

    @Override
    public void failed() {
        showInfo("密码重置失败！");
        this.setSubmitEnable(btnSubmit, true);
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
        // Submit stays disabled while the SMS code is checked; failed() turns it back on, and
        // success() leaves the screen.
        this.setSubmitEnable(btnSubmit, false);
        presenter.validateSmsCode();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // The cast to EditText holds because every field carrying a rule here is an EditText.
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(getContext());
            EditText editText = ((EditText) error.getView());
            editText.setError(message);
        }
        this.setSubmitEnable(btnSubmit, true);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops queued ticks so none reaches handleMessage after the views are gone.
        handler.removeCallbacksAndMessages(null);
        presenter.destroy();
        super.onDestroy();
    }

    // 实现Handler处理消息队列
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Decrement first, so the label shows the count after this tick; a negative
                    // value means the countdown has run out.
                    recLen--;
                    if (recLen >= 0) {
                        String btnText = String.format("获取验证码（%d秒）", recLen);
                        btnMobilCode.setText(btnText);
                        MarketResetPasswordActivity.this.btnMobilCode.setEnabled(false);
                        MarketResetPasswordActivity.this.btnMobilCode.setTextColor(getResources().getColor(R.color.gray));
                        MarketResetPasswordActivity.this.btnMobilCode.setBackground(getResources().getDrawable(R.drawable.button_with_border_delete));
                    } else {
                        // The countdown ends here: timer and task are cancelled, recLen is
                        // reloaded for the next request and the button gets back its enabled look.
                        timer.purge();
                        timer.cancel();
                        timer = null;
                        task.cancel();
                        recLen = presenter.getSmsValidateCode();
                        btnMobilCode.setText("获取验证码");
                        MarketResetPasswordActivity.this.btnMobilCode.setEnabled(true);
                        MarketResetPasswordActivity.this.btnMobilCode.setTextColor(getResources().getColor(R.color.warn_color));
                        MarketResetPasswordActivity.this.btnMobilCode.setBackground(getResources().getDrawable(R.drawable.button_with_border_edit));
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    class TimerTaskImpl extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's background thread, so it only posts what=1 and lets
            // handleMessage change the button on the main thread.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }
}
