/*
 * Wraps a room's cover avatar as an image model; create accepts a null room and then hands a null
 * cover avatar to ImageUIModel.fromCoverAvatar.
 */
package com.pelridor.selnerex.ui.widget

import app.loginhelper.ImageUIModel
import com.pelridor.xchat_core.room.bean.RoomInfo

data class BackgroundRoomViewUIModel(
    val avatarImageUIModel: ImageUIModel,
) {
    companion object {
        fun create(
            roomInfo: RoomInfo?,
        ): BackgroundRoomViewUIModel {
            return BackgroundRoomViewUIModel(
                avatarImageUIModel = ImageUIModel.fromCoverAvatar(
                    coverAvatar = roomInfo?.roomCoverAvatar
                )
            )
        }
    }
}
