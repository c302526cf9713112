/*
 * Builds a JSON object for a paged version query.
 */
package com.sytera.wow.domain.model.request.basic;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVersionRequest implements Json {
    /**
     * With these defaults, the output has maxreturn 1 and start_recid 0, so one record is asked
     * for from the start.
     */
    public int maxreturn = 1;
    public int start_recid = 0;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("maxreturn", maxreturn);
        jo.put("start_recid", start_recid);
        return jo.toString();
    }
}
