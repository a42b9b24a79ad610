package com.pelridor.xchat_core.im.room;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.pelridor.xchat_framework.coremanager.CoreClient;

/**
 * 如果有依赖于房间的，生命周期与房间最短的业务类
 */
public interface IIMRoomCoreClient extends CoreClient {

    // 进入房间失败
    String METHOD_ON_ENTER_ERROR = "enterError";
    // 发送公屏消息成功
    String METHOD_ON_SEND_ROOM_MESSAGE_SUCCESS = "onSendRoomMessageSuccess";

    /**
     * 进入房间失败
     */
    void enterError(String err);

    /**
     * 房间内发消息成功
     */
    void onSendRoomMessageSuccess(ChatRoomMessage chatRoomMessage);
}
