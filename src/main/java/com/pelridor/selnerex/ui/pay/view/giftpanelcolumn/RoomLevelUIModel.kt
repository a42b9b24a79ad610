/*
 * Holds the values the room level column displays, built either from server UserLevelDetails or at
 * random for samples.
 */
package com.pelridor.selnerex.ui.pay.view.giftpanelcolumn

import com.pelridor.xchat_core.room.UserLevelDetails

data class RoomLevelUIModel(
    val currentLevel: String,
    val nextLevelDiffValue: Long,
    val currentLevelProgress: Int,
    val currentLevelMaxProgress: Int,
) {
    companion object {
        /**
         * Picks one of four level names, a progress of 0, 25, 50, 75 or 100 out of 100, and a
         * remaining amount from 0 to 100000 inclusive.
         */
        fun createRandomSample(): RoomLevelUIModel {
            return RoomLevelUIModel(
                currentLevel = "Lv." + arrayOf(1, 10, 100, 1000).random(),
                currentLevelProgress = (arrayOf(0.0, 0.25, 0.50, 0.75, 1.0).random() * 100).toInt(),
                currentLevelMaxProgress = 100,
                nextLevelDiffValue = (0..100000L).random()
            )
        }

        /**
         * Missing fields become an empty name, 0 remaining and 0 progress. The fractional
         * levelPercent is scaled and truncated, so 0.257 gives 25 of 100.
         */
        fun fromUserLevelDetails(userLevelDetails: UserLevelDetails): RoomLevelUIModel {
            return RoomLevelUIModel(
                currentLevel = userLevelDetails.levelName.orEmpty(),
                nextLevelDiffValue = userLevelDetails.leftGoldNum ?: 0L,
                currentLevelProgress = ((userLevelDetails.levelPercent ?: 0.0) * 100).toInt(),
                currentLevelMaxProgress = 100
            )
        }
    }
}
