// Stand-in for the bigo SDK's HTTP request base (vendor SDK internals, not served). No log server
// stands behind the stand-in: a request is answered on the SDK's handler with no result (null), as
// when the server can't be reached, so the caller's failure path runs.
package sdk.core.base.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class SdkRequest {
    private final Function1<? super HttpResult, Unit> mCallback;

    protected SdkRequest(Function1<? super HttpResult, Unit> callback) {
        mCallback = callback;
    }

    public void execute() {
        HandlerProvider.getHandler().post(() -> {
            if (mCallback != null) mCallback.invoke(null);
        });
    }
}
