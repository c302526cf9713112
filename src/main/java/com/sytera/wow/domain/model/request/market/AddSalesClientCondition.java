/*
 * Carries a new sales client, including debt, credit warning and credit limit amounts, serialized
 * by Gson reflection with field names as keys. The ids are taken from WowApplication at
 * construction; numeric fields left unset are sent as 0 and null strings are omitted.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;

import org.json.JSONException;

public class AddSalesClientCondition implements Json {
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String xs_guid = WowApplication.getPointOfSaleInfo().id;
    public String gs_guid = WowApplication.getGsGuid();
    public String name;
    public double debt;
    public double credit_warn;
    public String mobile;
    public double credit_limit;
    public String org;
    public String note;

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
