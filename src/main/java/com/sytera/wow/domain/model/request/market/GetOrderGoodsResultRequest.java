/*
 * Builds the order goods result query: the constructor takes user, point-of-sale and gs ids from
 * WowApplication and sets the range from a fixed start date to now, and jsonString writes each
 * field by hand.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOrderGoodsResultRequest implements Json{
	public String usr_guid;
	public int filter_mode;
	public String xs_guid;
	public String gs_guid;
	public Date startdate;
	public Date enddate;
	public int maxreturn;
	public int start_id;
	public int state;
	
	public GetOrderGoodsResultRequest() {
		usr_guid = WowApplication.getUserInfo().userId;
		if(WowApplication.getPointOfSaleInfo()!=null){
			this.xs_guid = WowApplication.getPointOfSaleInfo().id;
		}
		if (WowApplication.getGsGuid() != null) {
			this.gs_guid = WowApplication.getGsGuid();
		}
		// The caller can overwrite either date before calling jsonString.
		this.startdate = DateUtil.parseToDate("2015-1-1 00:00:00");
		this.enddate = DateUtil.getNow();
	}
	
	@Override
	public String jsonString() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("usr_guid", usr_guid);
		json.put("filter_mode", filter_mode);
        json.put("gs_guid", gs_guid);
		json.put("xs_guid", xs_guid);
		// Both dates are turned into strings by DateUtil.formatLongDateString rather than being
		// put as Date objects.
		json.put("startdate", DateUtil.formatLongDateString(startdate));
		json.put("enddate", DateUtil.formatLongDateString(enddate));
		json.put("maxreturn", maxreturn);
		json.put("start_id", start_id);
		// A state of 3 is left out, while every other value is sent, including the default 0.
		if(state!=3){
			json.put("state", state);
		}
		
		return json.toString();
	}

}
