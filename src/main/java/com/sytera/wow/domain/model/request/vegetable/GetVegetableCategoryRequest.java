/*
 * Serializes a category lookup under a parent category id, together with a depth value.
 */
package com.sytera.wow.domain.model.request.vegetable;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVegetableCategoryRequest implements Json {
    public long categoryId;
    public int deep;

    /**
     * Depth defaults to 0, so new GetVegetableCategoryRequest(8) sends higher_cateid 8 with depth
     * 0.
     */
    public GetVegetableCategoryRequest(long categoryId) {
        this.categoryId = categoryId;
        this.deep = 0;
    }

    public GetVegetableCategoryRequest(long categoryId, int deep) {
        this.categoryId = categoryId;
        this.deep = deep;
    }

    @Override
    public String jsonString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The long id and the int depth both go out as JSON numbers, not strings.
        jsonObject.put("higher_cateid", categoryId);
        jsonObject.put("depth", deep);
        return jsonObject.toString();
    }
}
