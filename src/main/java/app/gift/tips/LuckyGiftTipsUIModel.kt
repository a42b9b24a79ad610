/*
 * Copies a gift's lucky-gift tip text, multi flag and maximum proportion into the model unchanged;
 * the text may be null.
 */
package app.gift.tips

import com.pelridor.xchat_core.gift.GiftInfo

data class LuckyGiftTipsUIModel(
    val content: String?,
    val isMultiLuckyGift: Boolean,
    val maxProportion: Int
) {

    companion object {
        fun fromGiftInfo(giftInfo: GiftInfo): LuckyGiftTipsUIModel {
            return LuckyGiftTipsUIModel(
                content = giftInfo.luckyGiftTips,
                isMultiLuckyGift = giftInfo.isMultiLuckyGift,
                maxProportion = giftInfo.maxProportion
            )
        }
    }
}
