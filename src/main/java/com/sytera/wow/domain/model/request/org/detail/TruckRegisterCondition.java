/*
 * Truck variant of the registration request. It fills the "detail" object from a
 * TruckOrganizationDetail with the model, brand, purchase date and capacity.
 */
package com.sytera.wow.domain.model.request.org.detail;

import com.sytera.wow.domain.model.common.info.TruckOrganizationDetail;
import com.sytera.wow.domain.model.request.org.RegisterOrganizationCondition;

import org.json.JSONException;
import org.json.JSONObject;

public class TruckRegisterCondition extends RegisterOrganizationCondition {

    public TruckOrganizationDetail detail;

    @Override
    protected JSONObject getDetailJsonObject() throws JSONException {
        // detail must be set before jsonString runs, since its fields are read directly. Null
        // values drop their keys.
        JSONObject jsonDetail = new JSONObject();

        jsonDetail.put("model",detail.model);
        jsonDetail.put("brand",detail.brand);
        jsonDetail.put("purchase_date",detail.purchase_date);
        jsonDetail.put("capacity",detail.capacity);
        return jsonDetail;
    }
}
