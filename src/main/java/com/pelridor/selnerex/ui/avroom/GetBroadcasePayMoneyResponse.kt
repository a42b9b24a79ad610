/*
 * Emits the response message into textFlow whether or not the call succeeded; a null response
 * emits "null".
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_framework.http_image.result.ServiceResult

suspend inline fun getBroadcasePayMoneyResponse(
    mViewModel: AVRoomViewModel,
    response: ServiceResult<*>?
) {
    mViewModel.textFlow.emit("${response?.message}")
}
