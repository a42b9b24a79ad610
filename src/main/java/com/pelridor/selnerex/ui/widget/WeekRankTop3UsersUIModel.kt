/*
 * Builds the UI state for a weekly rank's top three users: three avatar images and a rank history
 * URL chosen from the rank type.
 */
package com.pelridor.selnerex.ui.widget

import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.common.BaseUrl

data class WeekRankTop3UsersUIModel(
    val avatarImageUIModels: List<ImageUIModel>?,
    val weekGiftRankUrl: String?,
    val isMiddleEast: Boolean

) {
    companion object {
        fun create(topAvatars: List<String>?, rankType: Int, isMiddleEast: Boolean): WeekRankTop3UsersUIModel {
            // There are always three entries. When topAvatars is null or has fewer than three
            // items, getOrNull yields null for the missing slots, and every entry gets the
            // empty-avatar placeholder.
            val avatarImageUIModels = (0..2).map { index ->
                ImageUIModel.fromUrl(topAvatars?.getOrNull(index)).apply {
                    placeholder = R.drawable.ic_stroke_oval_empty_avatar
                }
            }

            fun computeWeekGiftRankType(rankType: Int): Int {
                // Turns the caller's rank type into the code passed to BaseUrl.rankHistory. For
                // example, 4 becomes 1, 11 becomes 5, and any value not listed, such as 7, becomes
                // 4.
                return when (rankType) {
                    4 -> 1
                    3 -> 0
                    2 -> 2
                    1 -> 3
                    11 -> 5
                    else -> 4
                }
            }

            val weekGiftRankType = computeWeekGiftRankType(rankType)
            val weekGiftRankUrl = BaseUrl.rankHistory(weekGiftRankType)
            return WeekRankTop3UsersUIModel(
                avatarImageUIModels = avatarImageUIModels,
                weekGiftRankUrl =  weekGiftRankUrl,
                isMiddleEast = isMiddleEast
            )
        }
    }
}
