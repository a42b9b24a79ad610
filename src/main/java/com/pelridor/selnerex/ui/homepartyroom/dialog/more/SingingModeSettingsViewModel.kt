/*
 * Holds the singing style chosen in a dialog. loadRoomMode seeds both the committed value and the
 * observable state from the current room. onModeSelected changes only the state. onConfirmClick
 * sends the state to the server and commits it on success. applyModeToRoom writes the committed
 * value back to the room and the state.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RoomApi
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SingingModeSettingsViewModel : ViewModel() {
    /**
     * Observable selection; it may differ from mode until a confirm succeeds.
     */
    val modeState = MutableStateFlow(0)

    /**
     * Last committed style; onConfirmClick compares it with modeState to skip the request when
     * nothing changed.
     */
    private var mode = 0
    /**
     * Starts at construction, so a selection within 200 ms of creating the view model is also
     * ignored.
     */
    private var lastClickTime = System.currentTimeMillis()
    /**
     * Emits true when nothing changed or the request succeeds, and false when it throws; without
     * room info nothing is emitted.
     */
    val confirmEvents = MutableSharedFlow<Boolean>()
    fun onConfirmClick() {
        viewModelScope.launch(Dispatchers.IO) {
            if (mode == modeState.value) {
                confirmEvents.emit(true)
                return@launch
            }
            val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return@launch
            val map: MutableMap<String, String> = CommonParamUtil.getDefaultParam()
            map["uid"] = roomInfo.uid.toString()
            map["roomId"] = roomInfo.roomId.toString()
            map["modeType"] = "5"
            map["styleType"] = modeState.value.toString()
            try {
                RoomApi.get().updateRoomStyle(map)
                // Committing only after the call returns means a failed request leaves mode
                // unchanged.
                mode = modeState.value //保存修改
                confirmEvents.emit(true)
            } catch (e: Exception) {
                confirmEvents.emit(false)
                e.printStackTrace()
            }
        }
    }

    fun applyModeToRoom() {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        // With no room info, only modeState is reset because the safe call writes nothing.
        if (roomInfo == null || mode != roomInfo.roomModeStyle) {
            AvRoomDataManager.get().currentRoomInfo?.roomModeStyle = mode
            modeState.value = mode
        }
    }

    fun onModeSelected(mode: Int) {
        // Taps less than 200 ms after the last accepted one are dropped; for example, with taps at
        // 0 and 150 ms only the first counts.
        if (System.currentTimeMillis() - lastClickTime < 200) return
        lastClickTime = System.currentTimeMillis()
        AvRoomDataManager.get().currentRoomInfo?.roomModeStyle = mode
        modeState.value = mode
    }

    fun loadRoomMode() {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        // Without room info the style defaults to 1.
        val value = roomInfo?.roomModeStyle ?: 1
        mode = value
        modeState.value = value
    }

}
