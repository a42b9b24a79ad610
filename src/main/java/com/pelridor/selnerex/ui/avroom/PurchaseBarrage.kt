/*
 * Buys a barrage decoration for the cached logged-in user through the room API, then reports back
 * on the main thread. Success runs onSuccess. A failed result toasts its message, except for code
 * 10062, and passes its code to onFail. A thrown exception toasts its message and passes -1.
 */
package com.pelridor.selnerex.ui.avroom

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.ToastUtils2
import api.RoomApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AVRoomViewModel.purchaseBarrage(barrageId: String, onSuccess: (() -> Unit)?, onFail: ((Int) -> Unit)?) {
    try {
        val params = CommonParamUtil.getDefaultParam()
        val userInfo =
            CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        // With no cached user, the uid is sent as the string "null".
        params["uid"] = userInfo?.uid.toString()
        params["id"] = barrageId
        val result = RoomApi.getApi().getBarrageDecorationPurse(params)
        if (result.isSuccess) {
            LogUtil.d("AVRoomViewModel", "useRoomBarrage success")
            withContext(Dispatchers.Main) {
                onSuccess?.invoke()
            }
        } else {
            LogUtil.i("AVRoomViewModel", "useRoomBarrage error:${result.code} ${result.message}")
            withContext(Dispatchers.Main) {
                // code 10062 is reported to the caller without a toast
                if (result.code != 10062) {
                    ToastUtils2.showLong(result.message)
                }
                onFail?.invoke(result.code)
            }
        }
    } catch (e: Exception) {
        LogUtil.i("AVRoomViewModel", "useRoomBarrage error:${e.message}")
        withContext(Dispatchers.Main) {
            ToastUtils2.showLong(e.message.toString())
            // Exceptions report -1 to onFail because there is no result code to pass.
            onFail?.invoke(-1)
        }
    }
}
