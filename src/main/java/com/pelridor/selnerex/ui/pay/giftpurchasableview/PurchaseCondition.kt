/*
 * Holds the couple-gift unlock level, 0 by default and mutable; create only forwards it.
 */
package com.pelridor.selnerex.ui.pay.giftpurchasableview

data class PurchaseCondition(var coupleGiftUnlockLevel: Int = 0) {
    companion object {
        fun create(unlockLevel: Int = 0): PurchaseCondition {
            return PurchaseCondition(
                unlockLevel
            )
        }
    }

}
