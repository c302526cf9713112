/*
 * Builds the JSON body for cold storage statistics over a date range, keyed by user and cold
 * storage id.
 */
package com.sytera.wow.domain.model.request.stat;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.domain.model.request.Json;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GetColdStorageStatRequest implements Json, Serializable {
    public String userId;
    public String coldStorageId;
    public Date start;
    public Date end;
    @Override
    public String jsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("usr_guid", userId);
        json.put("lk_guid", coldStorageId);
        // Both ends of the range go through the same short date formatting, so the server gets
        // matching formats for start and end.
        json.put("startdate", DateUtil.formatShortDateString(start));
        json.put("enddate", DateUtil.formatShortDateString(end));
        return json.toString();
    }
}
