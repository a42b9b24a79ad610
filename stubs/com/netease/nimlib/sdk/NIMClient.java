// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.NIMClient): entry point; the services are served by the
// in-process server com.netease.nimlib.server.ImServer.
package com.netease.nimlib.sdk;

import com.netease.nimlib.server.ImServer;

public class NIMClient {
    public static <T> T getService(Class<T> clazz) {
        return ImServer.get().service(clazz);
    }

    public static StatusCode getStatus() {
        return ImServer.get().status();
    }
}
