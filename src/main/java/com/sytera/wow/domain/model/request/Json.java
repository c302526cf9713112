/*
 * Request objects implement this to render their own fields as a JSON string.
 */
package com.sytera.wow.domain.model.request;

import org.json.JSONException;

public interface Json {
    String jsonString() throws JSONException;
}
