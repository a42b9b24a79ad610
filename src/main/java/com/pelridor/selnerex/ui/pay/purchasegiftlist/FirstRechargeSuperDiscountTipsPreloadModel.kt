/*
 * Builds the preload data for the first recharge discount tips from PurchaseService's cached
 * first-charge config, showing "N/A" when no config or price is cached; discounts starts at 1.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import com.pelridor.xchat_core.data.service.PurchaseService

data class FirstRechargeSuperDiscountTipsPreloadModel(
    val rechargePrice: String,
    @PurchaseService.RechargeType var discounts: Int = 1,
) {
    companion object {
        fun fromConfig(): FirstRechargeSuperDiscountTipsPreloadModel {
            val firstCharge = PurchaseService.shared.chargeActFirstChargeConfigResponse
            return FirstRechargeSuperDiscountTipsPreloadModel(
                rechargePrice = firstCharge?.price ?: "N/A"
            )
        }
    }
}
