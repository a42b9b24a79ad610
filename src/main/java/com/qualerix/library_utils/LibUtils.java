/*
 * Sets up storage and logging with the application context, then starts device-identifier
 * retrieval. Failures in the identifier step are caught and printed.
 */
package com.qualerix.library_utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.JLibrary;
import com.qualerix.library_utils.log.LogUtil;
import com.qualerix.library_utils.storage.StorageUtil;

public class LibUtils {

    /**
     * 初始化存储、日志和oaid获取
     */
    public static void init(@NonNull Context context) {
        // Using the application context avoids holding a short-lived context such as an Activity.
        context = context.getApplicationContext();
        StorageUtil.init(context, null);
        LogUtil.init(context);
        // Storage and logging sit outside this try, so their exceptions still reach the caller.
        try {
            JLibrary.a(context);
            //获取oaid
            MiitHelper.getInstance().init(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
