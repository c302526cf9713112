/*
 * Supplies the nested detail for a vehicle-source posting with only capacity and price.
 * CommonInformationRequest.jsonString nests it under "detail" and needs detail assigned first.
 */
package com.sytera.wow.domain.model.request.info.detail;

import com.sytera.wow.domain.model.common.info.VehicleSourceDetail;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleSourceRequest extends CommonInformationRequest {
    public VehicleSourceDetail detail;

    @Override
    protected JSONObject getDetailJsonObject() throws JSONException {
        JSONObject jsonObjectDetail = new JSONObject();
        jsonObjectDetail.put("capacity", detail.capacity);
        jsonObjectDetail.put("price", detail.price);
        return jsonObjectDetail;
    }
}
