/*
 * Sets the view model's can-connect-mic flag from a room-info result, and shows a toast with the
 * message when the call fails.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2

suspend fun handleMicConnectSwitchClickResult(
    model: MicConnectViewModel,
    result: ServiceResult<RoomInfo?>
) {
    // The flag is true only when data exists and isCanConnectMic equals 1, so null data gives
    // false.
    model.canConnectMicFlow.value = result.data != null && result.data?.isCanConnectMic == 1

    if (!result.isSuccess) {
        ToastUtils2.showLong(result.message ?: "unknown error")
    }
}
