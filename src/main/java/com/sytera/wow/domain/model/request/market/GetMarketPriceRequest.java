/*
 * Queries a vegetable's market prices in an area between two dates, with the JSON built by hand
 * using org.json. Both dates are written as short date strings by DateUtil.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.library.common.util.DateUtil;
import com.sytera.library.common.util.Validation;
import com.sytera.wow.domain.model.request.Json;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMarketPriceRequest implements Json, Serializable {
    public String userId;
    public String vegetableName;
    public String area;
    public Date start;
    public Date end;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Strings flagged by Validation.isNullOrEmpty are sent as "" because org.json drops a key
        // whose value is null, so usr_guid, vegname and area always appear.
        jsonObject.put("usr_guid", Validation.isNullOrEmpty(userId) ? "" : userId);
        jsonObject.put("vegname", Validation.isNullOrEmpty(vegetableName) ? "" : vegetableName);
        jsonObject.put("startdate", DateUtil.formatShortDateString(start));
        jsonObject.put("enddate", DateUtil.formatShortDateString(end));
        jsonObject.put("area", Validation.isNullOrEmpty(area) ? "" : area);

        return jsonObject.toString();
    }
}
