/*
 * Emits the exception's message to textFlow; a null message emits the text "null".
 */
package com.pelridor.selnerex.ui.avroom

suspend fun AVRoomViewModel.onTurntableInitError(e: Exception) {
    textFlow.emit(e.message.toString())
}
