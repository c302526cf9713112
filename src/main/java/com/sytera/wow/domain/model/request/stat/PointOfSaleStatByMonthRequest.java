/*
 * Holds the user, company and point of sale ids and a month for a monthly point of sale statistics
 * query, serialized with Gson.
 */
package com.sytera.wow.domain.model.request.stat;

import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;

public class PointOfSaleStatByMonthRequest implements Json, Serializable {
    @SerializedName("usr_guid")
    public String usrid;

    @SerializedName("gs_guid")
    public String corpId;

    @SerializedName("xs_guid")
    public String posId;

    /**
     * This field has no SerializedName, so Gson writes it under the key month, taking the string
     * as given.
     */
    public String month;

    @Override
    public String jsonString() throws JSONException {
        return new Gson().toJson(this);
    }
}
