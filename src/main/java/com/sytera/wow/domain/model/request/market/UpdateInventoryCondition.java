/*
 * Holds an inventory update with the ids from WowApplication, a list of vegetable names under
 * data_del and items with remarks under data_save, serialized by Gson.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;

public class UpdateInventoryCondition implements Json{
	public String usr_guid;
	public String xs_guid;
	public String gs_guid;
	/**
	 * A list left null is omitted by Gson, so a request may carry only deletions or only saves.
	 */
	public List<VegetableNameItem> data_del;
	public List<VegetableRemarksItem> data_save;
	public UpdateInventoryCondition()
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
