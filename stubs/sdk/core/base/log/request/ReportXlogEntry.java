// Stand-in for the bigo SDK's uploaded-xlog report entry (vendor SDK internals, not served).
package sdk.core.base.log.request;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sdk.core.base.http.HttpResult;

public class ReportXlogEntry {
    public final String appId;
    public final String url;
    public final String expireDate;
    public final long size;
    public final int uploadType;
    public final Function1<? super HttpResult, Unit> callback;

    public ReportXlogEntry(String appId, String url, String expireDate, long size, int uploadType,
                           Function1<? super HttpResult, Unit> callback) {
        this.appId = appId;
        this.url = url;
        this.expireDate = expireDate;
        this.size = size;
        this.uploadType = uploadType;
        this.callback = callback;
    }
}
