/*
 * Builds the JSON body for a profit statistics query over a date range. The point of sale and cold
 * storage ids are added only when non-empty, and the weight type and vegetable name are always
 * put. A granularity key, derived from the length of the range, tells the server whether to group
 * the results by day or by month.
 */
package com.sytera.wow.domain.model.request.stat;

import android.text.TextUtils;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.domain.model.request.Json;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GetProfitStatRequest implements Json, Serializable {
	public String userId;
	public String pointOfSaleId; // 销售点GUID
	public String pointOfSaleName; // 销售点名称
	public String gsGuid; // 公司ID
	public String vegName; // 商品名称
	public String coldStorageGuid; // 冷库GUID
	public String coldStorageName; // 冷库名称
	public Date startDate;
	public Date endDate;
	public int queryType;
	public int weightType;// 重量类型：0净重/1毛重

	@Override
	public String jsonString() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("usr_guid", userId);

		// Skipping empty ids keeps an empty string from being sent as a filter.
		if (!TextUtils.isEmpty(pointOfSaleId)) {
			json.put("xs_guid", pointOfSaleId);
		}

		if (!TextUtils.isEmpty(coldStorageGuid)) {
			json.put("lk_guid", coldStorageGuid);
		}

		json.put("vegname", vegName);
		json.put("weight_type", weightType);
		json.put("startdate", DateUtil.formatShortDateString(startDate));
		json.put("enddate", DateUtil.formatShortDateString(endDate));

		// 超过31天按月统计，否则按天统计
		if ((endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24) > 31) {
			// The range is truncated to whole days by long division by 86,400,000 ms. For example,
			// 1 Jan to 2 Feb gives 32 days, which is month, while 1 Jan to 1 Feb gives 31, which
			// is day. Both dates must be non-null, because getTime is called on them.
			json.put("granularity", "month");
		} else {
			// A range of 31 days or less, or an end date before the start, falls here.
			json.put("granularity", "day");
		}

		return json.toString();
	}
}
