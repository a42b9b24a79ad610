package com.pelridor.xchat_core.room.model;

import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.manager.RtcEngineComponent;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.Map;

/**
 * Entering and leaving the voice room; entering with the room opened at once is in
 * AvRoomModel.kt.
 */
public class AvRoomModel extends RoomBaseModel {

    /**
     * Leaves the current room: the audio channel, the chat room, and the room data kept here.
     * The callback gets the id of the room left; without a current room it fails.
     */
    public void exitRoom(CallBack<String> callBack) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            if (callBack != null) {
                callBack.onFail(-1, "not in a room");
            }
            return;
        }
        String roomId = String.valueOf(roomInfo.getRoomId());
        RtcEngineComponent.INSTANCE.leaveChannel();
        NIMChatRoomSDK.getChatRoomService().exitChatRoom(roomId);
        IMNetEaseManager.get().clearHandlerMsg();
        AvRoomDataManager.get().release();
        if (callBack != null) {
            callBack.onSuccess(roomId);
        }
    }

    /**
     * The room's information from the server.
     */
    public void requestRoomInfoFromService(String roomId, OkHttpManager.MyCallBack<ServiceResult<RoomInfo>> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("roomId", roomId);
        getRequest(UriProvider.getRoomInfo(), params, callBack);
    }
}
