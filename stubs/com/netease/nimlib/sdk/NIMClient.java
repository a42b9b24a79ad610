// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.NIMClient): entry point; the services are served by the
// in-process server com.netease.nimlib.server.ImServer.
package com.netease.nimlib.sdk;

import com.netease.nimlib.server.ImServer;

public class NIMClient {
    public static <T> T getService(Class<T> clazz) {
        return ImServer.get().service(clazz);
    }

    /** Waits for the call's answer (the stand-in server answers at once) and hands it back. */
    public static <T> com.netease.nimlib.sdk.util.api.RequestResult<T> syncRequest(InvocationFuture<T> future) {
        return ImServer.await(future);
    }

    public static StatusCode getStatus() {
        return ImServer.get().status();
    }
}
