/*
 * Builds the JSON that submits an SMS code.
 */
package com.sytera.wow.domain.model.request.basic;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsValidateCodeVerifyRequest implements Json {
    public String code;

    public SmsValidateCodeVerifyRequest(String code) {
        this.code = code;
    }

    @Override
    public String jsonString() throws JSONException {
        JSONObject jo = new JSONObject();
        // The code is sent under scode.
        jo.put("scode", code);
        // The action value is fixed, so each request made here sends usr_associate.
        jo.put("action", "usr_associate");
        return jo.toString();
    }
}
