package com.pelridor.xchat_core.manager;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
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
 * Messages go out through {@link #getChatRoomMsgFlowable()}, room events through
 * {@link #getChatRoomEventObservable()}; the coroutine flows are made by initialize() (in
 * imneteasemannager) and used by the room's views.
 */
public class IMNetEaseManager {

    private static final String TAG = "IMNetEaseManager";
    /**
     * Messages kept for the public screen; older ones are dropped.
     */
    private static final int MAX_CACHED_MESSAGES = 500;

    public static final int EVENT_KICK_OUT = 2;
    public static final int EVENT_MANAGER_ADD = 11;
    public static final int EVENT_MANAGER_REMOVE = 12;
    public static final int EVENT_MEMBER_IN = 34;
    public static final int EVENT_MEMBER_EXIT = 35;

    private static volatile IMNetEaseManager sInstance;

    private final List<ChatRoomMessage> messages = Collections.synchronizedList(new ArrayList<ChatRoomMessage>());
    private final PublishSubject<RoomEvent> chatRoomEventObservable = PublishSubject.create();
    private final PublishSubject<List<ChatRoomMessage>> chatRoomMsgSubject = PublishSubject.create();
    private volatile boolean avRoomJoined;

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
     * The public-screen messages, in batches as they come.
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
     * Shows the message on the public screen without keeping it.
     */
    public void noticeReceiverMessageImmediately(ChatRoomMessage message) {
        if (message == null) {
            return;
        }
        List<ChatRoomMessage> batch = new ArrayList<>(1);
        batch.add(message);
        chatRoomMsgSubject.onNext(batch);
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
        String value = "{\"uid\":\"" + uid + "\"}";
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
     * Kicks the member out of the room through the server; the extension tells why and who.
     */
    public Single<Boolean> kickMemberFromRoomBySdk(long roomUid, long uid, Map<String, Object> extension) {
        Map<String, String> params = new HashMap<>();
        params.put("roomUid", String.valueOf(roomUid));
        params.put("targetUid", String.valueOf(uid));
        if (extension != null) {
            for (Map.Entry<String, Object> entry : extension.entrySet()) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Single.create(emitter -> OkHttpManager.getInstance().doPostRequest(UriProvider.kitOutRoom(), params,
                new HttpRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(String message, Object response) {
                        emitter.onSuccess(true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        emitter.onError(new Exception(msg));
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
