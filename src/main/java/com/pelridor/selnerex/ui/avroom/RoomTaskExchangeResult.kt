/*
 * Applies a room task gold exchange response. On success it publishes the reward to
 * levelRewardFlow and sets exploreStatus 2 on the current room level state; on failure it only
 * logs.
 */
package com.pelridor.selnerex.ui.avroom

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.ui.homepartyroom.level.ExchangeResult
import com.pelridor.xchat_framework.http_image.result.ServiceResult

internal fun roomTaskExchangeResult(
    model: AVRoomViewModel,
    result: ServiceResult<ExchangeResult>,
) {
    if (result.isSuccess) {
        model.levelRewardFlow.value = result.data
        // If no room level state is loaded yet, copy is skipped and the flow stays null.
        model.roomLevelFlow.value = model.roomLevelFlow.value?.copy(exploreStatus = 2)
        LogUtil.i("AVRoomViewModel", "roomTaskExchangeGold success:${result.data}")

    } else {
        LogUtil.i("AVRoomViewModel", "roomTaskExchangeGold error:${result.code} ${result.message}")

    }

}
