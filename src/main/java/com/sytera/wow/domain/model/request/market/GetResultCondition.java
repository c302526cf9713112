/*
 * Holds the user, point-of-sale and gs ids for a result query and serializes them with Gson.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;

import org.json.JSONException;

public class GetResultCondition implements Json{
	public String usr_guid;
	public String xs_guid;
	public String gs_guid;
    public GetResultCondition()
    {
        this.usr_guid = WowApplication.getUserInfo().userId;
        // The xs_guid and gs_guid fields stay null when the app has no value for them, and Gson
        // then omits them.
        if(WowApplication.getPointOfSaleInfo()!=null){
            xs_guid = WowApplication.getPointOfSaleInfo().id;
        }
        if (WowApplication.getGsGuid() != null)
        {
            gs_guid = WowApplication.getGsGuid();
        }
    }
	@Override
	public String jsonString() throws JSONException {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

}
