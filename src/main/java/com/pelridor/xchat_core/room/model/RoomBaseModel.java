package com.pelridor.xchat_core.room.model;

import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.util.Entry;
import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * Operations on the current room shared by the room models: taking a mic, the admins and the
 * black list. The mic and member calls go through the chat room of IMNetEaseManager, the rest
 * through the server.
 */
public class RoomBaseModel extends BaseMvpModel {

    /**
     * Members fetched per black list query.
     */
    private static final int BLACK_LIST_LIMIT = 500;

    protected String currentRoomId() {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        return roomInfo == null ? null : String.valueOf(roomInfo.getRoomId());
    }

    /**
     * Puts {@code account} on the mic {@code position} of the room; the callback gets the mic key.
     * {@code isOwner} and {@code reconnect} change nothing here: the owner's and a rejoining
     * user's seat are taken the same way.
     */
    public void upMicroPhone(int position, String account, String roomId, boolean isOwner,
                             CallBack<String> callBack, boolean reconnect) {
        long uid;
        try {
            uid = Long.parseLong(account);
        } catch (NumberFormatException e) {
            if (callBack != null) {
                callBack.onFail(-1, "bad account " + account);
            }
            return;
        }
        Disposable ignored = IMNetEaseManager.get().inviteMicroPhoneBySdk(uid, position).subscribe(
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
     * The mic queue of the chat room {@code roomId}: one entry per taken seat (key: position).
     */
    public Single<List<Entry<String, String>>> queryRoomMicInfo(String roomId) {
        return Single.create(emitter -> NIMChatRoomSDK.getChatRoomService().fetchQueue(roomId).setCallback(
                new RequestCallback<List<Entry<String, String>>>() {
                    @Override
                    public void onSuccess(List<Entry<String, String>> param) {
                        emitter.onSuccess(param == null ? new ArrayList<>() : param);
                    }

                    @Override
                    public void onFailed(int code) {
                        emitter.onError(new Exception("fetch mic queue failed: " + code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        emitter.onError(exception);
                    }
                }));
    }

    /**
     * Makes the member an admin ({@code toList} 1) or removes him (2).
     */
    public void markManagerList(long uid, String nick, int toList, CallBack<ChatRoomMember> callBack) {
        IMNetEaseManager.get().setManagerByService(currentRoomId(), String.valueOf(uid), toList, callBack);
    }

    /**
     * Puts the member on the room's black list ({@code mark} true) or takes him off it.
     */
    public void markBlackListFromService(long uid, String account, boolean mark, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo != null) {
            params.put("roomId", String.valueOf(roomInfo.getRoomId()));
            params.put("roomUid", String.valueOf(roomInfo.getUid()));
        }
        params.put("targetUid", String.valueOf(uid));
        params.put("isAdd", String.valueOf(mark));
        postRequest(UriProvider.setBlacklist(), params, callBack);
    }

    /**
     * Online members of the room, at most {@code limit}.
     */
    public Single<List<ChatRoomMember>> queryOnlineList(int limit) {
        return fetchMembers(MemberQueryType.ONLINE_NORMAL, 0, limit);
    }

    /**
     * Guests of the room, at most {@code limit}, after {@code time} (0 from the start).
     */
    public Single<List<ChatRoomMember>> queryGuestList(int limit, long time) {
        return fetchMembers(MemberQueryType.GUEST, time, limit);
    }

    private Single<List<ChatRoomMember>> fetchMembers(MemberQueryType type, long time, int limit) {
        String roomId = currentRoomId();
        if (roomId == null) {
            return Single.error(new IllegalStateException("not in a room"));
        }
        return Single.create(emitter -> NIMChatRoomSDK.getChatRoomService()
                .fetchRoomMembers(roomId, type, time, limit)
                .setCallback(new RequestCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMember> members) {
                        emitter.onSuccess(members == null ? new ArrayList<>() : members);
                    }

                    @Override
                    public void onFailed(int code) {
                        emitter.onError(new Exception("member query failed: " + code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        emitter.onError(exception);
                    }
                }));
    }

    /**
     * The members of the room on its black list. {@code source} tells where the list is shown
     * and does not change it.
     */
    public Single<List<ChatRoomMember>> queryBlackList(int source) {
        return fetchMembers(MemberQueryType.NORMAL, 0, BLACK_LIST_LIMIT).map(members -> {
            List<ChatRoomMember> black = new ArrayList<>();
            for (ChatRoomMember member : members) {
                if (member.isInBlackList()) {
                    black.add(member);
                }
            }
            return black;
        });
    }
}
