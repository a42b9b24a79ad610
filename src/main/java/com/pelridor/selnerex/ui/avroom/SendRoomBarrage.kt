/*
 * Sends a room barrage request with the logged-in uid, the current room id, the decoration id and
 * the text, then reports the outcome on the main dispatcher. Success calls onSuccess through
 * roomBarrageSendOnSuccess, a failed response goes to handleBarrageSendResult, and any thrown
 * exception is logged and toasted by logBarrageSendFailure.
 */
package com.pelridor.selnerex.ui.avroom

import api.RoomApi
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendRoomBarrage(
    barrageId: Int,
    content: String,
    onSuccess: () -> Unit,
    onBalanceNotEnough: (() -> Unit)?
) {
    try {
        val paramMap = CommonParamUtil.getDefaultParam()
        // A missing user or room becomes the string "null" here and does not stop the request.
        paramMap["uid"] = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid.toString()
        paramMap["roomId"] = AvRoomDataManager.get().currentRoomInfo?.roomId.toString()
        paramMap["decorationId"] = barrageId.toString()
        paramMap["content"] = content
        val result = RoomApi.getInstance().sendBarrage(paramMap)
        if (result.isSuccess) {
            LogUtil.d("AVRoomViewModel", "roomBarrageSend success $content $barrageId")
            // The callbacks and toasts run on Main, while the request itself runs in the caller's
            // coroutine context.
            withContext(Dispatchers.Main) {
                roomBarrageSendOnSuccess(onSuccess)
            }

        } else {
            LogUtil.i("AVRoomViewModel", "roomBarrageSend error:${result.code} ${result.message} $barrageId $content")
            withContext(Dispatchers.Main) {
                handleBarrageSendResult(result, onBalanceNotEnough)
            }
        }

    } catch (e: Exception) {
        LogUtil.i("AVRoomViewModel", "roomBarrageSend error:${e.message} $barrageId $content")
        withContext(Dispatchers.Main) {
            logBarrageSendFailure(e)
        }

    }
}
