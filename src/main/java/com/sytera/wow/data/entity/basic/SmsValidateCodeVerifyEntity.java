/*
 * Response that adds a usr_guid string and an int result to respnum and respmsg.
 */
package com.sytera.wow.data.entity.basic;

import com.sytera.wow.data.entity.EntityBase;

public class SmsValidateCodeVerifyEntity extends EntityBase {
    /**
     * respnum : 1001
     * respmsg : 校验动态验证码成功
     * result : 23
     */

    public String usr_guid;
    public int result;
}
