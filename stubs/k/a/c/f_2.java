// Stand-in for the bigo SDK's logger (vendor SDK internals, minified name; not served): writes to android.util.Log.
package k.a.c;

public final class f_2 {
    private f_2() {}

    public static void b(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }
}
