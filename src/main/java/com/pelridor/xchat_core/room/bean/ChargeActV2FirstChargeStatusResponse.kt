/*
 * Holds the first-charge status payload that Gson fills from JSON keys: countdown seconds, popover
 * flags, a status code and three nullable award lists.
 */
package com.pelridor.xchat_core.room.bean

import com.google.gson.annotations.SerializedName

data class ChargeActV2FirstChargeStatusResponse(
    @SerializedName("benefits24HCountdown")
    var benefits24HCountdownInSec: Long, // 特惠倒计时 秒
    @SerializedName("benefits24HPopover")
    var isBenefits24HPopover: Boolean, // 24小时优惠弹框
    @SerializedName("firstChargeStatus")
    @FirstRechargeStatus
    val firstRechargeStatus: Int,
    @SerializedName("superDiscountPopover")
    var isSuperDiscountPopover: Boolean, // 超级优惠弹框
    @SerializedName("benefits24HAwardVos")
    val benefits24HAwardVos: AwardItemList?, // 24小时优惠奖励
    @SerializedName("superDiscountAwardVos")
    val superDiscountAwardVos: AwardItemList?, // 超级优惠奖励
    @SerializedName("firstChargeAwardVos")
    val firstChargeAwardVos: AwardItemList?, // 首充好礼奖励列表
) {

    /**
     * Runtime retention keeps this marker readable by reflection, but it does not restrict which
     * Int values arrive in the field.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class FirstRechargeStatus {
        companion object {
            const val UNDONE = 0 // 未领取首充礼物
            const val WAIT = 1 // 已充值未领取首充礼物
            const val DONE = 2 // 已领取首充礼物
        }
    }

    /**
     * Only DONE (2) gives false; UNDONE (0), WAIT (1) and any other code, such as 5, give true, so
     * paid-but-unclaimed still counts as undone.
     */
    val isFirstRechargeUndone: Boolean
        get() = when (firstRechargeStatus) {
            FirstRechargeStatus.DONE -> false
            else -> true
        }

    /**
     * Subclassing keeps the AwardItem element type available to Gson at runtime.
     */
    class AwardItemList : ArrayList<AwardItem>()

    data class AwardItem(
        @SerializedName("awardId")
        val awardId: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("num")
        val num: Int,
        @SerializedName("type")
        val type: Int,
        @SerializedName("url")
        val url: String,
    )
}
