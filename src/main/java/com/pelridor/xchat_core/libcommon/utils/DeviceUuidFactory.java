/*
 * Returns one id for the install through a single static call. It checks a memory cache first,
 * then a preferences entry. Only when both are empty does it build a value, from ANDROID_ID or at
 * random, and write it back to both.
 */
package com.pelridor.xchat_core.libcommon.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A stable id of this install: made once from the device's ANDROID_ID (or at random when there
 * is none) and kept in the app's preferences.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";
    /**
     * Filled after the first call; volatile, so a thread reading it outside the lock sees the
     * finished string.
     */
    private static volatile String deviceId;

    public static String getDeviceId(Context context) {
        if (deviceId != null) return deviceId;
        synchronized (DeviceUuidFactory.class) {
            // Checked again under the lock, so two threads racing on the first call read or create
            // the id only once.
            if (deviceId != null) return deviceId;
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_FILE, 0);
            String id = prefs.getString(PREFS_DEVICE_ID, null);
            if (TextUtils.isEmpty(id)) {
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // nameUUIDFromBytes is name-based, so the same ANDROID_ID always yields the same
                // id; the random case differs on each creation, which is why the result is stored.
                id = TextUtils.isEmpty(androidId)
                        ? UUID.randomUUID().toString()
                        : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
                // apply() writes in the background, and the id is cached and returned at once.
                prefs.edit().putString(PREFS_DEVICE_ID, id).apply();
            }
            deviceId = id;
            return id;
        }
    }
}
