// Stand-in for the bigo SDK's xlog file uploader (vendor SDK internals, not served). No log server
// stands behind it: an upload of the matching files in the log folder ends in onUploadFailure (no
// files: code 1; otherwise code 2, "no log server").
package sdk.core.xlog.upload;

import java.io.File;
import java.io.FileFilter;

public final class XLogUploader {
    public interface UploadCallback {
        void onUploadFailure(int code, String msg, Throwable t);

        void onUploadSuccess(int code, String resultJson);
    }

    public static final class Builder {
        public String logDir;
        public FileFilter fileFilter;
        public UploadCallback callback;
        public String key;
        public String pServerName = "";
        public String dnsUrl = "";
        public String xlogServicBaeUrl = "";
    }

    private XLogUploader() {}

    public static void upload(UploadCallback callback, String key, String pServerName, String dnsUrl,
                              String serviceUrl, String logDir, FileFilter fileFilter) {
        if (callback == null) return;
        File dir = logDir == null ? null : new File(logDir);
        File[] files = dir != null && dir.isDirectory() ? dir.listFiles(fileFilter) : null;
        if (files == null || files.length == 0) {
            callback.onUploadFailure(1, "no log files", null);
        } else {
            callback.onUploadFailure(2, "no log server", null);
        }
    }
}
