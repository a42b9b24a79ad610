/*
 * Builds the room menu's list of entries from the viewer's UserInfo, the room's state in
 * AvRoomDataManager and an optional type. createUIModel first splits on userInfo.isOuterTube, then
 * on admin status, then on isNormalUser, and each branch sets which entries appear and in what
 * order. The resulting RoomMenuUIModel carries the list with the room and user it was built for.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roommenu

import com.pelridor.selnerex.R
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.user.bean.UserInfo

/**
 * The type is only passed on by the outer-tube branch; the other branches leave it null.
 */
data class RoomMenuUIModel(
    val buttons: MutableList<RoomMenuCell>?,
    val currentRoomInfo: RoomInfo,
    val currentUserInfo: UserInfo,
    val type:Int? = null,
) {

    companion object {

        /**
         * Example outer-tube viewer in a video room, not admin, type 0, with neither owner check
         * true and a non-voice room: mic warning, reset cover, reset notification, reset topic,
         * report room.
         */
        fun createUIModel(roomInfo: RoomInfo, userInfo: UserInfo,type:Int?): RoomMenuUIModel {
            return if (userInfo.isOuterTube) {
                val isRoomOwner = AvRoomDataManager.get().isRoomOwner(userInfo.uid)
                // Inside this branch isOuterTube is already true, so this depends only on the
                // no-argument isRoomOwner().
                val showModifyCover = userInfo.isOuterTube && !AvRoomDataManager.get().isRoomOwner()
                val menuItems: MutableList<RoomMenuCell> = ArrayList()


                if (AvRoomDataManager.get().isVideoRoom()) {
                    menuItems.add(RoomMenuCell(R.string.video_room_mic_connect_super_admin_warning))
                }
                if (AvRoomDataManager.get().isRoomAdmin()) {
                    menuItems.add(RoomMenuCell(R.string.room_setting))
                }
                if (showModifyCover) {
                    // A null type also counts as not 0, which gives the unblock entry instead of
                    // reset cover.
                    if (type != 0){
                        menuItems.add(RoomMenuCell(R.string.s_1990_unblock_modification_of_room_cover))
                    }else{
                        menuItems.add(RoomMenuCell(R.string.s_1990_reset_cover))
                    }
                    // This reads the room from AvRoomDataManager rather than the roomInfo
                    // argument; the background entry is added only when that room exists and is a
                    // voice room.
                    val currentRoomInfo: RoomInfo? = AvRoomDataManager.get().getCurrentRoomInfo()
                    if (currentRoomInfo != null) {
                        val isVoiceRoom: Boolean = currentRoomInfo.isVoiceRoom()
                        if (isVoiceRoom) {
                            menuItems.add(RoomMenuCell(R.string.s_1920_reset_room_background))
                        }
                    }

                    menuItems.add(RoomMenuCell(R.string.s_1920_reset_room_notification))
                    menuItems.add(RoomMenuCell(R.string.s_1920_reset_room_topic))

                }
                // Uses the uid-based owner check, which can differ from the no-argument check
                // behind showModifyCover.
                if (!isRoomOwner) {
                    menuItems.add(RoomMenuCell(R.string.report_room))
                }
                RoomMenuUIModel(
                    menuItems,
                    roomInfo,
                    userInfo,
                    type = type
                )
            } else {
                // Admins who are not outer-tube get report first and then settings, whatever their
                // owner status.
                if (AvRoomDataManager.get().isRoomAdmin()) {
                    val menuItems: MutableList<RoomMenuCell> = ArrayList()
                    val settingMenu: RoomMenuCell = RoomMenuCell(R.string.room_setting)
                    menuItems.add(RoomMenuCell(R.string.report_room))
                    menuItems.add(settingMenu)

                    RoomMenuUIModel(
                        menuItems,
                        roomInfo,
                        userInfo
                    )
                } else {
                    // Normal users see at most one entry, and an owner gets an empty list.
                    if (userInfo.isNormalUser) {
                        val isRoomOwner: Boolean = AvRoomDataManager.get().isRoomOwner(userInfo.uid)
                        val menuItems: MutableList<RoomMenuCell> = ArrayList()
                        if (!isRoomOwner) {
                            menuItems.add(RoomMenuCell(R.string.report_room))
                        }
                        RoomMenuUIModel(
                            menuItems,
                            roomInfo,
                            userInfo
                        )
                    } else {
                        val isRoomOwner: Boolean = AvRoomDataManager.get().isRoomOwner(userInfo.uid)
                        val showModifyCover: Boolean =
                            userInfo.isOuterTube && !AvRoomDataManager.get().isRoomOwner()
                        // The settings entry appears for either role, but the background entry
                        // also needs the uid-based owner check below.
                        val showManager: Boolean =
                            AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get()
                                .isRoomAdmin()
                        val menuItems: MutableList<RoomMenuCell> = ArrayList()
                        val settingMenu: RoomMenuCell = RoomMenuCell(R.string.room_setting)
                        if (showModifyCover) {
                            menuItems.add(RoomMenuCell(R.string.s_1990_reset_cover))
                        }
                        menuItems.add(RoomMenuCell(R.string.room_member))
                        if (showManager) {
                            menuItems.add(settingMenu)
                            if (AvRoomDataManager.get().isRoomOwner(userInfo.uid)) {
                                menuItems.add(RoomMenuCell(R.string.room_background))
                            }
                        }
                        if (!isRoomOwner) {
                            menuItems.add(RoomMenuCell(R.string.report_room))
                        }

                        // Share is always added last in this branch, after the optional report
                        // entry.
                        menuItems.add(RoomMenuCell(R.string.share_text))
                        RoomMenuUIModel(
                            menuItems,
                            roomInfo,
                            userInfo
                        )
                    }
                }
            }
        }
    }
}
