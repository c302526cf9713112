/*
 * Builds a JSON object holding one district id for a higher-district lookup.
 */
package com.sytera.wow.domain.model.request.basic;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class GetHigherDistrictRequest implements Json {
    public int districtId;

    public GetHigherDistrictRequest(int districtId) {
        this.districtId = districtId;
    }

    @Override
    public String jsonString() throws JSONException {
        JSONObject jo = new JSONObject();
        // The id goes under the key zoneid, so districtId 5 gives {"zoneid":5}.
        jo.put("zoneid", districtId);
        return jo.toString();
    }
}
