/*
 * Holds one received gift message read from JSON with Gson, where each property is filled from the
 * key named in its SerializedName annotation. Its giftList holds nested Gift entries, each with
 * its own gift id, count, uid and user name.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.google.gson.annotations.SerializedName

/**
 * Renaming a Kotlin property leaves parsing unchanged, but editing a SerializedName string changes
 * which JSON field fills that property.
 */
data class MultiMicroBlindBoxGiftReceived(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("comboCount")
    val comboCount: Long,
    @SerializedName("comboFrequencyCount")
    val comboFrequencyCount: Long,
    @SerializedName("comboId")
    val comboId: Long,
    @SerializedName("giftId")
    val giftId: Int,
    @SerializedName("giftList")
    val giftList: List<Gift>,
    @SerializedName("giftNum")
    val giftNum: Int,
    @SerializedName("lv")
    val lv: Int,
    @SerializedName("nick")
    val nick: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("useGiftPurseGold")
    val useGiftPurseGold: Int,
    @SerializedName("userGiftPurseNum")
    val userGiftPurseNum: Int,
    @SerializedName("vipId")
    val vipId: Int
) {
    /**
     * One element of giftList. Its giftId, giftNum and uid come from each list item, apart from
     * the outer fields with the same keys.
     */
    data class Gift(
        @SerializedName("giftId")
        val giftId: Int,
        @SerializedName("giftNum")
        val giftNum: Int,
        @SerializedName("uid")
        val uid: Long,
        @SerializedName("userName")
        val userName: String
    )
}
