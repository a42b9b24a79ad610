/*
 * Routes a room level reward result to onSuccess with its data, or to onError with its message,
 * and logs each outcome under the AVRoomViewModel tag.
 */
package com.pelridor.selnerex.ui.avroom

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.RoomLevelRewardList
import com.pelridor.xchat_framework.http_image.result.ServiceResult

fun fetchRoomLevelRewardResult(
    result: ServiceResult<RoomLevelRewardList>,
    onSuccess: (RoomLevelRewardList) -> Unit,
    onError: (String) -> Unit,
) {
    if (result.isSuccess) {
        // The callback runs before the log line, so a throwing callback skips the log.
        onSuccess.invoke(result.data)
        LogUtil.i("AVRoomViewModel", "fetchRoomLevelReward success:${result.data}")
    } else {
        onError.invoke(result.message)
        LogUtil.i(
            "AVRoomViewModel",
            "fetchRoomLevelReward error:${result.code} ${result.message}"
        )
    }
}
