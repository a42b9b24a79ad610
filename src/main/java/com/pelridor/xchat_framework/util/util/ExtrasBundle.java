/*
 * Holds the top-level fields of one JSON object as strings, in the order the keys were put. parse
 * turns each value to text, the typed getters read it back, and toString rebuilds JSON by checking
 * for a leading brace or bracket. Nested data is parsed again on each getBundle or getBundleList
 * call rather than kept as objects, so the stored text is the only state. A JSON null is kept as a
 * present key with a null value: has() reports the key, but the getters treat it as missing.
 */
package com.pelridor.xchat_framework.util.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A flat key/value record read from a JSON object. Every value is kept as text (nested objects
 * and arrays as their JSON), and the getters convert it, answering the default (0, false, "")
 * for a missing or malformed value instead of throwing.
 */
public class ExtrasBundle {

    /**
     * Insertion order is kept, so keys() and toString list fields in the order they were put.
     */
    private final Map<String, String> values = new LinkedHashMap<>();

    public ExtrasBundle() {
    }

    /** Parses a JSON object; text that is not one gives an empty bundle. */
    public static ExtrasBundle parse(String json) {
        ExtrasBundle bundle = new ExtrasBundle();
        if (json == null || json.isEmpty()) return bundle;
        try {
            // Text that is not a JSON object throws and ends in the empty catch, so the bundle is
            // returned with no keys.
            JSONObject object = new JSONObject(json);
            JSONArray names = object.names();
            if (names == null) return bundle;
            for (int i = 0; i < names.length(); i++) {
                String key = names.getString(i);
                Object value = object.opt(key);
                // JSONObject.NULL would print as the text "null". Storing a real null instead
                // makes getString return the default rather than "null".
                bundle.values.put(key, value == null || value == JSONObject.NULL ? null : value.toString());
            }
        } catch (JSONException ignored) {
        }
        return bundle;
    }

    /** Parses the first of the given texts. */
    public static ExtrasBundle create(String... json) {
        // Only json[0] is read. A null array or no arguments gives an empty bundle.
        return parse(json == null || json.length == 0 ? null : json[0]);
    }

    public boolean has(String key) {
        return values.containsKey(key);
    }

    public String[] keys() {
        return values.keySet().toArray(new String[0]);
    }

    public String getValue(String key) {
        return values.get(key);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        String value = values.get(key);
        if (value == null) return defaultValue;
        try {
            // parseInt fails on "3.7" or "1e2". The double fallback then truncates these to 3 and
            // 100, and text such as "abc" gives the default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public int optInt(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public int readInt(String key) {
        return getInt(key, 0);
    }

    public long getLong(String key) {
        String value = values.get(key);
        if (value == null) return 0L;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }

    public boolean getBoolean(String key) {
        String value = values.get(key);
        // Only "true" in any case, or "1", counts as true. "yes", "2" and a missing key all give
        // false.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public ExtrasBundle getBundle(String key) {
        // The nested text is parsed again on each call, so changes made to the returned bundle do
        // not reach this one.
        return parse(values.get(key));
    }

    /** The objects of a JSON array value; other elements are skipped. */
    public List<ExtrasBundle> getBundleList(String key) {
        List<ExtrasBundle> list = new ArrayList<>();
        String value = values.get(key);
        if (value == null) return list;
        try {
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject returns null for elements that are not objects, so numbers and
                // strings in the array are skipped.
                JSONObject object = array.optJSONObject(i);
                if (object != null) list.add(parse(object.toString()));
            }
        } catch (JSONException ignored) {
        }
        return list;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, String.valueOf(value));
    }

    public void putLong(String key, long value) {
        values.put(key, String.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, String.valueOf(value));
    }

    /** The bundle as a JSON object; nested JSON values are written back as JSON. */
    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            String value = entry.getValue();
            try {
                // Any stored text beginning with a brace or bracket is written as nested JSON when
                // it parses. Text that does not parse throws into the catch below.
                if (value != null && value.startsWith("{")) {
                    object.put(entry.getKey(), new JSONObject(value));
                } else if (value != null && value.startsWith("[")) {
                    object.put(entry.getKey(), new JSONArray(value));
                } else {
                    object.put(entry.getKey(), value == null ? JSONObject.NULL : value);
                }
            } catch (JSONException e) {
                try {
                    // Fallback for text that looked like JSON but did not parse: it is stored as
                    // the plain string.
                    object.put(entry.getKey(), value);
                } catch (JSONException ignored) {
                }
            }
        }
        return object.toString();
    }
}
