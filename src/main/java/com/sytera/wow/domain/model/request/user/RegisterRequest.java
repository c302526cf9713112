/*
 * Serializes a registration with mobile number, account name and password, and adds the user type
 * only when one is chosen.
 */
package com.sytera.wow.domain.model.request.user;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

//Param:
//mobile: 手机号
//password: 密码
//account: 账号
//usr_type: 用户类型（为0时不发送）

public class RegisterRequest implements Json {

    public Integer userType;
    public String phone;
    public String userName;
    public String password;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Null and 0 both mean no type, and the usr_type key is then left out. So userType 2 sends
        // usr_type 2, while 0 sends no usr_type key.
        if (userType != null && userType != 0) {
            jsonObject.put("usr_type", userType);
        }
        jsonObject.put("mobile", phone);
        jsonObject.put("account", userName);
        jsonObject.put("password", password);
        return jsonObject.toString();
    }
}
