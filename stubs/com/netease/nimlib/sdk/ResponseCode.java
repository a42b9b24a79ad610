// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.ResponseCode): result codes the stand-in server answers with.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EUNAUTHORIZED = 302;
    int RES_ENONEXIST = 404;
    int RES_EPARAM = 414;
    int RES_EXCEPTION = 1000;
    int RES_ECHATROOM_NOT_IN = 13002;
    int RES_ECHATROOM_BLACKLIST = 13003;
}
