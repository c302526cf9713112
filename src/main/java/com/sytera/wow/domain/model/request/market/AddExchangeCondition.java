/*
 * Request body for moving vegetables from this point of sale to another. The session supplies the
 * user, the source point of sale and gs_guid. The caller fills dst_xs_guid and vegdata, and
 * jsonString serializes every public field with Gson.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.sytera.wow.domain.model.response.basic.VegetableItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * 产品调换: moves the listed vegetables from this point of sale to dst_xs_guid.
 */
public class AddExchangeCondition implements Json {
    /**
     * These field initializers read the session, so building this before login or before a point
     * of sale is chosen throws NullPointerException.
     */
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String xs_guid = WowApplication.getPointOfSaleInfo().id;
    public String gs_guid = WowApplication.getGsGuid();
    /**
     * 调入的销售点
     */
    public String dst_xs_guid;
    public Date recdate = DateUtil.getNow();
    public List<VegetableItem> vegdata;

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
