/*
 * Base exception for failed requests. It may carry the ResponseData from the failed response, and
 * getErrorStr turns the error into text for display.
 */
package com.pelridor.xchat_framework.http_image.http;

import com.pelridor.xchat_framework.R;
import com.pelridor.xchat_framework.util.config.BasicConfig;

/**
 * 请求错误
 */
public class RequestError extends Exception {
    /**
     * Only the ResponseData constructor sets this; every other constructor leaves it null.
     */
    public final ResponseData responseData;

    public RequestError() {
        responseData = null;
    }

    /**
     * With no response data, this returns the app's network-unstable tip string; otherwise it
     * returns the response's own message. A detail message given to a String constructor is never
     * used here.
     */
    public String getErrorStr() {
        if (responseData == null) {
            return BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.network_unstable_tip);
        } else {
            return responseData.getMessage();
        }

    }

    public RequestError(ResponseData responseData) {
        this.responseData = responseData;
    }

    public RequestError(String detailMessage) {
        super(detailMessage);
        this.responseData = null;
    }

    public RequestError(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.responseData = null;
    }

    public RequestError(Throwable throwable) {
        super(throwable);
        this.responseData = null;
    }
}
