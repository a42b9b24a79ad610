/*
 * Builds the display state for an advanced gift's level progress: current and next level, a 0–100
 * progress value, images for two levels, a max-level flag and two tip strings. Both factories read
 * per-gift level entries from GiftService.shared.allAdvancedGiftInfoMap, keyed by level number.
 * fromCurrentGiftData takes fresh progress data and also stores it in
 * GiftService.shared.currentAdvancedGiftDataMap. fromGiftPanelItem reads only that stored map, so
 * it shows whatever was last written there for the gift, such as by an earlier fromCurrentGiftData
 * call.
 */
package app.gift.advanced

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.GiftPanelSubColumnLayout
import com.pelridor.xchat_core.bean.GiftListAdvancedItemListResponseItem
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_framework.util.config.BasicConfig
import app.loginhelper.ImageUIModel

data class AdvancedGiftUIModel(
    val currentLevel: Int,
    val nextLevel: Int,
    val nextLevelDiffValue: Int,
    val currentLevelProgress: Int,
    val currentLevelMaxProgress: Int,
    val startImageUIModel: ImageUIModel,
    val endImageUIModel: ImageUIModel,
    val isMaxLevel: Boolean,
    val progressTipsContent: String,
    val limitedNextLevelTipsContent: String,
    val giftId: Int
) {

    companion object {

        fun fromCurrentGiftData(
            currentAdvancedGiftData: GiftListAdvancedItemListResponseItem.CurrentAdvancedGiftData,
        ): AdvancedGiftUIModel {
            val placeholder = R.drawable.content_empty
            val giftId = currentAdvancedGiftData.giftId
            // The level comes from the new data, or 1 if it has none, so it matches the progress
            // values taken from the same data.
            val storedData = GiftService.shared.currentAdvancedGiftDataMap[giftId]
            val currentLevel = currentAdvancedGiftData.advancedLevel ?: 1
            // Stores the new data before the lookups below, replacing any earlier entry for this
            // giftId, so a later fromGiftPanelItem for the same gift sees this level and these
            // points.
            GiftService.shared.currentAdvancedGiftDataMap[giftId] = currentAdvancedGiftData

            // Level entries are looked up by level number. The current level gives the start image
            // and the points for the unlock tip, and the following level gives the end image.
            // Either lookup is null when the gift or that level has no entry, and the image
            // factory then gets a null URL.
            val startLevelInfo = GiftService.shared.allAdvancedGiftInfoMap[giftId]?.get(currentLevel)
            val endLevelInfo = GiftService.shared.allAdvancedGiftInfoMap[giftId]?.get(currentLevel + 1)

            val nextLevel = currentLevel + 1
            // Holds maxPoints as it is, not a difference from nowPoints.
            val nextLevelDiffValue = currentAdvancedGiftData.maxPoints

            // Percentage truncated toward zero: nowPoints 37 and maxPoints 120 give 0.308 * 100 =
            // 30. A maxPoints of zero or less is replaced by 1 as the divisor, so the division
            // never divides by zero.
            val currentLevelProgress = (currentAdvancedGiftData.nowPoints.toFloat() / (currentAdvancedGiftData.maxPoints.let { if (it > 0) it else 1 })).let { (it * 100).toInt() }
            val currentLevelMaxProgress = 100

            // Both images get the content_empty drawable as placeholder, set on the model after
            // the factory returns it.
            val startImageUiModel = ImageUIModel
                .fromUrlWithAvatarPlaceholder(startLevelInfo?.picUrl)
                .apply {
                    this.placeholder = placeholder
                }
            val endImageUiModel = ImageUIModel
                .fromUrlWithAvatarPlaceholder(endLevelInfo?.picUrl)
                .apply {
                    this.placeholder = placeholder
                }

            // The top level is the number of level entries for the gift. Like currentLevel, this
            // check uses the new data's advancedLevel.
            val maxLevel = GiftService.shared.allAdvancedGiftInfoMap[giftId]?.size
            val isMaxLevel = currentAdvancedGiftData.advancedLevel == maxLevel

            // Shown as nowPoints/maxPoints, such as 37/120. It is left empty when maxPoints is
            // zero or negative, the same case where the progress divisor falls back to 1.
            val progressTipsContent = if (currentAdvancedGiftData.maxPoints <= 0) "" else "${currentAdvancedGiftData.nowPoints}/${currentAdvancedGiftData.maxPoints}"
            // Fills the string resource with the current level's nextPoints, or with 0 when that
            // level has no entry.
            val limitedNextLevelTipsContent = BasicConfig.INSTANCE.appContext.getString(R.string.s_1930_unlock_higher, (startLevelInfo?.nextPoints ?: 0).toString())


            return AdvancedGiftUIModel(
                currentLevel = currentLevel,
                nextLevel = nextLevel,
                nextLevelDiffValue = nextLevelDiffValue,
                currentLevelProgress = currentLevelProgress,
                currentLevelMaxProgress = currentLevelMaxProgress,
                startImageUIModel = startImageUiModel,
                endImageUIModel = endImageUiModel,
                isMaxLevel = isMaxLevel,
                progressTipsContent = progressTipsContent,
                limitedNextLevelTipsContent = limitedNextLevelTipsContent,
                giftId = giftId
            )
        }

        fun fromGiftPanelItem(uiModel: GiftPanelSubColumnLayout.UIModel): AdvancedGiftUIModel {
            val placeholder = R.drawable.content_empty
            // Throws if the panel item has no selected gift, so callers must pass only items that
            // have one.
            val giftId = uiModel.selectedGiftInfo!!.giftId
            // With nothing stored for the gift, the level defaults to 1, the points and progress
            // to 0, and the progress tip to an empty string.
            val currentLevel = GiftService.shared.currentAdvancedGiftDataMap[giftId]?.advancedLevel ?: 1
            val storedData = GiftService.shared.currentAdvancedGiftDataMap[giftId]

            val startLevelInfo = GiftService.shared.allAdvancedGiftInfoMap[giftId]?.get(currentLevel)
            val endLevelInfo = GiftService.shared.allAdvancedGiftInfoMap[giftId]?.get(currentLevel + 1)

            val nextLevel = currentLevel + 1
            val nextLevelDiffValue = storedData?.maxPoints ?: 0

            val currentLevelProgress = (((storedData?.nowPoints?: 0).toFloat() / (storedData?.maxPoints?.let { if (it > 0) it else 1 } ?: 1)) * 100).let { it.toInt() }
            val currentLevelMaxProgress = 100

            val startImageUiModel = ImageUIModel
                .fromUrlWithAvatarPlaceholder(startLevelInfo?.picUrl)
                .apply {
                    this.placeholder = placeholder
                }
            val endImageUiModel = ImageUIModel
                .fromUrlWithAvatarPlaceholder(endLevelInfo?.picUrl)
                .apply {
                    this.placeholder = placeholder
                }

            val maxLevel = GiftService.shared.allAdvancedGiftInfoMap[giftId]?.size
            // Compares the stored level, not the defaulted currentLevel. With no stored data this
            // is true only when the gift also has no level entries, since both sides are then
            // null.
            val isMaxLevel = storedData?.advancedLevel == maxLevel

            // Parsed as (maxPoints ?: 0) <= 0, so a missing entry or a non-positive maxPoints
            // gives an empty tip.
            val progressTipsContent = if (storedData?.maxPoints ?: 0 <= 0) "" else "${storedData?.nowPoints ?: 1}/${storedData?.maxPoints ?: 1}"
            val limitedNextLevelTipsContent = BasicConfig.INSTANCE.appContext.getString(R.string.s_1930_unlock_higher, (startLevelInfo?.nextPoints ?: 0).toString())


            return AdvancedGiftUIModel(
                currentLevel = currentLevel,
                nextLevel = nextLevel,
                nextLevelDiffValue = nextLevelDiffValue,
                currentLevelProgress = currentLevelProgress,
                currentLevelMaxProgress = currentLevelMaxProgress,
                startImageUIModel = startImageUiModel,
                endImageUIModel = endImageUiModel,
                isMaxLevel = isMaxLevel,
                progressTipsContent = progressTipsContent,
                limitedNextLevelTipsContent = limitedNextLevelTipsContent,
                giftId = giftId
            )
        }
    }

}
