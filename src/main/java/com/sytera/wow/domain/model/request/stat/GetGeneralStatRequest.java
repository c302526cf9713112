/*
 * Builds the JSON body for a general statistics query on one day, scoped by user, point of sale
 * and cold storage.
 */
package com.sytera.wow.domain.model.request.stat;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.domain.model.request.Json;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GetGeneralStatRequest implements Json, Serializable
{
    public String userId;
	public String pointOfSaleId; // 销售点编号
	public String coldStorageId; // 冷库id
	public Date date; // 日期
    @Override
    public String jsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("usr_guid", userId);
        // Null ids are dropped by org.json, so a query without a point of sale or cold storage
        // simply omits that key.
        json.put("xs_guid", pointOfSaleId);
        json.put("lk_guid", coldStorageId);
        // Only the single date is sent, formatted as a short date.
        json.put("date", DateUtil.formatShortDateString(date));
        return json.toString();
    }
}
