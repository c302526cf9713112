/*
 * Base for the app's activities, providing a title bar wired to back navigation, toasts, login
 * checks, a full-screen loading popup and submit button toggling. Subclasses must call
 * setContentView with a layout containing R.id.topBar before initTitleBar. The loading popup
 * anchors below that bar, and setBackButtonVisible does nothing until the bar has been found.
 */
package com.sytera.wow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sytera.wow.R;
import com.sytera.wow.WowApplication;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.ui.widget.NavigationView;

public abstract class BaseActivity extends Activity {
    protected WowApplication application;
    protected Context context;
    private NavigationView topbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Caches the application context and the application cast to WowApplication. The cast
        // fails if the running Application is another class.
        context = getApplicationContext();
        application = (WowApplication) getApplication();
    }

    protected void initTitleBar(String title) {
        // Only the first call finds the bar and sets the title, so later calls with another title
        // change nothing.
        if (topbar == null) {
            topbar = (NavigationView) findViewById(R.id.topBar);
            topbar.setOnClickListener(new NavigationView.OnClickListener() {
                @Override
                public void leftClick() {
                    // The left icon acts like the system back key, so a subclass that overrides
                    // onBackPressed changes it too.
                    BaseActivity.this.onBackPressed();
                }

                @Override
                public void rightClick() {

                }
            });

            topbar.setText(title);
        }
    }

    protected void setBackButtonVisible(boolean visible) {
        if (topbar != null) {
            topbar.setLeftIconVisible(visible);
        }
    }

    protected void showToast(String text) {
        Toast.makeText(BaseActivity.this, text, Toast.LENGTH_LONG).show();
    }

    protected Boolean isLogined() {
        // Returns a boxed Boolean equal to WowApplication.isLogined().
        return !WowApplication.isLogined() ? false : true;
    }

    protected void makesureLogined() {
        if (!WowApplication.isLogined()) {
            // Opens login and finishes this activity, but the caller's remaining code still runs
            // after this returns.
            InstanceContainer.instance().navigator().navigateToLogin(this);
            finish();
        }
    }

    PopupWindow popupWindow;

    protected void showLoadingWindow() {
        // The popup is built on the first call and reused on later ones.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getApplication());
            TextView textView = new TextView(this);
            textView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setText("Loading...");
            popupWindow.setContentView(textView);

            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            popupWindow.setTouchable(true);//PopupWindow内容区域，可触摸,
            popupWindow.setOutsideTouchable(true);//PopopWindow内容区域意外的，可触摸,
            popupWindow.setFocusable(true);//内容区域获取焦点

            ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.blue));//背景色
            popupWindow.setBackgroundDrawable(cd);

            popupWindow.setAnimationStyle(R.style.popup_window_anim_style);//弹出动画

            // A touch outside the content dismisses the popup and is consumed. Other touches pass
            // on.
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    boolean result = false;
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popupWindow.dismiss();
                        result = true;
                    }
                    return result;
                }
            });

            // Any dismissal, whether by outside touch or otherwise, restores full window opacity.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    //恢复透明度
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                }
            });
        }

        //设置透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to half opacity each time the popup shows. The dismiss listener
        // sets it back to 1.0.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        // Needs initTitleBar to have run, since topbar is the anchor.
        popupWindow.showAsDropDown(topbar);
    }

    protected void setSubmitEnable(Button view, boolean flag) {
        view.setEnabled(flag);
        // Enabled buttons get the selector background, and disabled ones the plain disabled color.
        view.setBackgroundResource(flag ? R.drawable.simple_button_selector : R.color.button_disable);
    }
}
