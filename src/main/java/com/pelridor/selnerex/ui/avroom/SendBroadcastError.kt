/*
 * Emits a failed broadcast's exception message into the view model's textFlow.
 */
package com.pelridor.selnerex.ui.avroom

internal suspend fun sendBroadcastError(model: AVRoomViewModel, e: Exception) {
    model.textFlow.emit(e.message.toString())
}
