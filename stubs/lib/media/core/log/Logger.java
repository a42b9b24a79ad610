// Stand-in for the bigo media SDK's logger (vendor SDK internals, renamed package; not served): writes to android.util.Log.
package lib.media.core.log;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
