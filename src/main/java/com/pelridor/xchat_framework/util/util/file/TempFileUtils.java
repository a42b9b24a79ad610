/*
 * Resolves a file path inside a "temp" folder under the configured root directory, creating that
 * folder if it does not yet exist.
 */
package com.pelridor.xchat_framework.util.util.file;

import android.content.Context;

import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.io.File;

public class TempFileUtils extends FileMimeUtils {
    public static File getTempFile(Context context, String fileName) {
        File dir = BasicConfig.INSTANCE.getRootDir();
        String absolutePath = dir.getAbsolutePath();
        String sep = File.separator;
        String rootPath = absolutePath + sep + "temp";
        File file = new File(rootPath);
        if (!file.exists())
            file.mkdirs();
        // Only the path is built here; the file itself is not created on disk.
        return new File(file.getAbsolutePath() + sep + fileName);
    }
}
