/*
 * Builds a request naming one organization by id for a user, sent as "usr_guid" and "org_guid". A
 * null field drops its key, because JSONObject.put with null removes the mapping.
 */
package com.sytera.wow.domain.model.request.org;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOrganizationDetailRequest implements Json {
    public String userId;
    public String id;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("usr_guid",userId);
        jsonRequest.put("org_guid",id);
        return jsonRequest.toString();
    }
}
