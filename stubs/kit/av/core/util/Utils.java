// Stand-in for the bigo SDK's utilities (vendor SDK internals, not served): clocks, network type and
// whether the app is in the background.
package kit.av.core.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import java.util.List;

public final class Utils {
    /** Offset between the monotonic clock and the wall clock, taken once. */
    public static long baseSysTs = SystemClock.elapsedRealtime() - System.currentTimeMillis();

    // network types as reported
    public static final short NET_NONE = 0;
    public static final short NET_WIFI = 1;
    public static final short NET_MOBILE = 2;
    public static final short NET_OTHER = 3;

    private Utils() {}

    /** Milliseconds since boot. */
    public static long getNow() {
        return SystemClock.elapsedRealtime();
    }

    /** Wall-clock milliseconds. */
    public static long getSysNow() {
        return System.currentTimeMillis();
    }

    @SuppressWarnings("deprecation")
    public static short getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NET_NONE;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NET_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NET_MOBILE;
            default:
                return NET_OTHER;
        }
    }

    /** True when none of this process's activities is in the foreground. */
    public static boolean isAppInBackground(Context context) {
        if (context == null) return true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return true;
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            if (p.pid == pid) {
                return p.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }
}
