/*
 * Builds a resource-list query for the current user's point of sale, reading both values from
 * WowApplication when the object is created.
 */
package com.sytera.wow.domain.model.request.org;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class GetResourceListRequest implements Json {
    /**
     * Read at construction, with userId taken directly from getUserInfo(), so user info must
     * already be set.
     */
    public String userId      = WowApplication.getUserInfo().userId;
    public String xs_guid;

    public GetResourceListRequest(){
        // With no point of sale set, xs_guid stays null and "dst_org_guid" is dropped from the
        // JSON.
        if (WowApplication.getPointOfSaleInfo() != null)
            xs_guid = WowApplication.getPointOfSaleInfo().id;
    }

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("usr_guid", userId);
        jsonRequest.put("dst_org_guid", xs_guid);
        // res_guid is always sent empty, and res_type is always "org".
        jsonRequest.put("res_guid", "");
        jsonRequest.put("res_type", "org");
        return jsonRequest.toString();
    }
}
