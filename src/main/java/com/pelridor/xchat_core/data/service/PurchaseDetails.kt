/*
 * Holds a price and a VIP flag; init just forwards to the constructor.
 */
package com.pelridor.xchat_core.data.service

/**
 * 价格配置
 */
data class PurchaseDetails(val price: Float = 0F, val isVip: Boolean = false) {

    companion object {

        fun init(price: Float, isVip: Boolean): PurchaseDetails {

            return PurchaseDetails(price, isVip)
        }
    }
}
