/*
 * Login screen contract: it supplies the phone number, the echoed SMS code, the login request and
 * the application object, and it is told through loginSuccess when login succeeds.
 */
package com.sytera.wow.view;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.user.LoginRequest;

/**
 * 登陆视图
 */
public interface LoginView extends View {

    void loginSuccess();

    /**
     * 得到手机号
     */
    String getMobil();

    /**
     * 得到回显的手机验证码值
     */
    String getMobilSmsCode();

    /**
     * 获取登陆请求对象
     */
    LoginRequest getLoginModel();

    /**
     * 得到应用对象
     */
    WowApplication application();

    /**
     * 登录回调
     */
    interface OnLoginResultListener {
        void onResult(boolean isSuccess);
    }
}
