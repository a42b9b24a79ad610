/*
 * Copies the 24-hour benefits fields of a first-charge status response into preload data for the
 * reward tips shown outside the 24-hour window.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import com.pelridor.xchat_core.room.bean.ChargeActV2FirstChargeStatusResponse

data class OutSide24HoursRechargeRewardTipsPreloadModel(
    val countdown: Long,
    val isBenefits24HPopover: Boolean,
    val benefits24HAwardVos: ChargeActV2FirstChargeStatusResponse.AwardItemList?
) {
    companion object {
        /**
         * Fields are copied as they are; the countdown stays in seconds, matching the response
         * field it reads.
         */
        fun fromResponse(it: ChargeActV2FirstChargeStatusResponse): OutSide24HoursRechargeRewardTipsPreloadModel {
            return OutSide24HoursRechargeRewardTipsPreloadModel(
                countdown = it.benefits24HCountdownInSec,
                isBenefits24HPopover = it.isBenefits24HPopover,
                benefits24HAwardVos = it.benefits24HAwardVos
            )
        }
    }
}
