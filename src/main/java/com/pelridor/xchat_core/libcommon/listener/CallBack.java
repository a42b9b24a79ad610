package com.pelridor.xchat_core.libcommon.listener;

/**
 * Outcome callback whose failure carries a code with the message. It is also a
 * {@link com.pelridor.xchat_core.libcommon.net.rxnet.callback.CallBack}: a message-only failure is
 * passed on with code -1.
 */
public interface CallBack<T> extends com.pelridor.xchat_core.libcommon.net.rxnet.callback.CallBack<T> {

    @Override
    void onSuccess(T data);

    void onFail(int code, String error);

    @Override
    default void onFail(String error) {
        onFail(-1, error);
    }
}
