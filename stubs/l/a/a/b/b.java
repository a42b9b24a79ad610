// Stand-in for the bigo media SDK's logger (vendor SDK internals, minified name; not served): writes to android.util.Log.
package l.a.a.b;

public final class b {
    private b() {}

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void a(String tag, String msg, Throwable t) {
        android.util.Log.e(tag, String.valueOf(msg), t);
    }
}
