// Stand-in for the bigo SDK's worker thread (vendor SDK internals, minified name; not served): one
// handler thread for the SDK's timers.
package k.a.b.d;

import android.os.Handler;
import android.os.HandlerThread;

public final class e {
    private static Handler sHandler;

    private e() {}

    public static synchronized Handler a() {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread("bigosdk-worker");
            thread.start();
            sHandler = new Handler(thread.getLooper());
        }
        return sHandler;
    }
}
