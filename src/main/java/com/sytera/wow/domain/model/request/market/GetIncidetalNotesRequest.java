/*
 * Queries incidental notes by name and date range, serialized by Gson reflection with date and
 * time. The range runs by default from a fixed early date to construction time. start_id and
 * maxreturn are sent as 0 when unset, while a null name is left out of the body.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.json.JSONException;

public class GetIncidetalNotesRequest implements Json {
    public String usr_guid = WowApplication.getUserInfo().userId;
    /**
     * 组salesid
     */
    public String xs_guid = WowApplication.getPointOfSaleInfo().id;

    public String gs_guid = WowApplication.getGsGuid();
    /**
     *  开始时间
     */
    public Date startdate = DateUtil.parseToDate("2015-1-1 00:00:00");

    /**
     *  结束时间
     */
    public Date enddate = DateUtil.getNow();

    public String name;

    public int start_id;
    public int maxreturn;

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
