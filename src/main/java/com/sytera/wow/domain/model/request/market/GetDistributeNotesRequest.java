package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;

import org.json.JSONException;

/**
 * 配送调拨记录 of one cold storage (lk_guid), page by page.
 */
public class GetDistributeNotesRequest implements Json {
    public String usr_guid = WowApplication.getUserInfo().userId;
    public String lk_guid;
    /**
     * Paging fields default to 0 and are always sent.
     */
    public int start_id;
    public int maxreturn;

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
