package com.pelridor.xchat_core.room;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.pelridor.xchat_core.im.custom.bean.RoomCPUpMicAttachment;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_framework.coremanager.Core;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

/**
 * <p> The user's own room and room goods; results come through IRoomCoreClient</p>
 */
public interface IRoomCore extends Core {

    /**
     * Opens the user's room of the given type; IRoomCoreClient.onOpenRoom / onOpenRoomFail /
     * onAlreadyOpenedRoom.
     */
    void openRoom(long uid, int type);

    /**
     * Closes the user's room; IRoomCoreClient.onCloseRoomInfo / onCloseRoomInfoFail.
     */
    void closeRoomInfo(String uid);

    /**
     * Opens or closes the public screen of the room; IRoomCoreClient.onCloseRoomScreen.
     */
    void closeOrOpenRoomScreen(String roomId, boolean open);

    /**
     * Room info of the user; IRoomCoreClient.onGetRoomInfo / onGetRoomInfoFail.
     */
    void requestRoomInfo(long uid, int pageType);

    /**
     * Room of the user, to the callback.
     */
    void getUserRoom(long uid, OkHttpManager.MyCallBack<ServiceResult<RoomInfo>> callBack);

    /**
     * Room of the user; IRoomCoreClient.onGetRoomInfo / onGetRoomInfoFail.
     */
    void getUserRoom(long uid);

    void getRoomGameRankList(long uid, long roomId);

    void buyRoomBgShop(long uid, int backgroundId);

    void useRoomBg(long uid, int backgroundId);

    void buyFloatView(long uid, int floatViewId);

    /**
     * Puts on a float view; -1 takes the current one off.
     */
    void useFloatView(long uid, int floatViewId);

    /**
     * Tells the room that a couple went up the mics together.
     */
    void cpUpMic(RoomCPUpMicAttachment attachment);

    /**
     * Adds a message to the room's public screen.
     */
    void addMessages(ChatRoomMessage message);
}
