/*
 * Builds the JSON body that asks for a company's vegetables, sending the user id and the company
 * id under gs_guid.
 */
package com.sytera.wow.domain.model.request.stat;

import com.sytera.wow.domain.model.request.Json;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCompanyVegetablesRequest implements Json, Serializable{
    public String userId;
    public String gsGuid;
    @Override
    public String jsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("usr_guid", userId);
        json.put("gs_guid", gsGuid);
        return json.toString();
    }
}
