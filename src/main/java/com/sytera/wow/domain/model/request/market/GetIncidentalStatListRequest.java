/*
 * Query for the incidental statistics of the current point of sale between startdate and enddate,
 * with both dates formatted as yyyy-MM-dd HH:mm:ss by Gson.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.json.JSONException;

/**
 * 杂费统计 of the point of sale over a date range.
 */
public class GetIncidentalStatListRequest implements Json {
	public String usr_guid;
	public String src_guid;
	public String gs_guid;
	public Date startdate;
	public Date enddate;
	public GetIncidentalStatListRequest()
	{
		usr_guid = WowApplication.getUserInfo().userId;
		src_guid = WowApplication.getPointOfSaleInfo().id;
		gs_guid = WowApplication.getGsGuid();

		// The default range runs from a fixed start date up to DateUtil.getNow(). The fields are
		// public, so a caller can narrow the range before sending.
		startdate = DateUtil.parseToDate("2015-1-1 00:00:00");
		enddate = DateUtil.getNow();
	}
	@Override
	public String jsonString() throws JSONException {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		return gson.toJson(this);
	}
}
