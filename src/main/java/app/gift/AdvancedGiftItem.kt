/*
 * Builds a gift item for one user that carries the gift's advanced level. The create factory
 * copies id, type and gold price from the GiftInfo, then looks the level up in GiftService's
 * current advanced-gift map. It passes all of these values on to GiftItemBase.
 */
package app.gift

import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.gift.GiftInfo

class AdvancedGiftItem(

    val userId: Long,
    val giftInfo: GiftInfo,
    giftId: Int,
    giftType: Int,
    coinValue: Long,
    quantity: Int,
    subtotal: Long,
    basePrice: Long,
    extraValue: Long,
    goldPrice: Int,
    advancedLevel: Int


) : GiftItemBase(giftId, giftType, coinValue, quantity, subtotal, basePrice, extraValue,advancedLevel , goldPrice) {
    companion object {
        fun create(
            giftInfo: GiftInfo,
            userId:Long,
            coinValue: Long,
            quantity: Int,
            subtotal: Long,
            basePrice: Long,
            extraValue: Long,
        ) : AdvancedGiftItem {
            val giftId = giftInfo.giftId
            val giftType = giftInfo.giftType
            val goldPrice = giftInfo.goldPrice
            val tmp = GiftService.shared.currentAdvancedGiftDataMap.get(giftId)
            // A gift with no entry in the map falls back to level 1, so every AdvancedGiftItem
            // gets a level of at least that default rather than none.
            val advancedLevel = tmp?.advancedLevel ?: 1
            return AdvancedGiftItem(
                userId,
                giftInfo,
                giftId,
                giftType,
                coinValue,
                quantity,
                subtotal,
                basePrice,
                extraValue,
                goldPrice,
                advancedLevel
            )
        }
    }

}
