/*
 * Reports the result of setting a chat room manager: a possibly null member on success, or an
 * error code and a nullable message on failure.
 */
package com.pelridor.xchat_core.room.view

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

interface IRoomMemberView : IMvpBaseView {
    /**
     * 设置管理员
     */
    fun markManagerListSuccess(member: ChatRoomMember?)

    /**
     * 设置管理员失败
     */
    fun markManagerListFail(errorCode: Int, errorStr: String?)

}
