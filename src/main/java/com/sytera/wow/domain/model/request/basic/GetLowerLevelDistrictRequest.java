/*
 * Builds a JSON object with a parent district id and a pinyin string for a lower-level lookup.
 */
package com.sytera.wow.domain.model.request.basic;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class GetLowerLevelDistrictRequest implements Json {
    public Integer parentId; // 父级Id
    public String pinyin;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jo = new JSONObject();
        // org.json's put removes the key when the value is null, so a null parentId or pinyin is
        // left out of the output.
        jo.put("higher_zoneid", parentId);
        jo.put("pinyin", pinyin);
        return jo.toString();
    }
}
