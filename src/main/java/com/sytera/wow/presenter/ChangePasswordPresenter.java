/*
 * Drives a change-password screen in three steps: request an SMS code for the view's mobile
 * number, verify the code the user typed, then submit the password change. The password change
 * runs only from a positive verification result in validateSmsCode (or from a direct call to
 * changPassword). Every input is read from the view when each step runs, and every outcome is
 * reported back to it. setView must be called before any action method, because each one
 * dereferences the view.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.basic.SmsValidateCodeAcquireUseCase;
import com.sytera.wow.domain.interactor.basic.SmsValidateCodeVerifyUseCase;
import com.sytera.wow.domain.interactor.user.ChangePasswordUseCase;
import com.sytera.wow.domain.model.request.basic.SmsValidateCodeAcquireRequest;
import com.sytera.wow.domain.model.request.basic.SmsValidateCodeVerifyRequest;
import com.sytera.wow.domain.model.request.user.ChangePasswordRequest;
import com.sytera.wow.domain.model.response.basic.SmsValidateCodeVerifyModel;
import com.sytera.wow.view.user.ChangePasswordView;

public class ChangePasswordPresenter implements Presenter{

    private ChangePasswordView view;
    private ChangePasswordUseCase useCase;
    private SmsValidateCodeAcquireUseCase smsValidateCodeAcquireUseCase;
    private SmsValidateCodeVerifyUseCase smsValidateCodeVerifyUseCase;
    public ChangePasswordPresenter(ChangePasswordUseCase useCase,SmsValidateCodeAcquireUseCase smsUseCase,SmsValidateCodeVerifyUseCase smsValidateCodeVerifyUseCase) {
        this.useCase = useCase;
        this.smsValidateCodeAcquireUseCase = smsUseCase;
        this.smsValidateCodeVerifyUseCase =smsValidateCodeVerifyUseCase;
    }

    public void setView(ChangePasswordView view) {
        this.view = view;
    }

    /**
     * Reads the request from the view at call time, so it sends whatever the form holds then. Only
     * onNext is overridden: true calls view.success() and false calls view.failed().
     */
    public void changPassword(){
        ChangePasswordRequest request = view.getChangePasswordRequest();
        useCase.ready(request).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if(result)
                    view.success();
                else
                    view.failed();
            }
        });
    }

    /**
     * Always returns 60 and takes no input; smsValidateCodeAcquire passes this value as the third
     * request argument.
     */
    public int getSmsValidateCode(){
        int smsValidateCodeTimeout = 60;
        return smsValidateCodeTimeout;
    }

    /**
     * 获取短信验证码
     */
    public void smsValidateCodeAcquire(){
        // The request is built from the view's mobile number, the literal 4 and the 60 from
        // getSmsValidateCode.
        SmsValidateCodeAcquireRequest request = new SmsValidateCodeAcquireRequest(view.getMobil(), 4, getSmsValidateCode());
        smsValidateCodeAcquireUseCase.ready(request).execute(new DefaultSubscriber<Boolean>() {

            // A failure to send the code is shown on the view; the result itself is ignored.
            @Override
            public void onError(Throwable e) {
                view.showInfo("验证码发送失败");
            }

            @Override
            public void onNext(Boolean aBoolean) {
            }
        });
    }


    /**
     * 验证短信 验证码
     */
    public void validateSmsCode(){
        // Sends only the code the user entered. A true result chains straight into changPassword,
        // so the change request is built only after this reply arrives.
        SmsValidateCodeVerifyRequest request = new SmsValidateCodeVerifyRequest(view.getMobilSmsCode());
        smsValidateCodeVerifyUseCase.ready(request).execute(new DefaultSubscriber<SmsValidateCodeVerifyModel>() {
            @Override
            public void onNext(SmsValidateCodeVerifyModel smsValidateCodeVerifyModel) {
                if(smsValidateCodeVerifyModel.result){
                    changPassword();
                }else{
                    view.showInfo("验证失败");
                }
            }

            // A thrown error shows a different message from the negative-result branch above, so
            // the two cases can be told apart on screen.
            @Override
            public void onError(Throwable e) {
                view.showInfo("验证码失败");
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
        // Each use case is unsubscribed separately, so calls still in flight cannot reach the view
        // after the screen is destroyed.
        useCase.unsubscribe();
        smsValidateCodeAcquireUseCase.unsubscribe();
        smsValidateCodeVerifyUseCase.unsubscribe();
    }


}
