// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.mixpush.NIMPushClient): holds the app's push handler and the
// device push token (given by FCMTokenService).
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public class NIMPushClient {
    private static MixPushMessageHandler handler;
    private static String token;

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }

    public static MixPushMessageHandler getMixPushMessageHandler() {
        return handler;
    }

    /** A tapped push notification: the app's handler decides, false when there is none. */
    public static boolean onNotificationClicked(Context context, Map<String, String> payload) {
        return handler != null && handler.onNotificationClicked(context, payload);
    }

    public static void onPushToken(String pushToken) {
        token = pushToken;
    }

    public static String getPushToken() {
        return token;
    }
}
