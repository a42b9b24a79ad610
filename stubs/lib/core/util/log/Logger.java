// Stand-in for the bigo SDK's logger (vendor SDK internals, renamed package; not served): writes to android.util.Log.
package lib.core.util.log;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void verbose(String tag, String msg) { Log.v(tag, String.valueOf(msg)); }

    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }

    public static void exception(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }
}
