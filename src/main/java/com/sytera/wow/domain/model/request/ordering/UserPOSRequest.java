/*
 * Pairs a user id with a point-of-sale id and serializes them with Gson as "usr_guid" and
 * "xs_guid".
 */
package com.sytera.wow.domain.model.request.ordering;

import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;

public class UserPOSRequest implements Json {

    /**
     * The parameter order is user first, then point of sale, which is the reverse of the
     * assignment order below.
     */
    public UserPOSRequest(String userId, String posId){
        this.posId = posId;
        this.userId = userId;
    }

    @SerializedName("xs_guid") public String posId;
    @SerializedName("usr_guid") public String userId;

    @Override
    public String jsonString() throws JSONException {
        return new Gson().toJson(this);
    }
}
