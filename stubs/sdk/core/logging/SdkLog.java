// Stand-in for the bigo SDK's logger (vendor SDK internals, not served): writes to android.util.Log.
package sdk.core.logging;

public final class SdkLog {
    private SdkLog() {}

    public static void d(String tag, String msg) { android.util.Log.d(tag, String.valueOf(msg)); }

    public static void i(String tag, String msg) { android.util.Log.i(tag, String.valueOf(msg)); }

    public static void w(String tag, String msg) { android.util.Log.w(tag, String.valueOf(msg)); }

    public static void e(String tag, String msg, Throwable t) { android.util.Log.e(tag, String.valueOf(msg), t); }
}
