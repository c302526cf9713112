package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.sytera.wow.domain.model.response.market.SalesVegetableItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * 修改菜脚: replaces the vegetable lines of one sales note, keyed by recid and recdate. The caller
 * sets xs_guid and gs_guid from the note.
 */
public class UpdateSalesVegetableListCondition implements Json {
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String xs_guid;
    public String gs_guid;
    public int recid;
    public Date recdate;
    public String billsnum;
    public List<SalesVegetableItem> data_save;

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
