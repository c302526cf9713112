package com.sytera.wow.domain.model.request.plant;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;

/**
 * One position of the planting user's track.
 */
public class AddTrackNoteRequest implements Json {

    public String usr_guid = WowApplication.getUserInfo().userId;
    public double anchor_longitude;
    public double anchor_latitude;

    /**
     * The keys are the field names.
     */
    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().create();

        return gson.toJson(this);
    }
}
