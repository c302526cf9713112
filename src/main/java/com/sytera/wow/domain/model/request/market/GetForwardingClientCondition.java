package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;

import org.json.JSONException;

/**
 * 选择客户: the forwarding clients whose name matches.
 */
public class GetForwardingClientCondition implements Json {
    public String usr_guid;
    public String xs_guid;
    public String name;
    /**
     * A point of sale must be set first.
     */
    public GetForwardingClientCondition() {
        usr_guid = WowApplication.getUserInfo().userId;
        xs_guid = WowApplication.getPointOfSaleInfo().id;
    }

    @Override
    public String jsonString() throws JSONException {
        // A null name is left out.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
