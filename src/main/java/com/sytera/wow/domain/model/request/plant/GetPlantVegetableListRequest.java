/*
 * Builds a paged vegetable-list query for the current user, page 1 of size 100 by default. The
 * zone and name filters are optional.
 */
package com.sytera.wow.domain.model.request.plant;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPlantVegetableListRequest implements Json{
    public int pageno = 1;
    public int pagesize = 100;
    public String usr_guid = WowApplication.getUserInfo().userId;
    public int zoneid;
    public String vegename;

    @Override
    public String jsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("usr_guid", usr_guid);
        json.put("pageno", pageno);
        json.put("pagesize", pagesize);
        // Only a positive zoneid adds the filter, so 0 means every zone.
        if (zoneid > 0)
        json.put("zoneid", zoneid);
        // A null name passes this check, but put with null removes the mapping, so both null and
        // "" leave "vegename" out.
        if (!"".equals(vegename))
        json.put("vegename", vegename);
        return json.toString();
    }
}
