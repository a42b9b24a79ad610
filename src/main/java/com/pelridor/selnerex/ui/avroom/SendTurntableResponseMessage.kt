/*
 * Emits the turntable response message into textFlow, or "null" when response or message is null.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_core.result.TurntableDetails
import com.pelridor.xchat_framework.http_image.result.ServiceResult

suspend fun AVRoomViewModel.sendTurntableResponseMessage(response: ServiceResult<TurntableDetails>?) {
  textFlow.emit(response?.message.toString())
}
