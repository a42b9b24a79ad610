/*
 * Turns a week star ranking into what the label view shows: up to three avatar images and the rank
 * page URL.
 */
package com.pelridor.selnerex.ui.pay.view.weekstargiftlabelview

import app.loginhelper.ImageUIModel
import com.pelridor.xchat_core.room.bean.RoomStar

data class WeekStarGiftLabelUIModel(
    val avatarImageUIModels: List<ImageUIModel>?,
    var weekGiftRankUrl: String?,
) {
    companion object {
        /**
         * A null roomStar or list gives null avatars, and the view then shows only placeholders.
         */
        fun fromRoomStar(roomStar: RoomStar?): WeekStarGiftLabelUIModel {
            return WeekStarGiftLabelUIModel(
                // Keep at most three avatars
                roomStar?.list?.map { it.avatar }?.map { ImageUIModel.fromUrl(it) }
                    ?.run { if (size > 3) subList(0, 3) else this },
                roomStar?.weekGiftRankUrl
            )
        }
    }
}
