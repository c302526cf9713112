/*
 * Supplies the nested detail object for a buy-vegetable posting.
 * CommonInformationRequest.jsonString calls getDetailJsonObject and stores the result under
 * "detail", copying the category id, name, spec, and amount with its unit. The detail field must
 * be set before serializing, or reading it throws NullPointerException.
 */
package com.sytera.wow.domain.model.request.info.detail;

import com.sytera.wow.domain.model.common.info.BuyVegetableDetail;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyVegetableRequest extends CommonInformationRequest {
    public BuyVegetableDetail detail;

    @Override
    protected JSONObject getDetailJsonObject() throws JSONException {
        JSONObject jsonObjectDetail = new JSONObject();
        jsonObjectDetail.put("cateid", detail.cateid);
        jsonObjectDetail.put("vegname", detail.vegname);
        jsonObjectDetail.put("spec", detail.spec);
        jsonObjectDetail.put("amount", detail.amount);
        jsonObjectDetail.put("amount_unit", detail.amount_unit);
        return jsonObjectDetail;
    }
}
