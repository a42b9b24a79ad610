package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomactivities

import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.RoomDetailsUIModel
import com.pelridor.xchat_core.user.bean.UserInfo

/**
 * The room details' activities page: the room ([roomId], its owner's uid) whose activity banners it
 * lists, and whether this user may create one there.
 */
class RoomActivitiesUiModel(val roomId: Long, val canCreate: Boolean) {

    companion object {
        /** The room owner and the room's managers create the room's activities. */
        internal fun create(uiModel: RoomDetailsUIModel, userInfo: UserInfo?): RoomActivitiesUiModel =
            RoomActivitiesUiModel(uiModel.roomInfo.uid, userInfo != null && (uiModel.isRoomOwner || uiModel.userRole.isManager))
    }
}
