// Stand-in for Tencent COS's client-side error (com.tencent.cos.xml.exception; not served).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
