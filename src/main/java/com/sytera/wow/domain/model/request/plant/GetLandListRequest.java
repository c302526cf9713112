/*
 * Land-list query around a target point, serialized by Gson with field names as keys. It defaults
 * to range 5, recordno 20 and fixed target coordinates.
 */
package com.sytera.wow.domain.model.request.plant;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;

public class GetLandListRequest implements Json {
    public String usr_guid = WowApplication.getUserInfo().userId;
    public int range = 5;
    public int exceed;
    public int recordno = 20;

    /**
     * These coordinates are sent unless the caller overwrites them.
     */
    public double target_latitude = 25.077879202022803;
    public double target_longitude = 103.79074581973087;

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().create();

        return gson.toJson(this);
    }
}
