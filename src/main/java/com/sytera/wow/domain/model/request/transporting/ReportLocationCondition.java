/*
 * Builds the JSON body that reports a position with a timestamp, filling in the current user's id
 * when the object is created.
 */
package com.sytera.wow.domain.model.request.transporting;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportLocationCondition implements Json {
    public String usr_guid;
    public Double lon;
    public Double lat;
    public Double alt;
    public Date ts;

    {
      // The user info must be available before construction, because this runs first.
      usr_guid = WowApplication.getUserInfo().userId;
    }

    @Override
    public String jsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("usr_guid", usr_guid);

        // The coordinates are boxed Doubles, and org.json omits a null value, so a missing
        // altitude leaves out alt.
        json.put("lon", lon);
        json.put("lat", lat);
        json.put("alt", alt);
        // The timestamp uses the long date format.
        json.put("ts", DateUtil.formatLongDateString(ts));

        return json.toString();
    }
}
