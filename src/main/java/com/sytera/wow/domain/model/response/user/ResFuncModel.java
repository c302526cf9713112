/*
 * Serializable holder that pairs a user's guid, name, account and phone with a funcset string.
 */
package com.sytera.wow.domain.model.response.user;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 资源模型
 * </pre>
 */
public class ResFuncModel implements Serializable {

    public String usr_guid;
    public String usrName;
    public String account;
    public String tel;
    public String funcset;
}
