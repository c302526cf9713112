/*
 * Query for one order-goods note. Unlike the Gson-based requests, it builds its JSON by hand with
 * JSONObject, and it can be built without a chosen point of sale.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The detail of one order-goods note, keyed by recid and recdate.
 */
public class GetOrderGoodsDetailRequest implements Json{
	public String usr_guid;
	public String xs_guid;
	public String gs_guid;
	public int recid;
	public Date recdate;

	public GetOrderGoodsDetailRequest() {
		usr_guid = WowApplication.getUserInfo().userId;
		// The point of sale and gs_guid are optional. When one is unset its field stays null, and
		// JSONObject.put with a null value leaves that key out.
		if(WowApplication.getPointOfSaleInfo()!=null){
			this.xs_guid = WowApplication.getPointOfSaleInfo().id;
		}
		if (WowApplication.getGsGuid() != null) {
			this.gs_guid = WowApplication.getGsGuid();
		}
	}

	@Override
	public String jsonString() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("usr_guid", usr_guid);
		json.put("xs_guid", xs_guid);
		json.put("gs_guid", gs_guid);
		json.put("recid", recid);
		json.put("recdate", DateUtil.formatLongDateString(recdate));
		return json.toString();
	}

}
