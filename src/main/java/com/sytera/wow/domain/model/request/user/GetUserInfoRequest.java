/*
 * Serializes a user-info query that names both the requesting user and the user whose information
 * is wanted.
 */
package com.sytera.wow.domain.model.request.user;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserInfoRequest implements Json {
    public String userId;
    public String targetUserId;

    /**
     * The one-argument form queries the caller's own info. targetUserId gets the same id, so
     * dst_usr_guid equals usr_guid.
     */
    public GetUserInfoRequest(String userId) {
        this.userId = userId;
        this.targetUserId = userId;
    }

    public GetUserInfoRequest(String userId, String targetUserId) {
        this.userId = userId;
        this.targetUserId = targetUserId;
    }

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("usr_guid", userId);
        jsonObject.put("dst_usr_guid", targetUserId);
        return jsonObject.toString();
    }
}
