/*
 * Drives the login screen through two routes that end the same way: password login and SMS code
 * verification. Each route first gets a user id from its own use case, then asks GetUserUseCase
 * for the full user. It stores that user in WowApplication, sends a "login_broadcast" intent
 * through the held context and tells the view that login succeeded. A separate call requests an
 * SMS code for the mobile number the view holds. Requests are read from the view at call time, so
 * setView must run before any action.
 */
package com.sytera.wow.presenter;

import android.content.Context;
import android.content.Intent;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.exception.DefaultErrorBundle;
import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.basic.SmsValidateCodeAcquireUseCase;
import com.sytera.wow.domain.interactor.basic.SmsValidateCodeVerifyUseCase;
import com.sytera.wow.domain.interactor.user.GetUserUseCase;
import com.sytera.wow.domain.interactor.user.LoginUseCase;
import com.sytera.wow.domain.model.request.basic.SmsValidateCodeAcquireRequest;
import com.sytera.wow.domain.model.request.basic.SmsValidateCodeVerifyRequest;
import com.sytera.wow.domain.model.request.user.GetUserInfoRequest;
import com.sytera.wow.domain.model.request.user.LoginRequest;
import com.sytera.wow.domain.model.response.basic.SmsValidateCodeVerifyModel;
import com.sytera.wow.domain.model.response.user.LoginResultModel;
import com.sytera.wow.domain.model.response.user.UserModel;
import com.sytera.wow.view.LoginView;

/**
 * Desc:登录界面展示类
 */

public class LoginPresenter implements Presenter {
    /**
     * Held for the presenter's lifetime and used only to send the login broadcast.
     */
    private final Context context;
    private final LoginUseCase loginUseCase;
    private final GetUserUseCase getUserUseCase;
    /**
     * Source of the login request, mobile number and SMS code, and target of every message; it
     * stays null until setView.
     */
    private LoginView loginView;
    private SmsValidateCodeAcquireUseCase smsValidateCodeAcquireUseCase;
    private SmsValidateCodeVerifyUseCase smsValidateCodeVerifyUseCase;

    public LoginPresenter(Context context, LoginUseCase loginUseCase, GetUserUseCase getUserUseCase, SmsValidateCodeAcquireUseCase smsValidateCodeAcquireUseCase, SmsValidateCodeVerifyUseCase smsValidateCodeVerifyUseCase) {
        this.context = context;
        this.loginUseCase = loginUseCase;
        this.getUserUseCase = getUserUseCase;
        this.smsValidateCodeAcquireUseCase = smsValidateCodeAcquireUseCase;
        this.smsValidateCodeVerifyUseCase = smsValidateCodeVerifyUseCase;
    }

    public void setView(LoginView loginView) {
        this.loginView = loginView;
    }

    /**
     * 暂时写死
     */
    public int getSmsValidateCode() {
        // Returns the same value on every call; smsValidateCodeAcquire passes it as the last
        // request argument.
        return 60;
    }


    /**
     * 获取短信验证码
     */
    public void smsValidateCodeAcquire() {
        // The mobile number is read when the code is requested, so it reflects what the view holds
        // at that moment.
        SmsValidateCodeAcquireRequest model = new SmsValidateCodeAcquireRequest(loginView.getMobil(), 4, getSmsValidateCode());
        smsValidateCodeAcquireUseCase.ready(model).execute(new DefaultSubscriber<Boolean>() {
            // The result is not passed on to the view; an error is shown to the user.
            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {
                // The error bundle turns the exception into the message shown; the view gets only
                // that text.
                DefaultErrorBundle errorBundle = new DefaultErrorBundle((Exception) e);
                loginView.showError(errorBundle.getErrorMessage());
            }
        });
    }

    /**
     * 登录
     */
    public void login() {

        // The login request is built by the view, not here.
        LoginRequest model = loginView.getLoginModel();

        // Only a model that passes reaches loginUseCase; otherwise the else branch shows an info
        // message and no request is made.
        boolean validateMsg = validate(model);

        if (validateMsg) {
            // ready sets the request on the use case before execute runs it, the same order the
            // chained calls elsewhere use.
            loginUseCase.ready(model);

            loginUseCase.execute(new DefaultSubscriber<LoginResultModel>() {
                @Override
                public void onError(Throwable e) {
                    DefaultErrorBundle errorBundle = new DefaultErrorBundle((Exception) e);
                    String errorMsg = errorBundle.getErrorMessage();

                    loginView.showError(errorMsg);
                }

                @Override
                public void onNext(LoginResultModel resultModel) {
                    // A negative respnum stops the login here: respmsg is shown and the user
                    // lookup never starts. Zero or positive continues with resultModel.userId.
                    if (resultModel.respnum < 0) {
                        loginView.showError(resultModel.respmsg);
                        return;
                    }
                    // The second request runs inside the first callback, so it starts only after
                    // login returned a user id.
                    GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest(resultModel.userId);
                    getUserUseCase.ready(getUserInfoRequest).execute(new DefaultSubscriber<UserModel>() {
                        @Override
                        public void onNext(UserModel userModel) {
                            loginView.application();
                            // The user is stored before the broadcast is sent and before
                            // loginSuccess, so it is in place when either runs.
                            WowApplication.setUserInfo(userModel);
                            Intent intent = new Intent();
                            loginView.application();
                            intent.setAction("login_broadcast");
                            context.sendBroadcast(intent);

                            loginView.loginSuccess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // When login passed but the user lookup failed, an info message is
                            // shown; loginSuccess is not called and no user is stored.
                            loginView.showInfo("获取用户信息失败");
                        }
                    });

                }
            });

        } else {
            loginView.showInfo("信息有误");
        }


    }

    /**
     * 验证短信
     */
    public void validateSmsCode() {
        // Only the SMS code from the view is sent; the user id comes back in the verify result.
        SmsValidateCodeVerifyRequest model = new SmsValidateCodeVerifyRequest(loginView.getMobilSmsCode());
        smsValidateCodeVerifyUseCase.ready(model).execute(new DefaultSubscriber<SmsValidateCodeVerifyModel>() {
            @Override
            public void onNext(SmsValidateCodeVerifyModel result) {
                // A false result ends here with an info message; true continues with the same user
                // lookup and broadcast steps as login.
                if (result.result) {
                    GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest(result.userId);
                    getUserUseCase.ready(getUserInfoRequest).execute(new DefaultSubscriber<UserModel>() {
                        @Override
                        public void onNext(UserModel userModel) {
                            loginView.application();
                            WowApplication.setUserInfo(userModel);
                            Intent intent = new Intent();
                            loginView.application();
                            intent.setAction("login_broadcast");
                            context.sendBroadcast(intent);

                            loginView.loginSuccess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loginView.showInfo("获取用户信息失败");
                        }
                    });


                } else {
                    loginView.showInfo("验证失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors in the verification call itself show a fixed message; the exception text
                // is not shown.
                loginView.showInfo("验证码失败");
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Releases the login, user lookup and SMS subscriptions.
        loginUseCase.unsubscribe();
        getUserUseCase.unsubscribe();
        smsValidateCodeAcquireUseCase.unsubscribe();
        smsValidateCodeVerifyUseCase.unsubscribe();
    }

    /**
     * 验证登录所需要的数据
     *
     * @param model 登录模型
     */
    private boolean validate(LoginRequest model) {

        return true;
    }
}
