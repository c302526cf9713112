/*
 * Queries forwarding notes, filtered by customer, state, date range and lk_guid, serialized by
 * Gson reflection with date and time. Gson omits unset strings such as kehu_name. The state,
 * maxreturn and start_id fields are always sent and default to 0, so an unset state selects
 * drafts.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.json.JSONException;

/**
 * 获取发货单列表
 */
public class GetForwardingNotesRequest implements Json {
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String xs_guid = WowApplication.getPointOfSaleInfo().id;
    public String kehu_name;

    /**
     *  开始时间
     */
    public Date startdate = DateUtil.parseToDate("2015-1-1 00:00:00");

    /**
     *  结束时间
     */
    public Date enddate = DateUtil.getNow();

    /**
     * 单据状态 0.草稿, 1.待审核, 2.退回修改, 3.复核通过
     */
    public int state;

    public int maxreturn;
    public int start_id;
    public String lk_guid;

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
