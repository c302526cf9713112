package com.sytera.wow.domain.model.request.transporting;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens a new transporting note for the user; the reply carries its recid and recdate.
 */
public class AddTransportingNoteCondition implements Json {
    public String usr_guid;

    {
        usr_guid = WowApplication.getUserInfo().userId;
    }

    @Override
    public String jsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("usr_guid", usr_guid);
        return json.toString();
    }
}
