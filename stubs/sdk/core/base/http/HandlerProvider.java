// Stand-in for the bigo SDK's background handler provider (vendor SDK internals, not served): one
// handler thread for the SDK's HTTP requests and polling.
package sdk.core.base.http;

import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerProvider {
    private static Handler sHandler;

    private HandlerProvider() {}

    public static synchronized Handler getHandler() {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread("bigosdk-http");
            thread.start();
            sHandler = new Handler(thread.getLooper());
        }
        return sHandler;
    }
}
