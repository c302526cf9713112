/*
 * Supplies the nested detail for a vegetable sale posting. It carries the same keys as the buy
 * request plus price and price unit, and CommonInformationRequest.jsonString nests it under
 * "detail". The detail field must be set before serialization.
 */
package com.sytera.wow.domain.model.request.info.detail;

import com.sytera.wow.domain.model.common.info.SaleVegetableDetail;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleVegetableRequest extends CommonInformationRequest {
    public SaleVegetableDetail detail;

    @Override
    protected JSONObject getDetailJsonObject() throws JSONException {
        JSONObject jsonObjectDetail = new JSONObject();
        jsonObjectDetail.put("cateid", detail.cateid);
        jsonObjectDetail.put("vegname", detail.vegname);
        jsonObjectDetail.put("spec", detail.spec);
        jsonObjectDetail.put("amount", detail.amount);
        jsonObjectDetail.put("amount_unit", detail.amount_unit);
        jsonObjectDetail.put("price", detail.price);
        jsonObjectDetail.put("price_unit", detail.price_unit);
        return jsonObjectDetail;
    }
}
