/*
 * Holds a user id and a user type, both set by the constructor; it does not implement Json.
 */
package com.sytera.wow.domain.model.request.basic;

public class UserIdUserTypeRequest {
    public String userId;
    public int userType;

    public UserIdUserTypeRequest(String userId, int userType) {
        this.userId = userId;
        this.userType = userType;
    }
}
