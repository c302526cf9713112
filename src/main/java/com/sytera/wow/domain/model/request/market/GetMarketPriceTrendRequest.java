/*
 * Produces no request body: jsonString always returns null, and the class holds no fields.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;

public class GetMarketPriceTrendRequest implements Json {
    @Override
    public String jsonString() throws JSONException {
        return null;
    }
}
