/*
 * Supplies the nested detail for a vehicle-pool posting with capacity, margin and price.
 * CommonInformationRequest.jsonString nests it under "detail", so detail must be assigned
 * beforehand.
 */
package com.sytera.wow.domain.model.request.info.detail;

import com.sytera.wow.domain.model.common.info.VehiclePoolDetail;

import org.json.JSONException;
import org.json.JSONObject;

public class VehiclePoolRequest extends CommonInformationRequest {
    public VehiclePoolDetail detail;

    @Override
    protected JSONObject getDetailJsonObject() throws JSONException {
        JSONObject jsonObjectDetail = new JSONObject();
        jsonObjectDetail.put("capacity", detail.capacity);
        jsonObjectDetail.put("margin", detail.margin);
        jsonObjectDetail.put("price", detail.price);
        return jsonObjectDetail;
    }
}
