/*
 * Looks up the channel name in the application's manifest meta-data. It falls back to "default"
 * when the meta-data, the key or the package record is absent.
 */
package com.pelridor.xchat_framework.util.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The distribution channel the build was made for, from the manifest meta-data "CHANNEL".
 */
public class ChannelUtil {
    public static final String KEY_CHANNEL = "CHANNEL";
    public static final String DEFAULT_CHANNEL = "default";

    public static String getChannelID(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(KEY_CHANNEL);
            // A numeric meta-data value comes back from the Bundle as a number rather than a
            // String. toString turns it into text, so 123 gives "123".
            return value == null ? DEFAULT_CHANNEL : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return DEFAULT_CHANNEL;
        }
    }
}
