/*
 * Builds the same three keys (usr_guid, res_guid, res_type) from string fields copied unchanged.
 * The class is also Serializable, so instances can go wherever Java serialization is needed.
 */
package com.sytera.wow.domain.model.request.user;

import com.sytera.wow.domain.model.request.Json;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

//Param:
//usr_guid=xxx,
//res_guid=xxx,
//res_type=301/201

public class QueryResFuncRequest implements Json, Serializable {
    public String userid;
    public String res_guid;
    public String res_type;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("usr_guid", userid);
        jsonObject.put("res_guid", res_guid);
        jsonObject.put("res_type", res_type);
        return jsonObject.toString();
    }
}
