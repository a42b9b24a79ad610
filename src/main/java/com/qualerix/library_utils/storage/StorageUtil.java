package com.qualerix.library_utils.storage;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * The app's storage root (the given folder, else the app's external files folder, else its
 * internal one) and the folders of {@link StorageType} under it.
 */
public class StorageUtil {

    private static String sRootPath;

    public static void init(Context context, String rootPath) {
        if (TextUtils.isEmpty(rootPath)) {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            rootPath = dir.getAbsolutePath();
        }
        sRootPath = rootPath.endsWith("/") ? rootPath : rootPath + "/";
        for (StorageType type : StorageType.values()) {
            new File(sRootPath + type.getStoragePath()).mkdirs();
        }
    }

    /**
     * The folder's path, ending in "/", or "" before {@link #init}.
     */
    public static String getDirectoryByDirType(StorageType type) {
        if (sRootPath == null) {
            return "";
        }
        String path = sRootPath + type.getStoragePath();
        new File(path).mkdirs();
        return path;
    }
}
