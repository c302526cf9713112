/*
 * Builds the body of a vendor order as a user id, a point-of-sale id and a list of per-vegetable
 * order lines. Gson turns the whole object into JSON in one pass, so each field goes out under its
 * @SerializedName key ("usr_guid", "xs_guid", "vegdata"). The nested OrderDetail entries are
 * written inside the "vegdata" array.
 */
package com.sytera.wow.domain.model.request.ordering;

import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONException;

public class CreateVendorOrderRequest implements Json {
    @SerializedName("usr_guid") public String userId;
    @SerializedName("xs_guid") public String posId;
    @SerializedName("vegdata") public List<OrderDetail> details;

    public CreateVendorOrderRequest(String userId, String posId, List<OrderDetail> details){
        this.userId = userId;
        this.posId = posId;
        this.details = details;
    }

    @Override
    public String jsonString() throws JSONException {
        // Gson reads the public fields reflectively, and a default Gson instance leaves out fields
        // that are null.
        return new Gson().toJson(this);
    }

    public static class OrderDetail{
        @SerializedName("vegname") public String vegetableName;     //蔬菜名称
        public double amount;                                       //订货量
        @SerializedName("packweight") public double packWeight;     //标准包装重量

        public OrderDetail(String vegetableName, double amount, double packWeight){
            this.vegetableName = vegetableName;
            this.amount = amount;
            this.packWeight = packWeight;
        }
    }
}
