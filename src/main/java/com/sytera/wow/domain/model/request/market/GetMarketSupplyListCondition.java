/*
 * Holds the filters for a market supply list query: the constructor fills usr_guid from the
 * logged-in user, and jsonString writes only the filters that are set.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMarketSupplyListCondition implements Json{
	public String usr_guid;
	public String lk_guid;
	public String vegname;
	public int market_sn;
	public int order_type;
	public int pagesize;
	public int pageno;
	public GetMarketSupplyListCondition()
	{
		usr_guid = WowApplication.getUserInfo().userId;
	}
	@Override
	public String jsonString() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("usr_guid", usr_guid);
		// lk_guid takes precedence over market_sn, so with market_sn 5 and lk_guid "a1" only
		// lk_guid is sent; market_sn goes out only when it is positive and lk_guid is blank.
		if(market_sn>0 && (lk_guid==null || lk_guid.length()<=0))
		{
			json.put("market_sn", market_sn);
		}
		if(lk_guid!=null && lk_guid.length()>0)
		{
			json.put("lk_guid", lk_guid);
		}
		// A null or empty name, or the 全部品种 choice, leaves vegname out of the body.
		if(vegname!=null && vegname.length() > 0 && !"全部品种".equals(vegname))
		{
			json.put("vegname", vegname);
		}
		json.put("order_type", order_type);
		json.put("pagesize", pagesize);
		json.put("pageno", pageno);
		return json.toString();
	}

}
