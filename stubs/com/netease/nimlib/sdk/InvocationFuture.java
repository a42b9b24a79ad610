// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.InvocationFuture): the handle an SDK call returns.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
