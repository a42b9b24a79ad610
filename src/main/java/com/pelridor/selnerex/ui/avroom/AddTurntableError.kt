/*
 * Emits a failed turntable add's exception message as text; a null message becomes "null".
 */
package com.pelridor.selnerex.ui.avroom

suspend fun AVRoomViewModel.emitAddTurntableError(e: Exception) {
    textFlow.emit(e.message.toString())
}
