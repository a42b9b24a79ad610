// Stand-in for the NetEase NIM SDK (com.netease.nimlib.mixpush.fcm.FCMTokenService): the FCM service that hands the device
// token to the IM push client.
package com.netease.nimlib.mixpush.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;

public class FCMTokenService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        NIMPushClient.onPushToken(token);
    }
}
