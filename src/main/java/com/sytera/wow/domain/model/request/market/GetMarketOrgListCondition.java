/*
 * Serializes a market organisation query with org.json; usr_guid comes from WowApplication's user
 * info at construction, so that info must be set first.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the market organisation list query. market_sn is sent only when it is positive.
 */
public class GetMarketOrgListCondition implements Json {
	public String usr_guid;
	public int market_sn;
	public int market_type;
	public GetMarketOrgListCondition()
	{
		usr_guid = WowApplication.getUserInfo().userId;
	}
	@Override
	public String jsonString() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("usr_guid", usr_guid);
		// With market_sn 0 (its default) or -1, only usr_guid and market_type are sent; with 5,
		// market_sn 5 is added.
		if(market_sn>0)
		{
			json.put("market_sn", market_sn);
		}
		// No such check here, so a market_type of 0 is sent.
		json.put("market_type", market_type);
		return json.toString();
	}

}
