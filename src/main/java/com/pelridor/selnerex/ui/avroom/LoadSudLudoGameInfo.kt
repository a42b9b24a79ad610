/*
 * Requests the ludo game info for the current user and room, and caches the first returned entry
 * in ludoGameInfo. On a failed result it shows a toast on the main thread. On an exception it only
 * logs. Either way, it then hands the cached value to the callback on the main thread.
 */
package com.pelridor.selnerex.ui.avroom

import api.RoomApi
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.ui.ludo.LudoGameInfo
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend inline fun AVRoomViewModel.loadSudLudoGameInfo(delayMillis: Long? = null, noinline onSuccess: ((LudoGameInfo?) -> Unit)?) {
    try {
        if (delayMillis != null) {
            // This is an optional wait before the request; a null delayMillis skips it.
            delay(delayMillis)
        }
        val map = CommonParamUtil.getDefaultParam()
        map["uid"] = currentUid.toString()
        map["roomId"] = roomId.toString()
        map["gameMarks"] = "game.ludo"
        val result = RoomApi.getInstance().getSudGameInfo(map)
        if (result.isSuccess) {
            LogUtil.d("AVRoomViewModel", "getSudLudoGameInfo success:${result.data}")
            // Null data stores null here. An empty list throws, so the catch below leaves the old
            // cached value in place.
            ludoGameInfo = result.data?.get(0)
        } else {
            LogUtil.d("AVRoomViewModel", "getSudLudoGameInfo error:${result.code} ${result.message}")
            // The failure toast is shown on the main thread.
            withContext(Dispatchers.Main) {
                showSudLudoGameInfoFailure(result)
            }
        }
    } catch (e: Exception) {
        LogUtil.d("AVRoomViewModel", "getSudLudoGameInfo error:${e.message}")
    }

    // Always reports the currently cached game info, also after a failed request.
    withContext(Dispatchers.Main) {
        notifySudLudoGameInfoSuccess(onSuccess)
    }
}
