/*
 * Serializes a list request for the items under one parent category, sent as higher_cateid.
 */
package com.sytera.wow.domain.model.request.vegetable;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

//Params:
//{
//	//父类的id；
//	higher_cateid:8
//}

public class GetVegetableListRequest implements Json {
    /**
     * If never set it stays 0, and higher_cateid 0 is then sent.
     */
    public int categoryId;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("higher_cateid", categoryId);
        return jsonObject.toString();
    }
}
