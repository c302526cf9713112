package com.sytera.wow.util;

import com.google.gson.internal.LinkedTreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Conversions between org.json objects and the maps the app holds specs in (feature name to the
 * list of chosen values).
 */
public class JsonUtils {
    private JsonUtils() {
    }

    /**
     * A map that Gson decoded from a JSON object, as a JSONObject again (nested maps and lists
     * included).
     */
    public static JSONObject parseToJSONObject(LinkedTreeMap map) throws JSONException {
        return toJSONObject(map);
    }

    /**
     * The spec map as a JSONObject of arrays; null gives an empty object.
     */
    public static JSONObject parseToJsonObject(HashMap<String, ArrayList<String>> map) throws JSONException {
        return toJSONObject(map);
    }

    /**
     * A JSONObject of arrays (or of single values) as a spec map; null gives an empty map.
     */
    public static HashMap<String, ArrayList<String>> parseToMap(JSONObject json) throws JSONException {
        HashMap<String, ArrayList<String>> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            ArrayList<String> values = new ArrayList<>();
            Object value = json.get(key);
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    values.add(array.getString(i));
                }
            } else if (value != JSONObject.NULL) {
                values.add(value.toString());
            }
            map.put(key, values);
        }
        return map;
    }

    private static JSONObject toJSONObject(Map<?, ?> map) throws JSONException {
        JSONObject json = new JSONObject();
        if (map != null) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                json.put(String.valueOf(entry.getKey()), toJSONValue(entry.getValue()));
            }
        }
        return json;
    }

    private static Object toJSONValue(Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Map) {
            return toJSONObject((Map<?, ?>) value);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJSONValue(item));
            }
            return array;
        }
        return value;
    }
}
