/*
 * Callback contract for notification listeners; each METHOD_ constant holds the exact name of the
 * method it stands for, and both methods receive parsed JSON.
 */
package com.pelridor.xchat_core.im.notification;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_framework.coremanager.CoreClient;

public interface INotificationCoreClient extends CoreClient {

    // 接收到广播消息
    String METHOD_ON_RECEIVED_BROADCAST_MESSAGE = "onReceivedBroadcastMessage";
    // 接收到系统通知
    String METHOD_ON_RECEIVED_CUSTOM_NOTIFICATION = "onReceivedCustomNotification";

    void onReceivedBroadcastMessage(JSONObject jsonObject);

    void onReceivedCustomNotification(JSONObject jsonObject);
}
