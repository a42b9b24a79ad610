// Stand-in for the bigo SDK's trace logger (vendor SDK internals, not served): writes to android.util.Log.
package sdk.core.logging;

public final class TraceLog {
    private TraceLog() {}

    public static void d(String tag, String msg) { android.util.Log.d(tag, String.valueOf(msg)); }

    public static void i(String tag, String msg) { android.util.Log.i(tag, String.valueOf(msg)); }
}
