/*
 * Collects the user, point of sale and company ids plus a customer name for a customer vegetables
 * query, and turns them into JSON with Gson.
 */
package com.sytera.wow.domain.model.request.shipment;

import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class GetCustomerVegetablesRequest implements Json {
    /**
     * The SerializedName keys set the JSON field names, and Gson leaves out any field that is
     * null.
     */
    @SerializedName("usr_guid")
    public String userId;

    @SerializedName("xs_guid")
    public String posId;

    @SerializedName("gs_guid")
    public String corpId;

    @SerializedName("name")
    public String customerName;

    @Override
    public String jsonString() {
        return new Gson().toJson(this);
    }
}
