/*
 * Combines gift lists grouped under Int keys with the level at which couple gifts unlock. create
 * wraps a plain level into a PurchaseCondition.
 */
package com.pelridor.selnerex.ui.pay.giftpurchasableview

import com.pelridor.xchat_core.gift.GiftInfo

data class GiftPurchasableUIModel(
    val allItems: Map<Int, List<GiftInfo>> = mutableMapOf<Int, MutableList<GiftInfo>>(),
    val purchaseCondition: PurchaseCondition = PurchaseCondition.create()
) {
    companion object {
        fun create(allItems: Map<Int, List<GiftInfo>>, unlockLevel: Int): GiftPurchasableUIModel {
            return GiftPurchasableUIModel(
                allItems,
                PurchaseCondition.create(unlockLevel)
            )
        }
    }

}
