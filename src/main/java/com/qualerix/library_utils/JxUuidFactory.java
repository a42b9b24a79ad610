/*
 * Supplies one uuid per app install, kept in a file on external storage and cached in memory by a
 * lazily created singleton. getJxUuid first checks the in-memory value, then needs both storage
 * permissions, then reads the file. It creates the file when missing. When the file has no
 * content, it writes in the value from DeviceUuidFactory.getDeviceId. Later calls return the
 * cached value without touching permissions or disk.
 */
package com.qualerix.library_utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.pelridor.xchat_core.libcommon.utils.DeviceUuidFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class JxUuidFactory {
    /**
     * Volatile, so the double-checked locking in getFactory never hands out a partly built
     * instance.
     */
    private static volatile JxUuidFactory factory;
    /**
     * Set only after a successful read or write. An empty or null value counts as not loaded.
     */
    private String jxUuid;

    private final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private JxUuidFactory() {
    }

    public static JxUuidFactory getFactory() {
        if (factory == null) {
            synchronized (JxUuidFactory.class) {
                if (factory == null) {
                    factory = new JxUuidFactory();
                }
            }
        }
        return factory;
    }

    /**
     * Checks if all given permissions are granted
     *
     * @param context     a context for getting permissions
     * @param permissions an array of permissions to check for
     * @return a boolean indicating if all permissions are granted
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        // Below Android M, permissions are granted at install, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        for (String permission : permissions) {
            // Stops at the first permission that is not granted.
            boolean hasPermission = (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            if (!hasPermission) {
                return false;
            }
        }
        return true;
    }

    /**
     * 从存储卡中读uuid
     */
    private String readStorageJxUuid(Context context) throws IOException {
        // The directory name holds the package name's hashCode, which can be negative, so the name
        // may contain a minus sign.
        String filePath = String.format("%s/sys%s/sfjufile/", Environment.getExternalStorageDirectory().getPath(), context.getPackageName().hashCode());
        File dirFile = new File(filePath);
        File uuidFile = new File(dirFile, "sfjufile.config");

        String uuid;
        if (uuidFile.exists()) { //文件存在读文件

            uuid = readToFile(uuidFile);
        } else {
            //文件不存在，创建目录。
            boolean isDirCreate = dirFile.mkdirs() || dirFile.isDirectory();

            boolean createStatus;
            if (isDirCreate) {
                //创建文件 createStatus = true: createFile success/false: createFail
                createStatus = uuidFile.createNewFile();
            } else {
                //创建文件夹失败
                createStatus = false;
            }

            if (createStatus) {
                // A newly created file has no content, so the code falls through to generate and
                // write a value.
                uuid = "";
            } else {
                throw new IOException("file create fail filePath = " + filePath);
            }
        }

        // readToFile returns null for an empty file. TextUtils.isEmpty treats null and the empty
        // string the same, so both lead to a new value.
        if (!TextUtils.isEmpty(uuid)) { // 如果读到了 直接返回
            return uuid;
        } else { // 如果没读到 生成新的值 写入文件
            String deviceUuid = DeviceUuidFactory.getDeviceId(context);
            // Appends the value; this is reached only when the read produced no content.
            writeToFile(deviceUuid, uuidFile);

            return deviceUuid;
        }
    }

    /**
     * 读取文件内容输出结果
     */
    private String readToFile(File file) throws IOException {
        InputStream inputStream = new FileInputStream(file);
        Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
        BufferedReader bufferedReader = new BufferedReader(reader);
        String line;
        // Stays null until the first line is read, so an empty file yields null. Lines are joined
        // with a newline, and the final line terminator is dropped.
        StringBuilder builder = null;
        while ((line = bufferedReader.readLine()) != null) {
            if (builder == null) {
                builder = new StringBuilder();
                builder.append(line);
            } else {
                builder.append("\n");
                builder.append(line);
            }
        }
        inputStream.close();
        return builder != null ? builder.toString() : null;
    }

    /**
     * 追加写入内容到外部文件
     *
     * @param md5  输出内容
     * @param file 输出到哪个文件
     * @throws IOException 异常
     */
    private void writeToFile(@NonNull String md5,
                             @NonNull File file) throws IOException {
        // The second argument opens the file in append mode rather than overwriting it.
        FileWriter fileWriter = new FileWriter(file, true);
        BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
        bufferedWriter.write(md5);
        bufferedWriter.flush();
        bufferedWriter.close();
    }

    /**
     * 从文件系统中读取uuid
     *
     * @return uuid
     */
    public String getJxUuid(Context context) throws SecurityException, IOException {
        if (!TextUtils.isEmpty(jxUuid)) {
            return jxUuid;
        }

        // Checked only while nothing is cached, so a value loaded earlier is still returned after
        // permissions are revoked.
        if (!hasPermissions(context, STORAGE_PERMISSIONS)) {
            throw new SecurityException("permissions denied" + ",storage permission not allow");
        }

        // If the read throws, jxUuid stays unset and the next call tries again.
        jxUuid = readStorageJxUuid(context);
        return jxUuid;
    }
}
