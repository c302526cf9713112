/*
 * Builds the JSON body for a purchase notes query: user id, an optional cold storage id, a
 * vegetable type number and a date range.
 */
package com.sytera.wow.domain.model.request.stat;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.domain.model.request.Json;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPurchaseNotesRequest implements Json, Serializable
{
	public String userId; // 登录用户的guid
	public String coldStorageId; // 冷库编码 （可为空）
	public Date start; // 起始日期
	public Date end; // 截至日期
	public int vegType; // 参阅商品种类
    @Override
    public String jsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("usr_guid", userId);
        // When coldStorageId is null, org.json leaves out lk_guid, which matches the field's note
        // that it may be empty.
        json.put("lk_guid", coldStorageId);
        // The int is always sent, so an unset type goes out as 0.
        json.put("vegtype", vegType);
        json.put("startdate", DateUtil.formatShortDateString(start));
        json.put("enddate", DateUtil.formatShortDateString(end));
        return json.toString();
    }
}
