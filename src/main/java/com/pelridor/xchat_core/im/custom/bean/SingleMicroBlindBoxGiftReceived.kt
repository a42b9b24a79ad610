/*
 * Describes a blind box gift sent on a single mic, as Gson maps it from JSON: sender and target
 * profile data, combo counters, gift-purse figures and a giftList of entries. Gson fills fields
 * reflectively, so a key missing from the JSON can leave a field declared non-null holding null.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.google.gson.annotations.SerializedName

//单麦 盲盒
data class SingleMicroBlindBoxGiftReceived(
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("giftId")
        val giftId: Int,
        @SerializedName("comboCount")
        val comboCount: Long,
        @SerializedName("comboFrequencyCount")
        val comboFrequencyCount: Long,
        @SerializedName("comboId")
        val comboId: Long,
        @SerializedName("giftList")
        val giftList: List<Gift>,
        @SerializedName("giftNum")
        val giftNum: Int,
        @SerializedName("lv")
        val lv: Int,
        @SerializedName("nick")
        val nick: String,
        @SerializedName("targetAvatar")
        val targetAvatar: String,
        @SerializedName("targetNick")
        val targetNick: String,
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
     * One giftList entry: a gift id and count tied to a uid, kept separate from the outer giftId
     * and giftNum.
     */
    data class Gift(
            @SerializedName("giftId")
            val giftId: Int,
            @SerializedName("giftNum")
            val giftNum: Int,
            @SerializedName("uid")
            val uid: Long
    )
}
