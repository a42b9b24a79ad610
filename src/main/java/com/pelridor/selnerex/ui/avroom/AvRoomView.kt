/*
 * A room screen implements this callback contract so room logic can report entering, leaving,
 * closing and chat-room events back to it. Methods with empty bodies are optional no-ops. The rest
 * have no body, so every implementer must supply them.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_core.room.bean.RoomEnterWithOpenRoom
import com.pelridor.xchat_core.room.bean.RoomInfo

interface AvRoomView : IMvpBaseView {
    fun onBarrageSent(name: String?) {}

    fun onLeaveRoom() {}

    fun onOpenRoom(roomEnter: RoomEnterWithOpenRoom?) {}

    fun onEnterRoom(roomEnter: RoomEnterWithOpenRoom?) {}

    fun onRoomUpdated() {}

    fun showToast(message: String?) {}

    fun showError(code: Int, message: String?) {}

    fun onRoomClosed() {}

    fun showRoomInfo(roomInfo: RoomInfo?) {}

    /**
     * The server let the room be entered; the chat room and channel are joined next.
     */
    fun onRoomInfoLoaded(data: RoomEnterWithOpenRoom)

    /**
     * The live of the room has ended.
     */
    fun onRoomFinished(info: RoomEnterWithOpenRoom?)

    /**
     * Carries the failure code and message. It is the counterpart of enterRoomSuccess.
     */
    fun enterRoomFail(code: Int, error: String?)

    fun enterRoomSuccess()

    fun onJoinRoomFailed(s: String?)

    fun onVerifyRoomPwdSuccess()

    fun onCloseRoom(info: RoomInfo?)

    fun onEnterRoomRejected(s: String?)

    fun onBeBlacklisted()

    fun onReceiveChatRoomEvent(event: RoomEvent?)
}
