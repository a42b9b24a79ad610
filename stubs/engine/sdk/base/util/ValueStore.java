// Stand-in for the bigo SDK's key-value store (vendor SDK internals, not served): values kept for the process;
// the app only reads it, so it holds none.
package engine.sdk.base.util;

import java.util.concurrent.ConcurrentHashMap;

public final class ValueStore {
    private static final ConcurrentHashMap<String, String> sValues = new ConcurrentHashMap<>();

    private ValueStore() {}

    public static String getString(String key) {
        return sValues.get(key);
    }
}
