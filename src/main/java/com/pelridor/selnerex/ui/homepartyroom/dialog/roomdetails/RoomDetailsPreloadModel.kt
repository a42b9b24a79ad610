/*
 * Flattens a RoomInfo, an optional current user and the owner flag from AvRoomDataManager into one
 * immutable value. The factory fills in defaults for the missing parts.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails

import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.user.bean.UserInfo

data class RoomDetailsPreloadModel(
    val roomUid: Long,
    val roomType: Int,
    val isRoomOwner: Boolean,
    val defaultPageIndex: Int,
    val currentUserInfo: UserInfo?,
    val roomAvatarImageUIModel: ImageUIModel,
    val roomName: String,
    val roomSelnerexNo: String,
    val roomId: Long,
    val currentUid: Long,
    val roomTagId: Int,
) {
    companion object Factory {

        /**
         * defaultPageIndex falls back to 0 when omitted; currentUserInfo has no default, so
         * callers must pass it, even as null.
         */
        fun create(
            roomInfo: RoomInfo,
            defaultPageIndex: Int = 0,
            currentUserInfo: UserInfo?,
        ): RoomDetailsPreloadModel {

            // isRoomOwner reflects AvRoomDataManager's state at call time, not roomInfo. A null
            // title becomes an empty string, and a null user gives currentUid 0L while
            // currentUserInfo stays null.
            return RoomDetailsPreloadModel(
                roomUid = roomInfo.uid,
                roomType = roomInfo.type,
                isRoomOwner = AvRoomDataManager.get().isRoomOwner,
                roomAvatarImageUIModel = ImageUIModel.fromUrl(roomInfo.roomCoverAvatar).apply {
                    placeholder = R.drawable.bg_hot_room_cover_default
                },
                roomName = roomInfo.title ?: "",
                roomSelnerexNo = roomInfo.roomSelnerexNo,
                defaultPageIndex = defaultPageIndex,
                roomId = roomInfo.roomId,
                currentUid = currentUserInfo?.uid ?: 0L,
                currentUserInfo = currentUserInfo,
                roomTagId = roomInfo.tagId,
            )
        }
    }
}
