/*
 * Request body for deleting incidental notes: the session ids plus the data list of items to
 * remove, serialized by Gson.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONException;

/**
 * Deletes incidental (杂费) notes, each named by recid and recdate.
 */
public class DeleteIncidentalCondition implements Json {
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String xs_guid = WowApplication.getPointOfSaleInfo().id;
    public String gs_guid = WowApplication.getGsGuid();
    /**
     * A null list is left out of the JSON, since this Gson instance does not serialize nulls.
     */
    public List<DeleteIncidetnalItem> data;

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
