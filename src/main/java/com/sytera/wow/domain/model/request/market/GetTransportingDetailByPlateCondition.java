/*
 * Holds a plate number together with the user and point-of-sale ids, and serializes them with Gson
 * to look up transport details.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;

import org.json.JSONException;

public class GetTransportingDetailByPlateCondition implements Json{
	/**
	 * The caller must set plate; when it is null Gson omits it.
	 */
	public String plate;
	public String usr_guid;
	public String xs_guid;
	public GetTransportingDetailByPlateCondition()
	{
		usr_guid = WowApplication.getUserInfo().userId;
		xs_guid = WowApplication.getPointOfSaleInfo().id;
	}
	@Override
	public String jsonString() throws JSONException {
		Gson gson =new Gson();
		return gson.toJson(this);
	}

}
