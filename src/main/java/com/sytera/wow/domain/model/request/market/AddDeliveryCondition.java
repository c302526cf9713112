/*
 * Carries a delivery record and serializes itself by Gson reflection, so every public field name
 * becomes a JSON key. The user, point-of-sale and gs ids and recdate are captured from
 * WowApplication when the object is constructed, not when it is sent. Construction therefore needs
 * user and point-of-sale info to be present.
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

public class AddDeliveryCondition implements Json {
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String xs_guid = WowApplication.getPointOfSaleInfo().id;
    public String gs_guid = WowApplication.getGsGuid();
    public int lkyd_id;
    public String lk_guid;
    public Date lkyd_Date;
    public Date recdate = DateUtil.getNow();
    public List<VegetableItem> vegdata;

    public double finalpay;

    @Override
    public String jsonString() throws JSONException {
        // Dates, including lkyd_Date and recdate, are written with both date and time; Gson leaves
        // out null fields such as an unset vegdata or lk_guid.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
