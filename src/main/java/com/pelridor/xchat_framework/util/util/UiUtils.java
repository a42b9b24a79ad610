/*
 * Checks on an Activity: whether it is still usable (not null, finishing or destroyed) and whether
 * its class matches the activity currently on top.
 */
package com.pelridor.xchat_framework.util.util;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class UiUtils {

    public static boolean isActivityAlive(Activity mActivity) {
        if (mActivity == null) {
            return false;
        }
        try {
            if (mActivity.isFinishing()) {
                LogUtil.w("UIUtils", "activity is finishing");
                return false;
            }
            if (mActivity.isDestroyed()) {
                LogUtil.w("UIUtils", "activity is isDestroyed");
                return false;
            }
        } catch (Exception e) {
            // If either state check throws, the exception is logged and the activity is still
            // reported as alive.
            LogUtil.e("UIUtils", e);
        }
        return true;
    }

    public static boolean isTopActivity(Activity mActivity) {
        if (mActivity == null) {
            return false;
        }
        Activity top = ActivityUtils.getTopActivity();
        if (top == null) {
            return false;
        }
        try {
            // Only class names are compared, so another instance of the same Activity class on top
            // also counts as a match.
            return mActivity.getClass().getName().equals(top.getClass().getName());
        } catch (Exception e) {
            LogUtil.e(e.getLocalizedMessage());
            CrashReport.postCatchedException(e);
            return false;
        }
    }


}
