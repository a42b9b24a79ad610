/*
 * Reports whether a package is installed by asking the package manager for its info. A null
 * argument or an unknown name gives false.
 */
package com.pelridor.xchat_core.libcommon.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether another app is installed on the device.
 */
public class InstallUtil {

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
