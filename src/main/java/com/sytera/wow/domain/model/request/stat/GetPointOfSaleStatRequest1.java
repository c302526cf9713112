/*
 * Builds the JSON body for point of sale statistics over a start and end date, sending the company
 * id only when a point of sale is set.
 */
package com.sytera.wow.domain.model.request.stat;

import android.text.TextUtils;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.domain.model.request.Json;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPointOfSaleStatRequest1 implements Json {
    public String userId;
    public Date start; // 起始日期
    public Date end; // 截止日期
    public String pointOfSaleId; // 销售点GUID
    public String corpId; // 公司ID

    @Override
    public String jsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("usr_guid", userId);
        json.put("xs_guid", pointOfSaleId);
        // With an empty or null point of sale id, gs_guid is left out even if corpId is set.
        if (!TextUtils.isEmpty(pointOfSaleId)) {
            json.put("gs_guid", corpId);
        }
        // Both dates use the short date format, which matches the single-day variant of this
        // request.
        json.put("startdate", DateUtil.formatShortDateString(start));
        json.put("enddate", DateUtil.formatShortDateString(end));

        return json.toString();
    }
}
