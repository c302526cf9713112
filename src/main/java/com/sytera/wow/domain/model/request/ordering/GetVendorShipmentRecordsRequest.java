/*
 * Builds the shipment-records query by hand with JSONObject: ids, a short-formatted date range,
 * paging values and an optional state filter. Because the keys are written in jsonString, the
 * annotations do not decide them, and posId is sent as "org_guid". Callers set the public fields
 * and then call jsonString.
 */
package com.sytera.wow.domain.model.request.ordering;

import com.sytera.library.common.util.DateUtil;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVendorShipmentRecordsRequest implements Json {

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderState{}
    /**
     * All (-100) is a sentinel that makes jsonString skip the "state" key.
     */
    public static final int All = -100;
    public static final int Default = 1;
    public static final int Settlement = 2;

    @SerializedName("xs_guid") public String posId;
    @SerializedName("usr_guid") public String usrId;
    /**
     * Its int default of 0 is not All, Default or Settlement, so an unset state is sent as
     * "state":0.
     */
    @OrderState public int state;
    @SerializedName("startdate") public Date startAt;
    @SerializedName("enddate") public Date endAt;
    @SerializedName("maxreturn") public int take;
    @SerializedName("start_id") public int skip;

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        // JSONObject.put with a null value removes the mapping, so a null usrId or posId leaves
        // that key out.
        jsonRequest.put("usr_guid",usrId);
        jsonRequest.put("org_guid",posId);
        jsonRequest.put("startdate",DateUtil.formatShortDateString(startAt));
        jsonRequest.put("enddate",DateUtil.formatShortDateString(endAt));
        jsonRequest.put("maxreturn",take);
        jsonRequest.put("start_id",skip);
        // For example, Settlement (2) adds "state":2, while All adds nothing.
        if (state != All){
            jsonRequest.put("state",state);
        }
        return jsonRequest.toString();
    }


}
