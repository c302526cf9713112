/*
 * Carries a single user type set by the constructor; its jsonString builds no JSON and returns
 * null.
 */
package com.sytera.wow.domain.model.request.basic;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;

public class GetFunctionsByUserTypeRequest implements Json {
    public int userType;

    public GetFunctionsByUserTypeRequest(int userType) {
        this.userType = userType;
    }

    @Override
    public String jsonString() throws JSONException {
        return null;
    }
}
