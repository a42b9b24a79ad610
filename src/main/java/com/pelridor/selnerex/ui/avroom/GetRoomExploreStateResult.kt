/*
 * Stores a successful room task state in the view model's roomLevelFlow, replacing any earlier
 * value. A failure only logs the code and message and leaves the flow unchanged.
 */
package com.pelridor.selnerex.ui.avroom

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.ui.homepartyroom.level.RoomTaskState
import com.pelridor.xchat_framework.http_image.result.ServiceResult

fun getRoomExploreStateResult(result: ServiceResult<RoomTaskState>, mViewModel: AVRoomViewModel) {
    if (result.isSuccess) {
        mViewModel.roomLevelFlow.value = result.data
        LogUtil.d("AVRoomViewModel", "getRoomExploreState success:${result.data}")
    } else {
        LogUtil.d(
            "AVRoomViewModel",
            "getRoomExploreState error:${result.code} ${result.message}"
        )
    }
}
