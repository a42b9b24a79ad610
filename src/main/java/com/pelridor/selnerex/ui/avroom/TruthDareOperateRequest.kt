/*
 * Sends a truth-dare operation for the current room to the server and reports the outcome through
 * optional callbacks. Parameters start from the shared default map, and type decides which extra
 * keys are added. A successful result, a failed result and a thrown exception each log one line.
 * Both failure paths end in onFail, and every callback runs on the main dispatcher.
 */
package com.pelridor.selnerex.ui.avroom

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import api.RoomApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AVRoomViewModel.truthDareOperateRequest(
    type: Int, sub: Int?, configId: String?,
    onSuccess: (() -> Unit)?, onFail: (() -> Unit)?
) {
    try {
        val params = CommonParamUtil.getDefaultParam()
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        // With no current room, roomInfo?.uid is null and the uid is sent as the text null.
        params["roomUid"] = roomInfo?.uid.toString()
        params["type"] = type.toString()
        // Types 1 and 2 carry sub and only type 2 also carries configId, so a call with type 2
        // sends both keys; a null value is sent as the text null.
        if (type == 1 || type == 2) {
            params["sub"] = sub.toString()
        }
        if (type == 2) {
            params["configId"] = configId.toString()
        }
        val result = RoomApi.getInstance().operateTruthDare(params)
        if (result.isSuccess) {
            LogUtil.d("AVRoomViewModel", "truthDareOperate $type $sub success")
            withContext(Dispatchers.Main) {
                onSuccess?.invoke()
            }
        } else {
            LogUtil.d("AVRoomViewModel", "truthDareOperate $type $sub failure:${result.message}")
            withContext(Dispatchers.Main) {
                onFail?.invoke()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        LogUtil.d("AVRoomViewModel", "truthDareOperate $type $sub failure:${e.message}")
        withContext(Dispatchers.Main) {
            onFail?.invoke()
        }
    }
}
