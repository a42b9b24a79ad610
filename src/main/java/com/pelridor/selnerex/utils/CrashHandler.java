/*
 * A process-wide crash handler: init stores the context and the previous default handler, then
 * installs this singleton. On a crash it collects the app version and every Build field into
 * deviceInfo. It writes these, with the stack trace and cause chain, to a timestamped file under
 * the cache directory when external storage is mounted. It then waits three seconds and kills the
 * process. init must run first so the context is set.
 */
package com.pelridor.selnerex.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 全局异常捕获
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * debug Log tag *
     */
    public static final String TAG = "CrashHandler";
    /**
     * 是否开启日志输出,在Release版本改为false,可以关闭错误日志输出*
     */
    public static final boolean DEBUG = true;
    /**
     * 系统默认的UncaughtException处理类 *
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * CrashHandler实例 *
     */
    private static CrashHandler instance = new CrashHandler();

    /**
     * This is computed when the class loads, so BasicConfig must already hold the app context by
     * then; crash files go into its Log subfolder.
     */
    public static final String logDirectory = BasicConfig.INSTANCE.getAppContext().getCacheDir() + "/halo/";

    /**
     * 程序的Context对象**
     */
    private Context context;
    /**
     * 用来存储设备信息和异常信息 *
     */
    private Map<String, String> deviceInfo = new HashMap<>();

    /**
     * 用于格式化日期,作为日志文件名的一部分**
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Returns false only for a null throwable, which is the one case where uncaughtException falls
     * back to the previous handler.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }

        // 收集设备信息*
        collectDeviceInfo(context);
        // 保存Crash信息到文件
        saveCrashLog(ex);

        return true;
    }

    private String saveCrashLog(Throwable ex) {
        // 收集错误信息*
        StringBuffer sb = new StringBuffer();
        // This is HashMap iteration, so the key=value lines come out in no fixed order.
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        // printStackTrace already prints the Caused by chain, so this loop prints each cause again
        // in full.
        Throwable t = ex.getCause();
        // 迭代栈队列把所有异常信息写入writer*
        while (t != null) {
            t.printStackTrace(printWriter);
            t = t.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        // 保存文件,返回文件名称*
        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            // Adding the millisecond timestamp to the second-resolution time keeps two crashes in
            // the same second from sharing a name.
            String fileName = "crash-" + time + "-" + timestamp + ".log";

            String path;
            String name;
            // 有SD卡时保存到SD卡*
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                path = logDirectory + "Log/";
                name = fileName;
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + name);
                fos.write(sb.toString().getBytes());
                fos.close();
            }
            return fileName;
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
        }
        return null;
    }

    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }
        // Every declared field of Build is stored by name. A field whose value is null throws on
        // toString and is logged and skipped, so the remaining fields are still collected.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
                if (DEBUG) {
                    Log.d(TAG, field.getName() + " : " + field.get(null));
                }
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
    }

    /**
     * 初始化,注册Context对象, 获取系统默认的UncaughtException处理器, 设置该CrashHandler为程序的默认处理器
     *
     * @param ctx
     */
    public void init(Context ctx) {
        context = ctx;
        // The previous handler is saved before being replaced so it can still be called later.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override public void uncaughtException(Thread thread, Throwable ex) {
        LogUtil.uncaughtException(ex);

        // Every non-null throwable takes the else branch: the log is saved, then after a
        // three-second sleep the process is killed.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Log.e(TAG, "error : ", e);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
