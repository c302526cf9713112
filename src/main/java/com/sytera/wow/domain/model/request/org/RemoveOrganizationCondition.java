/*
 * Names the organization to remove for the current user, whose id is read from WowApplication at
 * construction. Gson uses the field names as keys and omits a null org_guid.
 */
package com.sytera.wow.domain.model.request.org;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;

import org.json.JSONException;

public class RemoveOrganizationCondition implements Json {
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String org_guid;

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
