/*
 * Provides the detail for a cold-storage search, which holds only the square value.
 * CommonInformationRequest.jsonString embeds it under "detail", so the detail field must be
 * assigned before serialization.
 */
package com.sytera.wow.domain.model.request.info.detail;

import com.sytera.wow.domain.model.common.info.ColdStorageFindDetail;

import org.json.JSONException;
import org.json.JSONObject;

public class ColdStorageFindRequest extends CommonInformationRequest {
    public ColdStorageFindDetail detail;

    @Override
    protected JSONObject getDetailJsonObject() throws JSONException {
        JSONObject jsonObjectDetail = new JSONObject();
        jsonObjectDetail.put("square", detail.square);
        return jsonObjectDetail;
    }
}
