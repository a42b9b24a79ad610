package com.pelridor.xchat_core.libcommon.net.rxnet.callback;

/**
 * Outcome callback; a failure is reported as a message string, not as an exception.
 */
public interface CallBack<T> {
    /**
     * 成功
     *
     * @param t
     */
    void onSuccess(T t);

    /**
     * 失败回调
     *
     * @param error 错误信息
     */
    void onFail(String error);
}
