/*
 * Gathers the user, org and gs ids from WowApplication for a purchase note query and serializes
 * them with Gson.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;

import org.json.JSONException;

public class GetPurchaseNoteCondition implements Json{
	public String usr_guid;
	public String org_guid;
	public String gs_guid;

	public GetPurchaseNoteCondition(){
		usr_guid = WowApplication.getUserInfo().userId;
		// Expects a point of sale to be set, because getPointOfSaleInfo() is dereferenced without
		// a null check.
		org_guid = WowApplication.getPointOfSaleInfo().id;
		gs_guid = WowApplication.getGsGuid();
	}
	@Override
	public String jsonString() throws JSONException {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
	
}
