// Stand-in for Tencent Cloud's client-side error (com.tencent.qcloud.core.common, COS SDK; not served).
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(Throwable cause) {
        super(cause);
    }
}
