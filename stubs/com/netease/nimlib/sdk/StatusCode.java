// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.StatusCode): the client's connection/login state.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED,
    /** Logged out by the server because the account logged in on another device. */
    KICKOUT
}
