/*
 * Emits the response message into textFlow, or "null" when either is null.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_framework.http_image.result.ServiceResult

suspend fun AVRoomViewModel.sendBroadcastResponseMessage(response: ServiceResult<*>?) {
  textFlow.emit(response?.message.toString())
}
