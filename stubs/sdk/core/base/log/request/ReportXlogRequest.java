// Stand-in for the bigo SDK's uploaded-xlog report request (vendor SDK internals, not served): see SdkRequest.
package sdk.core.base.log.request;

import sdk.core.base.http.SdkRequest;

public class ReportXlogRequest extends SdkRequest {
    public final ReportXlogEntry entry;

    public ReportXlogRequest(ReportXlogEntry entry) {
        super(entry.callback);
        this.entry = entry;
    }
}
