/*
 * Describes a gift sent to the users in targetUids. It keeps the full GiftInfo and its blind-box
 * level, and fixes the base advanced level at 0. create copies id, type, gold price and blind-box
 * level out of the GiftInfo, so those fields repeat values that can also be reached through
 * giftInfo.
 */
package app.gift

import com.pelridor.xchat_core.gift.GiftInfo

/**
 * sendCount is private here, unlike in AdvancedTargetedGiftItem, so callers can read targetUids
 * and blindBoxLevel but not the count.
 */
class TargetedGiftItem(
    val targetUids: String,
    private val sendCount: Int,
    val giftInfo: GiftInfo,
    giftId: Int,
    giftType: Int,
    coinValue: Long,
    quantity: Int,
    subtotal: Long,
    basePrice: Long,
    extraValue: Long,
    goldPrice: Int,
    val blindBoxLevel: Int
) : GiftItemBase(
    giftId = giftId,
    giftType = giftType,
    coinValue = coinValue,
    quantity = quantity,
    subtotal = subtotal,
    basePrice = basePrice,
    extraValue = extraValue,
    goldPrice = goldPrice,
    advancedLevel = 0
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
        ) : TargetedGiftItem {
            val giftId = giftInfo.giftId
            val giftType = giftInfo.giftType
            val goldPrice = giftInfo.goldPrice
            val blindboxLevel = giftInfo.blindBoxLevel
            return TargetedGiftItem(
                targetUids = targetUids,
                sendCount = sendCount,
                giftInfo = giftInfo,
                giftId = giftId,
                giftType = giftType,
                coinValue = coinValue,
                quantity = quantity,
                subtotal = subtotal,
                basePrice = basePrice,
                extraValue = extraValue,
                goldPrice = goldPrice,
                blindBoxLevel = blindboxLevel

            )
        }
    }


}
