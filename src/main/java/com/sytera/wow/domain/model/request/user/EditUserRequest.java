/*
 * Serializes a user-profile edit into JSON, and packs the custom function ids into a nested
 * settings object. Each optional field is sent as null when it holds its unset marker: an empty or
 * null string, a type of -1, or a district of 0.
 */
package com.sytera.wow.domain.model.request.user;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.domain.model.request.Json;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//	修改用户信息
//	Param:
//	{
//	usr_guid:用户id
//	usr_name:用户名称（可选）
//	usr_type:用户类型（可选）
//	niki:昵称
//	zone:地区
//	address:住址
//	socialid:身份证
//	email:邮件
//	settings: {func:"2|3|4|8|9|10"}
//	}
//	空值字段以null发送
public class EditUserRequest implements Json {
    public String userId;
    public String userName;
    /**
     * -1 means the type is not set, and jsonString then sends null for usr_type. This means -1
     * itself can never go out as a type.
     */
    public int userType = -1;
    public String niki;
    /**
     * 0 means no district, and jsonString then sends null for zone instead of the number.
     */
    public int districtId = 0;
    public String address;
    public String idCard;
    public String email;
    /**
     * Null skips the settings object. An empty list still sends settings, with func as an empty
     * string.
     */
    public List<Integer> customFunctions;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("usr_guid", userId);
        jsonObject.put("usr_name", Validation.isNullOrEmpty(userName) ? null : userName);
        jsonObject.put("usr_type", userType == -1 ? null : Integer.valueOf(userType));
        jsonObject.put("niki", Validation.isNullOrEmpty(niki) ? null : niki);
        jsonObject.put("zone", districtId == 0 ? null : Integer.valueOf(districtId));
        jsonObject.put("address", Validation.isNullOrEmpty(address) ? null : address);
        jsonObject.put("socialid", Validation.isNullOrEmpty(idCard) ? null : idCard);
        jsonObject.put("email", Validation.isNullOrEmpty(email) ? null : email);
        if (customFunctions != null) {
            //自定义功能以"|"分隔
            StringBuilder builder = new StringBuilder();
            // The separator is appended only between items, so a list of 2, 3, 4 becomes "2|3|4"
            // with no trailing bar. A single item is sent alone.
            for (int i = 0; i < customFunctions.size(); i++) {
                if (i < customFunctions.size() - 1) {
                    builder.append(customFunctions.get(i).toString() + "|");
                } else {
                    builder.append(customFunctions.get(i).toString());
                }
            }
            JSONObject settings = new JSONObject();
            settings.put("func", builder.toString());
            jsonObject.put("settings", settings);
        }
        return jsonObject.toString();
    }
}
