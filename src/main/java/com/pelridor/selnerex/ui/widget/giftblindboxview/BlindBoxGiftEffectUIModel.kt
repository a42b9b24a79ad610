/*
 * Describes one blind box launch effect: its items keyed by position, an id, a level, an empty map
 * of fall-in points and the launch animation path under the base resource directory. Levels 2 and
 * 3 pick their own file; any other level uses the level 1 file.
 */
package com.pelridor.selnerex.ui.widget.giftblindboxview

import com.pelridor.selnerex.ui.splash.BaseResourceManager
import com.pelridor.xchat_core.gift.BlindBoxGiftReceiveInfo

data class BlindBoxGiftEffectUIModel(
    val itemsUIModels: Map<Int, BlindBoxGiftEffectItemUIModel>,
    val id: Long,
    val level: Int,
    val fallInPoints: androidx.collection.ArrayMap<Int, IntArray>,
    val animationSvgaFileName: String
) {

    companion object {

        fun createRandom(): BlindBoxGiftEffectUIModel {
            // Draws 1 to 7 random items keyed from 0, e.g. 3 gives keys 0, 1 and 2; the id is the
            // current time in milliseconds.
            val items = (1..arrayOf(1, 2, 3, 4, 5, 6, 7).random()).mapIndexed { index, _ ->
                index to BlindBoxGiftEffectItemUIModel.createRandom()
            }.toMap()
            val level = (1..3).random()
            val fileName = when (level) {
                2 -> "effect_blind_box_launch2.svga"
                3 -> "effect_blind_box_launch3.svga"
                else -> "effect_blind_box_launch1.svga"
            }
            return BlindBoxGiftEffectUIModel(
                items,
                System.currentTimeMillis(),
                level,
                androidx.collection.ArrayMap(),
                BaseResourceManager.getBaseDir() + fileName
            )
        }

        fun fromReceiveInfo(receiveInfo: BlindBoxGiftReceiveInfo): BlindBoxGiftEffectUIModel {
            // Keys follow gift list order from 0, and an empty list gives an empty map. A level of
            // 0 or 5 falls back to launch1, and the id comes from the info's uid.
            val items = receiveInfo.giftList.mapIndexed { index, gift ->
                index to BlindBoxGiftEffectItemUIModel.fromSingleGift(gift)
            }.toMap()
            val lv = receiveInfo.lv
            val fileName =
                when (lv) {
                    2 -> "effect_blind_box_launch2.svga"
                    3 -> "effect_blind_box_launch3.svga"
                    else -> "effect_blind_box_launch1.svga"
                }
            return BlindBoxGiftEffectUIModel(
                items,
                receiveInfo.uid,
                lv,
                androidx.collection.ArrayMap(),
                BaseResourceManager.getBaseDir() + fileName
            )
        }
    }
}
