/*
 * Carries an order of goods: a list of vendor order references sent under the key "xfyhdata" plus
 * vegetable configuration items. It is serialized by Gson reflection, and the ids come from
 * WowApplication when the object is built.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class AddOrderGoodsCondition implements Json, Serializable {
    public String usr_guid = WowApplication.getUserInfo().userId;
    /**
     * 销售市场ID
     */
    public String xs_guid;
    public String gs_guid;
    @SerializedName(value = "xfyhdata")
    public List<VendorOrder> vendorOrders;

    public List<VegetableConfig> vegdata ;

    /**
     * Sent as an object with recid and recdate; with no date pattern configured, recdate uses
     * Gson's default date format.
     */
    public static class VendorOrder {
        /**
         * 销售供需记录编号
         */
        public int recid;

        public Date recdate;

        public VendorOrder(int recid, Date recdate) {
            this.recid = recid;
            this.recdate = recdate;
        }
    }

    {
        // Runs after the field initializers. If no point of sale or gs id is available, the field
        // stays null and Gson omits its key.
        if (WowApplication.getPointOfSaleInfo() != null) {
            xs_guid = WowApplication.getPointOfSaleInfo().id;
        }
        if (WowApplication.getGsGuid()!=null){
            gs_guid = WowApplication.getGsGuid();
        }
        // Starts empty so callers can add items directly, and so the key serializes as an empty
        // array.
        vegdata = new ArrayList<>();
    }

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }
}
