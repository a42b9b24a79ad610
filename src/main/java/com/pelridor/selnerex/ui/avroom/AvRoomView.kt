package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.room.bean.RoomEnterWithOpenRoom
import com.pelridor.xchat_core.room.bean.RoomInfo

/**
 * Both room-entry callbacks take a nullable RoomEnterWithOpenRoom, so implementations must handle
 * null.
 */
interface AvRoomView : IMvpBaseView {
    fun onBarrageSent(name: String?)

    fun onLeaveRoom()

    fun onOpenRoom(roomEnter: RoomEnterWithOpenRoom?)

    fun onEnterRoom(roomEnter: RoomEnterWithOpenRoom?)

    fun onRoomUpdated()

    fun showToast(message: String?)

    fun showError(code: Int, message: String?)

    fun onRoomClosed()

    fun showRoomInfo(roomInfo: RoomInfo?)
}
