/*
 * Serializes a function query that names a requesting user, a target user and one resource. All
 * four string fields are copied into JSON unchanged, and the class is Serializable.
 */
package com.sytera.wow.domain.model.request.user;

import com.sytera.wow.domain.model.request.Json;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

//	Param:
//	usr_guid:用户id
//	dst_usr_guid:目标用户id
//	res_guid:类别id
//	res_type:资源类别

public class QueryUserFuncRequest implements Json, Serializable {
    public String userid;//用户id
    /**
     * Sent under the dst_usr_guid key.
     */
    public String tagert_user_id;//目标用户id
    public String res_type;//资源类别
    public String res_guid;//类别id

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("usr_guid", userid);
        jsonObject.put("dst_usr_guid", tagert_user_id);
        jsonObject.put("res_guid", res_guid);
        jsonObject.put("res_type", res_type);
        return jsonObject.toString();
    }
}
