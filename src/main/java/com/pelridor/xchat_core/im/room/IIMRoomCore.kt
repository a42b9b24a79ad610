/*
 * Core contract for sending chat room messages; the message parameter is nullable.
 */
package com.pelridor.xchat_core.im.room

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.pelridor.xchat_framework.coremanager.Core

//房间IM消息事件
interface IIMRoomCore : Core {
    fun sendMessage(message: ChatRoomMessage?)
}
