/*
 * Company variant of the registration request. It fills the "detail" object from a
 * CompanyOrganizationDetail with the fax, office phone, email and website.
 */
package com.sytera.wow.domain.model.request.org.detail;

import com.sytera.wow.domain.model.common.info.CompanyOrganizationDetail;
import com.sytera.wow.domain.model.request.org.RegisterOrganizationCondition;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyRegisterCondition extends RegisterOrganizationCondition {
    public CompanyOrganizationDetail detail;

    @Override
    protected JSONObject getDetailJsonObject() throws JSONException {
        // detail must be set before jsonString runs, since its fields are read directly. Null
        // values drop their keys.
        JSONObject jsonDetail = new JSONObject();

        jsonDetail.put("fax",detail.fax);
        jsonDetail.put("office_tel", detail.office_tel);
        jsonDetail.put("email",detail.email);
        jsonDetail.put("website",detail.website);

        return jsonDetail;
    }
}
