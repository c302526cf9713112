/*
 * Builds an order distribution request as a tree: the top level holds the user and the record id
 * and date, data holds one DataEntity per lk_guid, and each DataEntity lists a VegdataEntity per
 * vegetable name with its amount and pack weight; Gson serializes the whole tree using the
 * SerializedName keys.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class OrderGoodsDistributeRequest implements Json {

    @SerializedName("usr_guid")
    public String usrid;

    @SerializedName("yh_recid")
    public int recId;

    @SerializedName("yh_recdate")
    public Date recAt;

    @SerializedName("data")
    public List<DataEntity> data;

    /**
     * The list is stored as passed, so later changes to it by the caller appear in the JSON.
     */
    public OrderGoodsDistributeRequest(String usrid, int recId, Date recAt, List<DataEntity> data) {
        this.usrid = usrid;
        this.recId = recId;
        this.recAt = recAt;
        this.data = data;
    }

    @Override
    public String jsonString() throws JSONException {
        // The date pattern sets the form of yh_recdate, the only Date in the tree, for example
        // "yyyy-MM-dd HH:mm:ss".
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gson.toJson(this);
    }

    /**
     * Static, so it can be built without an enclosing request.
     */
    public static class DataEntity {
        @SerializedName("lk_guid")
        public String coldStorageId;
        @SerializedName("vegdata")
        public List<VegdataEntity> vegdata;

        public DataEntity(String coldStorageId, List<VegdataEntity> vegdata) {
            this.coldStorageId = coldStorageId;
            this.vegdata = vegdata;
        }

        /**
         * amount and packweight are primitives, so they are always sent, as 0.0 when zero.
         */
        public static class VegdataEntity {
            @SerializedName("vegname")
            public String vegname;
            @SerializedName("amount")
            public double amount;
            @SerializedName("packweight")
            public double packweight;

            public VegdataEntity(String vegname, double amount, double packweight) {
                this.vegname = vegname;
                this.amount = amount;
                this.packweight = packweight;
            }
        }
    }
}
