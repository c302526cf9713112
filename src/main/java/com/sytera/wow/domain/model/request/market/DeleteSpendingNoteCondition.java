/*
 * Request body for deleting spending notes. The constructor fills the session ids, so it needs a
 * logged-in user and a chosen point of sale, and the caller fills data.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONException;

/**
 * Deletes spending notes, each named by recid and recdate.
 */
public class DeleteSpendingNoteCondition implements Json {
    public String usr_guid;
    public String src_guid;
    public String gs_guid;
    public List<DeleteSpendNoteItem> data;
    public DeleteSpendingNoteCondition() {
        usr_guid = WowApplication.getUserInfo().userId;
        // Sent as src_guid, matching AddSpendingNoteCondition rather than the xs_guid key.
        src_guid = WowApplication.getPointOfSaleInfo().id;
        gs_guid = WowApplication.getGsGuid();
    }
    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
