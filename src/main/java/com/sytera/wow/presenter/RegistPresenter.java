/*
 * Drives the registration screen in three steps: filling the selectable user types, requesting an
 * SMS verification code for the entered mobile number, and registering. register first verifies
 * the SMS code the user typed and only builds and sends the registration request when that check
 * returns a true result, so registration runs as a call nested inside verification. Outcomes go
 * back to RegisterView as success or failure callbacks or messages, and destroy unsubscribes all
 * four use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.basic.SmsValidateCodeAcquireUseCase;
import com.sytera.wow.domain.interactor.basic.SmsValidateCodeVerifyUseCase;
import com.sytera.wow.domain.interactor.user.GetUserTypesUseCase;
import com.sytera.wow.domain.interactor.user.RegisterUseCase;
import com.sytera.wow.domain.model.UserTypeModel;
import com.sytera.wow.domain.model.request.basic.SmsValidateCodeAcquireRequest;
import com.sytera.wow.domain.model.request.basic.SmsValidateCodeVerifyRequest;
import com.sytera.wow.domain.model.request.user.RegisterRequest;
import com.sytera.wow.domain.model.response.basic.SmsValidateCodeVerifyModel;
import com.sytera.wow.view.RegisterView;

import java.util.List;

public class RegistPresenter implements Presenter {
    private RegisterView view;
    private SmsValidateCodeAcquireUseCase smsValidateCodeAcquireUseCase;
    private SmsValidateCodeVerifyUseCase smsValidateCodeVerifyUseCase;
    private RegisterUseCase registerUseCase;
    private GetUserTypesUseCase getUserTypesUseCase;

    public RegistPresenter(SmsValidateCodeAcquireUseCase smsValidateCodeAcquireUseCase,
                           SmsValidateCodeVerifyUseCase smsValidateCodeVerifyUseCase,
                           RegisterUseCase registerUseCase, GetUserTypesUseCase getUserTypesUseCase) {
        this.smsValidateCodeAcquireUseCase = smsValidateCodeAcquireUseCase;
        this.smsValidateCodeVerifyUseCase = smsValidateCodeVerifyUseCase;
        this.registerUseCase = registerUseCase;
        this.getUserTypesUseCase = getUserTypesUseCase;

    }

    public void setView(RegisterView view) {
        this.view = view;
    }

    /**
     * Returns the fixed value 60, which smsValidateCodeAcquire passes unchanged as the third
     * argument of the acquire request.
     */
    public int getSmsValidateCode() {
        return 60;
    }

    public void initial() {
        // This use case takes no request, so execute is called without ready; the received list is
        // handed straight to the view.
        getUserTypesUseCase.execute(new DefaultSubscriber<List<UserTypeModel>>() {
            @Override
            public void onNext(List<UserTypeModel> models) {
                view.loadUserTypes(models);
            }
        });

    }

    public void smsValidateCodeAcquire() {
        // The mobile number is read from the view at the moment of the call; the constant 4 and
        // the value of getSmsValidateCode go into the request unchanged.
        SmsValidateCodeAcquireRequest request = new SmsValidateCodeAcquireRequest(view.getMobil(), 4, getSmsValidateCode());
        smsValidateCodeAcquireUseCase.ready(request).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // A false result and a thrown error both end in smsValidateCodeAcquireFailed, so
                // the view has one failure path to handle.
                if (aBoolean) {
                    view.smsValidateCodeAcquireSuccess();
                } else {
                    view.smsValidateCodeAcquireFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.smsValidateCodeAcquireFailed();
            }
        });
    }

    public void register() {
        // Only the SMS code from the view goes into the verify request; the rest of the
        // registration data is read later, inside the verify callback.
        SmsValidateCodeVerifyRequest request = new SmsValidateCodeVerifyRequest(view.getMobilSmsCode());
        smsValidateCodeVerifyUseCase.ready(request).execute(new DefaultSubscriber<SmsValidateCodeVerifyModel>() {
            @Override
            public void onNext(SmsValidateCodeVerifyModel model) {
                if (model.result) {
                    //验证通过注册
                    final RegisterRequest registerRequest = view.getRegisterModel();
                    registerUseCase.ready(registerRequest).execute(new DefaultSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean result) {
                            // A false result and an error both show the same failure message, so
                            // the view cannot tell them apart.
                            if (result) {
                                view.registerSuccess();
                            } else {
                                view.showError("注册失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError("注册失败");
                        }

                    });
                } else {
                    view.showInfo("验证码错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed verify call shows the same wrong-code message as a code the server
                // rejected.
                view.showInfo("验证码错误");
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
        getUserTypesUseCase.unsubscribe();
        registerUseCase.unsubscribe();
        smsValidateCodeAcquireUseCase.unsubscribe();
        smsValidateCodeVerifyUseCase.unsubscribe();
    }
}
