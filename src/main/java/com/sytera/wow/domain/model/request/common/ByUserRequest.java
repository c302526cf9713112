/*
 * Builds a JSON object holding only the user id.
 */
package com.sytera.wow.domain.model.request.common;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class ByUserRequest implements Json {

    public String userId;

    public ByUserRequest(String userId) {
        this.userId = userId;
    }

    @Override
    public String jsonString() throws JSONException {
        JSONObject jo = new JSONObject();
        // The id is sent under usr_guid, the same key the info requests use.
        jo.put("usr_guid", userId);
        return jo.toString();
    }
}
