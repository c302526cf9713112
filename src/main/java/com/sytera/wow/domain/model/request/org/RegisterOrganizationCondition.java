/*
 * Shared base for organization registration requests. It holds the common fields and builds the
 * JSON for them in jsonString. It then asks the subclass, through getDetailJsonObject, for a
 * type-specific object that is placed under "detail", so subclasses supply only that part.
 */
package com.sytera.wow.domain.model.request.org;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RegisterOrganizationCondition implements Json {

    /**
     * Taken from WowApplication when the object is built, so user info must already be set.
     */
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String org_guid;
    public int org_type;
    public String org_name;
    public String ctr_name;
    public String ctr_tel;
    public String super_guid;
    public int zone;
    public String address;
    public String business;
    /**
     * Sent as 1 unless the caller changes it.
     */
    public int vegunit = 1;



    /**
     * Called once from jsonString, after all common keys are written. Any JSONException it throws
     * propagates out of jsonString.
     */
    protected abstract JSONObject getDetailJsonObject() throws JSONException;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("usr_guid",usr_guid);
        jsonRequest.put("org_guid",org_guid);
        // org_type is sent only when positive, so 0 or a negative value leaves the key out.
        if (org_type > 0)
        jsonRequest.put("org_type",org_type);
        jsonRequest.put("org_name",org_name);
        jsonRequest.put("ctr_name",ctr_name);
        jsonRequest.put("ctr_tel", ctr_tel);
        jsonRequest.put("super_guid",super_guid);
        // zone is always sent, and is 0 when unset.
        jsonRequest.put("zone",zone);
        jsonRequest.put("address",address);
        jsonRequest.put("business", business);
        jsonRequest.put("vegunit", vegunit);

        jsonRequest.put("detail", getDetailJsonObject());

        return jsonRequest.toString();
    }
}
