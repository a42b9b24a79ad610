/*
 * Marks a request failure on the network side. Each constructor just forwards to the matching
 * RequestError constructor.
 */
package com.pelridor.xchat_framework.http_image.http;

public class NetworkError extends RequestError {

    public NetworkError() {
        super();
    }

    public NetworkError(Throwable cause) {
        super(cause);
    }

    public NetworkError(ResponseData responseData) {
        super(responseData);
    }
}
