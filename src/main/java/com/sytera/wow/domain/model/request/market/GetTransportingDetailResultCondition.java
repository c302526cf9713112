package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.json.JSONException;

/**
 * The detail of one transporting bill (运单), named by lk_guid, lkyd_id and its date.
 */
public class GetTransportingDetailResultCondition implements Json {
    public String usr_guid;
    public String xs_guid;
    public String lk_guid;
    public int lkyd_id;
    public Date date;
    /**
     * A point of sale must be set first.
     */
    public GetTransportingDetailResultCondition() {
        usr_guid = WowApplication.getUserInfo().userId;
        xs_guid = WowApplication.getPointOfSaleInfo().id;
    }

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
