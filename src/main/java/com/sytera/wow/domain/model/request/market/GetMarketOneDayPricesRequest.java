/*
 * Queries market prices for one day, serialized by Gson reflection with a year-month-day date.
 * @SerializedName maps the Java names to the server keys, and the remaining fields keep their own
 * names. Null lists and a null vegname are omitted, while marketId and marketType are always sent.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.domain.model.request.Json;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class GetMarketOneDayPricesRequest implements Json {
    @SerializedName(value = "usr_guid")
    public String userId;
    @SerializedName(value = "date")
    public Date date;
    @SerializedName(value = "market_sn")
    public int marketId;
    @SerializedName(value = "market_type")
    public int marketType;

    public List<Integer> market_sn_list;

    public List<String> vegname_list;
    public String vegname;

    @Override
    public String jsonString() throws JSONException {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd").create().toJson(this);
    }
}
