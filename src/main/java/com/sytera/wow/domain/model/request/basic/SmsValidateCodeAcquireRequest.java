/*
 * Builds the JSON for requesting an SMS code sent to a mobile number.
 */
package com.sytera.wow.domain.model.request.basic;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsValidateCodeAcquireRequest implements Json {
    public String mobile;
    public int codeLength;
    public int expire;

    /**
     * The three fields are set only here; the constructor does no range checks on length or
     * expiry.
     */
    public SmsValidateCodeAcquireRequest(String mobile, int codeLength, int expire) {
        this.mobile = mobile;
        this.codeLength = codeLength;
        this.expire = expire;
    }

    @Override
    public String jsonString() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("mobile", mobile);
        // The JSON keys differ from the field names: codeLength is sent as length and expire as
        // expiry.
        jo.put("length", codeLength);
        jo.put("expiry", expire);
        return jo.toString();
    }
}
