/*
 * Receives an HTTP request's outcome: a JSON string on success, or an error string.
 */
package com.sytera.wow.util.net;

public interface HttpRequestListener {
    void onSuccess(String json);
    void onFail(String error);
}
