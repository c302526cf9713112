/*
 * Builds the nested detail for a cold-storage rental posting, holding lkname, square, and price
 * with its unit. CommonInformationRequest.jsonString embeds it under "detail", so detail must be
 * non-null when that runs.
 */
package com.sytera.wow.domain.model.request.info.detail;

import com.sytera.wow.domain.model.common.info.ColdStorageRentDetail;

import org.json.JSONException;
import org.json.JSONObject;

public class ColdStorageRentRequest extends CommonInformationRequest {
    public ColdStorageRentDetail detail;

    @Override
    protected JSONObject getDetailJsonObject() throws JSONException {
        JSONObject jsonObjectDetail = new JSONObject();
        jsonObjectDetail.put("lkname", detail.lkname);
        jsonObjectDetail.put("square", detail.square);
        jsonObjectDetail.put("price", detail.price);
        jsonObjectDetail.put("price_unit", detail.price_unit);
        return jsonObjectDetail;
    }
}
