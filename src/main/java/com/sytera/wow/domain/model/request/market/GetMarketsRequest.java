/*
 * Serializes the market list query with Gson, using the SerializedName keys instead of the field
 * names.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;

public class GetMarketsRequest implements Json{
	@SerializedName("usr_guid")
	public String userId;
	/**
	 * Gson skips null fields by default, so any of these boxed values left unset is not sent.
	 */
	@SerializedName("super_sn")
	public Integer highMarketId;
	@SerializedName("market_type")
	public Integer marketType;
	@SerializedName("market_level")
	public Integer marketLevel;

	@Override
	public String jsonString() throws JSONException {
		Gson gson = new GsonBuilder().create();
		return gson.toJson(this);
	}
}
