/*
 * Publishes live info to liveInfoFlow only for a non-null, successful response; otherwise nothing
 * is emitted.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_framework.http_image.result.ServiceResult

suspend inline fun getLiveInfoResponse(
    response: ServiceResult<AVRoomViewModel.LiveInfo>?,
    mViewModel: AVRoomViewModel,
) {
    if (response != null && response.isSuccess) {
        mViewModel.liveInfoFlow.emit(response.data!!)
    }
}
