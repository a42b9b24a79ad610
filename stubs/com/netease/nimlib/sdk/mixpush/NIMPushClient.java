// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.mixpush.NIMPushClient): holds the app's push handler and the
// device push token (given by FCMTokenService).
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    private static MixPushMessageHandler handler;
    private static String token;

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }

    public static void onPushToken(String pushToken) {
        token = pushToken;
    }
}
