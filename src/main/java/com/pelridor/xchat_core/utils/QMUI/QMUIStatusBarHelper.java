package com.pelridor.xchat_core.utils.QMUI;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

/**
 * Status bar helpers for screens whose header is drawn under the status bar.
 */
public class QMUIStatusBarHelper {

    /** Makes the status bar see-through, tinted with the colour given (0 for clear), the content drawn under it. */
    public static void translucent(Activity activity, int colorOn5x) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(colorOn5x);
    }

    /** Light status bar icons, for a dark header. */
    public static void setStatusBarDarkMode(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }
}
