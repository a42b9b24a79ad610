// Stand-in for the bigo open SDK's sg.bigo.opensdk.utils.Log (vendor SDK, not served): writes to android.util.Log.
package sg.bigo.opensdk.utils;

public final class Log {
    private Log() {}

    public static void d(String tag, String msg) { android.util.Log.d(tag, String.valueOf(msg)); }

    public static void d(String tag, String msg, Throwable t) { android.util.Log.d(tag, String.valueOf(msg), t); }

    public static void i(String tag, String msg) { android.util.Log.i(tag, String.valueOf(msg)); }

    public static void w(String tag, String msg) { android.util.Log.w(tag, String.valueOf(msg)); }

    public static void e(String tag, String msg) { android.util.Log.e(tag, String.valueOf(msg)); }

    public static void e(String tag, String msg, Throwable t) { android.util.Log.e(tag, String.valueOf(msg), t); }
}
