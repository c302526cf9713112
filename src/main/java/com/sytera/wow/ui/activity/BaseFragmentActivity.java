/*
 * Gives FragmentActivity subclasses the same title bar, toast and login-check helpers as
 * BaseActivity, without the loading popup, isLogined or submit button helpers. initTitleBar needs
 * a content view with R.id.topBar already set, and only its first call sets the title.
 */
package com.sytera.wow.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.widget.NavigationView;

public class BaseFragmentActivity extends FragmentActivity {
    protected WowApplication application;
    protected Context context;
    private NavigationView topbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getApplicationContext();
        application = (WowApplication) getApplication();
    }

    protected void initTitleBar(String title) {
        if (topbar == null) {
            topbar = (NavigationView) findViewById(R.id.topBar);
            topbar.setOnClickListener(new NavigationView.OnClickListener() {
                @Override
                public void leftClick() {
                    BaseFragmentActivity.this.onBackPressed();
                }

                @Override
                public void rightClick() {

                }
            });

            topbar.setText(title);
        }
    }

    protected void setBackButtonVisible(boolean visible) {
        // Does nothing until initTitleBar has found the bar.
        if (topbar != null) {
            topbar.setLeftIconVisible(visible);
        }
    }

    protected void showToast(String text) {
        Toast.makeText(BaseFragmentActivity.this, text, Toast.LENGTH_LONG).show();
    }

    protected void makesureLogined() {
        // When not logged in, opens login and finishes this activity. The caller's code after this
        // call still runs.
        if (!WowApplication.isLogined()) {
            InstanceContainer.instance().navigator().navigateToLogin(this);
            finish();
        }
    }
}
