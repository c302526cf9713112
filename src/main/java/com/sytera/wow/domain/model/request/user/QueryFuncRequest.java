/*
 * Serializes a function query on one resource by copying the user id, resource id and type into
 * JSON, with userid sent as usr_guid.
 */
package com.sytera.wow.domain.model.request.user;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

//	Param:
//	usr_guid=xxx,
//	res_guid=xxx,
//	res_type=301/201

public class QueryFuncRequest implements Json {
    public String userid;
    public String res_guid;
    /**
     * Passed through as a string, so values such as 301 or 201 go out as JSON strings rather than
     * numbers.
     */
    public String res_type;//资源类别

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("usr_guid", userid);
        jsonObject.put("res_guid", res_guid);
        jsonObject.put("res_type", res_type);
        return jsonObject.toString();
    }
}
