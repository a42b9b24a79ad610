/*
 * Requests room entry again, first leaving the current room when one exists and no entry is
 * already underway.
 */
package com.pelridor.selnerex.ui.avroom

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager

private fun AVRoomActivity.rejoinLastRoom() {
    val roomInfo = AvRoomDataManager.get().getCurrentRoomInfo()
    // With no room to leave, or an entry in progress, entry is requested directly.
    if (roomInfo == null || isEnteringRoom) {
        requestRoomEnterStatic()
    } else {
        mvpPresenter!!.exitRoom({
            requestRoomEnterStatic()
        }, { errno, errorStr ->
            LogUtil.w("AvRoomModel", "exitRoom: " + roomInfo.roomId + " last-room-id failed: $errno, error: $errorStr")
            mvpPresenter!!.reportError(Throwable("84 $errno $errorStr"))
        })
    }
}
