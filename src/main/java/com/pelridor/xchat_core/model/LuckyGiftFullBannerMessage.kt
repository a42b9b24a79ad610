/*
 * Models a site-wide banner event for a lucky gift, with each property bound to a JSON key of the
 * same name through Gson annotations; two members classify the payout ratio and format the event
 * for logs.
 */
package com.pelridor.xchat_core.model

import com.google.gson.annotations.SerializedName

/**
 * 全站飘屏
 */
data class LuckyGiftFullBannerMessage(
        @SerializedName("uid")
        val uid: Long,
        @SerializedName("nick")
        val nick: String,
        @SerializedName("outputGold")
        val outputGold: Double,
        @SerializedName("proportion")
        val proportion: Double,
        @SerializedName("giftName")
        val giftName: String,
        @SerializedName("giftId")
        val giftId: Long,
        @SerializedName("roomUid")
        val roomUid: Long,
        @SerializedName("roomType")
        val roomType: Long,
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("giftNum")
        val giftNum: Int,
        @SerializedName("group")
        val group: String,
        @SerializedName("raffleRule")
        val raffleRule: Int
) {
    /**
     * The threshold is inclusive: a proportion of exactly 250.0 counts as high, while 249.9 does
     * not.
     */
    fun isHighProportion() = proportion >= 250.0

    /**
     * Omits giftNum, group and raffleRule, so two messages that differ only in those fields print
     * identically.
     */
    override fun toString(): String {
        return "LuckyGiftFullBannerMessage(uid=$uid, nick='$nick', outputGold=$outputGold, proportion=$proportion, giftName='$giftName', giftId=$giftId, roomUid=$roomUid, roomType=$roomType, avatar=$avatar)"
    }
}
