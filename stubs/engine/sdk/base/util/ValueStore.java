// Stand-in for the bigo SDK's key-value store (vendor SDK internals, not served): values kept for the process.
package engine.sdk.base.util;

import java.util.concurrent.ConcurrentHashMap;

public final class ValueStore {
    private static final ConcurrentHashMap<String, String> sValues = new ConcurrentHashMap<>();

    private ValueStore() {}

    public static void putString(String key, String value) {
        if (value == null) sValues.remove(key); else sValues.put(key, value);
    }

    public static String getString(String key) {
        return sValues.get(key);
    }
}
