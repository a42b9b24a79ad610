// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.StatusBarUtil): dark status-bar icons on a light bar.
package com.netease.nim.uikit;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtil {
    /**
     * Switches the status bar to dark icons. Returns 3 when the system did it (Android 6+), 0 when
     * it could not, so the caller can draw its own bar instead.
     */
    public static int StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return 3;
        }
        return 0;
    }
}
