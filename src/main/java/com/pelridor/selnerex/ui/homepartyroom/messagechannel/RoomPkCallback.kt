/*
 * Declares four PK callbacks: reset, finish, a full attachment received, and contribution data
 * that arrives with an optional chat-room message.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.pelridor.xchat_core.im.custom.bean.RoomPkFullAttachment

interface RoomPkCallback {

    fun onPkReset()

    fun onPkFinished()

    fun onPkFullReceived(fullAttachment: RoomPkFullAttachment)

    fun onPkDataReceived(anchor1ContributionTotal: Long, anchor2Uid: Long, message: ChatRoomMessage?)

}
