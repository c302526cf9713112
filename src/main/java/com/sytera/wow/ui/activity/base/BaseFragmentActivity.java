/*
 * Base activity for screens that host fragments. onCreate drops the window title and caches the
 * application object and context, and subclasses then use the shared helpers for a top navigation
 * bar, toasts, starting activities, login checks and submit-button styling. The Toast is created
 * lazily, reused by every showToast overload, and cancelled in onDestroy. setTitle needs the
 * subclass's layout to contain a NavigationView with id topBar, so it must be called after
 * setContentView.
 */
package com.sytera.wow.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.widget.NavigationView;

public abstract class BaseFragmentActivity extends FragmentActivity {
    private final String TAG = getClass().getSimpleName();
    protected WowApplication application;
    protected Context applicationContext;
    private NavigationView navigationView;
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content is set, so it sits here, ahead of the
        // subclass's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        application = (WowApplication) getApplication();
        applicationContext = getApplicationContext();
    }

    protected abstract void initializeViews();

    protected void setTitle(String title) {
        if (navigationView == null) {
            // The bar is looked up and wired only once and then cached. Its left button triggers
            // the normal back behaviour, and its right button does nothing.
            navigationView = (NavigationView) findViewById(R.id.topBar);
            navigationView.setOnClickListener(new NavigationView.OnClickListener() {
                @Override
                public void leftClick() {
                    onBackPressed();
                }

                @Override
                public void rightClick() {
                }
            });
            navigationView.setText(title);
        }
    }

    protected void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * Unlike the String overload, a resource id gives a long toast; use showShortToast for a short
     * one.
     */
    protected void showToast(int resId) {
        showToast(getString(resId), Toast.LENGTH_LONG);
    }

    protected void showShortToast(int resId) {
        showToast(getString(resId), Toast.LENGTH_SHORT);
    }

    protected void showShortToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * Reusing one Toast makes a new message replace the one on screen instead of queueing behind
     * it.
     */
    private void showToast(String text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(applicationContext, text, duration);
        }
        toast.setText(text);
        toast.setDuration(duration);
        toast.show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }


    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clz);

        // A null bundle, as passed by startActivity(Class), only skips adding extras.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }


    protected Boolean isLogined() {
        if (!application.isLogined()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * finish() does not stop the caller, so code after this call still runs when the user is not
     * logged in.
     */
    protected void makesureLogined() {
        if (!application.isLogined()) {
            InstanceContainer.instance().navigator().navigateToLogin(this);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (toast != null) {
            toast.cancel();
        }
        super.onDestroy();
    }

    protected void setSubmitEnable(Button button, boolean enable) {
        button.setEnabled(enable);
        button.setBackgroundResource(enable ? R.drawable.simple_button_selector : R.color.button_disable);
    }
}
