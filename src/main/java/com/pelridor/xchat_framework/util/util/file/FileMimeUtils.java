/*
 * Keeps a table from lowercase file extensions, each with its leading dot, to MIME type strings,
 * filled once when the class loads. It also pulls a file's extension out of a path in that same
 * dot-prefixed, lowercase form.
 */
package com.pelridor.xchat_framework.util.util.file;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Util methods for file mime type.
 */
public class FileMimeUtils {
    private static Map<String, String> mimeTypes = new HashMap<>();

    static {
        mimeTypes.put(".zip", "application/zip");
        mimeTypes.put(".bmp", "image/bmp");
        mimeTypes.put(".gif", "image/gif");
        mimeTypes.put(".jpeg", "image/jpeg");
        mimeTypes.put(".jpe", "image/jpeg");
        mimeTypes.put(".jpg", "image/jpeg");
        mimeTypes.put(".png", "image/png");

        mimeTypes.put(".speex", "audio/speex");
        mimeTypes.put(".spx", "audio/speex");
        mimeTypes.put(".aud", "audio/speex");
    }

    public static String getFileExtension(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        int pos = filePath.lastIndexOf(".");
        // A dot before the last slash belongs to a directory name, so "a.dir/file" gives pos 1 < 5
        // and returns "".
        if (pos == -1 || pos < filePath.lastIndexOf('/')) {
            return "";
        }
        // The result keeps the dot and is lowercased, so "IMG.JPG" yields ".jpg".
        return filePath.substring(pos).toLowerCase(Locale.ROOT);
    }
}
