/*
 * Registration screen contract: it supplies the phone number and the echoed SMS code, and it is
 * told whether getting the SMS code succeeded or failed. It receives the user types to choose from
 * and is notified when registration succeeds.
 */
package com.sytera.wow.view;

import com.sytera.wow.domain.model.UserTypeModel;
import com.sytera.wow.domain.model.request.user.RegisterRequest;

import java.util.List;

/**
 * 用户注册视图
 */
public interface RegisterView extends View {

    /**
     * 注册成功
     */
    void registerSuccess();

    /**
     * 得到手机号
     */
    String getMobil();

    /**
     * 得到回显的手机验证码值
     */
    String getMobilSmsCode();

    /**
     * 验证码获取成功
     */
    void smsValidateCodeAcquireSuccess();

    /**
     * 验证码获取失败
     */
    void smsValidateCodeAcquireFailed();

    /**
     * 加载用户类型
     *
     * @param userTypes 用户类型
     */
    void loadUserTypes(List<UserTypeModel> userTypes);

    /**
     * Supplies the RegisterRequest used for the registration call.
     */
    RegisterRequest getRegisterModel();
}
