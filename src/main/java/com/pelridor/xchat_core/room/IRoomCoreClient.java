/*
 * Lists the callbacks that RoomCoreImpl reaches by passing a method name as a string to
 * notifyClients, with the arguments in the order the method declares. The strings and the names
 * here must match exactly, so a method renamed on one side alone no longer receives its call.
 */
package com.pelridor.xchat_core.room;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.room.queue.bean.RoomGameRank;
import com.pelridor.xchat_core.user.bean.RoomBackground;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import java.util.List;

/**
 * Callbacks of the core, dispatched by name through CoreManager.notifyClients.
 */
public interface IRoomCoreClient extends CoreClient {

    /**
     * Receives the failure message when useFloatView is called with -1 to take the float view off.
     */
    void nonFloatViewUseError(String error);

    void onAlreadyOpenedRoom();

    void onBeKickOut(ChatRoomKickOutEvent.ChatRoomKickOutReason errorEnum);

    void onClassicModeMicNumUpdate();

    void onCloseRoomInfo();

    void onCloseRoomInfoFail(String error);

    void onCloseRoomScreen(boolean open);

    /**
     * Receives the id that was passed to buyFloatView, not data from the reply.
     */
    void onFloatViewBuy(int dataId);

    void onFloatViewBuyError(String error);

    void onFloatViewError(String error);

    void onFloatViewUse();

    /**
     * RoomCoreImpl sends the failure of the game rank list request here.
     */
    void onGetRoomConsumeListFail(String msg);

    void onGetRoomGameList(List<RoomGameRank> roomGameRanks);

    /**
     * The int argument carries the pageType given to requestRoomInfo, so a caller can tell which
     * page asked; onGetRoomInfoFail gets it the same way.
     */
    void onGetRoomInfo(RoomInfo roomInfo, int uid);

    void onGetRoomInfoFail(String error, int uid);

    void onOpenRoom(RoomInfo roomInfo);

    void onOpenRoomFail(String error);

    void onRoomAvatarUpload();

    /**
     * Receives the backgroundId that was passed to buyRoomBgShop.
     */
    void onRoomBgBuy(int code);

    void onRoomBgBuyFail(String errorString);

    void onRoomModeUpdate();

    void onRoomUseBg(RoomBackground background);

    void onRoomUseBgFail(String errorString);
}
