package com.sytera.wow.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.activity.base.BaseFragmentActivity;
import com.sytera.wow.ui.fragment.LoginByPasswordFragment;
import com.sytera.wow.ui.fragment.LoginBySmsCodeFragment;
import com.sytera.wow.view.LoginView;

/**
 * The launcher and the login screen. It hosts the password and the SMS code login forms, which
 * report back through OnLoginResultListener. Started as the app's first screen, a successful login
 * opens the home screen; started by another screen (Navigator.navigateToLogin, request code 2000),
 * it returns RESULT_OK to that screen.
 */
public class LoginActivity extends BaseFragmentActivity implements LoginView.OnLoginResultListener {
    /**
     * Set by getCallingIntent, which Navigator.navigateToLogin always starts for a result.
     */
    private static final String EXTRA_FOR_RESULT = "for_result";
    private static final String TAG_PASSWORD = "login_by_password";
    private static final String TAG_SMS_CODE = "login_by_sms_code";

    private TextView tvByPassword;
    private TextView tvBySmsCode;
    private boolean forResult;

    public static Intent getCallingIntent(Activity activity) {
        Intent callingIntent = new Intent(activity, LoginActivity.class);
        callingIntent.putExtra(EXTRA_FOR_RESULT, true);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forResult = getIntent().getBooleanExtra(EXTRA_FOR_RESULT, false);
        // As the first screen with a user already logged in, go straight to the home screen.
        if (!forResult && WowApplication.isLogined()) {
            InstanceContainer.instance().navigator().navigateToMain(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        initializeViews();
        setTitle("登录");
    }

    @Override
    protected void initializeViews() {
        tvByPassword = (TextView) findViewById(R.id.tvByPassword);
        tvBySmsCode = (TextView) findViewById(R.id.tvBySmsCode);
        tvByPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForm(true);
            }
        });
        tvBySmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForm(false);
            }
        });
        findViewById(R.id.tvRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstanceContainer.instance().navigator().navigateToRegister(LoginActivity.this);
            }
        });

        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(TAG_PASSWORD) == null) {
            fm.beginTransaction()
                    .add(R.id.loginContainer, new LoginByPasswordFragment(), TAG_PASSWORD)
                    .add(R.id.loginContainer, new LoginBySmsCodeFragment(), TAG_SMS_CODE)
                    .commit();
            fm.executePendingTransactions();
        }
        showForm(true);
    }

    /**
     * Both forms stay added, so what was typed in one survives a switch to the other.
     */
    private void showForm(boolean byPassword) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment password = fm.findFragmentByTag(TAG_PASSWORD);
        Fragment smsCode = fm.findFragmentByTag(TAG_SMS_CODE);
        fm.beginTransaction()
                .show(byPassword ? password : smsCode)
                .hide(byPassword ? smsCode : password)
                .commit();
        tvByPassword.setSelected(byPassword);
        tvBySmsCode.setSelected(!byPassword);
        tvByPassword.setTextColor(byPassword ? Color.rgb(0x1E, 0x88, 0xE5) : Color.DKGRAY);
        tvBySmsCode.setTextColor(byPassword ? Color.DKGRAY : Color.rgb(0x1E, 0x88, 0xE5));
    }

    @Override
    public void onResult(boolean isSuccess) {
        if (!isSuccess) {
            return;
        }
        if (forResult) {
            setResult(RESULT_OK);
        } else {
            InstanceContainer.instance().navigator().navigateToMain(this);
        }
        finish();
    }
}
