// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.common.util.storage.StorageUtil): checks that the app's storage has room.
package com.netease.nim.uikit.common.util.storage;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class StorageUtil {
    /** Below this many free bytes the app's storage counts as full. */
    public static final long THRESHOLD_MIN_SPACE = 20L * 1024 * 1024;

    public static boolean checkStorageSpace(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        boolean enough = dir.getUsableSpace() >= THRESHOLD_MIN_SPACE;
        if (!enough) Log.w("StorageUtil", "storage almost full: " + dir.getUsableSpace() + " bytes free");
        return enough;
    }
}
