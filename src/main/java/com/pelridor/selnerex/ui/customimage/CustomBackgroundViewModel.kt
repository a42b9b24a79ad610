/*
 * Holds the number of free room backgrounds as a StateFlow. fetchConfig loads the number from
 * RoomApi on the IO dispatcher, screens observe it through getFreeNum, and decrementFreeNum lowers
 * it locally with no server call.
 */
package com.pelridor.selnerex.ui.customimage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RoomApi
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CustomBackgroundViewModel : ViewModel() {

    private val freeNum = MutableStateFlow(0)

    fun fetchConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val params = CommonParamUtil.getDefaultParam()
                // If there is no cached login user, the uid parameter becomes the text "null".
                params["uid"] = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid.toString()
                val result = RoomApi.api.getFreeRoomBackground(params)
                if (result.isSuccess) {
                    // A success with no data body sets the count to 0, while a failed result keeps
                    // the previous value.
                    freeNum.value = result.data?.freeNum ?: 0
                }
            } catch (e: Exception) {
                // Any exception is only logged, so the count keeps its last value.
                LogUtil.d("CustomBackground", e.message)
            }

        }
    }

    fun getFreeNum() = freeNum

    fun decrementFreeNum() {
        // The value is not clamped, so calling this at 0 gives -1.
        freeNum.value = freeNum.value - 1
    }
}
