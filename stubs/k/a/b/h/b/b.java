// Stand-in for the bigo SDK's LBS answer callback (vendor SDK internals, minified name; not served).
package k.a.b.h.b;

import android.os.SystemClock;

public abstract class b<T> {
    long mSentAt = SystemClock.elapsedRealtime();

    public abstract void onRes(T res);

    /** Milliseconds since the request was sent. */
    public long getElapsedTime() {
        return SystemClock.elapsedRealtime() - mSentAt;
    }
}
