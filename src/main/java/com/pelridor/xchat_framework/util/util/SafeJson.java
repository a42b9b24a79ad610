package com.pelridor.xchat_framework.util.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A JSONObject that is built without throwing (bad or empty text gives an empty object) and adds
 * getters that answer a default instead of throwing. The inherited getX methods still throw for a
 * missing or mistyped key.
 */
public class SafeJson extends JSONObject {

    public SafeJson() {
        super();
    }

    public SafeJson(String json) {
        super();
        copyFrom(parseObject(json));
    }

    public SafeJson(JSONObject source) {
        super();
        copyFrom(source);
    }

    /**
     * One JSON object text, or "key:value" pairs (each split at its first ':', the value kept as a
     * string), as the list screens pass their extra request params.
     */
    public static SafeJson fromVarargs(String... args) {
        if (args == null) return new SafeJson();
        if (args.length == 1 && (args[0] == null || args[0].trim().startsWith("{") || args[0].trim().startsWith("["))) {
            return new SafeJson(args[0]);
        }
        SafeJson json = new SafeJson();
        for (String pair : args) {
            int colon = pair == null ? -1 : pair.indexOf(':');
            if (colon <= 0) continue;
            try {
                json.put(pair.substring(0, colon), pair.substring(colon + 1));
            } catch (JSONException ignored) {
            }
        }
        return json;
    }

    public static SafeJson create(String json) {
        return new SafeJson(json);
    }

    /** The items of a JSON array text, or null when the text is not an array. */
    public static List<Object> parseArray(String json) {
        if (json == null || json.trim().isEmpty()) return null;
        try {
            JSONArray array = new JSONArray(json);
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.opt(i));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }

    private static JSONObject parseObject(String json) {
        if (json == null || json.trim().isEmpty()) return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    private void copyFrom(JSONObject source) {
        if (source == null) return;
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                put(key, source.opt(key));
            } catch (JSONException ignored) {
                // put only throws for a null key or a non-finite number, which a parsed object has not.
            }
        }
    }

    public List<String> key_names() {
        List<String> names = new ArrayList<>();
        Iterator<String> keys = keys();
        while (keys.hasNext()) {
            names.add(keys.next());
        }
        return names;
    }

    public String getStringSafe(String key) {
        Object value = opt(key);
        return value == null || value == NULL ? "" : value.toString();
    }

    public int getIntSafe(String key) {
        return optInt(key, 0);
    }

    public long getLongSafe(String key) {
        return optLong(key, 0L);
    }

    public boolean safeGetBoolean(String key) {
        return optBoolean(key, false);
    }

    /** The object under key as SafeJson, or an empty one when absent or not an object. */
    public SafeJson getObjectOrEmpty(String key) {
        Object value = opt(key);
        if (value instanceof JSONObject) return new SafeJson((JSONObject) value);
        if (value instanceof String) return new SafeJson((String) value);
        return new SafeJson();
    }

    /** The objects in the array under key; empty when absent or not an array, non-objects skipped. */
    public List<SafeJson> getObjectList(String key) {
        List<SafeJson> list = new ArrayList<>();
        JSONArray array = optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) list.add(new SafeJson(item));
            }
        }
        return list;
    }

    /** The items of the array under key as strings; empty when absent or not an array. */
    public List<String> getStringList(String key) {
        List<String> list = new ArrayList<>();
        Object value = opt(key);
        JSONArray array = value instanceof JSONArray ? (JSONArray) value : null;
        if (array == null && value instanceof String) {
            try {
                array = new JSONArray((String) value);
            } catch (JSONException ignored) {
                // not an array text
            }
        }
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    /** The object under key as SafeJson, or null when absent or not an object. */
    public SafeJson getObjectOrNull(String key) {
        Object value = opt(key);
        return value instanceof JSONObject ? new SafeJson((JSONObject) value) : null;
    }

    /** The string under key, or defaultValue when absent or null. */
    public String getStringOrDefault(String key, String defaultValue) {
        Object value = opt(key);
        return value == null || value == NULL ? defaultValue : value.toString();
    }
}
