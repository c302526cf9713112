/*
 * Builds the JSON body for point of sale statistics on one date, with the company id added only in
 * some cases.
 */
package com.sytera.wow.domain.model.request.stat;

import android.text.TextUtils;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.domain.model.request.Json;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPointOfSaleStatRequest implements Json, Serializable
{
    public String userId;
	public Date date; // 起始日期
	public String pointOfSaleId; // 销售点GUID
	public String gsGuid; // 公司ID
	public String type; // 类型：（供应商/商品）公司
    @Override
    public String jsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("usr_guid", userId);
        json.put("xs_guid", pointOfSaleId);
        // TextUtils.isEmpty is true for null or "", so gs_guid is sent only when a point of sale
        // id is present; without one, the body holds just the user id and the date.
        if(!TextUtils.isEmpty(pointOfSaleId)) {
            json.put("gs_guid", gsGuid);
        }
        json.put("date", DateUtil.formatShortDateString(date));
        return json.toString();
    }
}
