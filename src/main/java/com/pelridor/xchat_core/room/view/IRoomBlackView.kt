/*
 * Callbacks for marking a chat room member on the blacklist and for querying that list. Both mark
 * callbacks carry the same black flag alongside the result.
 */
package com.pelridor.xchat_core.room.view

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

interface IRoomBlackView : IMvpBaseView {

    /**
     * 加入黑名单
     */
    fun makeBlackListSuccess(member: ChatRoomMember?, black: Boolean)

    fun makeBlackListFail(errorCode: Int, errorStr: String?, black: Boolean)

    /**
     * 获得黑名单列表
     */
    fun queryBlackListSuccess(memberList: List<ChatRoomMember>)

    fun queryBlackListFail()
}
