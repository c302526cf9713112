/*
 * Queries cold-storage results over a date range, serialized by Gson reflection with date and
 * time. The ids come from WowApplication at construction. The range starts at a fixed early date
 * and ends at the moment the object is built, so a long-lived instance does not extend its end.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.json.JSONException;

public class GetColdStorageResultCondition implements Json {

    public String usr_guid = WowApplication.getUserInfo().userId;
    public String xs_guid = WowApplication.getPointOfSaleInfo().id;
    public String gs_guid = WowApplication.getGsGuid();
    /**
     * 开始时间
     */
    public Date startdate = DateUtil.parseToDate("2019-1-1 00:00:00");
    /**
     * 结束时间
     */
    public Date enddate = DateUtil.getNow();

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
