package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.json.JSONException;

/**
 * 批量结算: settles the forwarding notes of one client with one payment.
 */
public class BatchConfirmForwardingNoteCondition implements Json {
    /**
     * Construction needs user and point-of-sale info already set.
     */
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String xs_guid = WowApplication.getPointOfSaleInfo().id;
    public String kehu_name;
    public double realpay;
    public Date date;

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
