// Stand-in for the bigo SDK's xlog uploader interface (vendor SDK internals, not served): the polling
// the engine starts and the one-off query; the engine context keeps it as its log uploader.
package sdk.core.base.log;

import internal.sdk.core.log.LogUploader;

public interface ILogUploader extends LogUploader {
    void startQueryUploadLoop();

    void queryUploadXlog();
}
