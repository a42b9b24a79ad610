/*
 * Extends the member view with manager-list callbacks: a nullable list on success, a failure, and
 * a separate no-data case.
 */
package com.pelridor.xchat_core.room.view

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember

interface IRoomManagerView : IRoomMemberView {
    /**
     * 管理员数据为空
     */
    fun noData()

    fun queryManagerListSuccess(memberList: List<ChatRoomMember>?)

    fun queryManagerListFail()
}
