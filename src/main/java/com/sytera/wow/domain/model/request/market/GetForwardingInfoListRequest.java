package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;

import org.json.JSONException;

/**
 * 交货记录: the forwarding records of one transporting bill (lk_guid, lkyd_id).
 */
public class GetForwardingInfoListRequest implements Json {
    public String usr_guid;
    public String xs_guid;
    public String lk_guid;
    public int lkyd_id;
    /**
     * A point of sale must be set first.
     */
    public GetForwardingInfoListRequest() {
        usr_guid = WowApplication.getUserInfo().userId;
        xs_guid = WowApplication.getPointOfSaleInfo().id;
    }

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
