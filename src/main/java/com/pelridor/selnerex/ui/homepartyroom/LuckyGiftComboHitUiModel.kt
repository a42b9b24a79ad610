/*
 * Holds the combo id, hit count and gift type shown for a lucky-gift combo. The model is built
 * either by copying the same three fields from single or multi gift receive info, or randomly.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.xchat_core.gift.GiftReceiveInfo
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo
import kotlin.random.Random

/**
 * 幸运礼物的连击 UI 数据模型
 *
 * @param comboId 连击标识
 * @param luckyGiftComboHitCount 倍数
 * @param giftType 礼物类型
 */
data class LuckyGiftComboHitUIModel(
    val comboId: Long,
    val luckyGiftComboHitCount: Long,
    val giftType: Int
) {
    companion object {

        /**
         * In the random sample, comboId is the current time in milliseconds, the count is one of
         * six fixed values, and giftType is always 8.
         */
        fun createRandom(): LuckyGiftComboHitUIModel = LuckyGiftComboHitUIModel(
            comboId = System.currentTimeMillis(),
            luckyGiftComboHitCount = arrayOf(10L, 20L, 66L, 99L, 158L, 520L).random(Random),
            giftType = arrayOf(8).random(Random)
        )

        /**
         * This is a field-for-field copy; the source's comboCount becomes luckyGiftComboHitCount.
         */
        fun fromGiftReceiveInfo(giftReceiveInfo: GiftReceiveInfo): LuckyGiftComboHitUIModel {
            return LuckyGiftComboHitUIModel(
                comboId = giftReceiveInfo.comboId,
                luckyGiftComboHitCount = giftReceiveInfo.comboCount,
                giftType = giftReceiveInfo.giftType
            )
        }

        fun fromMultiGiftReceiveInfo(multiGiftReceiveInfo: MultiGiftReceiveInfo): LuckyGiftComboHitUIModel {
            return LuckyGiftComboHitUIModel(
                comboId = multiGiftReceiveInfo.comboId,
                luckyGiftComboHitCount = multiGiftReceiveInfo.comboCount,
                giftType = multiGiftReceiveInfo.giftType
            )
        }
    }
}
