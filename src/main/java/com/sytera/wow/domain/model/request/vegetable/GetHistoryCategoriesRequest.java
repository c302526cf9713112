/*
 * Carries only a user id, set through the constructor, for a category-history lookup.
 */
package com.sytera.wow.domain.model.request.vegetable;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;

public class GetHistoryCategoriesRequest implements Json {
    public String userid;

    public GetHistoryCategoriesRequest(String userid) {
        this.userid = userid;
    }

    @Override
    public String jsonString() throws JSONException {
        return null;
    }
}
