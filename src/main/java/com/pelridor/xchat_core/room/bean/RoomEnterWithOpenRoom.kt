/*
 * Result of entering a room, parsed by Gson; the key field fills channelTicket, and member, owner
 * and room details may be null.
 */
package com.pelridor.xchat_core.room.bean

import com.google.gson.annotations.SerializedName
import com.pelridor.xchat_core.user.bean.UserInfo

data class RoomEnterWithOpenRoom(
    @SerializedName("key")
    val channelTicket: String,
    @SerializedName("appId")
    val appId: String,
    @SerializedName("liveStatus")
    val liveStatus: Int,
    @SerializedName("member")
    val roomMemberUserInfo: UserInfo?,
    @SerializedName("roomInfo")
    val roomInfo: RoomInfo?,
    @SerializedName("roomUser")
    val roomOwnerUserInfo: UserInfo?,
    @SerializedName("videoAuth")
    val videoAuth: Int = 0,
    @SerializedName("privateMapKey")
    val privateMapKey: String? = null,
    @SerializedName("intRoomId")
    val intRoomId: Int? = null
) {
    /**
     * Any liveStatus other than 0 counts as not ended.
     */
    val isLiveEnd: Boolean //主播是否结束直播
        get() = liveStatus == 0
    /**
     * Only videoAuth 1 gives true; the default 0 gives false.
     */
    val isVideoAuto: Boolean //是否自动连麦
        get() = videoAuth == 1
}
