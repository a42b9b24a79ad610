/*
 * Applies a room task collect response. On success it publishes the returned task state to the
 * view model's roomLevelFlow and then calls onSuccess; on failure it logs the code and message and
 * passes the message to onError.
 */
package com.pelridor.selnerex.ui.avroom

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.ui.homepartyroom.level.RoomTaskState
import com.pelridor.xchat_framework.http_image.result.ServiceResult

internal fun roomTaskCollectResult(
    model: AVRoomViewModel,
    result: ServiceResult<RoomTaskState>,
    onSuccess: () -> Unit,
    onError: (String) -> Unit,
) {
    if (result.isSuccess) {
        // The flow is updated before onSuccess runs.
        model.roomLevelFlow.value = result.data
        onSuccess.invoke()
    } else {
        LogUtil.i("AVRoomViewModel", "roomTaskCollectFragments error:${result.code} ${result.message}")
        onError.invoke(result.message)
    }

}
