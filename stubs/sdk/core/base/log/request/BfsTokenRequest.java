// Stand-in for the bigo SDK's BfsTokenRequest (vendor SDK internals, not served): see SdkRequest.
package sdk.core.base.log.request;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sdk.core.base.http.HttpResult;
import sdk.core.base.http.SdkRequest;

public class BfsTokenRequest extends SdkRequest {
    public final String appId;

    public BfsTokenRequest(String appId, Function1<? super HttpResult, Unit> callback) {
        super(callback);
        this.appId = appId;
    }
}
