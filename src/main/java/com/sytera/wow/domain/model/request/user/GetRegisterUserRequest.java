/*
 * Serializes a user lookup by id, name and name pinyin into a flat JSON object. userid is sent
 * under usr_guid, while the other two fields keep their own names as keys.
 */
package com.sytera.wow.domain.model.request.user;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

//Param:
//{
//	usr_guid:xxx,
//	usr_name:xxx,
//	usr_name_py:xxx
//}
public class GetRegisterUserRequest implements Json {

    public String userid;
    public String usr_name;
    public String usr_name_py;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("usr_guid", userid);
        jsonObject.put("usr_name", usr_name);
        jsonObject.put("usr_name_py", usr_name_py);
        return jsonObject.toString();
    }
}
