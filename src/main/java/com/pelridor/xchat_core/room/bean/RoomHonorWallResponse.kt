package com.pelridor.xchat_core.room.bean

import com.google.gson.annotations.SerializedName

/**
 * 互动值排行榜
 */
data class RoomHonorWallResponse(
    @SerializedName("sendGiftNum1")
    val giftNum1: String? = "0",
    @SerializedName("sendGiftNum2")
    val giftNum2: String? = "0",
    val countDown: Long? = 0, //倒计时
    @SerializedName("onMicMaxTime1")
    val onMicMaxTime1: String?,
    @SerializedName("onMicMaxTime2")
    val onMicMaxTime2: String?,
    @SerializedName("sendGiftMaxUserAvatar1")
    val sendGiftMaxUserAvatar1: String?,
    @SerializedName("sendGiftMaxUserAvatar2")
    val sendGiftMaxUserAvatar2: String?,
    @SerializedName("sendGiftMaxUserNick1")
    val sendGiftMaxUserNick1: String?,
    @SerializedName("sendGiftMaxUserNick2")
    val sendGiftMaxUserNick2: String?,
    @SerializedName("sendGiftUserId1")
    val sendGiftUserId1: Long = 0,
    @SerializedName("sendGiftUserId2")
    val sendGiftUserId2: Long = 0,
    @SerializedName("onMicMaxUserId1")
    val onMicMaxUserId1: Long = 0,
    @SerializedName("onMicMaxUserId2")
    val onMicMaxUserId2: Long = 0,
    val onMicMaxUserAvatar1: String?,
    val onMicMaxUserNick1: String?,
    val onMicMaxUserAvatar2: String?,
    val onMicMaxUserNick2: String?
)
