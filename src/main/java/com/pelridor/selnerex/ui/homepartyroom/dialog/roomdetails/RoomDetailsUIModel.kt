/*
 * Holds the room details built from a RoomGetInfoResponse: title, cover, level, user role,
 * follower count and the room user's family data. The one factory copies fields from the
 * response's roomInfo and roomUser parts, reads isRoomOwner from AvRoomDataManager when called,
 * and gives both images placeholder drawables.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails

import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomGetInfoResponse
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.bean.RoomLevel
import com.pelridor.xchat_core.room.bean.UserRole

/**
 * roomSelnerexNo is an Int here but a String in RoomDetailsPreloadModel. The family fields and userid
 * stay nullable as the response gives them.
 */
internal data class RoomDetailsUIModel(
    val isRoomOwner: Boolean,
    val roomName: String,
    val roomAvatarImageUIModel: ImageUIModel,
    val roomInfo: RoomInfo,
    val roomFollowerNum: Int,
    val roomLevel: RoomLevel,
    val userRole: UserRole,
    val roomSelnerexNo: Int,
    val familyAvatar: ImageUIModel,
    val familyName: String?,
    val familyUid: Long?,
    val userid: Int?,
) {
    companion object Factory {
        fun create(roomGetInfoResponse: RoomGetInfoResponse): RoomDetailsUIModel {
            // Here roomSelnerexNo and the follower count come from roomUser rather than roomInfo,
            // and the whole roomInfo is kept alongside the copied title and cover. A null title
            // still becomes an empty string.
            return RoomDetailsUIModel(
                isRoomOwner = AvRoomDataManager.get().isRoomOwner,
                roomName = roomGetInfoResponse.roomInfo.title ?: "",
                roomAvatarImageUIModel = ImageUIModel.fromUrl(roomGetInfoResponse.roomInfo.roomCoverAvatar)
                    .apply {
                        placeholder = R.drawable.bg_hot_room_cover_default
                    },
                roomInfo = roomGetInfoResponse.roomInfo,
                roomSelnerexNo = roomGetInfoResponse.roomUser.selnerexNo,
                familyAvatar = ImageUIModel(imageUrl = roomGetInfoResponse.roomUser.familyAvatar, mode = null).apply {
                    // The family avatar uses the ImageUIModel constructor with mode null instead
                    // of fromUrl, and its own placeholder distinct from the cover's.
                    placeholder = R.drawable.ic_join_guild_in_room_profile
                },
                familyName = roomGetInfoResponse.roomUser.familyName,
                familyUid = roomGetInfoResponse.roomUser.familyUid,
                roomLevel = roomGetInfoResponse.roomLevel,
                userRole = roomGetInfoResponse.userRole,
                roomFollowerNum = roomGetInfoResponse.roomUser.fansNum,
                userid = roomGetInfoResponse.roomUser.uid,
            )
        }
    }
}
