// Stand-in for the bigo media SDK's stored audio data (vendor SDK, renamed package; not served): named
// byte values kept for the process.
package com.ralbevan.mobile.audio;

import java.util.concurrent.ConcurrentHashMap;

public final class YYSdkData {
    private static final YYSdkData sInstance = new YYSdkData();

    private final ConcurrentHashMap<String, byte[]> mValues = new ConcurrentHashMap<>();

    private YYSdkData() {}

    public static YYSdkData inst() {
        return sInstance;
    }

    public byte[] get(String key) {
        return mValues.get(key);
    }

    public void put(String key, byte[] value) {
        if (value == null) mValues.remove(key); else mValues.put(key, value);
    }
}
