package com.pelridor.xchat_core.room.view

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember

/**
 * 房间邀请界面回调
 */
interface IRoomInviteView : IPriteRixUserListView {
    /**
     * 房间麦上用户列表
     */
    fun onRequestMemberByPageSuccess(infos: List<ChatRoomMember>, currentPage: Int)
}
