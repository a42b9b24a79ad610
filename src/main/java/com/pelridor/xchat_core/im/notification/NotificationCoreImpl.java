/*
 * Bridges the NetEase IM SDK's broadcast-message and custom-notification streams to this app's
 * core clients. Each observe method builds one observer on first use, keeps it in a field, and
 * registers or unregisters it with MsgServiceObserve according to the boolean. Custom
 * notifications split by session type: point-to-point ones are routed by their integer "first"
 * field to a log upload, a client callback or the chat-room event stream, while other types are
 * forwarded with their session id attached.
 */
package com.pelridor.xchat_core.im.notification;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.xchat_core.file.FileUploadModel;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomSudLudoAttachment;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;

/**
 * 接收两种消息：广播消息和系统通知
 */
public class NotificationCoreImpl extends AbstractBaseCore implements INotificationCore {
    /**
     * Built once and kept, so a later call with false hands the SDK the same instance it
     * registered.
     */
    private Observer<BroadcastMessage> broadcastMessageObserver;
    /**
     * Kept for the same reason as the broadcast observer: unregistering needs the registered
     * instance.
     */
    private Observer<CustomNotification> customNotificationObserverInstance;

    /**
     * 观察/注销广播消息
     */
    @Override
    public void observeBroadcastMessage(boolean observer) {
        if (broadcastMessageObserver == null) broadcastMessageObserver = broadcastMessage -> {

            LogUtil.d(TAG, Thread.currentThread().getName() + " observeBroadcastMessage: " + broadcastMessage.getContent());
            // Content is parsed with fastjson before dispatch, so content that is not valid JSON
            // throws inside the observer and reaches no client.
            notifyClients(INotificationCoreClient.class,
                    INotificationCoreClient.METHOD_ON_RECEIVED_BROADCAST_MESSAGE,
                    JSON.parseObject(broadcastMessage.getContent()));
        };
        // True registers and false unregisters the stored observer; the flag does not affect
        // whether the observer is built.
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(broadcastMessageObserver, observer);
    }

    /**
     * 观察/注销系统通知
     */
    @Override
    public void observeCustomNotification(boolean observer) {
        if (customNotificationObserverInstance == null) customNotificationObserverInstance = customNotificationObserver -> {
            LogUtil.d(TAG, Thread.currentThread().getName() + "observeCustomNotification SessionType: " + customNotificationObserver.getSessionType() + ", content: " + customNotificationObserver.getContent());
            // Only point-to-point notifications go through type routing; all others take the else
            // branch.
            if (customNotificationObserver.getSessionType() == SessionTypeEnum.P2P) {
                try {
                    JSONObject jsonObject = JSON.parseObject(customNotificationObserver.getContent());
                    // getIntValue yields 0 when "first" is absent, so such a notification matches
                    // no branch and is dropped.
                    int customType = jsonObject.getIntValue("first");
                    if (customType == 100037) {
                        if (jsonObject.containsKey("data")) {
                            JSONObject json = jsonObject.getJSONObject("data");
                            // If "data" is missing nothing happens; a missing "day" gives 0, which
                            // goes straight to the upload. No client is notified for this type.
                            int recordHour = json.getIntValue("day");
                            // 上传debug文件
                            FileUploadModel fileUploadModel = new FileUploadModel();
                            fileUploadModel.uploadClientLog(null, recordHour);
                        }
                    } else if (customType == 100069) {
                        LogUtil.d(TAG, Thread.currentThread().getName() + "observeCustomNotification SessionType: " + customNotificationObserver.getSessionType() + ", content: " + customNotificationObserver.getContent());

                        // These types, like the later branches except 100079, reach clients as the
                        // whole parsed object, unchanged.
                        notifyClients(INotificationCoreClient.class,
                                INotificationCoreClient.METHOD_ON_RECEIVED_CUSTOM_NOTIFICATION,
                                jsonObject);
                    } else if (customType == 100052) {
                        notifyClients(INotificationCoreClient.class,
                                INotificationCoreClient.METHOD_ON_RECEIVED_CUSTOM_NOTIFICATION,
                                jsonObject);
                    } else if (customType == 14) {
                        notifyClients(INotificationCoreClient.class,
                                INotificationCoreClient.METHOD_ON_RECEIVED_CUSTOM_NOTIFICATION,
                                jsonObject);
                    } else if (customType == 100042) {
                        notifyClients(INotificationCoreClient.class, INotificationCoreClient.METHOD_ON_RECEIVED_CUSTOM_NOTIFICATION, jsonObject);
                    } else if (customType == 100079) {
                        // This type bypasses notifyClients: "second" (0 if absent) and "data" fill
                        // a RoomSudLudoAttachment, pushed as a RoomEvent onto the chat-room event
                        // observable.
                        int second = jsonObject.getIntValue("second");
                        JSONObject data = jsonObject.getJSONObject("data");
                        CustomAttachment attachment = new RoomSudLudoAttachment(customType, second);
                        attachment.fromJson(data);
                        RoomEvent roomEvent = new RoomEvent(174, attachment);
                        IMNetEaseManager.get().getChatRoomEventObservable().onNext(roomEvent);
                    } else if (customType == 100081) {
                        notifyClients(INotificationCoreClient.class,
                                INotificationCoreClient.METHOD_ON_RECEIVED_CUSTOM_NOTIFICATION,
                                jsonObject);
                    }
                } catch (Exception e) {
                    // Any parse or field error in this branch is reported to Bugly as a caught
                    // exception and logged, so it stays inside the observer.
                    CrashReport.postCatchedException(e);
                    LogUtil.e(TAG, e.getLocalizedMessage());
                }
            } else {
                // 属于系统消息
                LogUtil.d(TAG, Thread.currentThread().getName() + "observeCustomNotification SessionType: " + customNotificationObserver.getSessionType() + ", content: " + customNotificationObserver.getContent());

                JSONObject jsonObject = JSON.parseObject(customNotificationObserver.getContent());
                // Every non-P2P notification is forwarded; put overwrites any "sessionId" key
                // already in the content.
                jsonObject.put("sessionId", customNotificationObserver.getSessionId());
                notifyClients(INotificationCoreClient.class,
                        INotificationCoreClient.METHOD_ON_RECEIVED_CUSTOM_NOTIFICATION,
                        jsonObject);
            }
        };
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserverInstance, observer);
    }
}
