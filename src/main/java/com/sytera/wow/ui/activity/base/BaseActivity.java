package com.sytera.wow.ui.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.ui.widget.NavigationView;

/**
 * Activity counterpart of BaseFragmentActivity: no title bar, cached application references, the
 * top bar wired by setTitle, one reused Toast and a login check.
 */
public abstract class BaseActivity extends Activity {
    protected WowApplication application;
    protected Context applicationContext;
    private NavigationView navigationView;
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before any content view is set, so subclasses set their layout after
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        application = (WowApplication) getApplication();
        applicationContext = getApplicationContext();
    }

    protected abstract void initializeViews();

    /**
     * Wires the top bar on the first call; the current layout must contain R.id.topBar.
     */
    protected void setTitle(String title) {
        if (navigationView == null) {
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
        }
        navigationView.setText(title);
    }

    protected void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    protected void showShortToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    private void showToast(String text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(applicationContext, text, duration);
        }
        toast.setText(text);
        toast.setDuration(duration);
        toast.show();
    }

    protected boolean isLogined() {
        return WowApplication.isLogined();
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
