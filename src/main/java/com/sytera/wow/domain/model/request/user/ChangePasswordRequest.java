/*
 * Builds the JSON body for a password change, proving identity by a verification code or by user
 * id plus current password, and always carrying the new password.
 */
package com.sytera.wow.domain.model.request.user;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordRequest implements Json {
    public String scode;//验证码，验证码和账号密码任选一发送
    public String userid;//用户id，验证码和账号密码任选一发送
    public String password;//用户密码，验证码和账号密码任选一发送
    public String newPassword;//修改后的新密码

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // A non-empty scode wins, and userid and password are then left out. A null or empty scode
        // sends usr_guid and password instead.
        if (scode != null && scode.length() > 0) {
            jsonObject.put("scode", scode);
        } else {
            jsonObject.put("usr_guid", userid);
            jsonObject.put("password", password);
        }
        jsonObject.put("newpassword", newPassword);
        return jsonObject.toString();
    }
}
