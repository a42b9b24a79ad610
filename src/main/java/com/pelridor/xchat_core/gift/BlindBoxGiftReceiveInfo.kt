/*
 * Holds one blind-box gift event as Gson maps it from JSON: the sender, the receiver, the combo
 * state and the gifts inside. The type code says which case the event is, and giftList holds one
 * SingleBlindBoxGift per gift entry.
 */
package com.pelridor.xchat_core.gift

import com.google.gson.annotations.SerializedName

data class BlindBoxGiftReceiveInfo(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("comboCount")
    val comboCount: Int, // 当前combo次数
    @SerializedName("comboFrequencyCount")
    val comboFrequencyCount: Int, // 当前combo总次数
    @SerializedName("comboId")
    val comboId: Long, // 唯一id
    @SerializedName("giftList")
    val giftList: List<SingleBlindBoxGift>,
    @SerializedName("giftNum")
    val giftNum: Int, // 送出礼物数量
    @SerializedName("lv")
    val lv: Int = 1,
    @SerializedName("nick")
    val nick: String,
    @SerializedName("targetAvatar")
    val targetAvatar: String, // 收礼头像
    @SerializedName("targetNick")
    val targetNick: String,//收礼昵称
    @SerializedName("type")
    val type: Int,  //1-余额不足 2-开宝箱 3-combo 4-广播
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("useGiftPurseGold")
    val useGiftPurseGold: Int,  //使用钻石库钻石-不用传
    @SerializedName("userGiftPurseNum")
    val userGiftPurseNum: Int, // 礼物数量-余额不足时无法传
    @SerializedName("vipId")
    val vipId: Int
) {
    /**
     * Open, with open giftId, giftNum and uid, so a subclass may override them; giftUrl and amount
     * have no SerializedName, so Gson reads them by their own names, and as var they can be
     * changed after parsing.
     */
    open class SingleBlindBoxGift(
        @SerializedName("giftId")
        open val giftId: Int,
        @SerializedName("giftNum")
        open val giftNum: Int,
        @SerializedName("uid")
        open val uid: Int,   // 用户id
        @SerializedName("giftName")
        val giftName:String? = "",
        var  giftUrl:String?,
        var  amount:Int? = 0
    )
}
