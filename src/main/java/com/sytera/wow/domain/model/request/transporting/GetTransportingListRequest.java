package com.sytera.wow.domain.model.request.transporting;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of transporting notes. qry_mode says whose notes ("sj" the driver's own, without an
 * organisation); start_id is the recid of the last row received, 0 for the first page.
 */
public class GetTransportingListRequest implements Json {
    public String usr_guid;
    public String org_guid;
    public String qry_mode;
    public int state;
    public int start_id;
    public int maxreturn;

    {
        usr_guid = WowApplication.getUserInfo().userId;
    }

    @Override
    public String jsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("usr_guid", usr_guid);
        // org.json drops a null value, so a driver's query carries no org_guid.
        json.put("org_guid", org_guid);
        json.put("qry_mode", qry_mode);
        json.put("state", state);
        json.put("start_id", start_id);
        json.put("maxreturn", maxreturn);
        return json.toString();
    }
}
