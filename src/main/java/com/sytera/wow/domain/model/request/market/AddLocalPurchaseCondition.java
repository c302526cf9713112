/*
 * Request body for recording a local purchase. The ids come from the session, recdate is taken
 * when the object is built, and the caller supplies vegdata before jsonString turns the public
 * fields into JSON.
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
 * 本地进货: the vegetables bought locally by this point of sale.
 */
public class AddLocalPurchaseCondition implements Json {
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String xs_guid = WowApplication.getPointOfSaleInfo().id;
    public String gs_guid = WowApplication.getGsGuid();
    /**
     * Gson writes this date with the yyyy-MM-dd HH:mm:ss pattern set in jsonString.
     */
    public Date recdate = DateUtil.getNow();
    public List<VegetableItem> vegdata;

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
