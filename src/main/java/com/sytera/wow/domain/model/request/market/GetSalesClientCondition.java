/*
 * Holds the sales client query: the ids come from WowApplication and the search filters are set by
 * the caller.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;

import org.json.JSONException;

public class GetSalesClientCondition implements Json{
	public String usr_guid;
	public String xs_guid;
	public String gs_guid;
	public String mobile;
	public String name;
	public String name_pinyin;
	/**
	 * As an Integer, last_trade can stay null, and Gson then omits it the same way it omits the
	 * unset String filters.
	 */
	public Integer last_trade;
	public GetSalesClientCondition()
	{
		usr_guid = WowApplication.getUserInfo().userId;
		xs_guid = WowApplication.getPointOfSaleInfo().id;
		gs_guid = WowApplication.getGsGuid();
	}
	
	@Override
	public String jsonString() throws JSONException {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

}
