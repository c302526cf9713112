/*
 * Extends the customer vegetables query with a list of vegetable names, so one body carries both
 * the customer and the chosen vegetables.
 */
package com.sytera.wow.domain.model.request.shipment;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveCustomerVegetablesRequest extends GetCustomerVegetablesRequest {
    @SerializedName("likebuy")
    public List<Vegetable> vegetables;

    @Override
    public String jsonString() {
        // Gson also writes the inherited id and name fields, so the body holds those keys plus a
        // likebuy array.
        return new Gson().toJson(this);
    }

    public static class Vegetable {
        /**
         * Each entry becomes an object with a single vegname key.
         */
        @SerializedName("vegname")
        public String name;
    }
}
