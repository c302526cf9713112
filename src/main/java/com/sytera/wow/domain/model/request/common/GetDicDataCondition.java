/*
 * Holds a dictionary name and serializes itself with Gson.
 */
package com.sytera.wow.domain.model.request.common;

import com.sytera.wow.domain.model.request.Json;
import com.google.gson.Gson;

import org.json.JSONException;

public class GetDicDataCondition implements Json {
    public String dicname;

    public GetDicDataCondition(String dicName) {
        this.dicname = dicName;
    }

    @Override
    public String jsonString() throws JSONException {
        Gson gson = new Gson();
        // Gson writes the object's field names as keys, so "x" gives {"dicname":"x"}, and it
        // leaves the field out when it is null.
        return gson.toJson(this);
    }
}
