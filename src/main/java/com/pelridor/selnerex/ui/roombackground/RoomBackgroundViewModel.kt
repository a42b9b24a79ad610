/*
 * Loads the room background list from the room API and applies a chosen background, publishing
 * results through flows that the UI collects. getRoomBgList fills backgroundList.
 * useRoomBackground sends the choice, updates the current room info and emits the returned item on
 * usedBackground. Failures from either call go to errorMessages, which replays the latest value to
 * new collectors. resetFailedStatus emits null so that a later collector does not see an old error
 * again.
 */
package com.pelridor.selnerex.ui.roombackground

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RoomApi
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.bean.RoomBackground
import com.pelridor.xchat_framework.coremanager.CoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class RoomBackgroundViewModel : ViewModel() {

    /**
     * Null means not loaded yet. After a successful call whose data is null, the value is an empty
     * list, so the two states stay apart.
     */
    val backgroundList = MutableStateFlow<List<RoomBackground>?>(null)

    val errorMessages = MutableSharedFlow<String?>(replay = 1)

    /**
     * No replay: a result waits until something is collecting before it is emitted.
     */
    val usedBackground = MutableSharedFlow<RoomBackground>()


    /**
     * Runs on the IO dispatcher and adds the current user id and current room type to the default
     * request parameters. An exception with a null message emits nothing, so the UI gets no error
     * for it.
     */
    fun getRoomBgList() {
        viewModelScope.launch(Dispatchers.IO) {
            val params = CommonParamUtil.getDefaultParam()
            params["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
            params["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
            params["roomType"] = AvRoomDataManager.get().currentRoomType.toString() + ""
            try {
                val value = RoomApi.api.getRoomBackgroundList(params)
                backgroundList.value = value.data ?: emptyList()
            } catch (e: Exception) {
                e.message?.let { errorMessages.emit(it) }
            }
        }
    }

    fun resetFailedStatus() {
        viewModelScope.launch {
            errorMessages.emit(null)
        }
    }

    fun useRoomBackground(rbId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = CommonParamUtil.getDefaultParam()
            params["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
            params["rbId"] = rbId.toString()
            params["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
            try {
                val value = RoomApi.api.useRoomBackground(params)
                if (value.isSuccess && value.data != null) {
                    val roomInfo =
                        AvRoomDataManager.get().currentRoomInfo
                    if (roomInfo != null) {
                        // An rbId of 0 clears the background: the room background becomes null and
                        // the returned item is marked not in use. Any other id copies the returned
                        // url onto the room and marks the item in use. If there is no current
                        // room, only the emit below happens.
                        if (rbId == 0) {
                            roomInfo.background = null
                            value.data?.isUse = false
                        } else {
                            roomInfo.background = value.data?.url
                            value.data?.isUse = true
                        }
                    }
                    // Emitting to a flow with no replay while nothing is subscribed drops the
                    // value, so this waits for the first collector.
                    usedBackground.subscriptionCount.first { it > 0 }
                    usedBackground.emit(value.data)
                } else {
                    // A failed response with a null message emits an empty string instead.
                    errorMessages.emit(value.message ?: "")
                }
            } catch (e: Exception) {
                e.message?.let { errorMessages.emit(it) }
            }
        }
    }
}
