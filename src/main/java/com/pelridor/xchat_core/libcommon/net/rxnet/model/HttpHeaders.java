/*
 * Keeps request header name/value pairs in an insertion-ordered map. Every write moves its key to
 * the end, so iteration order follows the latest write of each header.
 */
package com.pelridor.xchat_core.libcommon.net.rxnet.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void clear() {
        headersMap.clear();
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public boolean isEmpty() {
        return headersMap.isEmpty();
    }

    /**
     * A null key or null value is skipped without error. The remove comes first because
     * LinkedHashMap keeps an existing key in its original slot on put; with order A, B, putting A
     * again gives B, A.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.remove(key);
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            if (headers.headersMap != null && !headers.headersMap.isEmpty()) {
                // Entries from the other object are merged one at a time with the same move-to-end
                // rule, and a null or empty source leaves this map unchanged.
                for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                    headersMap.remove(entry.getKey());
                    headersMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    public String remove(String key) {
        return headersMap.remove(key);
    }

    @Override
    public String toString() {
        return "HttpHeaders{" + "headersMap=" + headersMap + '}';
    }
}
