/*
 * Marks an error returned by the server; one constructor attaches its ResponseData, and the other
 * leaves it null.
 */
package com.pelridor.xchat_framework.http_image.http;

/**
 * 服务端返回错误
 */
public class ServerError extends RequestError {

    public ServerError(ResponseData responseData) {
        super(responseData);
    }

    public ServerError() {
        super();
    }
}
