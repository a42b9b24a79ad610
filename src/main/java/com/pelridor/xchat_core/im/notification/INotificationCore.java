/*
 * Core service contract that turns the app's subscription to IM broadcast messages and custom
 * notifications on or off.
 */
package com.pelridor.xchat_core.im.notification;

import com.pelridor.xchat_framework.coremanager.Core;

public interface INotificationCore extends Core {
    String TAG = "INotificationCore";

    /**
     * 观察/注销广播消息
     */
    void observeBroadcastMessage(boolean observer);

    /**
     * 观察/注销系统通知
     */
    void observeCustomNotification(boolean observer);
}
