// Stand-in for the bigo SDK's QueryUploadTaskRequest (vendor SDK internals, not served): see SdkRequest.
package sdk.core.base.log.request;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sdk.core.base.http.HttpResult;
import sdk.core.base.http.SdkRequest;

public class QueryUploadTaskRequest extends SdkRequest {
    public final String appId;

    public QueryUploadTaskRequest(String appId, Function1<? super HttpResult, Unit> callback) {
        super(callback);
        this.appId = appId;
    }
}
