// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.util.api.RequestResult): result of a synchronous call.
package com.netease.nimlib.sdk.util.api;

public class RequestResult<T> {
    public int code;
    public T data;
    public Throwable exception;

    public RequestResult(int code, T data, Throwable exception) {
        this.code = code;
        this.data = data;
        this.exception = exception;
    }
}
