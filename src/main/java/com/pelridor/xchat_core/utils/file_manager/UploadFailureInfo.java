/*
 * Failure result holding the error text from the upload core and the local path it belongs to. It
 * lets callbacks match a failure to the file they submitted.
 */
package com.pelridor.xchat_core.utils.file_manager;

public class UploadFailureInfo {
    public String errorStr;
    public String localUrl;

    public UploadFailureInfo(String errorStr, String localUrl) {
        this.errorStr = errorStr;
        this.localUrl = localUrl;
    }

    @Override
    public String toString() {
        // Readable form for logging that shows both fields.
        return "UploadFailureInfo{" +
                "errorStr='" + errorStr + '\'' +
                ", localUrl='" + localUrl + '\'' +
                '}';
    }
}
