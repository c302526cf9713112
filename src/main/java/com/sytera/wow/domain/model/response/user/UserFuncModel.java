/*
 * Holds a resource's type and guid together with one user's id, name, mobile, account and funcset
 * string.
 */
package com.sytera.wow.domain.model.response.user;

/**
 * <pre>
 *     desc   : 用户功能模型
 * </pre>
 */
public class UserFuncModel {
    public String res_type;
    public String res_guid;
    public String userId;
    public String userName;
    public String mobile;
    public String account;
    public String funcset;
}
