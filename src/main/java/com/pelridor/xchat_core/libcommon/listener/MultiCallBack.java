package com.pelridor.xchat_core.libcommon.listener;

/**
 * A request's outcome with two results on success, or an error code and message.
 */
public interface MultiCallBack<T, R> {
    void onSuccess(T first, R second);

    void onFail(int code, String error);
}
