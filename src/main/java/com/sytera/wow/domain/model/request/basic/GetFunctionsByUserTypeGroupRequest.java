/*
 * Carries a user type and group, both set only by the constructor; its jsonString builds no JSON
 * and returns null.
 */
package com.sytera.wow.domain.model.request.basic;

import com.sytera.wow.domain.model.request.Json;

import org.json.JSONException;

public class GetFunctionsByUserTypeGroupRequest implements Json {
    public int userType;
    public int group;

    public GetFunctionsByUserTypeGroupRequest(int userType, int group) {
        this.userType = userType;
        this.group = group;
    }

    @Override
    public String jsonString() throws JSONException {
        return null;
    }
}
