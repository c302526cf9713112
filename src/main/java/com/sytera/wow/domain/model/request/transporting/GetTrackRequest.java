/*
 * Writes a whole-track query by hand with org.json. The keys are fixed strings, so renaming a
 * field does not change the JSON.
 */
package com.sytera.wow.domain.model.request.transporting;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for the whole track of the transporting note recid/recdate.
 */
public class GetTrackRequest implements Json {
    public int recid;
    public Date recdate;
    public String usr_guid;

    {
        // Every new instance reads the current userId here, so the user info must be set before
        // construction.
        usr_guid = WowApplication.getUserInfo().userId;
    }

    @Override
    public String jsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("usr_guid", usr_guid);
        json.put("recid", recid);
        // The date is sent as the string DateUtil.formatDate makes from it.
        json.put("recdate", DateUtil.formatDate(recdate));
        return json.toString();
    }
}
