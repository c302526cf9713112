/*
 * Supplies the nested detail for a find-vehicle posting: cargo name, amount and price.
 * CommonInformationRequest.jsonString places it under "detail", and serializing with detail unset
 * throws NullPointerException.
 */
package com.sytera.wow.domain.model.request.info.detail;

import com.sytera.wow.domain.model.common.info.FindVehicleDetail;

import org.json.JSONException;
import org.json.JSONObject;

public class FindVehicleRequest extends CommonInformationRequest {
    public FindVehicleDetail detail;

    @Override
    protected JSONObject getDetailJsonObject() throws JSONException {
        JSONObject jsonObjectDetail = new JSONObject();
        jsonObjectDetail.put("cargoname", detail.cargoname);
        jsonObjectDetail.put("amount", detail.amount);
        jsonObjectDetail.put("price", detail.price);
        return jsonObjectDetail;
    }
}
