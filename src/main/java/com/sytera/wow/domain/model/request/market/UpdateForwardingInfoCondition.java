/*
 * A request body for changing a forwarding record. jsonString lets Gson write the public fields
 * under their own names, with recdate as "yyyy-MM-dd HH:mm:ss".
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.json.JSONException;

/**
 * Modifies one forwarding record, keyed by recid and recdate. The caller sets usr_guid.
 */
public class UpdateForwardingInfoCondition implements Json {
    public String usr_guid;
    public int recid;
    public Date recdate;
    public int state;
    public String vegname;
    public String kehu_name;
    public String kehu_mobile;
    public double amount;
    public double unitprice;
    /**
     * 运费
     */
    public double logiprice;

    @Override
    public String jsonString() throws JSONException {
        // Gson is built without serializeNulls, so a null field such as an unset vegname is left
        // out, while unset numbers such as amount still go out as 0.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }
}
