/*
 * Tracks a room's singing-mode style as two values: modeStyle, the last loaded or saved style, and
 * styleFlow, the style currently picked. selectMode previews a pick by writing it into the current
 * room info. applyModeStyle rolls the room info and styleFlow back to modeStyle. onConfirmClick
 * saves a changed pick through RoomApi and reports the result on confirmEvents. loadModeStyle
 * should run first so that modeStyle matches the room.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import api.RoomApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class SingingModeSettingsViewModel : ViewModel() {

    /** UI 監聽的最新 styleType */
    val styleFlow = MutableStateFlow(0)

    /** 按「確定」事件 */
    val confirmEvents = MutableSharedFlow<Boolean>()

    private var modeStyle = 0
    /**
     * Set at construction, so a selectMode call within 200 ms of creating the view model is also
     * dropped.
     */
    private var lastClickTime = System.currentTimeMillis()


    fun loadModeStyle() {
        // Falls back to style 1 when no room info is available.
        val style = AvRoomDataManager.get().currentRoomInfo?.roomModeStyle
            ?: 1
        modeStyle = style
        styleFlow.value = style
    }

    fun selectMode(mode: Int) {
        // 防抖
        if (System.currentTimeMillis() - lastClickTime < 200) return
        lastClickTime = System.currentTimeMillis()
        AvRoomDataManager.get().currentRoomInfo?.roomModeStyle = mode
        styleFlow.value = mode
    }

    fun applyModeStyle() {
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
        if (currentRoomInfo != null && modeStyle == currentRoomInfo.roomModeStyle) {
            return
        }
        AvRoomDataManager.get().currentRoomInfo?.roomModeStyle = modeStyle
        styleFlow.value = modeStyle
    }


    /**
     * 按下「確定」後，異步呼叫 API，完成後發射事件
     */
    fun onConfirmClick() {
        // 修改房間模式
        viewModelScope.launch(Dispatchers.Main) {
            val old = modeStyle
            val new = styleFlow.value
            if(old == new) {
                // An unchanged pick counts as success without any API call.
                confirmEvents.emit(true)
                return@launch
            }
            // Without room info no event is emitted, so a collector waiting for a result receives
            // none.
            val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return@launch
            val map = CommonParamUtil.getDefaultParam().apply {
                put("uid", roomInfo.uid.toString())
                put("roomId", roomInfo.roomId.toString())
                put("modeType", "5")
                put("styleType", styleFlow.value.toString())
            }
            try{
                RoomApi.api.updateRoomStyle(map)
            } catch (e: Exception) {
                // On failure modeStyle keeps the old value, so applyModeStyle can still roll back
                // to it.
                confirmEvents.emit(false)
                e.printStackTrace()
                return@launch
            }

            try {
                modeStyle = styleFlow.value
                // confirmEvents has no replay or buffer, so emit waits for active collectors, and
                // an event sent while nothing collects is lost.
                confirmEvents.emit(true)
            } catch (e: Exception) {
                confirmEvents.emit(true)
                e.printStackTrace()
            }
        }
    }
}
