package com.sytera.wow.domain.model.request.plant;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.json.JSONException;

/**
 * Modifies the growing record growthid.
 */
public class ModifyGrowingInfoRequest implements Json {

    public String usr_guid = WowApplication.getUserInfo().userId;
    public int growthid;
    public int landid;
    public int vegeid;
    public Date growthtime;
    public double growthsize;
    public String note;

    /**
     * The keys are the field names. growthtime goes out as "yyyy-MM-dd HH:mm:ss".
     */
    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

        return gson.toJson(this);
    }
}
