/*
 * Signals a turntable success by emitting true into swipeFlow.
 */
package com.pelridor.selnerex.ui.avroom

suspend fun AVRoomViewModel.sendTurntableSuccessFlag() {
  swipeFlow.emit(true)
}
