package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.json.JSONException;

/**
 * Deletes one forwarding record, keyed by recid and recdate.
 */
public class RemoveForwardingNoteCondition implements Json {
    public String usr_guid;
    public String xs_guid;
    public int recid;
    public Date recdate;
    /**
     * A point of sale must be set first.
     */
    public RemoveForwardingNoteCondition() {
        usr_guid = WowApplication.getUserInfo().userId;
        xs_guid = WowApplication.getPointOfSaleInfo().id;
    }

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
