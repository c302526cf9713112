/*
 * Serializes a function-authorization request by copying all five fields into JSON unchanged.
 * userid goes out as usr_guid and tagertUserId as dst_usr_guid.
 */
package com.sytera.wow.domain.model.request.user;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class FuncOperRequest implements Json {
    public String userid;//用户id
    public String tagertUserId;//目标用户id
    public String res_guid;//资源对应的id
    public String res_type;//资源类别
    /**
     * Sent as one opaque string, with no splitting or checking here.
     */
    public String funcset;//授权功能集

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("usr_guid", userid);
        jsonObject.put("dst_usr_guid", tagertUserId);
        jsonObject.put("res_guid", res_guid);
        jsonObject.put("res_type", res_type);
        jsonObject.put("funcset", funcset);
        return jsonObject.toString();
    }
}
