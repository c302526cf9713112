/*
 * Holds the transporting bills query with ids, a date range and a confirmed flag, and serializes
 * it with Gson.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.json.JSONException;

public class GetTransportingBillsCondition implements Json{
	public String usr_guid;
	public String xs_guid;
	public String lk_guid;
	public Date startdate;
	public Date enddate;
	public int confirmed;
	public GetTransportingBillsCondition()
	{
		usr_guid = WowApplication.getUserInfo().userId;
		// Needs a point of sale to be set, because its id is read without a null check.
		xs_guid = WowApplication.getPointOfSaleInfo().id;

		startdate = DateUtil.parseToDate("2015-1-1 00:00:00");
		enddate = DateUtil.getNow();
		// confirmed is always written, since it is an int; it starts at 0.
		confirmed = 0;
	}
	@Override
	public String jsonString() throws JSONException {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		return gson.toJson(this);
	}

}
