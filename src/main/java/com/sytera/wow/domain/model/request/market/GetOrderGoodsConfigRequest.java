/*
 * Builds the order goods config query from the user, point-of-sale and gs ids held in
 * WowApplication, taken once at construction.
 */
package com.sytera.wow.domain.model.request.market;

import android.text.TextUtils;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOrderGoodsConfigRequest implements Json{
	public String usr_guid;
	public String xs_guid;
	public String gs_guid;
	
	public GetOrderGoodsConfigRequest(){
		usr_guid = WowApplication.getUserInfo().userId;
		// Without a point of sale xs_guid stays null, and the put in jsonString then leaves the
		// key out.
		if(WowApplication.getPointOfSaleInfo()!=null)
			this.xs_guid = WowApplication.getPointOfSaleInfo().id;
		if (WowApplication.getGsGuid() != null) {
			this.gs_guid = WowApplication.getGsGuid();
		}
	}
	
	@Override
	public String jsonString() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("usr_guid", usr_guid);
        // An empty gs_guid is skipped as well as a null one.
        if (!TextUtils.isEmpty(gs_guid))
            json.put("gs_guid", gs_guid);
		json.put("xs_guid", xs_guid);
		
		
		return json.toString();
	}

}
