package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

/**
 * 礼物赠送后 -- 抽奖返回
 */

data class UserGiftPurseDrawV2Item(
    @SerializedName("giftId")
    val giftId: Int,
    @SerializedName("giftUrl")
    val giftUrl: String,
    @SerializedName("number")
    val number: Int
)
