package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.json.JSONException;

/**
 * Moves one note to another date. The note is named by recid and recdate, the new date is
 * recdate_mod, and data_type names the kind of note ("dh" delivery, "sh" loss).
 */
public class UpdateSalesDateCondition implements Json {
    /**
     * User and point-of-sale info must already be set, or construction throws.
     */
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String xs_guid = WowApplication.getPointOfSaleInfo().id;
    public String gs_guid = WowApplication.getGsGuid();
    public int recid;
    public Date recdate;
    public Date recdate_mod;
    public String data_type;

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
