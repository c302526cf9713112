/*
 * Request body for adding spending notes. The constructor copies the user, the point of sale and
 * gs_guid from the session, and the caller fills data.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONException;

/**
 * Adds spending notes; the counterpart of ModifySpendingNoteCondition.
 */
public class AddSpendingNoteCondition implements Json {
    public String usr_guid;
    public String src_guid;
    public String gs_guid;
    public List<AddSpendingNoteItem> data;
    public AddSpendingNoteCondition() {
        usr_guid = WowApplication.getUserInfo().userId;
        // The point of sale goes out under the key src_guid rather than xs_guid, because Gson uses
        // each field name as its JSON key.
        src_guid = WowApplication.getPointOfSaleInfo().id;
        gs_guid = WowApplication.getGsGuid();
    }
    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
