// Stand-in for the bigo SDK's clock helper (vendor SDK internals, minified name; not served).
package k.a.b.d;

import android.os.SystemClock;

public final class a {
    private a() {}

    /** Milliseconds since boot. */
    public static long a() {
        return SystemClock.elapsedRealtime();
    }
}
