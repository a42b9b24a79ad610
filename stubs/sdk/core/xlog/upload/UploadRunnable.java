// Stand-in for the bigo SDK's background xlog upload (vendor SDK internals, not served): runs the
// builder's upload.
package sdk.core.xlog.upload;

public class UploadRunnable implements Runnable {
    private final XLogUploader.Builder mBuilder;

    public UploadRunnable(XLogUploader.Builder builder) {
        mBuilder = builder;
    }

    @Override
    public void run() {
        XLogUploader.Builder b = mBuilder;
        XLogUploader.upload(b.callback, b.key, b.pServerName, b.dnsUrl, b.xlogServicBaeUrl, b.logDir, b.fileFilter);
    }
}
