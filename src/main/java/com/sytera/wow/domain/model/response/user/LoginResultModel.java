/*
 * Login result extending EntityBase: userId is set through the only constructor, while the profile
 * fields stay null until assigned directly.
 */
package com.sytera.wow.domain.model.response.user;

import com.sytera.wow.data.entity.EntityBase;

/**
 * <pre>
 *     desc   : 登录结果模型
 * </pre>
 */
public class LoginResultModel extends EntityBase {
    public String userId;

    public String id;
    public String niki;
    public String avatar;
    public String address;
    public String mobile;
    public String email;
    public String account;

    /**
     * The only constructor, so the class has no no-arg constructor; every other field starts null.
     */
    public LoginResultModel(String userId) {
        this.userId = userId;
    }
}
