/*
 * Asks the server to change the current room's video seat mode and reports the outcome through
 * callbacks run on Dispatchers.Main. Success needs a non-null result whose isSuccess is true; a
 * failed result or any thrown Exception goes to onError instead.
 */
package com.pelridor.selnerex.ui.avroom

import api.RoomApi
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AVRoomViewModel.requestUpdateVideoSeatMode(
    videoSeatMode: Int,
    onSuccess: () -> Unit,
    onError: (String) -> Unit
) {
    val param = CommonParamUtil.getDefaultParam()
    param["videoSeatMode"] = videoSeatMode.toString()
    // The room type is read from the shared AvRoomDataManager at call time.
    param["roomType"] = AvRoomDataManager.get().currentRoomType.toString()
    try {
        val result = RoomApi.get().updateRoom(param)
        withContext(Dispatchers.Main) {
            if (result != null && result.isSuccess) {
                val roomInfo = result.data
                LogUtil.d("AVRoomViewModel", "requestUpdateVideoSeatMode success:" + roomInfo?.videoSeatMode)
                onSuccess.invoke()
            } else {
                LogUtil.d(
                    "AVRoomViewModel",
                    "requestUpdateVideoSeatMode error:" + result?.code + " " + result?.message
                )
                onError.invoke(result?.message ?: "")
            }
        }
    } catch (e: Exception) {
        LogUtil.d("AVRoomViewModel", "requestUpdateVideoSeatMode error:" + e.message)
        // An exception with no message is passed on as the text "null", since toString on a null
        // String? gives that.
        withContext(Dispatchers.Main) { onError.invoke(e.message.toString()) }
    }
}
