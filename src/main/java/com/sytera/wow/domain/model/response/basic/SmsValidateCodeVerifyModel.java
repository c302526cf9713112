/*
 * Holds the outcome of an SMS code check along with a user id.
 */
package com.sytera.wow.domain.model.response.basic;

public class SmsValidateCodeVerifyModel {
    public boolean result;
    public String userId;
}
