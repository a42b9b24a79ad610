/*
 * Mutable record for one entry of a room queue, pairing a RoomMicInfo with an optional
 * ChatRoomMember plus gender, time, VIP grade and up-mic type.
 */
package com.pelridor.xchat_core.bean

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember

/**
 * 房间队列
 */
class RoomQueueInfo(roomMicInfo: RoomMicInfo, chatRoomMember: ChatRoomMember?) {
    var roomMicInfo: RoomMicInfo = roomMicInfo
    var chatRoomMember: ChatRoomMember? = chatRoomMember
    var gender = 0
    var time: Long = 0
    /**
     * The stored value is kept as set, but reads are capped at 8. For example, 12 reads as 8 and 5
     * reads as 5; toString also shows the capped value.
     */
    var vipGrade: Int = 0
        get() = if (field >= 8) {
            8
        } else field

    var upMicType = 0

    override fun toString(): String {
        return "RoomQueueInfo{" +
                "mRoomMicInfo=" + roomMicInfo +
                ", mChatRoomMember=" + chatRoomMember +
                ", gender=" + gender +
                ", time=" + time +
                ", vipGrade=" + vipGrade +
                ", upMicType=" + upMicType +
                '}'
    }
}
