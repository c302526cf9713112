/*
 * Serializes the settlement-records query with Gson, sending each public field under its
 * @SerializedName key.
 */
package com.sytera.wow.domain.model.request.ordering;

import com.sytera.wow.domain.model.request.Json;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GetVendorSettlementRecordsRequest implements Json {

    @SerializedName("xs_guid") public String posId;
    @SerializedName("usr_guid") public String usrId;
    @SerializedName("startdate") public Date startAt;
    @SerializedName("enddate") public Date endAt;
    @SerializedName("maxreturn") public int take;
    @SerializedName("start_id") public int skip;

    @Override
    public String jsonString() {
        // setDateFormat makes startAt and endAt go out as year-month-day text with no time part.
        // Null fields are omitted by the default Gson settings.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd").create().toJson(this);
    }
}
