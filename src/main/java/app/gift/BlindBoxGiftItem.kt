/*
 * Describes a blind-box gift sent in a room and keeps the gift's blind-box level apart from the
 * advanced level. create copies id, type, gold price and blind-box level from the GiftInfo. The
 * base class always receives an advancedLevel of 0.
 */
package app.gift

import com.pelridor.xchat_core.gift.GiftInfo

class BlindBoxGiftItem(
    val roomId: Long,
    giftId: Int,
    giftType: Int,
    coinValue: Long,
    quantity: Int,
    subtotal: Long,
    basePrice: Long,
    extraValue: Long,
    goldPrice: Int,
    blindBoxLevel: Int


) : GiftItemBase(giftId, giftType, coinValue, quantity, subtotal, basePrice, extraValue, 0, goldPrice) {
    /**
     * This is a separate property because GiftItemBase has no blind-box field.
     */
    val blindBoxLevel: Int = blindBoxLevel

    companion object {
        fun create(
            giftInfo: GiftInfo, roomId: Long, coinValue: Long,
            quantity: Int,
            subtotal: Long,
            basePrice: Long,
            extraValue: Long,
        ) : BlindBoxGiftItem {
            val giftId = giftInfo.giftId
            val giftType = giftInfo.giftType
            val goldPrice = giftInfo.goldPrice;
            val blindBoxLevel = giftInfo.blindBoxLevel
            return BlindBoxGiftItem(roomId,
                giftId,
                giftType,
                coinValue,
                quantity,
                subtotal,
                basePrice,
                extraValue,
                goldPrice,
                blindBoxLevel)
        };
    }

}
