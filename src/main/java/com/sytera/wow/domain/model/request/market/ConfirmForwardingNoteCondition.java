package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.json.JSONException;

/**
 * 结算 one forwarding note, keyed by recid and recdate.
 */
public class ConfirmForwardingNoteCondition implements Json {
    /**
     * Construction needs user and point-of-sale info already set.
     */
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String xs_guid = WowApplication.getPointOfSaleInfo().id;
    public int recid;
    public Date recdate;
    /**
     * 1: 确认结算
     */
    public int action;
    public double realpay;

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
