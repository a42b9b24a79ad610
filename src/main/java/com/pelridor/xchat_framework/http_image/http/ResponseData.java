package com.pelridor.xchat_framework.http_image.http;

/**
 * What the server answered to a request, as far as the errors need it: the message to show.
 */
public class ResponseData {

    private final String message;

    public ResponseData(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
