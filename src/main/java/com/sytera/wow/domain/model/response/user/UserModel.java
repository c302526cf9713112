/*
 * Serializable user profile: identity, contact and district fields, an avatar, and a list of
 * integers; the int fields read 0 until set.
 */
package com.sytera.wow.domain.model.response.user;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc   : 用户信息模型
 * </pre>
 */

public class UserModel implements Serializable {

    public String userId;
    public String userName;//姓名
    public String account;//帐号昵称
    public String niki;
    public int userType;
    public String idCard;
    public String address;
    public String mobile;
    public String email;

    public String district;
    public int districtId;
    public String avatar;

    /**
     * Null until assigned; the order and meaning of the integers come from whoever fills the list.
     */
    public List<Integer> functions;
}
