/*
 * Storage helpers that check whether external storage is mounted, choose a cache directory path,
 * and test file existence, treating null as absent.
 */
package com.pelridor.xchat_core.libcommon.net.rxnet.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class RxFileUtils {

    public static boolean checkSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getCacheDir(Context context) {
        File defaultDir = context.getCacheDir();
        File cacheDir = context.getExternalCacheDir();
        // The external path is returned only when the external cache exists and storage is
        // mounted; otherwise the internal cache is used.
        if (cacheDir == null) return defaultDir.getAbsolutePath();

        if (checkSdCard()) {
            return cacheDir.getAbsolutePath();
        } else {
            return defaultDir.getAbsolutePath();
        }
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }
}
