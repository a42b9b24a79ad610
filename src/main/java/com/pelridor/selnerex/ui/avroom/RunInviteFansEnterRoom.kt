/*
 * Asks the server to invite fans to the current room and shows the reply message in a long toast;
 * nothing happens when no room is current.
 */
package com.pelridor.selnerex.ui.avroom

import api.RoomApi
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.util.ToastUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AVRoomViewModel.runInviteFansEnterRoom() {
    val roomInfo = AvRoomDataManager.get().currentRoomInfo
    if (roomInfo != null) {
        // The room's uid and type are added to the default common parameters as strings.
        val inviteParam = CommonParamUtil.getDefaultParam()
        inviteParam["roomUid"] = roomInfo.uid.toString()
        inviteParam["roomType"] = roomInfo.type.toString()
        try {
            val result = RoomApi.get().inviteFans(inviteParam)
            // The toast is shown on the main dispatcher, whatever thread the request resumed on.
            withContext(Dispatchers.Main) {
                ToastUtils2.showLong(result.message)
            }
        } catch (e: Exception) {
            // Exceptions from the request or the toast are printed, not rethrown.
            e.printStackTrace()
        }
    }
}
