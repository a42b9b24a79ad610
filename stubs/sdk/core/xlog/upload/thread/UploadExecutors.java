// Stand-in for the bigo SDK's upload thread (vendor SDK internals, not served).
package sdk.core.xlog.upload.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class UploadExecutors {
    public static final Executor executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "bigosdk-xlog-upload"));

    private UploadExecutors() {}
}
