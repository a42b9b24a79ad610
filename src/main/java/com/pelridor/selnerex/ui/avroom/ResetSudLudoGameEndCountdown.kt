/*
 * Resets the end countdown by setting endCountdownFlow's value to -1.
 */
package com.pelridor.selnerex.ui.avroom

suspend fun AVRoomViewModel.resetSudLudoGameEndCountdown() {
  endCountdownFlow.value = -1
}
