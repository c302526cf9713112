/*
 * Serializes a market list query by hand with org.json, sending usr_guid and market_type.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the market list query for one market type.
 */
public class GetMarketListCondition implements Json {
	public String usr_guid;
	/**
	 * Defaults to 0 and is always sent, even when unset.
	 */
	public int market_type;
	public GetMarketListCondition()
	{
		// User info must be set before construction.
		usr_guid = WowApplication.getUserInfo().userId;
	}
	@Override
	public String jsonString() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("usr_guid", usr_guid);
		json.put("market_type", market_type);
		return json.toString();
	}

}
