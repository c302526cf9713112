/*
 * Builds the order goods update body by hand: the ids come from WowApplication at construction,
 * and jsonString writes the header fields and then the modified vegetable lines.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateOrderGoodsCondition implements Json{
	public String usr_guid;
	public String xs_guid;
	public String gs_guid;
	public int recid;
	public Date recdate;
	public int state;
	public List<OrderGoodsModifyVegetableItem> vegdata_mod;
	
	public UpdateOrderGoodsCondition() {
		usr_guid = WowApplication.getUserInfo().userId;
		if(WowApplication.getPointOfSaleInfo()!=null){
			this.xs_guid = WowApplication.getPointOfSaleInfo().id;
		}
		if (WowApplication.getGsGuid() != null) {
			this.gs_guid = WowApplication.getGsGuid();
		}
		
		// Starts as an empty list, so callers can add lines straight away.
		vegdata_mod = new ArrayList<>();
	}
	
	@Override
	public String jsonString() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("usr_guid", usr_guid);
		json.put("xs_guid", xs_guid);
		json.put("gs_guid", gs_guid);
		json.put("recid", recid);
		json.put("recdate", DateUtil.formatLongDateString(recdate));
		json.put("state", state);
		
		// An empty or null list leaves the vegdata_mod key out entirely.
		if(vegdata_mod!=null && vegdata_mod.size()>0){
			JSONArray array = new JSONArray();
			for(int i=0;i<vegdata_mod.size();i++){
				OrderGoodsModifyVegetableItem item = vegdata_mod.get(i);
				JSONObject jsItem = new JSONObject();
				jsItem.put("vegname", item.vegname);
				// approved and amount are sent only when positive, so a zero value leaves that key
				// off the line while vegname is always present.
				if(item.approved>0){
					jsItem.put("approved", item.approved);
				}
				if(item.amount>0){
					jsItem.put("amount", item.amount);
				}
				
				array.put(jsItem);
			}
			
			json.put("vegdata_mod", array);
		}
		
		// org.json escapes "/" as "\/", and the two replacements then remove every slash from the
		// text, so a vegname "A/B" is sent as "AB" and the recdate text loses any slashes.
		return json.toString().replace("\\/", "/").replace("/", "");
	}

}
