/*
 * Queries market prices across a date range, serialized by Gson reflection with year-month-day
 * dates. @SerializedName renames userId, start, end, marketId and marketType to the server keys.
 * Null lists and a null vegname are omitted, while the int fields are always sent.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.domain.model.request.Json;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class GetMarketPricesRequest implements Json {
    @SerializedName(value = "usr_guid")
    public String userId;
    @SerializedName(value = "startdate")
    public Date start;
    @SerializedName(value = "enddate")
    public Date end;
    @SerializedName(value = "market_sn")
    public int marketId;

    public List<Integer> market_sn_list;
    public List<String> vegname_list;

    @SerializedName(value = "market_type")
    public int marketType;

    public String vegname;

    @Override
    public String jsonString() throws JSONException {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd").create().toJson(this);
    }
}
