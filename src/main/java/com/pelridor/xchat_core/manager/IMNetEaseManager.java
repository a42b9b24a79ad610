package com.pelridor.xchat_core.manager;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.pelridor.xchat_core.bean.RoomMicInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.manager.imneteasemannager.IMNetEaseManagerKt;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.util.Entry;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.listener.IDisposableAddListener;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.manager.imneteasemannager.RoomEventV2;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.room.bean.RoomInfoKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * <p> The chat room (IM) side of the room the user is in: the public-screen messages, the room
 * events, the mic queue and the members' roles</p>
 * A new message goes out as room event 3, the kept ones replayed through
 * {@link #getChatRoomMsgFlowable()}, room events through {@link #getChatRoomEventObservable()};
 * the coroutine flows are made by initialize() (in imneteasemannager) and used by the room's views.
 * {@link #registerObservers()} starts the receive side.
 */
public class IMNetEaseManager {

    private static final String TAG = "IMNetEaseManager";
    /**
     * Messages kept for the public screen; older ones are dropped.
     */
    private static final int MAX_CACHED_MESSAGES = 500;

    /** The room's info changed; the room shows it again. */
    public static final int EVENT_ROOM_INFO_UPDATE = 1;
    public static final int EVENT_KICK_OUT = 2;
    /** A message for the public screen; the event carries it. */
    public static final int EVENT_RECEIVE_MESSAGE = 3;
    /** A seat was locked, unlocked, muted or unmuted (the chat room's seats were updated). */
    public static final int EVENT_MIC_STATE_CHANGE = 6;
    /** A member went up to or down from a seat (the chat room's queue changed); the event's account is his. */
    public static final int EVENT_MIC_QUEUE_CHANGE = 8;
    public static final int EVENT_MANAGER_ADD = 11;
    public static final int EVENT_MANAGER_REMOVE = 12;
    public static final int EVENT_MEMBER_IN = 34;
    public static final int EVENT_MEMBER_EXIT = 35;

    private static volatile IMNetEaseManager sInstance;

    private final List<ChatRoomMessage> messages = Collections.synchronizedList(new ArrayList<ChatRoomMessage>());
    private final PublishSubject<RoomEvent> chatRoomEventObservable = PublishSubject.create();
    private final PublishSubject<List<ChatRoomMessage>> chatRoomMsgSubject = PublishSubject.create();
    private volatile boolean avRoomJoined;
    private boolean receiving;

    private CoroutineScope coroutineScope;
    private MutableSharedFlow<RoomEventV2> roomChatMessageFlow;
    private MutableSharedFlow<RoomEvent> microVolumeEventFlow;

    private IMNetEaseManager() {
    }

    public static IMNetEaseManager get() {
        if (sInstance == null) {
            synchronized (IMNetEaseManager.class) {
                if (sInstance == null) {
                    sInstance = new IMNetEaseManager();
                }
            }
        }
        return sInstance;
    }

    // ---- receive side: what the chat room sends reaches the room ----

    /**
     * Starts the receive side once, where the app starts the IM: the room's flows are made, and the
     * chat room's messages and kick-outs are observed. Speaking volumes (13) also go to the seats' flow.
     */
    public synchronized void registerObservers() {
        if (receiving) {
            return;
        }
        receiving = true;
        IMNetEaseManagerKt.initialize(this);
        com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver observer =
                com.netease.nimlib.sdk.NIMClient.getService(com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver.class);
        observer.observeReceiveMessage(this::onReceiveMessages, true);
        observer.observeKickOutEvent(this::onKickOut, true);
        chatRoomEventObservable.subscribe(event -> {
            if (event.getEvent() == 13 && microVolumeEventFlow != null) {
                microVolumeEventFlow.tryEmit(event);
            }
        }, throwable -> android.util.Log.e(TAG, "volume event", throwable));
    }

    private void onKickOut(ChatRoomKickOutEvent event) {
        if (event == null || !TextUtils.equals(event.getRoomId(), currentRoomId())) {
            return;
        }
        noticeKickOutChatMember(event, String.valueOf(AvRoomDataManager.get().getCurrentLoggedUid()));
    }

    /**
     * Messages of the room the user is in: gifts, member arrivals and the kinds that the coroutine side
     * handles go there; queue and room-info notices update the seats; the others go to the public screen.
     */
    private void onReceiveMessages(List<ChatRoomMessage> received) {
        String roomId = currentRoomId();
        if (roomId == null || received == null) {
            return;
        }
        for (ChatRoomMessage message : received) {
            if (!roomId.equals(message.getSessionId())) {
                continue;
            }
            if (message.getAttachment() instanceof ChatRoomQueueChangeAttachment) {
                onQueueChange((ChatRoomQueueChangeAttachment) message.getAttachment());
            } else if (IMNetEaseManagerKt.isProcessed(this, message)) {
                IMNetEaseManagerKt.handleRoomEventInCoroutine(this, message);
            } else if (message.getAttachment() instanceof ChatRoomNotificationAttachment) {
                ChatRoomNotificationAttachment notice = (ChatRoomNotificationAttachment) message.getAttachment();
                if (notice.getType() == NotificationType.ChatRoomInfoUpdated && notice.getExtension() != null) {
                    applyMicQueue(notice.getExtension().get("micQueue"));
                    noticeRoomEvent(new RoomEvent().setEvent(EVENT_MIC_STATE_CHANGE));
                    // The room's own info changed (its name, topic ...): merged into the room kept, then refreshed.
                    Object roomInfo = notice.getExtension().get("roomInfo");
                    RoomInfo current = AvRoomDataManager.get().getCurrentRoomInfo();
                    if (roomInfo != null && current != null) {
                        RoomInfoKt.mergeIMNeteaseRoomInfo(current, new com.google.gson.Gson().fromJson(roomInfo.toString(), com.pelridor.xchat_core.IMNeteaseRoomInfo.class));
                        noticeRoomEvent(new RoomEvent().setEvent(EVENT_ROOM_INFO_UPDATE));
                    }
                } else if (notice.getType() == NotificationType.ChatRoomMemberExit && notice.getOperator() != null) {
                    noticeRoomMemberChange(false, notice.getOperator());
                } else if (notice.getType() == NotificationType.ChatRoomMemberKicked && notice.getTargets() != null && !notice.getTargets().isEmpty()) {
                    // A member put out leaves as one who exits (the kicker is the operator, he the target).
                    noticeRoomMemberChange(false, notice.getTargets().get(0));
                }
            } else {
                addMessages(message);
            }
        }
    }

    /**
     * The room was entered: its seats come from the chat room's extension ("micQueue": position to its
     * lock and mute), the members on them from its queue.
     */
    public void onEnterChatRoom(EnterChatRoomResultData result) {
        ChatRoomInfo info = result == null ? null : result.getRoomInfo();
        applyMicQueue(info == null || info.getExtension() == null ? null : info.getExtension().get("micQueue"));
        String roomId = currentRoomId();
        if (roomId == null) {
            return;
        }
        chatRoomService().fetchQueue(roomId).setCallback(new RequestCallback<List<Entry<String, String>>>() {
            @Override
            public void onSuccess(List<Entry<String, String>> entries) {
                for (Entry<String, String> entry : entries) {
                    seatMember(entry.key, entry.value);
                }
                noticeRoomEvent(new RoomEvent().setEvent(EVENT_MIC_QUEUE_CHANGE));
            }

            @Override
            public void onFailed(int code) {
                android.util.Log.e(TAG, "fetch mic queue failed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                android.util.Log.e(TAG, "fetch mic queue", exception);
            }
        });
    }

    /** Sets the seats' lock and mute from the room's "micQueue" JSON; a seat not yet known is added empty. */
    private void applyMicQueue(Object micQueue) {
        if (micQueue == null) {
            return;
        }
        com.alibaba.fastjson.JSONObject seats = com.alibaba.fastjson.JSON.parseObject(micQueue.toString());
        for (String key : seats.keySet()) {
            com.alibaba.fastjson.JSONObject seat = seats.getJSONObject(key);
            int position = seat.getIntValue("position");
            RoomQueueInfo queueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
            if (queueInfo == null) {
                queueInfo = new RoomQueueInfo(new RoomMicInfo(position), null);
                AvRoomDataManager.get().addRoomQueueInfo(String.valueOf(position), queueInfo);
            }
            queueInfo.getRoomMicInfo().setMicLock(seat.getIntValue("posState") == 1);
            queueInfo.getRoomMicInfo().setMicMute(seat.getIntValue("micState") == 1);
        }
    }

    /** Puts the member of the queue entry's JSON ({"uid", "nick", "avatar", "gender"}) on seat [key]; null empties it. */
    private String seatMember(String key, String value) {
        int position;
        try {
            position = Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
        RoomQueueInfo queueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
        RoomQueueInfo seat = new RoomQueueInfo(queueInfo != null ? queueInfo.getRoomMicInfo() : new RoomMicInfo(position), null);
        String account = null;
        if (value != null) {
            com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(value);
            account = json.getString("uid");
            // The entry's nick and avatar first, else the room's member's; his extension (headwear ...) stays.
            ChatRoomMember known = AvRoomDataManager.get().getChatRoomMember(account);
            ChatRoomMember member = new ChatRoomMember();
            member.setAccount(account);
            member.setNick(json.containsKey("nick") || known == null ? json.getString("nick") : known.getNick());
            member.setAvatar(json.containsKey("avatar") || known == null ? json.getString("avatar") : known.getAvatar());
            if (known != null) {
                member.setExtension(known.getExtension());
            }
            seat.setChatRoomMember(member);
            seat.setGender(json.getIntValue("gender"));
        } else if (queueInfo != null && queueInfo.getChatRoomMember() != null) {
            account = queueInfo.getChatRoomMember().getAccount();
        }
        AvRoomDataManager.get().addRoomQueueInfo(key, seat);
        return account;
    }

    private void onQueueChange(ChatRoomQueueChangeAttachment change) {
        boolean up = change.getChatRoomQueueChangeType() == ChatRoomQueueChangeType.OFFER;
        String account = seatMember(change.getKey(), up ? change.getContent() : null);
        if (account != null) {
            RtcEngineComponent.INSTANCE.muteRemoteAudioStream(Integer.parseInt(account), !up);
        }
        noticeRoomEvent(new RoomEvent().setEvent(EVENT_MIC_QUEUE_CHANGE).setAccount(account));
    }

    // ---- coroutine side (set by initialize()) ----

    public CoroutineScope getCoroutineScope() {
        return coroutineScope;
    }

    public void setCoroutineScope(CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
    }

    public MutableSharedFlow<RoomEventV2> getRoomChatMessageFlow() {
        return roomChatMessageFlow;
    }

    public void setRoomChatMessageFlow(MutableSharedFlow<RoomEventV2> flow) {
        this.roomChatMessageFlow = flow;
    }

    public MutableSharedFlow<RoomEvent> getMicroVolumeEventFlow() {
        return microVolumeEventFlow;
    }

    public void setMicroVolumeEventFlow(MutableSharedFlow<RoomEvent> flow) {
        this.microVolumeEventFlow = flow;
    }

    // ---- room events ----

    public PublishSubject<RoomEvent> getChatRoomEventObservable() {
        return chatRoomEventObservable;
    }

    /**
     * Delivers the room events on the main thread until the owner disposes them.
     */
    public void subscribeChatRoomEventObservable(Consumer<RoomEvent> consumer, IDisposableAddListener owner) {
        Disposable disposable = chatRoomEventObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable -> android.util.Log.e(TAG, "room event", throwable));
        if (owner != null) {
            owner.addDisposable(disposable);
        }
    }

    private void noticeRoomEvent(RoomEvent event) {
        chatRoomEventObservable.onNext(event);
    }

    /**
     * A member came in (34) or went out (35).
     */
    public void noticeRoomMemberChange(boolean in, String account) {
        noticeRoomEvent(new RoomEvent().setEvent(in ? EVENT_MEMBER_IN : EVENT_MEMBER_EXIT).setAccount(account));
    }

    /**
     * A member was kicked out of the room (2).
     */
    public void noticeKickOutChatMember(ChatRoomKickOutEvent reason, String account) {
        noticeRoomEvent(new RoomEvent().setEvent(EVENT_KICK_OUT).setReason(reason).setAccount(account));
    }

    // ---- public-screen messages ----

    /**
     * Messages shown on the public screen so far.
     */
    public List<ChatRoomMessage> getMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    /**
     * The public-screen messages kept so far, in batches as they are replayed (queryHistory...).
     */
    public Flowable<List<ChatRoomMessage>> getChatRoomMsgFlowable() {
        return chatRoomMsgSubject.toFlowable(BackpressureStrategy.BUFFER);
    }

    private void cache(ChatRoomMessage message) {
        synchronized (messages) {
            messages.add(message);
            while (messages.size() > MAX_CACHED_MESSAGES) {
                messages.remove(0);
            }
        }
    }

    /**
     * Adds a received message to the public screen.
     */
    public void addMessages(ChatRoomMessage message) {
        if (message == null) {
            return;
        }
        cache(message);
        noticeReceiverMessageImmediately(message);
    }

    /**
     * Adds a message the user sent to the public screen at once.
     */
    public void addMessagesImmediately(ChatRoomMessage message) {
        addMessages(message);
    }

    /**
     * Shows the message on the public screen without keeping it: a received message (3) for the
     * screen's views and the welcome tips; the flowable carries the kept messages replayed.
     */
    public void noticeReceiverMessageImmediately(ChatRoomMessage message) {
        if (message == null) {
            return;
        }
        noticeRoomEvent(new RoomEvent().setEvent(EVENT_RECEIVE_MESSAGE).setChatRoomMessage(message));
    }

    /**
     * Sends the kept messages again, for a public screen that was just shown.
     */
    public void queryHistoryAllMessage() {
        List<ChatRoomMessage> history = getMessages();
        if (!history.isEmpty()) {
            chatRoomMsgSubject.onNext(history);
        }
    }

    /**
     * Sends the kept gift messages again, for the gift list that was just shown.
     */
    public void queryHistoryGiftMessage() {
        List<ChatRoomMessage> gifts = new ArrayList<>();
        for (ChatRoomMessage message : getMessages()) {
            if (message.getAttachment() instanceof CustomAttachment) {
                int first = ((CustomAttachment) message.getAttachment()).getFirst();
                // 3 gift, 12 gift to several mics
                if (first == 3 || first == 12) {
                    gifts.add(message);
                }
            }
        }
        if (!gifts.isEmpty()) {
            chatRoomMsgSubject.onNext(gifts);
        }
    }

    /**
     * Keeps only the last {@code count} messages.
     */
    public void filterMsg(int count) {
        synchronized (messages) {
            while (messages.size() > count) {
                messages.remove(0);
            }
        }
    }

    /**
     * Forgets the messages of the room left.
     */
    public void clearHandlerMsg() {
        messages.clear();
    }

    public Single<ChatRoomMessage> sendChatRoomMessage(ChatRoomMessage message, boolean resend) {
        return Single.create(emitter -> chatRoomService().sendMessage(message, resend).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                emitter.onSuccess(message);
            }

            @Override
            public void onFailed(int code) {
                emitter.onError(new Exception("send chat room message failed: " + code));
            }

            @Override
            public void onException(Throwable exception) {
                emitter.onError(exception);
            }
        }));
    }

    public Single<ChatRoomMessage> sendTextMsg(long roomId, String text) {
        return sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(String.valueOf(roomId), text), false);
    }

    public Single<ChatRoomMessage> sendImageMsg(long roomId, File file) {
        ImageAttachment attachment = new ImageAttachment();
        attachment.setFile(file);
        return sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomId), attachment), false);
    }

    // ---- audio/video room ----

    /**
     * The RTC engine joined the room's channel.
     */
    public void joinAvRoom() {
        avRoomJoined = true;
    }

    public void joinAvRoomFail() {
        avRoomJoined = false;
    }

    /**
     * Whether the RTC engine is in the room's channel.
     */
    public boolean isConnected() {
        return avRoomJoined;
    }

    // ---- mic queue (chat room queue keyed by mic position) ----

    private static ChatRoomService chatRoomService() {
        return NIMChatRoomSDK.getChatRoomService();
    }

    private static String currentRoomId() {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        return roomInfo == null ? null : String.valueOf(roomInfo.getRoomId());
    }

    /**
     * Puts the user on the mic position.
     */
    public Single<String> inviteMicroPhoneBySdk(long uid, int micPosition) {
        String roomId = currentRoomId();
        if (roomId == null) {
            return Single.error(new IllegalStateException("not in a room"));
        }
        String key = String.valueOf(micPosition);
        // The seat's member as the room reads him back: uid, nick, avatar, gender (as the user cache has them).
        com.alibaba.fastjson.JSONObject member = new com.alibaba.fastjson.JSONObject();
        member.put("uid", String.valueOf(uid));
        com.pelridor.xchat_core.user.bean.UserInfo user = com.pelridor.xchat_framework.coremanager.CoreManager
                .getCore(com.pelridor.xchat_core.user.IUserCore.class).getCacheUserInfoByUid(uid);
        if (user != null) {
            member.put("nick", user.getNick());
            member.put("avatar", user.getAvatar());
            member.put("gender", user.getGender());
        }
        String value = member.toJSONString();
        return Single.create(emitter -> chatRoomService().updateQueue(roomId, key, value).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                emitter.onSuccess(key);
            }

            @Override
            public void onFailed(int code) {
                emitter.onError(new Exception("invite to mic failed: " + code));
            }

            @Override
            public void onException(Throwable exception) {
                emitter.onError(exception);
            }
        }));
    }

    private Single<String> pollMic(String roomId, int micPosition) {
        if (roomId == null) {
            return Single.error(new IllegalStateException("not in a room"));
        }
        String key = String.valueOf(micPosition);
        return Single.create(emitter -> chatRoomService().pollQueue(roomId, key).setCallback(new RequestCallback<Entry<String, String>>() {
            @Override
            public void onSuccess(Entry<String, String> param) {
                emitter.onSuccess(key);
            }

            @Override
            public void onFailed(int code) {
                emitter.onError(new Exception("down mic failed: " + code));
            }

            @Override
            public void onException(Throwable exception) {
                emitter.onError(exception);
            }
        }));
    }

    /**
     * Takes the user off his mic in the room.
     */
    public Single<String> kickMicroPhoneBySdk(long uid, long roomId) {
        int position = AvRoomDataManager.get().getMicPosition(uid);
        if (position == Integer.MIN_VALUE) {
            return Single.error(new IllegalStateException("user not on a mic"));
        }
        return pollMic(String.valueOf(roomId), position);
    }

    /**
     * Takes whoever is on the mic position off it; the callback gets the position.
     */
    public void downMicroPhoneBySdk(int micPosition, CallBack<String> callBack) {
        Disposable ignored = pollMic(currentRoomId(), micPosition).subscribe(
                key -> {
                    if (callBack != null) {
                        callBack.onSuccess(key);
                    }
                },
                throwable -> {
                    if (callBack != null) {
                        callBack.onFail(-1, throwable.getMessage());
                    }
                });
    }

    /**
     * Takes the member off the mic position, then runs {@code onDown} with the position.
     */
    public void downMicroPhoneBySdk(int micPosition, String account, int reason, Consumer<String> onDown) {
        Disposable ignored = pollMic(currentRoomId(), micPosition).subscribe(
                key -> {
                    if (onDown != null) {
                        onDown.accept(key);
                    }
                },
                throwable -> android.util.Log.e(TAG, "down mic of " + account + " (" + reason + ") failed", throwable));
    }

    /**
     * Kicks the member out of the chat room through the IM SDK, once the server has accepted the kick
     * (RoomModeration.kickOutOfRoom); the extension tells why and who.
     */
    public Single<Boolean> kickMemberFromRoomBySdk(long roomId, long uid, Map<String, Object> extension) {
        return Single.create(emitter -> chatRoomService().kickMember(String.valueOf(roomId), String.valueOf(uid), extension)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        emitter.onSuccess(true);
                    }

                    @Override
                    public void onFailed(int code) {
                        emitter.onError(new Exception("kick member failed: " + code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        emitter.onError(exception);
                    }
                }));
    }

    // ---- roles, set through the server ----

    private void requestRole(String url, Map<String, String> params, String roomId, String account,
                             int event, CallBack<ChatRoomMember> callBack) {
        OkHttpManager.getInstance().doPostRequest(url, params, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (event > 0) {
                    noticeRoomEvent(new RoomEvent().setEvent(event).setAccount(account).setInitiative(false));
                }
                fetchMember(roomId, account, callBack);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFail(code, msg);
                }
            }
        });
    }

    private void fetchMember(String roomId, String account, CallBack<ChatRoomMember> callBack) {
        if (callBack == null) {
            return;
        }
        ChatRoomMember cached = AvRoomDataManager.get().getChatRoomMember(account);
        if (cached != null || TextUtils.isEmpty(roomId)) {
            callBack.onSuccess(cached);
            return;
        }
        List<String> accounts = new ArrayList<>(1);
        accounts.add(account);
        chatRoomService().fetchRoomMembersByIds(roomId, accounts).setCallback(new RequestCallback<List<ChatRoomMember>>() {
            @Override
            public void onSuccess(List<ChatRoomMember> members) {
                callBack.onSuccess(members == null || members.isEmpty() ? null : members.get(0));
            }

            @Override
            public void onFailed(int code) {
                callBack.onSuccess(null);
            }

            @Override
            public void onException(Throwable exception) {
                callBack.onSuccess(null);
            }
        });
    }

    /**
     * Makes the member an admin of the room or removes him ({@code type}: 1 add, 2 remove, 3
     * other operations the server knows).
     */
    public void setManagerByService(String roomId, String account, int type, CallBack<ChatRoomMember> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("targetUid", account);
        params.put("type", String.valueOf(type));
        int event = type == 1 ? EVENT_MANAGER_ADD : (type == 2 ? EVENT_MANAGER_REMOVE : 0);
        requestRole(UriProvider.setRoomAdmin(), params, roomId, account, event, callBack);
    }

    /**
     * Makes the member a VIP guest of the room or removes him.
     */
    public void setVipGuestByService(String roomId, String account, boolean add, CallBack<ChatRoomMember> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("targetUid", account);
        params.put("type", add ? "1" : "2");
        requestRole(UriProvider.setVipGuest(), params, roomId, account,
                add ? RoomEvent.ROOM_VIP_GUEST_ADD : RoomEvent.ROOM_VIP_GUEST_REMOVE, callBack);
    }

    /**
     * The member joins (pays for) or quits being a VIP guest of the room himself.
     */
    public void joinVipGuestByService(String roomId, String account, boolean isJoin, CallBack<ChatRoomMember> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("uid", account);
        params.put("type", isJoin ? "1" : "2");
        OkHttpManager.getInstance().doPostRequest(UriProvider.addRoomMember(), params, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                noticeRoomEvent(new RoomEvent()
                        .setEvent(isJoin ? RoomEvent.ROOM_VIP_GUEST_ADD : RoomEvent.ROOM_VIP_GUEST_REMOVE)
                        .setAccount(account)
                        .setInitiative(true));
                fetchMember(roomId, account, callBack);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFail(code, msg);
                }
            }
        });
    }
}
