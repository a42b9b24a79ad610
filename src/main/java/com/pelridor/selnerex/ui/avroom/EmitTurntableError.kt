/*
 * Publishes an exception's message on textFlow; a null message becomes the text "null".
 */
package com.pelridor.selnerex.ui.avroom

internal suspend inline fun AVRoomViewModel.emitTurntableError(e: Exception) {
    textFlow.emit(e.message.toString())
}
