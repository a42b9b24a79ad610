/*
 * Asks the server to update the current room with a new VIP seat position and sends the room type
 * with it. Outcomes are only logged, apart from the limit code handled below. An exception is
 * caught and logged without calling onLimit.
 */
package com.pelridor.selnerex.ui.avroom

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import api.RoomApi

internal suspend fun AVRoomViewModel.updateVipSeatRequest(position: Int, onLimit: ((String) -> Unit)?) {
    val map = CommonParamUtil.getDefaultParam()
    map["vipSeatPosition"] = position.toString()
    map["roomType"] = AvRoomDataManager.get().currentRoomType.toString()
    try {
        val result = RoomApi.getInstance().updateRoom(map)
        // A null result counts as a failure, so the else branch reads code and message through
        // safe calls.
        if (result != null && result.isSuccess) {
            LogUtil.d("AVRoomViewModel", "updateVipSeat success:" + result.data?.vipSeatPosition.toString())
        } else {
            LogUtil.d("AVRoomViewModel", "updateVipSeat error:${result?.code} ${result?.message}")

            // code 20238 hands the server message to the limit callback
            if (result != null && result.code == 20238) {
                onLimit?.invoke(result.message)
            }
        }
    } catch (e: Exception) {
        LogUtil.d("AVRoomViewModel", "updateVipSeat error:" + e.message)
    }
}
