/*
 * Runs the user sign-up screen. A Saripaar Validator checks the phone, SMS code, user name,
 * password and confirmation fields, and only when every rule passes is RegistPresenter asked to
 * register; the presenter then works through the RegisterView methods to read field values and
 * report outcomes. Requesting an SMS code starts a one-second Timer whose task posts messages to
 * the handler, which counts down on the main thread while the code button stays disabled. The
 * submit button is disabled while a registration is in flight and re-enabled by showError;
 * registerSuccess stops the countdown and closes the screen.
 */
package com.sytera.wow.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.R;
import com.sytera.wow.domain.model.UserTypeModel;
import com.sytera.wow.domain.model.request.user.RegisterRequest;
import com.sytera.wow.presenter.RegistPresenter;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.bean.validationrule.MobilValidateRule;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.RegisterView;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity implements RegisterView,Validator.ValidationListener{

    /**
     * Order only ranks this field; the phone number's actual rule is MobilValidateRule, attached
     * with validator.put in onCreate.
     */
    @Order(1)
    @Bind(R.id.etPhone)
    EditText etPhone;
    @NotEmpty(messageResId = R.string.validation_required)
    @Order(2)
    @Bind(R.id.etSmsCode)
    EditText etSmsCode;
    @NotEmpty(messageResId = R.string.validation_required)
    @Order(3)
    @Bind(R.id.etUser)
    EditText etUser;
    @Password(messageResId = R.string.validation_password_invalid)
    @Order(4)
    @Bind(R.id.etPassword)
    EditText etPassword;
    /**
     * ConfirmPassword compares this field with the Password-annotated field, so the two
     * annotations must stay on this pair.
     */
    @ConfirmPassword(messageResId = R.string.validation_password_confirm_invalid)
    @Order(5)
    @Bind(R.id.etRePassword)
    EditText etRePassword;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    @Bind(R.id.btnMobilCode)
    TextView btnMobilCode;

    private RegistPresenter presenter;
    private Validator validator;
    private int flag ;

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, RegisterActivity.class);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initTitleBar("用户注册");

        //手机号码有效性控制
        validator = new Validator(this);
        validator.setValidationListener(this);
        validator.put(etPhone, new MobilValidateRule());
        etRePassword.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP &&  keyCode == KeyEvent.KEYCODE_ENTER ) {
                    //处理事件
                    validator.validate();
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself after validation starts.
                return false;
            }
        });
        presenter = new RegistPresenter(InstanceContainer.instance().smsValidateCodeAcquireUseCase(),
                InstanceContainer.instance().smsValidateCodeVerifyUseCase(),
                InstanceContainer.instance().registerUseCase(),
                InstanceContainer.instance().getUserTypesUseCase());
        presenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        super.onDestroy();
    }

    Timer timer;
    TimerTask task;
    /**
     * Seconds left in the SMS countdown; it is loaded from presenter.getSmsValidateCode when a
     * countdown starts and again when one ends.
     */
    int recLen ;
    /**
     * Created with the no-argument constructor while the activity is being constructed, so it runs
     * on the main thread's looper and handleMessage may touch views even though the ticks come
     * from the timer thread.
     */
    final Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Each tick decrements first and then displays. Starting from 60, the first
                    // tick shows 59 after one second, the 60th shows 0, and the 61st drops to -1
                    // and restores the button.
                    recLen--;
                    if(recLen >= 0){
                        btnMobilCode.setText(String.format("获取验证码（%d秒）",recLen));
                        btnMobilCode.setEnabled(false);
                        btnMobilCode.setTextColor(getResources().getColor(R.color.gray));
                        btnMobilCode.setBackground(getResources().getDrawable(R.drawable.button_with_border_delete));
                        break;
                    } else {
                        // Cancelling the timer and task ends the ticking; timer is set to null so
                        // onDestroy skips it.
                        timer.purge();
                        timer.cancel();
                        timer = null;
                        task.cancel();
                        recLen = presenter.getSmsValidateCode();
                        btnMobilCode.setText("获取验证码");
                        btnMobilCode.setEnabled(true);
                        btnMobilCode.setTextColor(getResources().getColor(R.color.warn_color));
                        btnMobilCode.setBackground(getResources().getDrawable(R.drawable.button_with_border_edit));
                        break;
                    }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs on the timer's background thread, so it only posts message 1 to the handler rather than
     * updating the button itself.
     */
    class TimerTaskImpl extends TimerTask {
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    @OnClick(R.id.btnMobilCode)
    void getValidateCode(){
        if (Validation.isMobile(getMobil())) {
            btnMobilCode.setEnabled(false);

            // The old timer is stopped and its queued tick messages removed first; otherwise stale
            // ticks would also decrement recLen and shorten the new countdown.
            if (timer != null) {
                timer.cancel();
            }
            if (task != null) {
                task.cancel();
            }
            handler.removeMessages(1);
            // A daemon timer; the first tick comes one second after scheduling and then every
            // second.
            timer = new Timer(true);
            recLen = presenter.getSmsValidateCode();
            task = new TimerTaskImpl();
            timer.schedule(task, 1000, 1000);

            presenter.smsValidateCodeAcquire();
        }else{
            // An invalid number shows an inline error and starts neither a countdown nor a
            // request.
            etPhone.setError("不是有效的手机号码");
        }
    }

    @OnClick(R.id.btnSubmit)
    void register(){
        // The outcome arrives through onValidationSucceeded or onValidationFailed; Enter on the
        // confirmation field takes the same path.
        validator.validate();
    }


    @Override
    public void registerSuccess() {
        if(timer!=null){
            timer.cancel();
        }
        if (task!=null){
            task.cancel();
        }
        finish();
    }

    @Override
    public void loadUserTypes(List<UserTypeModel> types) {

    }

    @Override
    public void smsValidateCodeAcquireSuccess() {
        // Re-enables the code button, but while recLen is still non-negative the next countdown
        // tick disables it again.
        btnMobilCode.setEnabled(true);
    }

    @Override
    public void smsValidateCodeAcquireFailed() {
        btnMobilCode.setEnabled(true);
    }

    @Override
    public RegisterRequest getRegisterModel() {
        RegisterRequest model = new RegisterRequest();
        model.userName = etUser.getText().toString().trim();
        // The password is taken untrimmed, unlike the user name and phone, so leading or trailing
        // spaces stay part of it.
        model.password = etPassword.getText().toString();
        model.phone = etPhone.getText().toString().trim();
        return model;
    }

    @Override
    public String getMobil() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getMobilSmsCode() {
        return etSmsCode.getText().toString().trim();
    }

    @Override
    public void showError(String message) {
        // Re-enables submit, which onValidationSucceeded disabled, so the user can retry after a
        // failed request.
        setSubmitEnable(btnSubmit,true);
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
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
        // Disabling submit before calling the presenter stops a second tap from sending a
        // duplicate registration while the first is pending.
        setSubmitEnable(btnSubmit,false);
        presenter.register();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Every failing field gets its collated message, but focus moves only to the first field
        // in the error list.
        boolean focusAlreadySet = false;
        for (ValidationError error : errors) {
            String errorMessage = error.getCollatedErrorMessage(getContext());
            // The cast holds because every field given a rule here is an EditText.
            EditText view = (EditText) error.getView();
            view.setError(errorMessage);
            if (!focusAlreadySet) {
                view.requestFocus();
                focusAlreadySet = true;
            }
        }
    }
}
