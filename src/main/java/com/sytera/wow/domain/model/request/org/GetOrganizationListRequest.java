/*
 * Builds the organization-list filter with JSONObject, mapping fields to server keys: higherId to
 * "super_guid", type to "org_type", name to "org_name" and auth to "funcset".
 */
package com.sytera.wow.domain.model.request.org;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOrganizationListRequest implements Json{

    public int type;
    public String auth;
    public String name;
    public String userId;
    public String higherId;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("usr_guid",userId);
        jsonRequest.put("super_guid",higherId);
        // type is always sent, and is 0 when unset. Null string fields are left out by put.
        jsonRequest.put("org_type",type);
        jsonRequest.put("org_name",name);
        jsonRequest.put("funcset",auth);

        return jsonRequest.toString();
    }

}
