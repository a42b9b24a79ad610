/*
 * Carries the reward list and lottery type that a result dialog needs before it opens.
 */
package plant.ui

import com.pelridor.xchat_core.gift.EggGiftInfo

data class PlantResultPreloadModel(
    val list: List<EggGiftInfo>,
    val lotteryType: Int,
) {
    companion object {
        fun create(list: List<EggGiftInfo>, lotteryType: Int) = PlantResultPreloadModel(list, lotteryType)
    }
}
