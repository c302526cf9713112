/*
 * Serializes a feature lookup for one category, sending the long id as the JSON number cateid.
 */
package com.sytera.wow.domain.model.request.vegetable;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVegetableFeatureRequest implements Json {
    /**
     * Set by the constructor, but it stays public and can change before jsonString runs.
     */
    public long categoryId;

    public GetVegetableFeatureRequest(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cateid", categoryId);
        return jsonObject.toString();
    }
}
