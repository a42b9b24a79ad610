/*
 * Emits a turntable response's code and message as a pair; a null response yields two nulls.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_core.result.TurntableDetails
import com.pelridor.xchat_framework.http_image.result.ServiceResult

suspend fun AVRoomViewModel.emitTurntableResult(response: ServiceResult<TurntableDetails>?) {
    messageFlow.emit(Pair(response?.code, response?.message))
}
