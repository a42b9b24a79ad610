/*
 * Describes an advanced-level gift sent to the users listed in targetUids, along with a send
 * count. create pulls id, type and gold price from the GiftInfo and reads the advanced level from
 * GiftService's shared map while it builds the item. The item keeps whatever level the map held at
 * that moment. Unlike AdvancedGiftItem, it stores neither the GiftInfo nor a user id.
 */
package app.gift

import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.gift.GiftInfo

class AdvancedTargetedGiftItem(
    val targetUids: String,
    val sendCount: Int,
    giftId: Int,
    giftType: Int,
    goldPrice: Int,
    coinValue: Long,
    quantity: Int,
    subtotal: Long,
    basePrice: Long,
    extraValue: Long,
    advancedLevel: Int


) : GiftItemBase(
    giftId = giftId,
    giftType = giftType,
    coinValue = coinValue,
    quantity = quantity,
    subtotal = subtotal,
    basePrice = basePrice,
    extraValue = extraValue,
    advancedLevel = advancedLevel,
    goldPrice = goldPrice

) {
    companion object {
        fun create(
            giftInfo: GiftInfo,
            targetUids: String,
            sendCount: Int,
            coinValue: Long,
            quantity: Int,
            subtotal: Long,
            basePrice: Long,
            extraValue: Long,
        ) : AdvancedTargetedGiftItem {
            val giftId = giftInfo.giftId
            val giftType = giftInfo.giftType
            val goldPrice = giftInfo.goldPrice

            // The lookup uses the same gift id that is stored as giftId. A gift missing from the
            // map gets level 1, as in AdvancedGiftItem.
            val tmp = GiftService.shared.currentAdvancedGiftDataMap.get(giftInfo.giftId)
            val advancedLevel = tmp?.advancedLevel ?: 1
            return AdvancedTargetedGiftItem(
                targetUids = targetUids,
                sendCount = sendCount,
                giftId = giftId,
                giftType = giftType,
                goldPrice = goldPrice,
                coinValue = coinValue,
                quantity = quantity,
                subtotal = subtotal,
                basePrice = basePrice,
                extraValue = extraValue,
                advancedLevel = advancedLevel
            )
        }
    }



}
