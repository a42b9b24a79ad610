/*
 * Asks the server to apply a barrage decoration for the cached login user, then reports back on
 * the main thread: onSuccess for a success result, handleBarrageFailure for a failed result,
 * handleBarrageException for any thrown Exception. The request runs on the caller's dispatcher,
 * and only the callbacks switch to Main.
 */
package com.pelridor.selnerex.ui.avroom

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import api.RoomApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun useRoomBarrage(barrageId: String, onSuccess: () -> Unit) {
    try {
        val params = CommonParamUtil.getDefaultParam()
        val userInfo = CoreManager.getCore(IUserCore::class.java).getCacheLoginUserInfo()
        // With no cached user, userInfo?.uid is null, and toString() turns it into the text
        // "null".
        params["uid"] = userInfo?.uid.toString()
        params["id"] = barrageId

        val result = RoomApi.getInstance().useBarrageDecoration(params)
        if (!result.isSuccess) {
            LogUtil.i("AVRoomViewModel", "useRoomBarrage error:" + result.code + " " + result.message)
            withContext(Dispatchers.Main) {
                handleBarrageFailure(result)
            }
            // Returning here keeps onSuccess from running after a failed result.
            return
        }
        LogUtil.d("AVRoomViewModel", "useRoomBarrage success")
        withContext(Dispatchers.Main) {
            onSuccess.invoke()
        }
    } catch (exception: Exception) {
        LogUtil.i("AVRoomViewModel", "useRoomBarrage error:" + exception.message)
        withContext(Dispatchers.Main) {
            handleBarrageException(exception)
        }
    }
}
