// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.auth.AuthService).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();

    /** Client type of the session that kicked this one out, 0 when none did. */
    int getKickedClientType();
}
