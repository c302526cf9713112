/*
 * Names one growth record for deletion by the current user, whose id is read from WowApplication
 * at construction. Gson sends the field names as keys.
 */
package com.sytera.wow.domain.model.request.plant;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;

public class DeleteGrowingInfoRequest implements Json {

    public String usr_guid = WowApplication.getUserInfo().userId;
    /**
     * Sent as 0 if the caller never sets it.
     */
    public  int growthid;
    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().create();

        return gson.toJson(this);
    }
}
