// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.mixpush.MixPushMessageHandler): the app's hooks for pushed
// notifications.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {
    /** A pushed notification was tapped; true when the app opened it itself. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    /** Asked to remove the notifications of one push type; true when the app did it. */
    boolean cleanMixPushNotifications(int pushType);
}
