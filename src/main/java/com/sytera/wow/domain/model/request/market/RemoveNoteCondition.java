package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.json.JSONException;

/**
 * Deletes one note, keyed by recid and recdate. Shared by the delivery, local purchase, exchange,
 * loss, sales and order-goods delete requests.
 */
public class RemoveNoteCondition implements Json {
    public String usr_guid;
    public String xs_guid;
    public String gs_guid;
    public int recid;
    public Date recdate;

    /**
     * The point of sale and gs_guid are optional; a missing one stays null and Gson leaves it
     * out.
     */
    public RemoveNoteCondition() {
        usr_guid = WowApplication.getUserInfo().userId;
        if (WowApplication.getPointOfSaleInfo() != null) {
            xs_guid = WowApplication.getPointOfSaleInfo().id;
        }
        if (WowApplication.getGsGuid() != null) {
            gs_guid = WowApplication.getGsGuid();
        }
    }

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
