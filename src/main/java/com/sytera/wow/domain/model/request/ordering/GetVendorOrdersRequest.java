/*
 * Builds the query for listing vendor orders by hand with JSONObject instead of Gson, so the
 * annotations only document the keys. Building by hand lets dates go through
 * DateUtil.formatShortDateString and lets optional parts be dropped. Empty ids are omitted, and
 * the state is sent only when it differs from All. Callers set the public fields and then call
 * jsonString.
 */
package com.sytera.wow.domain.model.request.ordering;

import android.text.TextUtils;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVendorOrdersRequest implements Json {

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderState{}
    /**
     * -100 is a sentinel meaning "no state filter", and jsonString leaves "state" out for it.
     */
    public static final int All = -100; //0为默认(已提交需要处理订单);1为已接受
    public static final int Accept = 1; //1为已接受
    /**
     * Starts as All, so a new request lists orders in every state unless the caller narrows it.
     */
    public int state = All;

    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterMode{}
    public static final int Default = 0;
    public static final int PointOfSaleGet = 1;
    /**
     * Always sent, even when left at Default (0).
     */
    @SerializedName("filter_mode") public int filterMode = Default;

    @SerializedName("xs_guid") public String posId;
    @SerializedName("usr_guid") public String usrId;

    @SerializedName("startdate") public Date startAt;
    @SerializedName("enddate") public Date endAt;
    /**
     * take is sent as the page size "maxreturn", and skip as the start offset "start_id".
     */
    @SerializedName("maxreturn") public int take;
    @SerializedName("start_id") public int skip;




    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        // TextUtils.isEmpty is true for both null and "", so neither case adds "usr_guid".
        if (!TextUtils.isEmpty(usrId)){
            jsonRequest.put("usr_guid",usrId);
        }
        jsonRequest.put("filter_mode",filterMode);
        if (!TextUtils.isEmpty(posId)){
            jsonRequest.put("xs_guid",posId);
        }
        jsonRequest.put("startdate", DateUtil.formatShortDateString(startAt));
        jsonRequest.put("enddate", DateUtil.formatShortDateString(endAt));
        jsonRequest.put("maxreturn",take);
        jsonRequest.put("start_id",skip);
        // For example, state = Accept (1) adds "state":1, while state left at All (-100) adds
        // nothing.
        if (state != All){
            jsonRequest.put("state",state);
        }
        return jsonRequest.toString();
    }

    public static final int VendorGet = 0;
}
