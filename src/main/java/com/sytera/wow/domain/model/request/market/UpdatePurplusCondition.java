package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;

import org.json.JSONException;

/**
 * Sets the fund balance (资金结余) of the point of sale, the value GetPurchaseNoteCondition reads.
 */
public class UpdatePurplusCondition implements Json{
	public String usr_guid;
	public String org_guid;
	public String gs_guid;
	public double money;

	/**
	 * A point of sale must be set first. Its id goes into org_guid.
	 */
	public UpdatePurplusCondition(){
		usr_guid = WowApplication.getUserInfo().userId;
		org_guid = WowApplication.getPointOfSaleInfo().id;
		gs_guid = WowApplication.getGsGuid();
	}
	@Override
	public String jsonString() throws JSONException {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

}
