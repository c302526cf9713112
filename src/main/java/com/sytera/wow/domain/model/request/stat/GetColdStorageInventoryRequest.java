/*
 * Builds the JSON body for a cold storage inventory query from the user id, the cold storage id
 * and a merchandise type number.
 */
package com.sytera.wow.domain.model.request.stat;

import com.sytera.wow.domain.model.request.Json;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GetColdStorageInventoryRequest implements Json, Serializable{
    public String userId;
    public String coldStorageId;
    public int merchandiseTypeId;

    @Override
    public String jsonString() throws JSONException {
        JSONObject json = new JSONObject();
        // org.json drops a key whose value is null, so unset ids are left out.
        json.put("usr_guid", userId);
        json.put("lk_guid", coldStorageId);
        // An int is always written, so an unset type goes out as 0.
        json.put("MerchandiseTypeID",merchandiseTypeId);
        return json.toString();
    }
}
