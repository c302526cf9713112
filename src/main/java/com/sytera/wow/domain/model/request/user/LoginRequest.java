package com.sytera.wow.domain.model.request.user;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login by password. userName is what the user typed as login name, an account or a mobile
 * number; it goes out as "account", as in RegisterRequest.
 */
public class LoginRequest implements Json {
    public String userName;
    public String password;

    public LoginRequest(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("account", userName);
        jsonObject.put("password", password);
        return jsonObject.toString();
    }
}
