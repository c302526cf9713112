/*
 * Turns a JSON string into an entity of the given class, or throws JSONException.
 */
package com.sytera.wow.data.entity.parser;

import com.sytera.wow.data.entity.EntityBase;

import org.json.JSONException;

public interface EntityParser<T extends EntityBase> {
    T parse(String json, Class<T> cls) throws JSONException;
}
