/*
 * Emits the exception's message into textFlow, or "null" when absent.
 */
package com.pelridor.selnerex.ui.avroom

suspend fun AVRoomViewModel.sendTurntableError(e: Exception) {
  textFlow.emit(e.message.toString())
}
