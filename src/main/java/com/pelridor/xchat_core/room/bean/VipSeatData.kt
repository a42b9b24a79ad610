/*
 * Gson-mapped set of mostly nullable seat fields, each read from the JSON key of the same name,
 * with two integer flags exposed as Booleans by comparing them to 1.
 */
package com.pelridor.xchat_core.room.bean

import com.google.gson.annotations.SerializedName

class VipSeatData {

    @SerializedName("end")
    var end: Long? = null
    /**
     * A missing key leaves this at 0 rather than null.
     */
    @SerializedName("vipSeatPosition")
    var vipSeatPosition: Int? = 0
    @SerializedName("vipSeatOpen")
    var vipSeatOpen: Int? = 0
    @SerializedName("minute")
    var minute: Int? = null
    @SerializedName("down")
    var down: Long? = null
    @SerializedName("seatUid")
    var seatUid: Long? = null
    @SerializedName("oldSeatUid")
    var oldSeatUid: Long? = null
    @SerializedName("newSeatUid")
    var newSeatUid: Long? = null
    @SerializedName("newSeatNick")
    var newSeatNick: String? = null
    @SerializedName("surpriseGift")
    var surpriseGift: SupriseGift? = null  // 神秘礼物
    @SerializedName("type")
    var type: Int = 0
    @SerializedName("position")
    var position: Int? = null
    @SerializedName("oldPosition")
    var oldPosition: Int? = null
    @SerializedName("operatorUid")
    var operatorUid: Long? = null
    @SerializedName("oldUid")
    var oldUid: Long? = null
    @SerializedName("inProtect")
    var inProtect: Int = 0
    /**
     * True only when inProtect is exactly 1; 0, 2 or any other value reads as false.
     */
    val isInProtet: Boolean
        get() = inProtect == 1

    /**
     * Null or any value other than 1 gives false, so with the default of 0 the seat reads as
     * closed.
     */
    val isVipSeatOpen: Boolean
        get() = vipSeatOpen == 1


    /**
     * Leaves out end, minute, down and seatUid, so these never appear in the logged text.
     */
    override fun toString(): String {
        return "type:$type vipSeatOpen:$vipSeatOpen vipSeatPosition:$vipSeatPosition oldSeatUid:$oldSeatUid newSeatUid:$newSeatUid newSeatNick:$newSeatNick surpriseGift:$surpriseGift position:$position oldPosition:$oldPosition operatorUid:$operatorUid oldUid:$oldUid inProtect:$inProtect"
    }
}
