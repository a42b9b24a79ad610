/*
 * Builds the room header's display data from a RoomInfo, turning a null title or description into
 * an empty string.
 */
package com.pelridor.selnerex.ui.related.view

import com.pelridor.xchat_core.room.bean.RoomInfo
import app.loginhelper.ImageUIModel

data class RelatedOwnRoomHeadUIModel(
  val avatarImageUIModel: ImageUIModel,
  val title: String,
  val entryNotice: String,
  val onlineNum: Int
) {

  companion object {

    /**
     * The view shows entryNotice in its owner-name text and title in its count text.
     */
    fun fromRoomInfo(homeRoom: RoomInfo): RelatedOwnRoomHeadUIModel {
      return RelatedOwnRoomHeadUIModel(
          avatarImageUIModel = ImageUIModel.fromUrl(homeRoom.roomCoverAvatar),
          onlineNum = homeRoom.onlineNum,
          title = homeRoom.title.orEmpty(),
          entryNotice = homeRoom.roomDesc.orEmpty()
      )
    }
  }
}
